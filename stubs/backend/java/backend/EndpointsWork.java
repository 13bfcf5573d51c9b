/*
 * Imitates the shift, calendar, punching, work-note, joining and on-duty monitoring endpoints over
 * the server's in-memory tables, working out acceptance, punch rules and pay from the shift, task
 * and employee rows it holds.
 */
package backend;

import static backend.BackendServer.DATE_TIME;
import static backend.BackendServer.GSON;
import static backend.BackendServer.empty;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * biz-center: shifts (schedulings) and the worker's place on them, the work calendar, replies,
 * punching in and out, output, work notes, joining by code or QR, on-duty monitoring checks.
 */
final class EndpointsWork {

    private EndpointsWork() {
    }

    static JsonObject scheduling(BackendServer s, String id) {
        JsonObject sch = s.find("schedulings", "id", id);
        if (sch == null) throw new Failure("任务不存在");
        return sch;
    }

    static JsonObject task(BackendServer s, JsonObject sch) {
        return s.find("tasks", "id", str(sch, "taskId"));
    }

    static LocalDateTime time(String text) {
        return LocalDateTime.parse(text.length() == 16 ? text + ":00" : text, DATE_TIME);
    }

    /**
     * The talent's place on a shift (status 0 awaiting reply, 1 agreed, 2 refused), or null. A
     * reply still open after auto_agree_scheduling_minutes, or with auto agree on, counts as agreed.
     */
    static JsonObject emp(BackendServer s, JsonObject talent, String schedulingId) {
        for (JsonElement e : s.where("employees", "schedulingId", schedulingId)) {
            JsonObject emp = e.getAsJsonObject();
            if (!str(emp, "talentId").equals(str(talent, "id"))) continue;
            long minutes = Long.parseLong(str(s.state.getAsJsonObject("sysparams"), "auto_agree_scheduling_minutes"));
            if ("0".equals(str(emp, "status")) && ("1".equals(str(talent, "isAutoAgreeScheduling"))
                    || !LocalDateTime.now().isBefore(time(str(emp, "createdAt")).plusMinutes(minutes)))) {
                emp.addProperty("status", "1");
            }
            return emp;
        }
        return null;
    }

