package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;

import static backend.Req.str;

/**
 * The calls of the login path: the login of a doctor or a clinic manager, a doctor's activation,
 * the clinics of a doctor and the doctors of a clinic (the app keeps both after login), the chat
 * account, and the version check; the ways back into an account (SMS code, security question,
 * security password), the changes of password, and the logout. Records: "doctors", "managers",
 * "clinics", "versions", "chat_accounts", "sms_codes" of the state.
 *
 * Fields of an account kept here: "mobile" (a doctor's login; a manager's bound mobile, which logs
 * in too), "password", "device_token" (the push id of the device logged in, gone at logout); a
 * manager's "security_question" with "security_answer", and "security_password". An SMS code sent
 * is kept in "sms_codes" as {mobile, type, code} until it is checked (checkSmsCode).
 */
final class LoginApi {

    static void register(BackendServer server) {
        server.route("appDoctor/login/loginIndex", LoginApi::login);
        server.route("appDoctor/login/LogActive", LoginApi::activate);
        server.route("appDoctor/index/getClinicsByDoctor", LoginApi::clinicsByDoctor);
        server.route("appDoctor/index/getDoctorsByClinic", LoginApi::doctorsByClinic);
        server.route("appDoctor/advisory/hx_register", LoginApi::chatRegister);
        server.route("appDoctor/login/versionControll", LoginApi::version);
        server.route("appDoctor/index/getSmscode", LoginApi::sendSmsCode);
        server.route("appDoctor/login/checkMobile", LoginApi::checkMobile);
        server.route("appDoctor/login/getSecurityByaccount", LoginApi::securityByAccount);
        server.route("appDoctor/login/checkSecurityAnswer", LoginApi::checkSecurityAnswer);
        server.route("appDoctor/login/checkSecurityPassword", LoginApi::checkSecurityPassword);
        server.route("appDoctor/login/changePassword", LoginApi::changePassword);
        server.route("appDoctor/Personalcenter/changepass", LoginApi::changeDoctorPassword);
        server.route("appDoctor/login/logout", LoginApi::logout);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * With type=doctor: the doctor's LoginBean, an inactive doctor's too (active "0": the app then
     * offers activation). Without: the manager's LoginBeans, one per clinic the manager runs.
     */
    private static Object login(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        if ("doctor".equals(req.get("type"))) {
            JsonObject doctor = logIn(req, known(req.find("doctors", "mobile", mobile)), password);
            JsonObject bean = Req.pick(doctor, "name", "mobile", "active");
            bean.addProperty("doctor_id", str(doctor, "id"));
            return bean;
        }
        JsonObject manager = logIn(req, manager(req, mobile), password);
        JsonArray beans = new JsonArray();
        for (String clinicId : Req.ids(manager, "clinics")) {
            JsonObject bean = Req.pick(manager, "account", "mobile", "is_main");
            bean.addProperty("manager_id", str(manager, "id"));
            bean.addProperty("clinic_id", clinicId);
            beans.add(bean);
        }
        return beans;
    }

    /** The account, when the password is its own; it then keeps the device's push id (bindDevice). */
    private static JsonObject logIn(Req req, JsonObject account, String password) throws Refused {
        if (!password.equals(str(account, "password"))) {
            throw new Refused(Refused.DENIED, "密码错误");
        }
        bindDevice(req, account);
        return account;
    }

    /** The account found; refused when there is none. */
    private static JsonObject known(JsonObject account) throws Refused {
        if (account == null) {
            throw new Refused(Refused.UNKNOWN, "该账号不存在");
        }
        return account;
    }

    /** Keeps the push id of the device that logged in (deviceToken), if it sent one. */
    private static void bindDevice(Req req, JsonObject account) {
        String deviceToken = req.sent("deviceToken");
        if (deviceToken != null) {
            account.addProperty("device_token", deviceToken);
        }
    }

    /** Sets the doctor active when mobile and password are the doctor's. */
    private static Object activate(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        JsonObject doctor = req.doctor();
        if (!mobile.equals(str(doctor, "mobile")) || !password.equals(str(doctor, "password"))) {
            throw new Refused(Refused.DENIED, "账号或密码错误");
        }
        doctor.addProperty("active", "1");
        return null;
    }

    /** The clinics the doctor works in: id and name each. */
    private static Object clinicsByDoctor(Req req) throws Refused {
        JsonArray clinics = new JsonArray();
        for (JsonObject clinic : req.clinicsOf(req.doctor())) {
            clinics.add(Req.pick(clinic, "id", "name"));
        }
        return clinics;
    }

    /** The doctors of the clinic, under "data": doctor (the id), name, photo, mobile. */
    private static Object doctorsByClinic(Req req) throws Refused {
        JsonArray doctors = new JsonArray();
        for (JsonObject doctor : req.having("doctors", "clinics", str(req.clinic(), "id"))) {
            JsonObject bean = Req.pick(doctor, "name", "photo", "mobile");
            bean.addProperty("doctor", str(doctor, "id"));
            doctors.add(bean);
        }
        return Req.wrap("data", doctors);
    }

    /** Opens the chat account of a doctor or manager id (kept in "chat_accounts"). */
    private static Object chatRegister(Req req) throws Refused {
        String loginId = str(req.account(req.need("login_id")), "id");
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
                return Req.pick(v, "version", "newContent", "downloadUrl");
            }
        }
        throw new Refused(Refused.UNKNOWN, "没有该应用的版本信息");
    }

    /** The manager whose account or bound mobile this is; refused when there is none. */
    private static JsonObject manager(Req req, String account) throws Refused {
        JsonObject manager = req.find("managers", "account", account);
        return known(manager != null ? manager : req.find("managers", "mobile", account));
    }

    /**
     * Sends (keeps) a new six-digit code for the mobile and purpose (type); it replaces one sent
     * before. Any purpose but binding a new mobile ("bindmobile") needs an account of that mobile.
     */
    private static Object sendSmsCode(Req req) throws Refused {
        String mobile = req.need("mobile");
        String type = req.need("type");
        if (!"bindmobile".equals(type) && req.find("doctors", "mobile", mobile) == null
                && req.find("managers", "mobile", mobile) == null) {
            throw new Refused(Refused.UNKNOWN, "该手机号未注册");
        }
        JsonArray codes = req.list("sms_codes");
        codes.remove(sent(req, mobile, type));
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", mobile);
        sent.addProperty("type", type);
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        codes.add(sent);
        return null;
    }

    /**
     * Checks a code sent to the mobile for that purpose; a code passes once (it is then gone).
     * For the calls that take a code (checkMobile here, a mobile's binding).
     */
    static void checkSmsCode(Req req, String mobile, String type, String code) throws Refused {
        JsonObject sent = sent(req, mobile, type);
        if (sent == null) {
            throw new Refused(Refused.DENIED, "请先获取验证码");
        }
        if (!code.equals(str(sent, "code"))) {
            throw new Refused(Refused.DENIED, "验证码错误");
        }
        req.list("sms_codes").remove(sent);
    }

    /** The code sent to the mobile for that purpose and not yet checked, or null. */
    private static JsonObject sent(Req req, String mobile, String type) {
        for (JsonObject sent : req.where("sms_codes", "mobile", mobile)) {
            if (type.equals(str(sent, "type"))) {
                return sent;
            }
        }
        return null;
    }

    private static Object checkMobile(Req req) throws Refused {
        checkSmsCode(req, req.need("mobile"), req.need("type"), req.need("verify"));
        return null;
    }

    /**
     * The ways back into a manager's account: its bound mobile, its security question, and whether
     * it has a security password (shown as a mask, never the password).
     */
    private static Object securityByAccount(Req req) throws Refused {
        JsonObject manager = manager(req, req.need("account"));
        JsonObject bean = Req.pick(manager, "account", "mobile", "security_question");
        bean.addProperty("security_password", str(manager, "security_password") == null ? null : "******");
        return bean;
    }

    private static Object checkSecurityAnswer(Req req) throws Refused {
        checkSecret(req, "security_answer", req.need("securityAnswer"), "密保答案错误");
        return null;
    }

    private static Object checkSecurityPassword(Req req) throws Refused {
        checkSecret(req, "security_password", req.need("securityPassword"), "安全密码错误");
        return null;
    }

    /** Refused unless the manager of the account has that secret (field) and it is the one given. */
    private static void checkSecret(Req req, String field, String given, String wrongMsg) throws Refused {
        JsonObject manager = manager(req, req.need("account"));
        if (str(manager, field) == null) {
            throw new Refused(Refused.DENIED, "该账号未设置此验证方式");
        }
        if (!given.equals(str(manager, field))) {
            throw new Refused(Refused.DENIED, wrongMsg);
        }
    }

    /** A new password for the account: a doctor's mobile (type doctor), else a manager's account or mobile. */
    private static Object changePassword(Req req) throws Refused {
        String account = req.need("account");
        String password = req.need("password");
        JsonObject found = "doctor".equals(req.need("type"))
                ? known(req.find("doctors", "mobile", account)) : manager(req, account);
        found.addProperty("password", password);
        return null;
    }

    /** A doctor's new password, given the old one. */
    private static Object changeDoctorPassword(Req req) throws Refused {
        JsonObject doctor = req.doctor();
        String newPass = req.need("newpass");
        if (!req.need("oldpass").equals(str(doctor, "password"))) {
            throw new Refused(Refused.DENIED, "原密码错误");
        }
        doctor.addProperty("password", newPass);
        return null;
    }

    /** Ends the login of the doctor or manager (type) of login_id: its device gets no more pushes. */
    private static Object logout(Req req) throws Refused {
        String loginId = req.need("login_id");
        JsonObject account = "doctor".equals(req.need("type"))
                ? req.doctor(loginId)
                : req.one("managers", "id", loginId, "账号不存在");
        account.remove("device_token");
        return null;
    }
}
