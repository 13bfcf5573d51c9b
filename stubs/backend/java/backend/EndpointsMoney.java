package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * trade: pay-out accounts (bank cards, Alipay), income (day records, monthly pay slips and their
 * tasks, rewards and deductions), rewards and penalties, the flexible-pay contract and its payments.
 */
final class EndpointsMoney {

    private EndpointsMoney() {
    }

    /** The rows of a table that belong to the logged-in talent and pass the test, newest first. */
    static JsonArray mine(BackendServer s, Call c, String table, Predicate<JsonObject> which) {
        JsonArray rows = new JsonArray();
        JsonArray all = s.where(table, "talentId", str(c.me(), "talentId"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (which.test(all.get(i).getAsJsonObject())) rows.add(all.get(i));
        }
        return rows;
    }

    static boolean is(String wanted, String value) {
        return empty(wanted) || wanted.equals(value);
    }

    static double sum(JsonArray rows, String field) {
        double sum = 0;
        for (JsonElement e : rows) sum += EndpointsWork.num(str(e.getAsJsonObject(), field));
        return Math.round(sum * 100) / 100.0;
    }

    /** Income not paid out yet. */
    static double pending(BackendServer s, Call c) {
        return sum(mine(s, c, "salaryDetails", r -> "1".equals(str(r, "status"))), "salary");
    }

    static JsonObject order(BackendServer s, Call c, String id) {
        JsonObject order = s.find("salaryOrders", "mainId", id);
        if (order == null || !str(order, "talentId").equals(str(c.me(), "talentId"))) throw new Failure("工资单不存在");
        return order;
    }

    /** One pay slip's rows of a kind (tasks, rewards, deductions) as a page with their total. */
    static JsonObject slipPage(BackendServer s, Call c, String kind, Predicate<JsonObject> which) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : order(s, c, c.q("orderId")).getAsJsonArray(kind)) {
            if (which.test(e.getAsJsonObject())) rows.add(e);
        }
        return obj("pageInfo", s.page(rows, c.intQ("pageNum", 1), c.intQ("pageSize", 20)), "salary", String.format("%.2f", sum(rows, "salary")));
    }

    /** The kinds of rows of one pay slip, as id/name pairs for the filter. */
    static JsonArray slipLinks(BackendServer s, Call c, String kind, String idField, String nameField) {
        JsonArray links = new JsonArray();
        for (JsonElement e : order(s, c, c.q("orderId")).getAsJsonArray(kind)) {
            JsonObject link = obj("id", str(e.getAsJsonObject(), idField), "name", str(e.getAsJsonObject(), nameField));
            if (!links.contains(link)) links.add(link);
        }
        return links;
    }

    /** A card or Alipay account of the account's owner; refused when the holder is someone else. */
    static JsonObject account(BackendServer s, Call c, String type) {
        JsonObject talent = s.talent(c);
        if (!str(talent, "realName").equals(c.b("realName")) || !str(talent, "idCard").equalsIgnoreCase(c.b("idCard"))) {
            throw new Failure("账户须为本人实名账户");
        }
        JsonObject account = pick(c.body, "cardNumber", "bankName", "bankCode", "idCard", "realName");
        account.addProperty("userId", str(c.me(), "userId"));
        account.addProperty("type", type);
        return account;
    }

    static JsonObject owned(BackendServer s, Call c, String id, String type) {
        JsonObject account = s.find("accounts", "id", id);
        if (account == null || !type.equals(str(account, "type")) || !str(account, "userId").equals(str(c.me(), "userId"))) {
            throw new Failure("账户不存在");
        }
        return account;
    }

    static JsonArray accounts(BackendServer s, Call c, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.where("accounts", "userId", str(c.me(), "userId"))) {
            if (type.equals(str(e.getAsJsonObject(), "type"))) list.add(e);
        }
        return list;
    }

    static JsonObject bank(BackendServer s, Call c) {
        if (c.b("cardNumber") == null || !c.b("cardNumber").matches("\\d{12,19}")) throw new Failure("银行卡号格式不正确");
        for (JsonElement e : s.find("dictionaries", "code", "bank_code").getAsJsonArray("sonNode")) {
            if (str(e.getAsJsonObject(), "dicVal").equals(c.b("bankCode"))) return account(s, c, "1");
        }
        throw new Failure("暂不支持该银行");
    }

    static JsonObject alipay(BackendServer s, Call c) {
        String talentId = str(s.state.getAsJsonObject("alipayVerifies"), c.b("verifyId"));
        if (talentId == null || !talentId.equals(str(c.me(), "talentId"))) throw new Failure("支付宝身份校验已失效，请重试");
        if (empty(c.b("code"))) throw new Failure("支付宝授权失败");
        if (empty(c.b("cardNumber"))) throw new Failure("请输入支付宝账号");
        JsonObject account = account(s, c, "2");
        String number = c.b("cardNumber");
        account.addProperty("alipayEncyAccount", number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number);
        return account;
    }

    static JsonObject payContract(BackendServer s, Call c, String type) {
        for (JsonElement e : mine(s, c, "fastPayContracts", r -> type.equals(str(r, "contractType")))) return e.getAsJsonObject();
        return null;
    }

    static void register(BackendServer s) {
        // ---- bank cards ----
        s.route("POST", "trade/accountBank/list", c -> obj("list", accounts(s, c, "1"),
                "message", empty(str(c.me(), "talentId")) ? "请先完成实名认证后再添加银行卡" : null));
        s.route("POST", "trade/accountBank/bindCard", c -> {
            JsonObject card = bank(s, c);
            if (accounts(s, c, "1").size() > 0) throw new Failure("您已绑定银行卡，请使用更换银行卡");
            card.addProperty("id", s.newId());
            s.table("accounts").add(card);
            return null;
        });
        s.route("POST", "trade/accountBank/changeBind", c -> {
            JsonObject card = bank(s, c);
            JsonObject old = owned(s, c, c.b("id"), "1");
            card.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            return null;
        });
        s.route("DELETE", "trade/accountBank/unBind", c -> {
            JsonObject card = owned(s, c, c.q("id"), "1");
            if (pending(s, c) > 0) throw new Failure("您还有待发放收入，暂不能解绑，请待收入发放完成后再解绑");
            s.table("accounts").remove(card);
            return null;
        });

        // ---- Alipay ----
        s.route("POST", "trade/accountAlipay/list", c -> accounts(s, c, "2"));
        s.route("POST", "trade/accountAlipay/bindCard", c -> {
            JsonObject account = alipay(s, c);
            if (accounts(s, c, "2").size() > 0) throw new Failure("您已绑定支付宝账号");
            account.addProperty("id", s.newId());
            s.table("accounts").add(account);
            return null;
        });
        s.route("POST", "trade/accountAlipay/changeBind", c -> {
            JsonObject account = alipay(s, c);
            JsonObject old = owned(s, c, c.b("id"), "2");
            account.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            return null;
        });
        s.route("DELETE", "trade/accountAlipay/unBind", c -> {
            s.table("accounts").remove(owned(s, c, c.q("id"), "2"));
            return null;
        });

        // ---- income by day ----
        s.route("GET", "trade/c/salary/sum", c -> String.format("%.2f", pending(s, c)));
        s.route("GET", "trade/c/salary/month/sum", c -> sum(mine(s, c, "salaryDetails", r -> str(r, "recordDate").startsWith(empty(c.q("month")) ? "" : c.q("month"))
                && is(c.q("status"), str(r, "status")) && is(c.q("type"), str(r, "type"))), "salary"));
        s.route("GET", "trade/c/salary/month", c -> s.page(mine(s, c, "salaryDetails", r -> str(r, "recordDate").startsWith(empty(c.q("month")) ? "" : c.q("month"))
                && is(c.q("status"), str(r, "status")) && is(c.q("type"), str(r, "type"))), c.intQ("pageNum", 1), c.intQ("pageSize", 20)));
        s.route("GET", "trade/c/salary/month/v1", c -> {
            JsonArray days = new JsonArray();
            JsonObject day = null;
            List<JsonElement> records = new ArrayList<>();
            mine(s, c, "salaryDetails", r -> str(r, "recordDate").startsWith(empty(c.q("month")) ? "" : c.q("month"))).forEach(records::add);
            records.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "recordDate")).reversed());
            for (JsonElement e : records) {
                String date = str(e.getAsJsonObject(), "recordDate");
                if (day == null || !date.equals(str(day, "recordDate"))) {
                    day = obj("recordDate", date, "recordMonth", date.substring(0, 7), "salary", "0", "isExpand", false);
                    days.add(day);
                }
                day.addProperty("salary", String.format("%.2f", EndpointsWork.num(str(day, "salary")) + EndpointsWork.num(str(e.getAsJsonObject(), "salary"))));
            }
            return s.page(days, c.intQ("pageNum", 1), c.intQ("pageSize", 20));
        });
        s.route("GET", "trade/c/salary/month/v1/details", c -> mine(s, c, "salaryDetails", r -> str(r, "recordDate").equals(c.q("recordDate"))));

        // ---- pay slips ----
        String[] slip = {"mainId", "month", "orderNo", "salary", "totalSalary", "punchType", "payTime", "payWay", "customerName", "rewardAndPublish", "deduction"};
        s.route("GET", "trade/c/salary/oder/month", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : mine(s, c, "salaryOrders", r -> is(c.q("month"), str(r, "month")))) rows.add(pick(e.getAsJsonObject(), slip));
            return s.page(rows, c.intQ("pageNum", 1), c.intQ("pageSize", 20));
        });
        s.route("GET", "trade/c/salary/order/sum", c -> sum(mine(s, c, "salaryOrders", r -> is(c.q("month"), str(r, "month"))), "salary"));
        s.route("GET", "trade/c/salary/oderById", c -> pick(order(s, c, c.q("orderId")), slip));
        s.route("GET", "trade/c/salary/task", c -> slipLinks(s, c, "tasks", "taskId", "schedulingName"));
        s.route("GET", "trade/c/salary/task/list", c -> slipPage(s, c, "tasks",
                r -> is(c.q("taskId"), str(r, "taskId")) && is(c.q("schedulingDate"), str(r, "schedulingDate"))));
        s.route("GET", "trade/c/salary/rewardAndPublish", c -> slipLinks(s, c, "rewards", "rewardAndPublishId", "typeName"));
        s.route("GET", "trade/c/salary/rewardAndPublish/list", c -> slipPage(s, c, "rewards",
                r -> is(c.q("rewardAndPublishId"), str(r, "rewardAndPublishId")) && is(c.q("schedulingDate"), str(r, "schedulingDate"))));
        s.route("GET", "trade/c/salary/deduction", c -> slipLinks(s, c, "deductions", "deductionId", "typeName"));
        s.route("GET", "trade/c/salary/deduction/list", c -> slipPage(s, c, "deductions", r -> is(c.q("deductionId"), str(r, "deductionId"))));

        // ---- rewards and penalties ----
        s.route("GET", "trade/rewardAndPunish/typeC", c -> s.table("rewardTypes"));
        s.route("GET", "trade/rewardAndPunish/listC", c -> s.page(mine(s, c, "rewardsPunishments",
                r -> is(c.q("type"), str(r, "type")) && str(r, "createdAt").startsWith(empty(c.q("month")) ? "" : c.q("month"))),
                c.intQ("pageNum", 1), c.intQ("pageSize", 20)));

        // ---- flexible pay: contract and payments ----
        s.route("GET", "trade/fastPayContract/getMyContract", c -> mine(s, c, "fastPayContracts", r -> true));
        s.route("GET", "trade/fastPayContract/getSignParams", c -> {
            s.talent(c);
            String type = empty(c.q("contractType")) ? "1" : c.q("contractType");
            JsonObject contract = payContract(s, c, type);
            if (contract != null && "1".equals(str(contract, "status"))) throw new Failure("您已开通快捷支付");
            if (contract == null) {
                contract = obj("talentId", str(c.me(), "talentId"), "agrNo", "AGR" + s.newId(), "contractType", type, "status", "0", "latestFailReason", "");
                s.table("fastPayContracts").add(contract);
            }
            return "agrNo=" + str(contract, "agrNo") + "&contractType=" + type + "&talentId=" + str(c.me(), "talentId");
        });
        s.route("PUT", "trade/fastPayContract/closeContract", c -> {
            JsonObject contract = s.find("fastPayContracts", "agrNo", c.q("agrNo"));
            if (contract == null || !str(contract, "talentId").equals(str(c.me(), "talentId")) || !"1".equals(str(contract, "status"))) {
                throw new Failure("协议不存在或未生效");
            }
            contract.addProperty("status", "2");
            return null;
        });
        s.route("POST", "trade/fastPayRecord/list", c -> s.page(mine(s, c, "fastPayRecords", r -> is(c.b("status"), str(r, "status"))),
                c.intB("pageNum", 1), c.intB("pageSize", 20)));
        s.route("GET", "trade/fastPayRecord/latestFail", c -> {
            JsonArray all = mine(s, c, "fastPayRecords", r -> true);
            return all.size() == 0 ? null : all.get(0);
        });
        s.route("GET", "trade/fastPayRecord/canFastPayPunchCheck", c -> {
            JsonObject contract = payContract(s, c, "1");
            return contract != null && "1".equals(str(contract, "status")) ? "1" : "0";
        });
        s.route("PUT", "trade/fastPayRecord/rePay", c -> {
            JsonArray all = mine(s, c, "fastPayRecords", r -> true);
            if (all.size() == 0 || !"2".equals(str(all.get(0).getAsJsonObject(), "status"))) throw new Failure("没有需要重新发起的付款");
            JsonObject contract = payContract(s, c, empty(c.q("contractType")) ? "1" : c.q("contractType"));
            if (contract == null || !"1".equals(str(contract, "status"))) throw new Failure("请先开通快捷支付");
            JsonObject record = all.get(0).getAsJsonObject();
            record.addProperty("status", "0");
            record.addProperty("failReason", "");
            record.addProperty("updatedAt", now());
            return null;
        });
    }
}
