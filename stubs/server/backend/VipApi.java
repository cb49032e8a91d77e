package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static backend.Req.str;

/**
 * The calls of the VIP members: the member list of a doctor or of a clinic (searched by name or
 * mobile, paged), and adding a member. Records: "members" of the state (id, name, sex, mobile,
 * photo, doctor_id, clinic_id), checked against "doctors" and "clinics".
 */
final class VipApi {

    static void register(BackendServer server) {
        server.route("appDoctor/index/vip", VipApi::list);
        server.route("appDoctor/vip/addNewVip", VipApi::add);
    }

    /**
     * The doctor's members (doctor_id sent) or else the clinic's (clinic_id), newest first, those
     * whose name or mobile holds the keyword when one is sent; page start (a page index) of count
     * rows. total counts every member that matches.
     */
    private static Object list(Req req) throws Refused {
        List<JsonObject> found = req.sent("doctor_id") != null
                ? req.where("members", "doctor_id", str(req.doctor(), "id"))
                : req.where("members", "clinic_id", str(req.clinic(), "id"));
        String keyword = req.sent("keyword");
        found.removeIf(member -> keyword != null && !contains(member, "name", keyword)
                && !contains(member, "mobile", keyword));
        Collections.reverse(found);
        JsonArray page = new JsonArray();
        for (JsonObject member : req.page(found, "start", 0, "count", 10)) {
            JsonObject bean = Req.pick(member, "name", "mobile", "photo");
            bean.addProperty("customer_id", str(member, "id"));
            page.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(found.size()));
        data.add("list", page);
        return data;
    }

    private static boolean contains(JsonObject member, String field, String keyword) {
        String value = str(member, field);
        return value != null && value.contains(keyword);
    }

    /** A new member of the doctor at the clinic, where the doctor works. */
    private static Object add(Req req) throws Refused {
        String name = req.need("name");
        String sex = req.need("sex");
        String mobile = req.need("mobile");
        JsonObject doctor = req.doctor();
        String clinicId = req.clinicOf(doctor);
        JsonObject member = new JsonObject();
        member.addProperty("id", req.nextId("members", "id"));
        member.addProperty("name", name);
        member.addProperty("sex", sex);
        member.addProperty("mobile", mobile);
        member.addProperty("photo", "");
        member.addProperty("doctor_id", str(doctor, "id"));
        member.addProperty("clinic_id", clinicId);
        req.list("members").add(member);
        return null;
    }
}