    /** A shift as TalentCalenderDetail reads it, with the talent's punches on it. */
    static JsonObject detail(BackendServer s, JsonObject sch, JsonObject emp) {
        JsonObject task = task(s, sch);
        JsonObject customer = s.find("customers", "id", str(task, "customerId"));
        JsonObject d = task.deepCopy();
        for (Map.Entry<String, JsonElement> e : sch.entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        for (String f : new String[]{"id", "workNote", "applyCode"}) d.remove(f);
        d.addProperty("schedulingId", str(sch, "id"));
        d.addProperty("customerId", str(customer, "id"));
        d.addProperty("serverCustomerId", str(customer, "id"));
        d.addProperty("recCustomerId", str(customer, "id"));
        d.addProperty("customerName", str(customer, "shortName"));
        d.addProperty("customerFullName", str(customer, "customerFullName"));
        d.addProperty("attributeId", str(customer, "attributeId"));
        d.addProperty("calendarDate", str(sch, "schedulingDate"));
        d.addProperty("hasScheduling", "true");
        // no punch yet: no list (the app tells "never punched" by a null list)
        JsonElement punches = emp == null || emp.getAsJsonArray("punches").size() == 0 ? JsonNull.INSTANCE : emp.getAsJsonArray("punches");
        d.add("punches", punches.deepCopy());
        d.add("calenderPunchVOList", punches.deepCopy());
        d.add("calenderRewardsVOList", emp == null || !emp.has("rewards") ? new JsonArray() : emp.get("rewards").deepCopy());
        d.addProperty("schedulingProcessStatus", emp == null ? "1" : str(emp, "processStatus"));
        d.addProperty("schedulingEmpId", emp == null ? null : str(emp, "id"));
        d.addProperty("createdAt", emp == null ? null : str(emp, "createdAt"));
        return d;
    }

    /** The talent's shifts (refused ones left out) that pass the test, by date and start time. */
    static JsonArray mine(BackendServer s, JsonObject talent, BiPredicate<JsonObject, JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("schedulings")) {
            JsonObject emp = emp(s, talent, str(e.getAsJsonObject(), "id"));
            if (emp == null || "2".equals(str(emp, "status"))) continue;
            JsonObject d = detail(s, e.getAsJsonObject(), emp);
            if (which.test(d, emp)) found.add(d);
        }
        found.sort(Comparator.comparing(d -> str(d, "schedulingDate") + str(d, "workStartTime")));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** A shift of today, or of yesterday when it ends the next day. */
    static boolean punchDay(JsonObject sch) {
        String date = str(sch, "schedulingDate");
        return date.equals(today()) || !"1".equals(str(sch, "endWorkType")) && date.equals(LocalDate.now().minusDays(1).toString());
    }

    /** The last punch-in without a punch-out, or null. */
    static JsonObject open(JsonObject emp) {
        JsonArray punches = emp.getAsJsonArray("punches");
        JsonObject last = punches.size() == 0 ? null : punches.get(punches.size() - 1).getAsJsonObject();
        return last != null && !empty(str(last, "workStartTime")) && empty(str(last, "workEndTime")) ? last : null;
    }

    /** Checks that the talent may punch on the shift now: {talent, shift, task, place}. */
    static JsonObject[] punchable(BackendServer s, Call c, String schedulingId) {
        JsonObject talent = s.talent(c);
        JsonObject sch = scheduling(s, schedulingId);
        JsonObject emp = emp(s, talent, schedulingId);
        if (emp == null || "2".equals(str(emp, "status"))) throw new Failure("您不在该任务中，无法签到");
        if ("0".equals(str(emp, "status"))) throw new Failure("请先接受该任务");
        JsonObject task = task(s, sch);
        if ("2".equals(str(task, "punchType"))) throw new Failure("该任务无需签到");
        if (!punchDay(sch)) throw new Failure("不在任务签到日期内");
        if (open(emp) == null && !"1".equals(str(task, "enableMultiPunch")) && "3".equals(str(emp, "processStatus"))) {
            throw new Failure("您已完成该任务的签到");
        }
        return new JsonObject[]{talent, sch, task, emp};
    }

    /**
     * When a punch-in opens: the shift's managed start (startTimeSet) when its task manages punch
     * times (punchTimeManageSwitch 1), else startPunchLimit minutes before the shift starts.
     */
    static LocalDateTime earliestPunchIn(JsonObject sch, JsonObject task) {
        String managed = str(sch.has("startTimeSet") ? sch : task, "startTimeSet");
        if ("1".equals(str(sch.has("punchTimeManageSwitch") ? sch : task, "punchTimeManageSwitch")) && !empty(managed)) {
            return time(managed);
        }
        return time(str(sch, "schedulingDate") + " " + str(sch, "workStartTime")).minusMinutes((long) num(str(task, "startPunchLimit")));
    }

    /**
     * Checks a punch request: a punch-in needs no open punch (here or on another shift) and the
     * punch-in time to have come, a punch-out needs an open punch.
     */
    static JsonObject checkPunch(BackendServer s, Call c, JsonObject[] p) {
        JsonObject open = open(p[3]);
        if (!"1".equals(c.b("type"))) {
            if (open == null) throw new Failure("您还未签到，请先签到");
            return open;
        }
        if (open != null) throw new Failure("您已签到，请先签退");
        LocalDateTime earliest = earliestPunchIn(p[1], p[2]);
        if (LocalDateTime.now().isBefore(earliest)) {
            throw new Failure("未到签到时间，最早签到时间为" + earliest.format(DATE_TIME).substring(0, 16));
        }
        for (JsonElement e : s.where("employees", "talentId", str(p[0], "id"))) {
            JsonObject other = open(e.getAsJsonObject());
            if (other == null) continue;
            // 3022: the app reads the clashing shift from msg
            JsonObject sch = scheduling(s, str(e.getAsJsonObject(), "schedulingId"));
            throw new Failure(3022, GSON.toJson(obj("talentName", str(p[0], "realName"), "schedulingDate", str(sch, "schedulingDate"),
                    "industryName", str(task(s, sch), "industryName"), "schedulingName", str(sch, "schedulingName"),
                    "workStartTime", str(other, "workStartTime"), "workEndTime", str(sch, "schedulingDate") + " " + str(sch, "workEndTime"))));
        }
        return null;
    }

    static double num(String text) {
        return empty(text) ? 0 : Double.parseDouble(text);
    }

    /** Pay for a punch from the task's price for the talent's settlement type and sex: hours and pieces. */
    static double income(JsonObject task, JsonObject talent, double hours, String pieceSize) {
        JsonObject price = null;
        for (JsonElement r : JsonParser.parseString(str(task, "salary")).getAsJsonArray()) {
            if (!str(r.getAsJsonObject(), "settlementType").equals(str(task, "settlementType"))) continue;
            for (JsonElement p : r.getAsJsonObject().getAsJsonArray("price")) {
                if (str(p.getAsJsonObject(), "sex").equals(str(talent, "sex"))) price = p.getAsJsonObject();
            }
        }
        if (price == null) return 0;
        double income = hours * num(str(price, "countTime"));
        if (!empty(pieceSize) && price.has("pieceUnit")) {
            for (JsonElement u : JsonParser.parseString(pieceSize).getAsJsonObject().getAsJsonArray("unitObjList")) {
                JsonObject unit = u.getAsJsonObject();
                if (str(unit.getAsJsonObject("unit"), "dicVal").equals(str(price.getAsJsonObject("pieceUnit"), "dicVal"))) {
                    income += num(str(unit, "count")) * num(str(price, "countFixed"));
                }
            }
        }
        return Math.round(income * 100) / 100.0;
    }

    /** Works out a finished punch's hours and pay, and books the pay as income waiting to be paid. */
    static void settle(BackendServer s, JsonObject talent, JsonObject sch, JsonObject task, JsonObject punch) {
        double hours = Duration.between(time(str(punch, "workStartTime")), time(str(punch, "workEndTime"))).toMinutes() / 60.0;
        double income = income(task, talent, hours, str(punch, "pieceSize"));
        punch.addProperty("workHours", String.format("%.1f", hours));
        punch.addProperty("income", String.format("%.2f", income));
        JsonObject record = s.find("salaryDetails", "punchId", str(punch, "punchId"));
        if (record == null) {
            record = obj("id", s.newId(), "punchId", str(punch, "punchId"), "talentId", str(talent, "id"),
                    "recordDate", str(sch, "schedulingDate"), "type", "1", "typeName", "考勤收入", "status", "1", "orderNo", "",
                    "customerName", str(s.find("customers", "id", str(task, "customerId")), "shortName"),
                    "schedulingName", str(sch, "schedulingName"), "schedulingDate", str(sch, "schedulingDate"),
                    "industryName", str(task, "industryName"), "punchType", str(task, "punchType"), "note", "", "feeDate", "",
                    "createdAt", now());
            s.table("salaryDetails").add(record);
        }
        record.addProperty("punchStartTime", str(punch, "workStartTime"));
        record.addProperty("punchEndTime", str(punch, "workEndTime"));
        record.addProperty("salary", String.format("%.2f", income));
        record.addProperty("salaryTotal", String.format("%.2f", income));
    }

    static JsonObject taskInfo(BackendServer s, JsonObject task) {
        JsonObject customer = s.find("customers", "id", str(task, "customerId"));
        JsonObject info = pick(task, "customerId", "taskName", "taskType", "settlementType", "workingPlace", "longitude", "latitude",
                "punchRange", "isFacePunch", "punchWay", "endPunchLimit", "startPunchLimit", "industry");
        info.addProperty("id", str(task, "id"));
        info.addProperty("customerName", str(customer, "shortName"));
        info.addProperty("recCustomerId", str(customer, "id"));
        info.addProperty("recCustomerName", str(customer, "customerFullName"));
        info.addProperty("industryList", str(task, "industry"));
        info.add("industryMap", obj(str(task, "industry"), str(task, "industryName")));
        info.addProperty("processStatus", "2");
        return info;
    }

    /** The shifts of a task (or the one given) as CSchuedlingSetting reads them. */
    static JsonArray settings(BackendServer s, JsonObject task, String schedulingId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.where("schedulings", "taskId", str(task, "id"))) {
            JsonObject sch = e.getAsJsonObject();
            if (!empty(schedulingId) && !schedulingId.equals(str(sch, "id"))) continue;
            JsonObject set = pick(sch, "endWorkType", "workStartTime", "workEndTime");
            set.add("id", sch.get("id"));
            set.add("industry", task.get("industry"));
            set.add("industryName", task.get("industryName"));
            set.add("salary", task.get("salary"));
            set.addProperty("status", "1");
            list.add(set);
        }
        return list;
    }

