package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.Req.str;

/**
 * The calls of the work tab: the dashboard (index, for a doctor or a clinic manager), the
 * appointments (the records list and its status change, both on the appDoctor paths and on the
 * "appointments/..." paths of the appointment tab fragments; booking for a patient; the free times
 * of a day), a doctor's day off and the schedule of a day, the consultations (the lists of a doctor
 * and of a manager, and the answer), the scanner videos, the messages of the bell and the scan of a
 * denture package.
 *
 * Records of the state:
 * - "appointments": order_id, doctor_id, clinic_id, customer_id (a "members" id, or null), name,
 *   mobile, target_date (yyyy-MM-dd), hold_time (HH:mm), minutes (the visit's length), status ("1"
 *   untreated, "2" agreed, "3" refused, "4" visited: the numbers of the appDoctor paths; the
 *   "appointments/..." paths count from 0: 0 untreated, 1 agreed, 2 refused), order_time (seconds),
 *   remark, refuse_reason, unsure, send_message.
 * - "rest_days": doctor_id and date (yyyy-MM-dd) of each day off.
 * - "advisories": id, doctor_id, clinic_id, customer_id, tag_id, content, time, state ("未处理" or
 *   "已处理", as the list and AdvisoryActivity read it) and the answers given.
 * - "videos": id, name, path, screenshot and the clinics whose scanner it teaches.
 * - "messages": id, to_type ("doctor" or "manager"), to_id, title, content, time.
 * - "banners": the dashboard's pictures (advpic, advtext, probA, probB).
 * - "denture_packages": the denture packages (the QR code on a package): package_id (the code)
 *   and clinic_id of the clinic it was sold to (none: not sold yet). A package is used once a
 *   "denture_orders" record (not cancelled) holds its package_id. The denture area
 *   reuses this key and those orders: its shop screen scans through the same getdentrueorder
 *   route, served here, and its orders take their package from here.
 */
final class WorkApi {

    static final String UNTREATED = "1";
    static final String AGREED = "2";
    static final String REFUSED = "3";
    static final String VISITED = "4";

    static final String ADVISORY_OPEN = "未处理";
    static final String ADVISORY_DONE = "已处理";

    /** Working hours of a day: bookings start from 08:00 to 18:00, in half hours. */
    private static final int DAY_START = 8 * 60;
    private static final int DAY_END = 18 * 60;
    private static final int SLOT = 30;

    /** A package not yet sold to a clinic: the shop screen takes this code as "free to use". */
    static final int PACKAGE_FREE = 10029;

    private static final int VIDEO_PAGE = 10;

    static void register(BackendServer server) {
        server.route("appDoctor/index/index", WorkApi::index);

        server.route("appDoctor/appointment/index", WorkApi::appointments);
        server.route("appDoctor/appointment/changeStatus", WorkApi::changeStatus);
        server.route("appointments/doctorapp", WorkApi::doctorAppointments);
        server.route("appointments/modappointment", WorkApi::modAppointment);
        server.route("appDoctor/Appointment/makeappointment", WorkApi::makeAppointment);
        server.route("appDoctor/Appointment/getHoldtimeByDay", WorkApi::freeTimes);
        server.route("appDoctor/appointment/DoctorRest", WorkApi::doctorRest);
        server.route("appDoctor/Personalcenter/DayManagement", WorkApi::dayManagement);

        server.route("appDoctor/advisory/dCheckSeek", req -> doctorAdvisories(req, statusFilter(req.get("status"))));
        server.route("appDoctor/advisory/newSeek", req -> doctorAdvisories(req, ADVISORY_OPEN));
        server.route("appDoctor/advisory/historySeek", req -> doctorAdvisories(req, ADVISORY_DONE));
        server.route("appDoctor/advisory/untreatedSeek", req -> doctorAdvisories(req, ADVISORY_OPEN));
        server.route("appDoctor/advisory/processedSeek", req -> doctorAdvisories(req, ADVISORY_DONE));
        server.route("appDoctor/advisory/aCheckSeek", req -> managerAdvisories(req, null));
        server.route("appDoctor/advisory/aNewSeek", req -> managerAdvisories(req, ADVISORY_OPEN));
        server.route("appDoctor/advisory/aHistorySeek", req -> managerAdvisories(req, ADVISORY_DONE));
        server.route("appDoctor/advisory/aUntreatedSeek", req -> managerAdvisories(req, ADVISORY_OPEN));
        server.route("appDoctor/advisory/aProcessedSeek", req -> managerAdvisories(req, ADVISORY_DONE));
        server.route("appDoctor/Advisory/saveAdvisorymessage", WorkApi::answer);

        server.route("appDoctor/index/scannerTutorial", WorkApi::videos);
        server.route("appDoctor/message/getManagerMsg", WorkApi::messages);
        server.route("appDoctor/denture/getdentrueorder", WorkApi::scanPackage);
    }

