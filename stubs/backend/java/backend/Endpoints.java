package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

import backend.BackendServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints of the backend replacement, as RetrofitService declares them (paths without the
 * leading slash). Each answer is computed from the request and the server's state. This file: app
 * start, log in, the account and its real-name identity (user-center); the other areas are in
 * EndpointsWork (biz-center), EndpointsMoney (trade) and EndpointsOrg (orgrimar, data-center,
 * files).
 */
final class Endpoints {

    private Endpoints() {
    }

    /** The fields of a talent that TalentW reads. */
    static JsonObject talentW(JsonObject talent) {
        return pick(talent, "realName", "idCard", "sex", "isValidInfo", "bestFrame", "signUrl", "isAutoAgreeScheduling");
    }

    /** Checks an 18-digit resident ID number, its check digit included. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weight[i];
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    /** The contract the talent signed with the customer, or null. */
    static JsonObject contract(BackendServer s, JsonObject talent, String customerId) {
        for (JsonElement e : s.where("contracts", "talentId", str(talent, "id"))) {
            if (str(e.getAsJsonObject(), "sourceCusId").equals(customerId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Records the signed contract of a customer (as the e-sign service reports it). */
    static void signed(BackendServer s, JsonObject talent, JsonObject customer) {
        if (contract(s, talent, str(customer, "id")) != null) return;
        String id = s.newId();
        s.table("contracts").add(obj("id", id, "talentId", str(talent, "id"), "contractName", str(customer, "contractName"),
                "signCompanyName", str(customer, "customerFullName"), "signTime", BackendServer.now(),
                "signFileUrl", "files/contract-" + id + ".pdf", "channel", "1", "sourceCusId", str(customer, "id")));
    }

    /** The binding of the talent with the customer, or null. */
    static JsonObject binding(BackendServer s, JsonObject talent, String customerId) {
        for (JsonElement e : s.where("bindings", "talentId", str(talent, "id"))) {
            if (str(e.getAsJsonObject(), "customerId").equals(customerId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject customer(BackendServer s, String id) {
        JsonObject customer = s.find("customers", "id", id);
        if (customer == null) throw new Failure("商家不存在");
        return customer;
    }

    static void register(BackendServer s) {
        // ---- app start ----
        s.route("GET", "orgrimar/appVersion/latest", c -> {
            JsonObject latest = s.state.getAsJsonObject("appVersion").deepCopy();
            latest.addProperty("downloadUrl", s.url() + latest.get("downloadUrl").getAsString());
            return latest;
        });
        s.route("GET", "orgrimar/sys/currentTime", c -> System.currentTimeMillis());

        // ---- log in and the account ----
        s.route("GET", "orgrimar/sms/getCode", c -> {
            String mobile = c.q("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
            // codeNum: the digits of the code; the answer: seconds before another code may be asked
            s.sendSms(mobile, c.intQ("codeNum", 4));
            return 60;
        });
        s.route("GET", "user-center/login/code", c -> {
            s.checkSms(c.q("mobile"), c.q("code"));
            JsonObject account = s.find("users", "mobile", c.q("mobile"));
            if (account == null) {
                // a new mobile signs up with its first code login
                account = new JsonObject();
                account.addProperty("id", s.newId());
                account.addProperty("userId", Long.parseLong(account.get("id").getAsString()));
                account.addProperty("loginName", c.q("mobile"));
                account.addProperty("mobile", c.q("mobile"));
                account.addProperty("hasPwd", 0);
                account.addProperty("hasBindingWechat", false);
                s.table("users").add(account);
            }
            return s.issueToken(account);
        });
        s.route("GET", "user-center/login/pwd", c -> {
            JsonObject account = s.find("users", "loginName", c.q("loginName"));
            if (account == null) account = s.find("users", "mobile", c.q("loginName"));
            if (account == null || !account.has("password") || !account.get("password").getAsString().equals(c.q("pwd"))) {
                throw new Failure("账号或密码错误");
            }
            return s.issueToken(account);
        });
        // one-key login: the carrier's token stands for a mobile (oneKeyTokens in the data file)
        s.route("GET", "user-center/login/flushAuth/mobile", c -> {
            String mobile = str(s.state.getAsJsonObject("oneKeyTokens"), c.q("token"));
            JsonObject account = mobile == null ? null : s.find("users", "mobile", mobile);
            if (account == null) throw new Failure("一键登录失败，请使用验证码登录");
            return s.issueToken(account);
        });
        s.route("POST", "user-center/user/baseInfo", c -> {
            JsonObject user = pick(c.me(), "userId", "loginName", "mobile", "avatar", "hasPwd", "hasBindingWechat", "talentId");
            JsonObject talent = s.find("talents", "id", str(c.me(), "talentId"));
            user.add("talent", talent == null ? null : talentW(talent));
            return user;
        });
        s.route("GET", "user-center/user/setPassWord", c -> {
            JsonObject account = s.find("users", "mobile", c.q("mobile"));
            if (account == null || account != c.me()) throw new Failure("手机号与当前账号不符");
            String password = c.q("password");
            if (password == null || password.length() < 6 || password.length() > 20) throw new Failure("密码长度须为6-20位");
            s.checkSms(c.q("mobile"), c.q("code"));
            account.addProperty("password", password);
            account.addProperty("hasPwd", 1);
            return null;
        });
        s.route("GET", "user-center/user/updateMobile", c -> {
            String mobile = c.q("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
            if (s.find("users", "mobile", mobile) != null) throw new Failure("该手机号已被注册");
            s.checkSms(mobile, c.q("code"));
            c.me().addProperty("mobile", mobile);
            c.me().addProperty("loginName", mobile);
            return null;
        });
        s.route("GET", "user-center/user/setAvatar", c -> {
            if (!String.valueOf(str(c.me(), "userId")).equals(c.q("userId"))) throw new Failure("用户信息不一致");
            if (empty(c.q("avatar"))) throw new Failure("头像地址不能为空");
            c.me().addProperty("avatar", c.q("avatar"));
            return null;
        });
        s.route("PUT", "user-center/user/wx/unBinding", c -> {
            if (!c.me().has("hasBindingWechat") || !c.me().get("hasBindingWechat").getAsBoolean()) throw new Failure("未绑定微信");
            c.me().addProperty("hasBindingWechat", false);
            return null;
        });
        s.route("POST", "user-center/userLatestLocation/report", c -> {
            c.me().add("lastLocation", c.body.deepCopy());
            return null;
        });

        // ---- real-name identity ----
        s.route("GET", "user-center/talent/check", c -> {
            if (!validIdCard(c.q("idCard"))) throw new Failure("身份证号码格式不正确");
            JsonObject other = s.find("talents", "idCard", c.q("idCard"));
            if (other != null && !str(other, "id").equals(str(c.me(), "talentId"))) {
                JsonObject owner = s.find("users", "talentId", str(other, "id"));
                // registered without an account (fast registration): this account completes it with a face check
                if (owner == null) throw new Failure(13012, "请完善身份信息");
                // registered by another account: the app offers its mobile's login or moving the identity here
                String mobile = str(owner, "mobile");
                throw new Failure(1301, "该身份证已在手机号" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "注册");
            }
            return null;
        });
        s.route("POST", "user-center/talent/verified", c -> {
            if (s.find("talents", "id", str(c.me(), "talentId")) != null) throw new Failure("您已完成实名认证");
            String idCard = c.b("idCard");
            if (empty(c.b("realName")) || !validIdCard(idCard)) throw new Failure("姓名或身份证号码不正确");
            if (s.find("talents", "idCard", idCard) != null) throw new Failure("该身份证已被其他账号认证");
            if (empty(c.b("bestFrame"))) throw new Failure("请先完成人脸识别");
            boolean photos = !empty(c.b("idCardPositive")) && !empty(c.b("idCardNegative"));
            JsonObject talent = obj("id", s.newId(), "realName", c.b("realName"), "idCard", idCard.toUpperCase(),
                    "sex", (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2", "isValidInfo", photos ? "1" : "0",
                    "bestFrame", c.b("bestFrame"), "signUrl", "", "isAutoAgreeScheduling", "0",
                    "idCardFront", c.b("idCardPositive"), "idCardBack", c.b("idCardNegative"));
            s.table("talents").add(talent);
            c.me().addProperty("talentId", str(talent, "id"));
            return null;
        });
        s.route("POST", "user-center/talent/verified/infoComplete", c -> {
            JsonObject talent = s.find("talents", "id", str(c.me(), "talentId"));
            if (talent == null) {
                // after a 13012 check: the identity registered without an account becomes this account's
                talent = s.find("talents", "idCard", c.b("idCard"));
                if (talent == null || s.find("users", "talentId", str(talent, "id")) != null) throw new Failure("请先完成实名认证");
                if (!str(talent, "realName").equals(c.b("realName"))) throw new Failure("身份信息与实名信息不一致");
                c.me().addProperty("talentId", str(talent, "id"));
            }
            if (!empty(c.b("idCard")) && !c.b("idCard").equalsIgnoreCase(str(talent, "idCard"))) throw new Failure("身份信息与实名信息不一致");
            if (!empty(c.b("bestFrame"))) talent.addProperty("bestFrame", c.b("bestFrame"));
            if (!empty(c.b("idCardPositive"))) talent.addProperty("idCardFront", c.b("idCardPositive"));
            if (!empty(c.b("idCardNegative"))) talent.addProperty("idCardBack", c.b("idCardNegative"));
            talent.addProperty("isValidInfo", empty(str(talent, "idCardFront")) || empty(str(talent, "idCardBack")) ? "0" : "1");
            return null;
        });
        s.route("PUT", "user-center/talent/completeInfo", c -> {
            JsonObject talent = s.talent(c);
            if (empty(c.q("idCardFront")) || empty(c.q("idCardBack"))) throw new Failure("请上传身份证正反面照片");
            talent.addProperty("idCardFront", c.q("idCardFront"));
            talent.addProperty("idCardBack", c.q("idCardBack"));
            talent.addProperty("isValidInfo", "1");
            return null;
        });
        s.route("GET", "user-center/talent/getByIdCard", c -> {
            JsonObject talent = s.find("talents", "idCard", c.q("idCard"));
            if (talent == null) throw new Failure("未找到该身份证对应的实名信息");
            return talentW(talent);
        });
        // after a face check, the identity of this ID card moves to the account of this mobile
        s.route("PUT", "user-center/talent/verified/mobile", c -> {
            JsonObject talent = s.find("talents", "idCard", c.q("idCard"));
            if (talent == null) throw new Failure("未找到该身份证对应的实名信息");
            if (!str(c.me(), "mobile").equals(c.q("mobile"))) throw new Failure("手机号与当前账号不符");
            if (!empty(str(c.me(), "talentId")) && !str(c.me(), "talentId").equals(str(talent, "id"))) throw new Failure("当前账号已完成实名认证");
            JsonObject old = s.find("users", "talentId", str(talent, "id"));
            if (old != null) old.remove("talentId");
            c.me().addProperty("talentId", str(talent, "id"));
            return null;
        });
        s.route("PUT", "user-center/talent/autoAgreeScheduling/toggle", c -> {
            JsonObject talent = s.talent(c);
            talent.addProperty("isAutoAgreeScheduling", "1".equals(str(talent, "isAutoAgreeScheduling")) ? "0" : "1");
            return null;
        });

        // ---- customers (employers) and their contracts ----
        s.route("GET", "user-center/talent/customers", c -> {
            int n = 0;
            for (JsonElement e : s.where("bindings", "talentId", str(c.me(), "talentId"))) {
                if ("1".equals(str(e.getAsJsonObject(), "status"))) n++;
            }
            return n;
        });
        s.route("GET", "user-center/talent/bindCus", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("bindings", "talentId", str(c.me(), "talentId"))) {
                if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                    list.add(pick(s.find("customers", "id", str(e.getAsJsonObject(), "customerId")), "id", "shortName", "background"));
                }
            }
            return list;
        });
        s.route("GET", "user-center/talent/isBindCustomer", c -> {
            JsonObject binding = binding(s, s.talent(c), c.q("customerId"));
            boolean bound = binding != null && "1".equals(str(binding, "status"));
            return obj("bindId", bound ? str(binding, "id") : null, "isBindCustomer", bound);
        });
        s.route("GET", "user-center/talent/bindingType", c -> {
            JsonObject binding = binding(s, s.talent(c), c.q("customerId"));
            return binding == null ? 0 : Integer.parseInt(str(binding, "settlementType"));
        });
        s.route("POST", "user-center/talent/bindCustomer", c -> {
            JsonObject talent = s.talent(c);
            JsonObject customer = customer(s, c.b("customerId"));
            if (binding(s, talent, str(customer, "id")) != null) throw new Failure("你已与该商家绑定");
            s.table("bindings").add(obj("id", s.newId(), "talentId", str(talent, "id"), "customerId", str(customer, "id"),
                    "attributeId", c.b("attributeId"), "settlementType", empty(c.b("settlementType")) ? "1" : c.b("settlementType"),
                    "status", "1", "source", c.b("source"), "skills", c.body.get("empCustomerSkills")));
            // the contracts offered by signList were signed in the e-sign pages before this call
            if (customer.get("contractRequired").getAsBoolean()) signed(s, talent, customer);
            return null;
        });
        s.route("POST", "user-center/talent/signList", c -> {
            JsonObject customer = customer(s, c.b("customerId"));
            JsonArray list = new JsonArray();
            if (customer.get("contractRequired").getAsBoolean() && contract(s, s.talent(c), str(customer, "id")) == null) {
                list.add(obj("signUrl", "files/esign-" + str(customer, "id") + ".html"));
            }
            return list;
        });
        s.route("GET", "user-center/customer/detail", c -> pick(customer(s, c.q("id")), "showInsu"));
        s.route("GET", "user-center/customer/contactDetail", c -> {
            JsonObject customer = customer(s, c.q("id"));
            return obj("realName", str(customer, "contactName"), "sex", str(customer, "contactSex"), "mobile", str(customer, "contactMobile"));
        });
        BackendServer.Handler signStatus = c -> {
            JsonObject customer = customer(s, c.q("customerId"));
            return "1".equals(str(customer, "needSign")) && contract(s, s.talent(c), str(customer, "id")) == null ? "1" : "0";
        };
        s.route("GET", "user-center/contractTalent/query/signStatus", signStatus);
        s.route("GET", "user-center/contractTalent/query/signStatus/v1", signStatus);
        s.route("PUT", "user-center/talent/updateSignUrl", c -> {
            JsonObject talent = s.talent(c);
            if (empty(c.q("signUrl"))) throw new Failure("请先签名");
            talent.addProperty("signUrl", c.q("signUrl"));
            signed(s, talent, customer(s, c.q("customerId")));
            return null;
        });
        s.route("POST", "user-center/contractTalent/signContract", c -> {
            JsonObject talent = s.talent(c);
            JsonObject customer = customer(s, c.b("customerId"));
            if (c.b("smsCode") != null) s.checkSms(str(c.me(), "mobile"), c.b("smsCode"));
            if (!empty(c.b("signUrl"))) talent.addProperty("signUrl", c.b("signUrl"));
            if (empty(str(talent, "signUrl"))) throw new Failure("请先签名");
            signed(s, talent, customer);
            return null;
        });
        s.route("GET", "user-center/newContractTalentRecord/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("contracts", "talentId", str(s.talent(c), "id"))) list.add(e);
            return list;
        });

        EndpointsWork.register(s);
        EndpointsMoney.register(s);
        EndpointsOrg.register(s);
    }
}