    /** An on-duty check with its state as of now: not started (configStatus 1), open, missed (status 3). */
    static JsonObject monitor(JsonObject row) {
        row.addProperty("configStatus", now().compareTo(str(row, "startTime")) < 0 ? "1" : "2");
        if ("1".equals(str(row, "status")) && now().compareTo(str(row, "endTime")) > 0) row.addProperty("status", "3");
        return row;
    }

    static JsonObject myMonitor(BackendServer s, Call c) {
        JsonObject row = s.find("monitorChecks", "checkEmpId", c.q("checkEmpId"));
        if (row == null || !str(row, "talentId").equals(str(s.talent(c), "id"))) throw new Failure("监测记录不存在");
        monitor(row);
        if ("1".equals(str(row, "configStatus"))) throw new Failure("在岗监测尚未开始");
        if (!"1".equals(str(row, "status"))) throw new Failure("该监测已结束，无需上报");
        return row;
    }

    static void register(BackendServer s) {
        // ---- work calendar ----
        s.route("GET", "biz-center/schedulingEmployee/calendar", c -> {
            JsonArray days = new JsonArray();
            String last = "";
            for (JsonElement e : mine(s, s.talent(c), (d, emp) -> str(d, "schedulingDate").startsWith(c.q("yearMonth")))) {
                if (!str(e.getAsJsonObject(), "calendarDate").equals(last)) days.add(e);
                last = str(e.getAsJsonObject(), "calendarDate");
            }
            return days;
        });
        s.route("GET", "biz-center/schedulingEmployee/calendar/detail",
                c -> mine(s, s.talent(c), (d, emp) -> str(d, "schedulingDate").equals(c.q("date"))));
        s.route("GET", "biz-center/schedulingEmployee/calendar/detail/cube", c -> {
            JsonObject sch = s.find("schedulings", "id", c.q("schedulingId"));
            // an unknown shift answers an empty detail ("任务已经被删除" in the app)
            return sch == null ? new JsonObject() : detail(s, sch, emp(s, s.talent(c), str(sch, "id")));
        });
        s.route("GET", "biz-center/scheduling/punch/quickPunchList", c -> mine(s, s.talent(c), (d, emp) ->
                "1".equals(str(emp, "status")) && punchDay(d) && !"2".equals(str(d, "punchType"))
                        && (!"3".equals(str(emp, "processStatus")) || open(emp) != null)));
        s.route("GET", "biz-center/schedulingEmployee/isArrange", c -> {
            JsonObject emp = emp(s, s.talent(c), c.q("schedulingId"));
            return emp != null && "1".equals(str(emp, "status"));
        });

        // ---- shifts and tasks ----
        s.route("GET", "biz-center/scheduling/detail", c -> {
            JsonObject sch = scheduling(s, c.q("id"));
            JsonObject task = task(s, sch);
            int emps = 0;
            int punched = 0;
            for (JsonElement e : s.where("employees", "schedulingId", str(sch, "id"))) {
                if ("1".equals(str(e.getAsJsonObject(), "status"))) emps++;
                if (e.getAsJsonObject().getAsJsonArray("punches").size() > 0) punched++;
            }
            JsonObject d = pick(sch, "schedulingName", "schedulingDate", "taskId");
            d.add("id", sch.get("id"));
            d.add("schedulingId", sch.get("id"));
            d.add("customerId", task.get("customerId"));
            d.add("punchWay", task.get("punchWay"));
            d.add("startTime", sch.get("workStartTime"));
            d.add("endTime", sch.get("workEndTime"));
            d.add("workStartTimeMin", sch.get("workStartTime"));
            d.add("workEndTimeMax", sch.get("workEndTime"));
            d.addProperty("needConfirm", "1");
            d.addProperty("processStatus", "2");
            d.addProperty("schedulingEmpCount", String.valueOf(emps));
            d.addProperty("schedulingPunchCount", String.valueOf(punched));
            if ("true".equals(c.q("needCalMoney"))) d.add("taskInfo", taskInfo(s, task));
            d.add("settings", settings(s, task, str(sch, "id")));
            d.add("schedulingSettingVOList", settings(s, task, str(sch, "id")));
            return d;
        });
        s.route("GET", "biz-center/task/detail", c -> {
            JsonObject task = s.find("tasks", "id", c.q("taskId"));
            if (task == null) throw new Failure("任务不存在");
            return taskInfo(s, task);
        });
        s.route("GET", "biz-center/schedulingSetting/latestPrice", c -> {
            JsonObject task = s.find("tasks", "id", c.q("taskInfoId"));
            if (task == null) throw new Failure("任务不存在");
            return settings(s, task, c.q("schedulingId"));
        });
        s.route("GET", "biz-center/scheduling/calToday", c -> {
            JsonObject sch = scheduling(s, c.q("schedulingId"));
            for (JsonElement e : s.where("schedulings", "taskId", str(sch, "taskId"))) {
                if (today().equals(str(e.getAsJsonObject(), "schedulingDate"))) return str(e.getAsJsonObject(), "id");
            }
            return "";
        });

        // ---- replies to an assigned shift ----
        s.route("GET", "biz-center/schedulingRefuseRecord/isButtonDisplay", c -> {
            JsonObject emp = emp(s, s.talent(c), c.q("schedulingId"));
            return emp != null && "0".equals(str(emp, "status")) ? "1" : "0";
        });
        for (String reply : new String[]{"agree", "refuse"}) {
            s.route("PUT", "biz-center/schedulingRefuseRecord/" + reply, c -> {
                JsonObject emp = emp(s, s.talent(c), c.q("schedulingId"));
                if (emp == null) throw new Failure("您不在该任务中");
                if (!"0".equals(str(emp, "status"))) throw new Failure("该任务已确认，无需重复操作");
                emp.addProperty("status", reply.equals("agree") ? "1" : "2");
                return null;
            });
        }

        // ---- punching ----
        s.route("GET", "biz-center/scheduling/punch/qrCodeCheck", c -> {
            punchable(s, c, c.q("schedulingId"));
            return null;
        });
        s.route("GET", "biz-center/schedulingPunchDevice/checkPunchAbnormal", c -> {
            JsonObject talent = s.talent(c);
            if (empty(str(talent, "usualDevice"))) talent.addProperty("usualDevice", c.q("deviceNo"));
            return !str(talent, "usualDevice").equals(c.q("deviceNo"));
        });
        s.route("POST", "biz-center/scheduling/punch/punchCheck", c -> {
            JsonObject[] p = punchable(s, c, c.b("schedulingId"));
            JsonObject open = checkPunch(s, c, p);
            JsonObject answer = pick(c.body, "schedulingId", "type", "time", "industry", "industryName", "talentId", "deviceNo");
            answer.addProperty("schedulingEmployeeIdReceive", str(p[3], "id"));
            answer.addProperty("punchId", open == null ? null : str(open, "punchId"));
            return answer;
        });
        s.route("POST", "biz-center/scheduling/punch/punch", c -> {
            JsonObject[] p = punchable(s, c, c.b("schedulingId"));
            JsonObject open = checkPunch(s, c, p);
            if (!str(p[3], "id").equals(c.b("schedulingEmployeeIdReceive"))) throw new Failure("签到信息已失效，请重新签到");
            String time = empty(c.b("time")) ? now() : time(c.b("time")).format(DATE_TIME);
            if (open == null) {
                p[3].getAsJsonArray("punches").add(obj("punchId", Integer.parseInt(s.newId()), "workStartTime", time, "workEndTime", "",
                        "workHours", "", "pieceSize", "", "isAttendanceCompleted", "0", "income", ""));
                return time;
            }
            if (time.compareTo(str(open, "workStartTime")) < 0) throw new Failure("签退时间不能早于签到时间");
            open.addProperty("workEndTime", time);
            open.addProperty("pieceSize", empty(c.b("pieceSize")) ? "" : c.b("pieceSize"));
            open.addProperty("isAttendanceCompleted", "1");
            if (!"1".equals(str(p[2], "enableMultiPunch"))) p[3].addProperty("processStatus", "3");
            settle(s, p[0], p[1], p[2], open);
            return time;
        });
        s.route("POST", "biz-center/scheduling/punch/setSize", c -> {
            JsonObject talent = s.talent(c);
            JsonObject sch = scheduling(s, c.b("schedulingId"));
            JsonObject emp = emp(s, talent, str(sch, "id"));
            if (emp == null || "2".equals(str(emp, "status"))) throw new Failure("您不在该任务中");
            if (empty(c.b("pieceSize"))) throw new Failure("请填写产量");
            JsonArray punches = emp.getAsJsonArray("punches");
            if (punches.size() == 0) {
                punches.add(obj("punchId", Integer.parseInt(s.newId()), "workStartTime", "", "workEndTime", "", "workHours", "",
                        "pieceSize", "", "isAttendanceCompleted", "0", "income", ""));
            }
            JsonObject last = punches.get(punches.size() - 1).getAsJsonObject();
            last.addProperty("pieceSize", c.b("pieceSize"));
            emp.addProperty("startSign", c.b("startSign"));
            if ("1".equals(str(last, "isAttendanceCompleted"))) settle(s, talent, sch, task(s, sch), last);
            return null;
        });

        // ---- work notes ----
        s.route("GET", "biz-center/schedulingSettingNotice/isNeedRead", c -> {
            JsonObject task = s.find("tasks", "id", c.q("taskId"));
            boolean read = false;
            for (JsonElement e : s.where("noteReads", "taskId", c.q("taskId"))) {
                read |= str(e.getAsJsonObject(), "talentId").equals(str(s.talent(c), "id"));
            }
            // a note with an e-sign page (signUrl) is read by signing on it
            JsonObject note = task != null && task.has("workNote") ? task.getAsJsonObject("workNote") : new JsonObject();
            return obj("isNeedRead", task != null && task.has("workNote") && !read ? "1" : "0", "url", note.has("signUrl") ? str(note, "signUrl") : "");
        });
        s.route("GET", "biz-center/schedulingSettingNotice/detailForC", c -> {
            JsonObject task = s.find("tasks", "id", c.q("taskId"));
            if (task == null || !task.has("workNote")) return null;
            JsonArray media = new JsonArray();
            for (JsonElement pic : task.getAsJsonObject("workNote").getAsJsonArray("pics")) {
                media.add(obj("mediaType", 1, "mediaUrl", s.url() + pic.getAsString(), "thumbnail", s.url() + pic.getAsString(),
                        "width", "750", "height", "1000"));
            }
            return obj("taskId", str(task, "id"), "schedulingName", c.q("schedulingName"), "pic", GSON.toJson(media), "video", "", "pdf", "");
        });
        s.route("PUT", "biz-center/schedulingSettingNotice/tagRead", c -> {
            JsonObject task = s.find("tasks", "id", c.q("taskId"));
            if (task == null || !task.has("workNote")) throw new Failure("该任务没有工作须知");
            s.table("noteReads").add(obj("talentId", str(s.talent(c), "id"), "taskId", str(task, "id"), "signWord", c.q("signWord"), "readAt", now()));
            return null;
        });

        // ---- joining a shift ----
        s.route("POST", "biz-center/schedulingEmployee/fastAddEmp", c -> {
            JsonObject talent = s.talent(c);
            JsonObject sch = scheduling(s, c.b("schedulingId"));
            JsonObject emp = emp(s, talent, str(sch, "id"));
            if (emp != null) {
                emp.addProperty("status", "1");
                return null;
            }
            s.table("employees").add(obj("id", s.newId(), "schedulingId", str(sch, "id"), "talentId", str(talent, "id"), "status", "1",
                    "createdAt", now(), "processStatus", "2", "punches", new JsonArray()));
            JsonObject customer = s.find("customers", "id", str(task(s, sch), "customerId"));
            JsonObject attr = c.body.has("bindingAttr") && c.body.get("bindingAttr").isJsonObject() ? c.body.getAsJsonObject("bindingAttr") : new JsonObject();
            if (Endpoints.binding(s, talent, str(customer, "id")) == null) {
                s.table("bindings").add(obj("id", s.newId(), "talentId", str(talent, "id"), "customerId", str(customer, "id"),
                        "attributeId", str(attr, "attributeId"), "settlementType", empty(str(attr, "settlementType")) ? "1" : str(attr, "settlementType"),
                        "status", "1", "source", str(attr, "source"), "skills", new JsonArray()));
            }
            return null;
        });
        s.route("GET", "biz-center/schedulingCodeApply/applyByCode", c -> {
            JsonObject talent = s.talent(c);
            JsonObject sch = s.find("schedulings", "applyCode", c.q("code"));
            if (sch == null || empty(c.q("code"))) throw new Failure("预排期号不存在");
            for (JsonElement e : s.where("applies", "schedulingId", str(sch, "id"))) {
                if (str(e.getAsJsonObject(), "talentId").equals(str(talent, "id"))) throw new Failure("您已申请过该任务");
            }
            s.table("applies").add(obj("talentId", str(talent, "id"), "schedulingId", str(sch, "id"), "schedulingName", str(sch, "schedulingName"),
                    "schedulingDate", str(sch, "schedulingDate"), "status", "1", "createdAt", now()));
            return null;
        });
        s.route("GET", "biz-center/schedulingCodeApply/applyListTalent", c -> {
            JsonArray mine = new JsonArray();
            JsonArray all = s.where("applies", "talentId", str(s.talent(c), "id"));
            for (int i = all.size() - 1; i >= 0; i--) mine.add(pick(all.get(i).getAsJsonObject(), "schedulingName", "schedulingDate", "status"));
            return s.page(mine, c.intQ("pageNum", 1), c.intQ("pageSize", 20));
        });

        // ---- on-duty monitoring ----
        s.route("POST", "biz-center/workingCheckEmp/list/talent", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.where("monitorChecks", "talentId", str(s.talent(c), "id"))) {
                JsonObject row = monitor(e.getAsJsonObject());
                if ("1".equals(c.b("queryType")) == "1".equals(str(row, "status"))) rows.add(row);
            }
            return s.page(rows, c.intB("pageNum", 1), c.intB("pageSize", 20));
        });
        s.route("PUT", "biz-center/workingCheckEmp/preReport", c -> {
            myMonitor(s, c).addProperty("preReportedAt", now());
            return null;
        });
        s.route("PUT", "biz-center/workingCheckEmp/report", c -> {
            JsonObject row = myMonitor(s, c);
            row.addProperty("status", "2");
            row.addProperty("reportedAt", now());
            return null;
        });

        // ---- devices on site ----
        s.route("PUT", "biz-center/lbs/deviceNewRegisterReport", c -> {
            if (!str(s.talent(c), "idCard").equalsIgnoreCase(c.q("idCard"))) throw new Failure("身份证号与当前账号不符");
            s.table("deviceReports").add(obj("idCard", c.q("idCard"), "longitude", c.q("longitude"), "latitude", c.q("latitude"), "reportedAt", now()));
            return null;
        });
    }
}
