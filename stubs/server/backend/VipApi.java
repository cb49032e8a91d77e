package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        String doctorId = req.get("doctor_id");
        String field;
        String owner;
        if (doctorId != null && !doctorId.trim().isEmpty()) {
            field = "doctor_id";
            owner = req.one("doctors", "id", doctorId, "医生不存在").get("id").getAsString();
        } else {
            field = "clinic_id";
            owner = req.one("clinics", "id", req.need("clinic_id"), "诊所不存在").get("id").getAsString();
        }
        String keyword = req.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : req.where("members", field, owner)) {
            if (keyword == null || keyword.isEmpty() || contains(member, "name", keyword)
                    || contains(member, "mobile", keyword)) {
                found.add(0, member);
            }
        }
        int count = Math.max(1, req.intOr("count", 10));
        int from = Math.max(0, req.intOr("start", 0)) * count;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + count; i++) {
            JsonObject member = found.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("customer_id", str(member, "id"));
            bean.addProperty("name", str(member, "name"));
            bean.addProperty("mobile", str(member, "mobile"));
            bean.addProperty("photo", str(member, "photo"));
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
        JsonObject clinic = req.one("clinics", "id", req.need("clinic_id"), "诊所不存在");
        JsonObject doctor = req.one("doctors", "id", req.need("doctor_id"), "医生不存在");
        String clinicId = str(clinic, "id");
        if (!Req.has(doctor, "clinics", clinicId)) {
            throw new Refused(Refused.DENIED, "该医生不在此诊所");
        }
        JsonArray members = req.list("members");
        int id = 0;
        for (int i = 0; i < members.size(); i++) {
            id = Math.max(id, Integer.parseInt(str(members.get(i).getAsJsonObject(), "id")));
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", String.valueOf(id + 1));
        member.addProperty("name", name);
        member.addProperty("sex", sex);
        member.addProperty("mobile", mobile);
        member.addProperty("photo", "");
        member.addProperty("doctor_id", str(doctor, "id"));
        member.addProperty("clinic_id", clinicId);
        members.add(member);
        return null;
    }
}