    // ------------------------------------------------------------------ dashboard

    /**
     * With doctor_id: IndexDoctorBean (the doctor's figures, profile and the banners). With
     * manager_id: IndexClinicBean (the manager's clinics under "Info", the figures of those
     * clinics and the banners under "clinic").
     */
    private static Object index(Req req) throws Refused {
        if (req.sent("doctor_id") != null) {
            JsonObject doctor = req.doctor();
            String id = str(doctor, "id");
            List<JsonObject> appointments = req.where("appointments", "doctor_id", id);
            List<JsonObject> advisories = req.where("advisories", "doctor_id", id);
            JsonObject bean = new JsonObject();
            bean.addProperty("messageNum", String.valueOf(messagesTo(req, "doctor", id).size()));
            bean.addProperty("totaladvisoryNum", String.valueOf(advisories.size()));
            bean.addProperty("totalappointmentNum", String.valueOf(appointments.size()));
            bean.addProperty("advisoryNum", String.valueOf(count(advisories, "state", ADVISORY_OPEN)));
            bean.addProperty("appointmentNum", String.valueOf(count(appointments, "status", UNTREATED)));
            bean.addProperty("todayNum", String.valueOf(visitsToday(appointments)));
            List<String> clinicNames = new ArrayList<>();
            for (JsonObject clinic : req.clinicsOf(doctor)) {
                clinicNames.add(str(clinic, "name"));
            }
            bean.addProperty("clinicname", String.join("、", clinicNames));
            bean.addProperty("vipnum", String.valueOf(req.where("members", "doctor_id", id).size()));
            JsonArray details = new JsonArray();
            details.add(Req.pick(doctor, "name", "aboutMe", "check", "mobile", "sex", "active", "photo"));
            bean.add("doctorDetail", details);
            bean.add("img", req.list("banners").deepCopy());
            return Req.wrap("doctor", bean);
        }
        JsonObject manager = req.manager();
        JsonArray info = new JsonArray();
        List<String> clinicIds = Req.ids(manager, "clinics");
        for (JsonObject clinic : req.clinicsOf(manager)) {
            JsonObject bean = Req.pick(clinic, "name");
            bean.addProperty("clinicLogo", str(clinic, "logo"));
            bean.addProperty("telephone", str(clinic, "phone"));
            info.add(bean);
        }
        List<JsonObject> appointments = inClinics(req, "appointments", clinicIds);
        JsonObject clinic = new JsonObject();
        clinic.addProperty("clinicAppiontotal", String.valueOf(appointments.size()));
        clinic.addProperty("clinicAdvisorytotal", String.valueOf(inClinics(req, "advisories", clinicIds).size()));
        clinic.addProperty("clinicTadytotal", String.valueOf(visitsToday(appointments)));
        clinic.addProperty("clinicVipNum", inClinics(req, "members", clinicIds).size());
        clinic.add("img", req.list("banners").deepCopy());
        JsonObject data = new JsonObject();
        data.add("Info", info);
        data.add("clinic", clinic);
        return data;
    }

    private static int count(List<JsonObject> records, String field, String value) {
        int n = 0;
        for (JsonObject o : records) {
            if (value.equals(str(o, field))) {
                n++;
            }
        }
        return n;
    }

