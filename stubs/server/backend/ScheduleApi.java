package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Req.str;

/**
 * The calls of a doctor's week and clinics: the fourteen half-day slots (worktime, workChange) and
 * joining a clinic by its invite code (joinClinic). Records: "work_times" of the state, one per
 * doctor (id, doctor_id and a clinic id per slot, "0" for rest; a doctor without one rests all
 * week), and "invite_code" of the clinics; a doctor's clinics are "clinics" of the doctor.
 */
final class ScheduleApi {

    private static final String[] SLOTS = {"Mon_morning", "Mon_afternoon", "Tue_morning", "Tue_afternoon",
            "Wed_morning", "Wed_afternoon", "Thu_morning", "Thu_afternoon", "Fri_morning", "Fri_afternoon",
            "Sat_morning", "Sat_afternoon", "Sun_morning", "Sun_afternoon"};
    private static final String REST = "0";

    static void register(BackendServer server) {
        server.route("appDoctor/Personalcenter/worktime", ScheduleApi::workTime);
        server.route("appDoctor/Personalcenter/workChange", ScheduleApi::workChange);
        server.route("appDoctor/Personalcenter/joinClinic", ScheduleApi::joinClinic);
    }

    /** SchedulingBean: the doctor's week (workTime) and the doctor's clinics to choose from. */
    private static Object workTime(Req req) throws Refused {
        JsonObject doctor = req.doctor();
        String doctorId = str(doctor, "id");
        JsonObject week = req.find("work_times", "doctor_id", doctorId);
        JsonObject workTime = new JsonObject();
        workTime.addProperty("id", week == null ? null : str(week, "id"));
        workTime.addProperty("doctor_id", doctorId);
        for (String slot : SLOTS) {
            workTime.addProperty(slot, week == null ? REST : str(week, slot));
        }
        JsonArray clinics = new JsonArray();
        for (JsonObject clinic : req.clinicsOf(doctor)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("clinic_id", str(clinic, "id"));
            bean.addProperty("clinic_name", str(clinic, "name"));
            clinics.add(bean);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("doctor_id", doctorId);
        bean.add("workTime", workTime);
        bean.add("clinic", clinics);
        return bean;
    }

    /**
     * Sets each slot sent to one of the doctor's clinics or to rest ("0"); slots not sent keep
     * their value. Answers how many slots changed.
     */
    private static Object workChange(Req req) throws Refused {
        JsonObject doctor = req.doctor();
        String doctorId = str(doctor, "id");
        for (String slot : SLOTS) {
            String value = req.get(slot);
            if (value != null && !REST.equals(value) && !Req.has(doctor, "clinics", value)) {
                throw new Refused(Refused.DENIED, "排班的诊所不是该医生的诊所");
            }
        }
        JsonObject week = req.find("work_times", "doctor_id", doctorId);
        if (week == null) {
            week = new JsonObject();
            week.addProperty("id", req.nextId("work_times", "id"));
            week.addProperty("doctor_id", doctorId);
            for (String slot : SLOTS) {
                week.addProperty(slot, REST);
            }
            req.list("work_times").add(week);
        }
        int changed = 0;
        for (String slot : SLOTS) {
            String value = req.get(slot);
            if (value != null && !value.equals(str(week, slot))) {
                week.addProperty(slot, value);
                changed++;
            }
        }
        return changed;
    }

    /** Adds the clinic whose invite code was sent to the doctor's clinics. */
    private static Object joinClinic(Req req) throws Refused {
        String code = req.need("inviteCode").trim();
        JsonObject doctor = req.doctor();
        JsonObject clinic = req.one("clinics", "invite_code", code, "邀请码无效");
        String clinicId = str(clinic, "id");
        if (Req.has(doctor, "clinics", clinicId)) {
            throw new Refused(Refused.DENIED, "您已加入该诊所");
        }
        doctor.getAsJsonArray("clinics").add(clinicId);
        return null;
    }
}
