package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import static backend.Req.str;

/**
 * The calls of the doctors' insurance: a doctor's policy, the policies of a clinic's doctors, and
 * an application (underwriting). Records: "policies" of the state, one per application: doctor_id,
 * policyId, insuredId, policyNo, packageName, premium, effectiveDate and expiryDate (unix seconds
 * as text), the holder's and insured's data, and "paid" ("0" until the insurer's payment page is
 * paid: the payment is outside the stand-in, so only a test marks it "1"). A doctor's policy is the
 * latest paid one.
 */
final class InsuranceApi {

    /** The one product sold: its name, premium and term. */
    private static final String PACKAGE_NAME = "医师个人职业责任保险";
    private static final String PREMIUM = "300.00";
    private static final long TERM_SECONDS = 365L * 24 * 60 * 60;
    /** The insurer's payment page of an application. */
    private static final String PAY_URL = "http://pay.insurer.example/cashier?policyId=";
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    static void register(BackendServer server) {
        server.route("appDoctor/insurance/getInsInfo", InsuranceApi::insInfo);
        server.route("appDoctor/personalcenter/getClinicDoctorsIns", InsuranceApi::clinicDoctorsIns);
        server.route("appDoctor/Insurance/underwriting", InsuranceApi::underwriting);
    }

    /** The doctor's policy (InsInfoBean), or null when the doctor has none. */
    private static Object insInfo(Req req) throws Refused {
        JsonObject policy = latestPaid(req, str(req.doctor(), "id"));
        return policy == null ? null : Req.pick(policy, "policyId", "insuredId", "policyNo", "packageName",
                "effectiveDate", "expiryDate");
    }

    /** Each doctor of the clinic with their policy (InsInfosBean; only doctor_id without one). */
    private static Object clinicDoctorsIns(Req req) throws Refused {
        JsonArray beans = new JsonArray();
        for (JsonObject doctor : req.having("doctors", "clinics", str(req.clinic(), "id"))) {
            JsonObject policy = latestPaid(req, str(doctor, "id"));
            JsonObject bean = policy == null ? new JsonObject()
                    : Req.pick(policy, "policyNo", "packageName", "effectiveDate", "expiryDate");
            bean.addProperty("doctor_id", str(doctor, "id"));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Takes an application for the doctor: keeps it as an unpaid policy and answers with its
     * premium and the payment page (UnderWritingBean).
     */
    private static Object underwriting(Req req) throws Refused {
        JsonObject doctor = req.doctor();
        String[] fields = {"holderName", "holderCertiType", "holderCertiNo", "holderPhone", "insurantName",
                "insurantCertiType", "insurantCertiNo", "insuredRelaToHolder"};
        JsonObject policy = new JsonObject();
        for (String field : fields) {
            policy.addProperty(field, req.need(field));
        }
        if (!MOBILE.matcher(req.get("holderPhone")).matches()) {
            throw new Refused(Refused.DENIED, "投保人手机号格式不正确");
        }
        String id = req.nextId("policies", "policyId");
        long now = System.currentTimeMillis() / 1000;
        policy.addProperty("doctor_id", str(doctor, "id"));
        policy.addProperty("policyId", id);
        policy.addProperty("insuredId", "YYA-" + now);
        policy.addProperty("policyNo", String.format("8874770000%08d", Integer.parseInt(id)));
        policy.addProperty("packageName", PACKAGE_NAME);
        policy.addProperty("premium", PREMIUM);
        policy.addProperty("effectiveDate", String.valueOf(now));
        policy.addProperty("expiryDate", String.valueOf(now + TERM_SECONDS - 1));
        policy.addProperty("paid", "0");
        req.list("policies").add(policy);

        JsonObject bean = Req.pick(policy, "policyId", "insuredId", "premium", "packageName");
        bean.addProperty("payUrl", PAY_URL + id);
        return bean;
    }

    /** The doctor's paid policy that starts last, or null. */
    private static JsonObject latestPaid(Req req, String doctorId) {
        JsonObject latest = null;
        for (JsonObject policy : req.where("policies", "doctor_id", doctorId)) {
            if ("1".equals(str(policy, "paid")) && (latest == null
                    || Long.parseLong(str(policy, "effectiveDate")) > Long.parseLong(str(latest, "effectiveDate")))) {
                latest = policy;
            }
        }
        return latest;
    }
}
