package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.Req.str;

/**
 * The calls of the login path: the login of a doctor or a clinic manager, a doctor's activation,
 * the clinics of a doctor and the doctors of a clinic (the app keeps both after login), the chat
 * account, and the version check. Records: "doctors", "managers", "clinics", "versions",
 * "chat_accounts" of the state.
 */
final class LoginApi {

    static void register(BackendServer server) {
        server.route("appDoctor/login/loginIndex", LoginApi::login);
        server.route("appDoctor/login/LogActive", LoginApi::activate);
        server.route("appDoctor/index/getClinicsByDoctor", LoginApi::clinicsByDoctor);
        server.route("appDoctor/index/getDoctorsByClinic", LoginApi::doctorsByClinic);
        server.route("appDoctor/advisory/hx_register", LoginApi::chatRegister);
        server.route("appDoctor/login/versionControll", LoginApi::version);
    }

    /**
     * With type=doctor: the doctor's LoginBean, an inactive doctor's too (active "0": the app then
     * offers activation). Without: the manager's LoginBeans, one per clinic the manager runs.
     */
    private static Object login(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        if ("doctor".equals(req.get("type"))) {
            JsonObject doctor = checkPassword(req.find("doctors", "mobile", mobile), password);
            JsonObject bean = new JsonObject();
            bean.addProperty("doctor_id", str(doctor, "id"));
            bean.addProperty("name", str(doctor, "name"));
            bean.addProperty("mobile", str(doctor, "mobile"));
            bean.addProperty("active", str(doctor, "active"));
            return bean;
        }
        JsonObject manager = req.find("managers", "mobile", mobile);
        if (manager == null) {
            manager = req.find("managers", "account", mobile);
        }
        checkPassword(manager, password);
        JsonArray beans = new JsonArray();
        for (JsonElement clinicId : manager.getAsJsonArray("clinics")) {
            JsonObject bean = new JsonObject();
            bean.addProperty("manager_id", str(manager, "id"));
            bean.addProperty("account", str(manager, "account"));
            bean.addProperty("mobile", str(manager, "mobile"));
            bean.addProperty("is_main", str(manager, "is_main"));
            bean.addProperty("clinic_id", clinicId.getAsString());
            beans.add(bean);
        }
        return beans;
    }

    private static JsonObject checkPassword(JsonObject account, String password) throws Refused {
        if (account == null) {
            throw new Refused(Refused.UNKNOWN, "该账号不存在");
        }
        if (!password.equals(str(account, "password"))) {
            throw new Refused(Refused.DENIED, "密码错误");
        }
        return account;
    }

    /** Sets the doctor active when mobile and password are the doctor's. */
    private static Object activate(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        JsonObject doctor = req.one("doctors", "id", req.need("doctor_id"), "医生不存在");
        if (!mobile.equals(str(doctor, "mobile")) || !password.equals(str(doctor, "password"))) {
            throw new Refused(Refused.DENIED, "账号或密码错误");
        }
        doctor.addProperty("active", "1");
        return null;
    }

    /** The clinics the doctor works in: id and name each. */
    private static Object clinicsByDoctor(Req req) throws Refused {
        JsonObject doctor = req.one("doctors", "id", req.need("doctor_id"), "医生不存在");
        JsonArray clinics = new JsonArray();
        for (JsonElement clinicId : doctor.getAsJsonArray("clinics")) {
            JsonObject clinic = req.one("clinics", "id", clinicId.getAsString(), "诊所不存在");
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(clinic, "id"));
            bean.addProperty("name", str(clinic, "name"));
            clinics.add(bean);
        }
        return clinics;
    }

    /** The doctors of the clinic, under "data": doctor (the id), name, photo, mobile. */
    private static Object doctorsByClinic(Req req) throws Refused {
        String clinicId = req.one("clinics", "id", req.need("clinic_id"), "诊所不存在").get("id").getAsString();
        JsonArray doctors = new JsonArray();
        for (JsonElement e : req.list("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            if (Req.has(doctor, "clinics", clinicId)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("doctor", str(doctor, "id"));
                bean.addProperty("name", str(doctor, "name"));
                bean.addProperty("photo", str(doctor, "photo"));
                bean.addProperty("mobile", str(doctor, "mobile"));
                doctors.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", doctors);
        return data;
    }

    /** Opens the chat account of a doctor or manager id (kept in "chat_accounts"). */
    private static Object chatRegister(Req req) throws Refused {
        String loginId = req.need("login_id");
        if (req.find("doctors", "id", loginId) == null && req.find("managers", "id", loginId) == null) {
            throw new Refused(Refused.UNKNOWN, "账号不存在");
        }
        JsonArray accounts = req.list("chat_accounts");
        if (!accounts.contains(new JsonPrimitive(loginId))) {
            accounts.add(loginId);
        }
        return null;
    }

    /** The latest version of the app (appName) for the platform (type). */
    private static Object version(Req req) throws Refused {
        req.need("version");
        String appName = req.need("appName");
        String type = req.need("type");
        for (JsonObject v : req.where("versions", "appName", appName)) {
            if (type.equals(str(v, "type"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("version", str(v, "version"));
                bean.addProperty("newContent", str(v, "newContent"));
                bean.addProperty("downloadUrl", str(v, "downloadUrl"));
                return bean;
            }
        }
        throw new Refused(Refused.UNKNOWN, "没有该应用的版本信息");
    }
}