    /** Today's visits: agreed or visited appointments of today. */
    private static int visitsToday(List<JsonObject> appointments) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int n = 0;
        for (JsonObject a : appointments) {
            String status = str(a, "status");
            if (today.equals(str(a, "target_date")) && (AGREED.equals(status) || VISITED.equals(status))) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> inClinics(Req req, String key, List<String> clinicIds) {
        List<JsonObject> found = req.all(key);
        found.removeIf(o -> !clinicIds.contains(str(o, "clinic_id")));
        return found;
    }

    // ------------------------------------------------------------------ appointments

    /**
     * AppointmentBean: the doctor's appointments (doctor_id sent; without it, those of every
     * doctor), of one clinic when clinic_name names one (not "allAppointment"), of one status when
     * orderStatus is sent; newest booking first; page start (a page index) of count rows. clinics:
     * the doctor's clinics.
     */
    private static Object appointments(Req req) throws Refused {
        JsonObject doctor = req.sent("doctor_id") == null ? null : req.doctor();
        String clinicName = req.get("clinic_name");
        String status = req.get("orderStatus");
        List<JsonObject> found = Req.latestFirst(req.all("appointments"), "order_time");
        found.removeIf(a -> doctor != null && !str(doctor, "id").equals(str(a, "doctor_id"))
                || clinicName != null && !"allAppointment".equals(clinicName)
                && !clinicName.equals(clinicField(req, a, "name"))
                || status != null && !status.equals(str(a, "status")));
        JsonArray page = new JsonArray();
        for (JsonObject a : req.page(found, "start", 0, "count", 20)) {
            JsonObject member = member(req, a);
            JsonObject bean = Req.pick(a, "order_id", "doctor_id", "clinic_id", "customer_id", "hold_time");
            bean.addProperty("customerName", str(a, "name"));
            bean.addProperty("clinicName", clinicField(req, a, "name"));
            bean.addProperty("photo", member == null ? "" : str(member, "photo"));
            bean.addProperty("orderTime", str(a, "order_time"));
            bean.addProperty("targetDate", str(a, "target_date"));
            bean.addProperty("endTime", clock(minutes(str(a, "hold_time")) + Integer.parseInt(str(a, "minutes"))));
            bean.addProperty("timeslot", str(a, "minutes"));
            bean.addProperty("orderStatus", str(a, "status"));
            bean.addProperty("advisory", String.valueOf(patientAdvisories(req, a)));
            bean.addProperty("appointment", String.valueOf(earlierAppointments(req, a)));
            page.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("selectClinicName", clinicName);
        data.add("apolist", page);
        JsonArray clinics = new JsonArray();
        if (doctor != null) {
            for (JsonObject clinic : req.clinicsOf(doctor)) {
                clinics.add(Req.pick(clinic, "id", "name"));
            }
        }
        data.add("clinics", clinics);
        return data;
    }

    /** operation 0 refuses with refuseReason, operation 1 agrees for timeslot minutes. */
    private static Object changeStatus(Req req) throws Refused {
        JsonObject a = req.one("appointments", "order_id", req.need("order_id"), "预约不存在");
        String operation = req.need("operation");
        if ("0".equals(operation)) {
            refuse(a, req.get("refuseReason"));
        } else if ("1".equals(operation)) {
            agree(a, req.get("timeslot"), null);
        } else {
            throw new Refused(Refused.DENIED, "未知的操作");
        }
        return null;
    }

    /** The same change on the path of the appointment tab: type 1 agrees, type 2 refuses. */
    private static Object modAppointment(Req req) throws Refused {
        JsonObject a = req.one("appointments", "order_id", req.need("order_id"), "预约不存在");
        String type = req.need("type");
        if ("1".equals(type)) {
            agree(a, req.get("timeslot"), req.get("status"));
        } else if ("2".equals(type)) {
            refuse(a, req.get("refuse"));
        } else {
            throw new Refused(Refused.DENIED, "未知的操作");
        }
        return null;
    }

    private static void checkUntreated(JsonObject a) throws Refused {
        if (!UNTREATED.equals(str(a, "status"))) {
            throw new Refused(Refused.DENIED, "该预约已处理");
        }
    }

    private static void refuse(JsonObject a, String reason) throws Refused {
        checkUntreated(a);
        if (reason == null || reason.trim().isEmpty()) {
            throw new Refused(Refused.MISSING, "请填写拒绝原因");
        }
        a.addProperty("status", REFUSED);
        a.addProperty("refuse_reason", reason.trim());
    }

    /** Agrees for a visit of 30, 60, 90 or 120 minutes (the lengths the dialog offers). */
    private static void agree(JsonObject a, String timeslot, String unsure) throws Refused {
        checkUntreated(a);
        int minutes;
        try {
            minutes = Integer.parseInt(timeslot == null ? "" : timeslot.trim());
        } catch (NumberFormatException e) {
            minutes = -1;
        }
        if (minutes <= 0 || minutes > 4 * SLOT || minutes % SLOT != 0) {
            throw new Refused(Refused.MISSING, "请选择就诊时长");
        }
        a.addProperty("status", AGREED);
        a.addProperty("minutes", String.valueOf(minutes));
        if (unsure != null) {
            a.addProperty("unsure", unsure);
        }
    }

    /**
     * ApolistNewBean2 rows of the doctor's appointments of one state (orderStatus 0 untreated, 1
     * agreed, 2 refused), newest booking first, length rows from row limit.
     */
    private static Object doctorAppointments(Req req) throws Refused {
        String doctorId = str(req.doctor(), "id");
        int orderStatus = req.intOr("orderStatus", -1);
        if (orderStatus < 0 || orderStatus > 2) {
            throw new Refused(Refused.MISSING, "缺少参数：orderStatus");
        }
        String status = String.valueOf(orderStatus + 1);
        List<JsonObject> found = Req.latestFirst(req.where("appointments", "doctor_id", doctorId), "order_time");
        found.removeIf(a -> !status.equals(str(a, "status")));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonArray rows = new JsonArray();
        int from = Math.max(0, req.intOr("limit", 0));
        for (JsonObject a : Req.slice(found, from, Math.max(1, req.intOr("length", 20)))) {
            JsonObject row = Req.pick(a, "order_id", "hold_time");
            row.addProperty("yyname", str(a, "name"));
            row.addProperty("phone", str(a, "mobile"));
            row.addProperty("orderTime", time.format(new Date(Long.parseLong(str(a, "order_time")) * 1000)));
            row.addProperty("targetDate", str(a, "target_date"));
            row.addProperty("clinic_name", clinicField(req, a, "name"));
            row.addProperty("clinic_address", clinicField(req, a, "address"));
            row.addProperty("history_advisory", patientAdvisories(req, a) > 0);
            row.addProperty("history_appointment", earlierAppointments(req, a) > 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Books a half hour with the doctor at the clinic for the patient (mobile, name): the new
     * appointment is untreated. Refused on the doctor's day off and when the doctor's time is
     * taken by another untreated or agreed appointment.
     */
    private static Object makeAppointment(Req req) throws Refused {
        String targetDate = req.sent("targetDate");
        String holdTime = req.sent("hold_time");
        if (targetDate == null || holdTime == null) {
            throw new Refused(Refused.MISSING, "请选择预约时间");
        }
        String mobile = req.need("mobile").trim();
        String name = req.need("name").trim();
        JsonObject doctor = req.doctor();
        String doctorId = str(doctor, "id");
        String clinicId = req.clinicOf(doctor);
        String date = day(targetDate);
        int start = minutes(holdTime);
        if (start < DAY_START || start > DAY_END) {
            throw new Refused(Refused.DENIED, "不在可预约时间内");
        }
        if (resting(req, doctorId, date)) {
            throw new Refused(Refused.DENIED, "医生当天休息");
        }
        if (taken(req, doctorId, date, start, start + SLOT)) {
            throw new Refused(Refused.DENIED, "该时间已有预约");
        }
        JsonObject member = null;
        for (JsonObject m : req.where("members", "mobile", mobile)) {
            if (member == null || clinicId.equals(str(m, "clinic_id"))) {
                member = m;
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("order_id", nextOrderId(req));
        a.addProperty("doctor_id", doctorId);
        a.addProperty("clinic_id", clinicId);
        a.addProperty("customer_id", member == null ? null : str(member, "id"));
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("target_date", date);
        a.addProperty("hold_time", clock(start));
        a.addProperty("minutes", String.valueOf(SLOT));
        a.addProperty("status", UNTREATED);
        a.addProperty("order_time", String.valueOf(Math.max(System.currentTimeMillis() / 1000, latestOrderTime(req) + 1)));
        a.addProperty("remark", "");
        a.addProperty("send_message", "是".equals(req.get("isSendMessage")) ? "1" : "0");
        req.list("appointments").add(a);
        return null;
    }

    /** The half hours of the day (hold_date) still free for a booking with the doctor. */
    private static Object freeTimes(Req req) throws Refused {
        JsonObject doctor = req.doctor();
        req.clinicOf(doctor);
        String date = day(req.need("hold_date"));
        JsonArray times = new JsonArray();
        if (!resting(req, str(doctor, "id"), date)) {
            for (int t = DAY_START; t <= DAY_END; t += SLOT) {
                if (!taken(req, str(doctor, "id"), date, t, t + SLOT)) {
                    times.add(clock(t));
                }
            }
        }
        return times;
    }

    /** Sets the day (targetDate) as the doctor's day off. */
    private static Object doctorRest(Req req) throws Refused {
        String doctorId = str(req.doctor(), "id");
        String date = day(req.need("targetDate"));
        if (resting(req, doctorId, date)) {
            throw new Refused(Refused.DENIED, "当天已设为休息");
        }
        JsonObject rest = new JsonObject();
        rest.addProperty("doctor_id", doctorId);
        rest.addProperty("date", date);
        req.list("rest_days").add(rest);
        return null;
    }

    /**
     * DateManagerBean rows of the day (targetDate): the agreed and visited appointments of the
     * doctor (doctor_id sent) or else of the clinic (clinic_id), by time; and a doctor's day off as
     * one row over the whole working day. timeslot counts half hours.
     */
    private static Object dayManagement(Req req) throws Refused {
        boolean forDoctor = req.sent("doctor_id") != null;
        String clinicId = forDoctor ? req.get("clinic_id") : str(req.clinic(), "id");
        List<JsonObject> doctors = forDoctor ? Collections.singletonList(req.doctor())
                : req.having("doctors", "clinics", clinicId);
        String date = day(req.need("targetDate"));
        JsonArray rows = new JsonArray();
        List<String> doctorIds = new ArrayList<>();
        for (JsonObject doctor : doctors) {
            doctorIds.add(str(doctor, "id"));
            if (resting(req, str(doctor, "id"), date)) {
                JsonObject row = new JsonObject();
                row.addProperty("cname", str(doctor, "name"));
                row.addProperty("cphoto", str(doctor, "photo"));
                row.addProperty("hold_time", clock(DAY_START));
                row.addProperty("timeslot", String.valueOf((DAY_END - DAY_START) / SLOT));
                row.addProperty("message", "休息");
                rows.add(row);
            }
        }
        List<JsonObject> found = req.where("appointments", "target_date", date);
        found.removeIf(a -> !doctorIds.contains(str(a, "doctor_id"))
                || clinicId != null && !clinicId.equals(str(a, "clinic_id"))
                || !AGREED.equals(str(a, "status")) && !VISITED.equals(str(a, "status")));
        found.sort(Comparator.comparingInt(a -> minutes(str(a, "hold_time"))));
        for (JsonObject a : found) {
            JsonObject member = member(req, a);
            JsonObject row = Req.pick(a, "hold_time");
            row.addProperty("cname", str(a, "name"));
            row.addProperty("cphoto", member == null ? "" : str(member, "photo"));
            row.addProperty("timeslot", String.valueOf(Integer.parseInt(str(a, "minutes")) / SLOT));
            row.addProperty("message", str(a, "remark"));
            rows.add(row);
        }
        return rows;
    }

    private static boolean resting(Req req, String doctorId, String date) {
        for (JsonObject rest : req.where("rest_days", "doctor_id", doctorId)) {
            if (date.equals(str(rest, "date"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether an untreated or agreed appointment of the doctor that day overlaps [from, to). */
    private static boolean taken(Req req, String doctorId, String date, int from, int to) {
        for (JsonObject a : req.where("appointments", "doctor_id", doctorId)) {
            String status = str(a, "status");
            if (date.equals(str(a, "target_date")) && (UNTREATED.equals(status) || AGREED.equals(status))) {
                int start = minutes(str(a, "hold_time"));
                int end = start + Integer.parseInt(str(a, "minutes"));
                if (start < to && from < end) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long latestOrderTime(Req req) {
        long latest = 0;
        for (JsonElement e : req.list("appointments")) {
            latest = Math.max(latest, Long.parseLong(str(e.getAsJsonObject(), "order_time")));
        }
        return latest;
    }

    private static String nextOrderId(Req req) {
        int max = 0;
        for (JsonElement e : req.list("appointments")) {
            String id = str(e.getAsJsonObject(), "order_id");
            max = Math.max(max, Integer.parseInt(id.replaceAll("\\D", "")));
        }
        return String.format(Locale.ROOT, "A%03d", max + 1);
    }

    /** A field of the appointment's clinic (null when the clinic is gone). */
    private static String clinicField(Req req, JsonObject appointment, String field) {
        JsonObject clinic = req.find("clinics", "id", str(appointment, "clinic_id"));
        return clinic == null ? null : str(clinic, field);
    }

    private static JsonObject member(Req req, JsonObject appointment) {
        return req.find("members", "id", str(appointment, "customer_id"));
    }

    /** The patient's consultations (as a member). */
    private static int patientAdvisories(Req req, JsonObject appointment) {
        return req.where("advisories", "customer_id", str(appointment, "customer_id")).size();
    }

    /** The patient's other appointments booked before this one (by mobile). */
    private static int earlierAppointments(Req req, JsonObject appointment) {
        long orderTime = Long.parseLong(str(appointment, "order_time"));
        int n = 0;
        for (JsonObject other : req.where("appointments", "mobile", str(appointment, "mobile"))) {
            if (Long.parseLong(str(other, "order_time")) < orderTime) {
                n++;
            }
        }
        return n;
    }

    /** A day as yyyy-MM-dd; the app sends it unpadded too ("2027-1-5"). */
    static String day(String text) throws Refused {
        String[] parts = text.trim().split("-");
        try {
            if (parts.length == 3) {
                int month = Integer.parseInt(parts[1]);
                int dayOfMonth = Integer.parseInt(parts[2]);
                if (month >= 1 && month <= 12 && dayOfMonth >= 1 && dayOfMonth <= 31) {
                    return String.format(Locale.ROOT, "%04d-%02d-%02d", Integer.parseInt(parts[0]), month, dayOfMonth);
                }
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused(Refused.MISSING, "日期格式错误：" + text);
    }

    /** Minutes after midnight of "HH:mm"; -1 when it is not a time. */
    private static int minutes(String clock) {
        String[] parts = clock == null ? new String[0] : clock.trim().split(":");
        try {
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String clock(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    // ------------------------------------------------------------------ consultations

    /** The state a doctor's dCheckSeek asks for: status 0 untreated, 1 treated, else all. */
    private static String statusFilter(String status) {
        if ("0".equals(status)) {
            return ADVISORY_OPEN;
        }
        return "1".equals(status) ? ADVISORY_DONE : null;
    }

    /** AdvisoryItemBeans of the doctor's consultations in that state (null: all), newest first. */
    private static Object doctorAdvisories(Req req, String state) throws Refused {
        String doctorId = str(req.doctor(), "id");
        return advisoryItems(req.where("advisories", "doctor_id", doctorId), state);
    }

    /** The same for the consultations of the manager's clinics. */
    private static Object managerAdvisories(Req req, String state) throws Refused {
        return advisoryItems(inClinics(req, "advisories", Req.ids(req.manager(), "clinics")), state);
    }

    private static JsonArray advisoryItems(List<JsonObject> advisories, String state) {
        advisories.removeIf(a -> state != null && !state.equals(str(a, "state")));
        JsonArray items = new JsonArray();
        for (JsonObject a : Req.latestFirst(advisories, "time")) {
            items.add(Req.pick(a, "id", "customer_id", "tag_id", "content", "time", "state"));
        }
        return items;
    }

    /**
     * The doctor of the consultation (from_id) answers it (message) to the patient (to_id): the
     * answer is kept with it and it is then treated.
     */
    private static Object answer(Req req) throws Refused {
        JsonObject advisory = req.one("advisories", "id", req.need("advisory_id"), "咨询不存在");
        String message = req.need("message").trim();
        String fromId = req.need("from_id");
        if (!fromId.equals(str(advisory, "doctor_id"))) {
            throw new Refused(Refused.DENIED, "只有被咨询的医生可以回答");
        }
        if (!advisory.has("answers")) {
            advisory.add("answers", new JsonArray());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("from_id", fromId);
        answer.addProperty("to_id", req.get("to_id"));
        answer.addProperty("message", message);
        answer.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        advisory.getAsJsonArray("answers").add(answer);
        advisory.addProperty("state", ADVISORY_DONE);
        return null;
    }

    // ------------------------------------------------------------------ videos, messages, scan

    /**
     * VideoListBean: the videos for the scanners of the clinic (id of a clinic) or of the doctor's
     * clinics (id of a doctor), page page (from 1) of 10.
     */
    private static Object videos(Req req) throws Refused {
        String id = req.need("id");
        JsonObject doctor = req.find("doctors", "id", id);
        List<String> clinicIds = doctor != null ? Req.ids(doctor, "clinics")
                : Collections.singletonList(str(req.one("clinics", "id", id, "账号不存在"), "id"));
        List<JsonObject> found = req.all("videos");
        found.removeIf(video -> Collections.disjoint(Req.ids(video, "clinics"), clinicIds));
        JsonArray list = new JsonArray();
        for (JsonObject video : req.page(found, "page", 1, null, VIDEO_PAGE)) {
            list.add(Req.pick(video, "name", "path", "screenshot"));
        }
        return Req.wrap("videolist", list);
    }

    /** MessageBeans of the account (manager_id holds a doctor's or a manager's id, by type), newest first. */
    private static Object messages(Req req) throws Refused {
        String id = req.need("manager_id");
        String type = req.need("type");
        if ("doctor".equals(type)) {
            req.doctor(id);
        } else if ("manager".equals(type)) {
            req.one("managers", "id", id, "账号不存在");
        } else {
            throw new Refused(Refused.DENIED, "未知的账号类型");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Req.latestFirst(messagesTo(req, type, id), "time")) {
            list.add(Req.pick(m, "id", "title", "content", "time"));
        }
        return list;
    }

    private static List<JsonObject> messagesTo(Req req, String type, String id) {
        List<JsonObject> found = req.where("messages", "to_id", id);
        found.removeIf(m -> !type.equals(str(m, "to_type")));
        return found;
    }

    /**
     * DentureScanGetBean of a package code (package_id), scanned by a doctor (doctor_id) or a
     * clinic (clinic_id): a used package gives its order (order_id.order_id); a package sold to a
     * clinic gives that clinic (clinic_info); a package sold to no clinic yet is refused with
     * PACKAGE_FREE.
     */
    private static Object scanPackage(Req req) throws Refused {
        String code = req.need("package_id").trim();
        if (req.sent("doctor_id") != null) {
            req.doctor();
        } else {
            req.clinic();
        }
        JsonObject pack = req.one("denture_packages", "package_id", code, "无效的二维码");
        JsonObject data = new JsonObject();
        for (JsonObject order : req.where("denture_orders", "package_id", code)) {
            if (!"cancelled".equals(str(order, "status"))) {
                JsonObject orderId = new JsonObject();
                orderId.addProperty("order_id", str(order, "order_id"));
                data.add("order_id", orderId);
                return data;
            }
        }
        String clinicId = str(pack, "clinic_id");
        if (clinicId == null) {
            throw new Refused(PACKAGE_FREE, "该套餐尚未使用，可以正常使用");
        }
        JsonObject clinic = req.clinic(clinicId);
        JsonObject info = Req.pick(clinic, "name", "address");
        info.addProperty("clinicLogo", str(clinic, "logo"));
        info.addProperty("telephone", str(clinic, "phone"));
        data.add("clinic_info", info);
        return data;
    }
}
