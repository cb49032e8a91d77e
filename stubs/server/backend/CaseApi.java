package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static backend.Req.str;

/**
 * The calls of the orthodontic cases: a doctor's cases page by page, the doctors a clinic manager
 * picks from, a case's details (patient, photos, clinic preference, prescription) and its plan
 * (video and two plan images), the upload of one photo, saving and submitting a case, and the two
 * status steps (the patient came; the doctor confirms the plan). Records: "cases" of the state,
 * each with its archive_id, doctor_id, clinic_id, status, create_time and the fields of
 * CaseListDetailsBean; "case_pictures" lists the uploaded photos.
 *
 * A case goes 已预约 -> (changeStatus) 治疗中 -> (upBonsmile) 设计中 -> ... 等待确认方案 ->
 * (confirmF) 等待最终方案; only a case 治疗中 may be saved or submitted.
 */
final class CaseApi {

    static final String BOOKED = "已预约";
    static final String TREATING = "治疗中";
    static final String DESIGNING = "设计中";
    static final String PLAN_TO_CONFIRM = "等待确认方案";
    static final String WAITING_FINAL = "等待最终方案";

    /** The ten photos of a case, in the order of the app's photo slots 1 to 10. */
    static final String[] PHOTOS = {"full_face", "side", "positive_smile", "upper_dental_arch",
            "lower_dental_arch", "right_occlusion", "positive_occlusion", "left_occlusion", "panorama",
            "side_X_light"};
    /** The options of the clinic preference and of the prescription (child indexes of their groups). */
    static final String[] OPTIONS = {"tooth_numbering_system", "dual_arch_treatment", "passive_aligners",
            "first_ipr", "ipr", "pontics_for_open_spaces", "arch_expansion", "expansion",
            "tooth_size_discrepancy", "upper_arch_tooth_leveling", "aligner_trimming", "over_correction",
            "correction_of_dental_arch", "move_restrictions", "attachments",
            "anterior_posterior_relationship", "overjet", "overbite", "midline", "posterior_crossbite",
            "spacing", "up_expand_bow", "up_lip_lean", "up_anterior_teeth", "up_right_posterior_teeth",
            "up_left_posterior_teeth", "under_expand_bow", "under_lip_lean", "under_anterior_teeth",
            "under_right_posterior_teeth", "under_left_posterior_teeth", "extractions",
            "maxillary_anterior_teeth_adjustment"};
    /** The texts of a case: patient data, address, remarks. */
    static final String[] TEXTS = {"patient_name", "patient_mobile", "patient_sex", "patient_birthday",
            "address", "move_restrictions_remarks", "attachments_remarks", "spacing_remarks",
            "extractions_remarks", "move_or_retract", "attention"};
    /** The fields of a case kept as text: its photos and its texts. */
    private static final String[] TEXT_FIELDS = Stream.concat(Arrays.stream(PHOTOS), Arrays.stream(TEXTS))
            .toArray(String[]::new);

    /** Where uploaded photos are kept (made on the first upload). */
    private static File pictureFolder;

    static void register(BackendServer server) {
        server.route("appDoctor/Bonalign/DoctorCaseList", CaseApi::doctorCases);
        server.route("appDoctor/Bonalign/getClinic", CaseApi::managerDoctors);
        server.route("appDoctor/Bonalign/CaseDetails", CaseApi::details);
        server.route("appDoctor/Bonalign/back", CaseApi::plan);
        server.route("appDoctor/Bonalign/pictureUp", CaseApi::pictureUp);
        server.route("appDoctor/Bonalign/EditCase", req -> edit(req, false));
        server.route("Website/CaseManage/upBonsmile", req -> edit(req, true));
        server.route("Website/CaseManage/changeStatus", CaseApi::patientCame);
        server.route("Website/CaseManage/confirmF", CaseApi::confirmPlan);
    }

    /** The doctor's cases, newest first, page (from 0) of pagesize rows. */
    private static Object doctorCases(Req req) throws Refused {
        List<JsonObject> cases = req.where("cases", "doctor_id", str(req.doctor(), "id"));
        JsonArray rows = new JsonArray();
        for (JsonObject c : req.page(Req.latestFirst(cases, "create_time"), "page", 0, "pagesize", 10)) {
            rows.add(Req.pick(c, "archive_id", "patient_name", "status", "create_time"));
        }
        return rows;
    }

    /** The doctors of the clinics the manager runs: doctor_id, name, mobile, photo. */
    private static Object managerDoctors(Req req) throws Refused {
        List<String> clinicIds = Req.ids(req.manager(), "clinics");
        JsonArray doctors = new JsonArray();
        for (JsonObject doctor : req.all("doctors")) {
            if (!Collections.disjoint(Req.ids(doctor, "clinics"), clinicIds)) {
                JsonObject row = Req.pick(doctor, "name", "mobile", "photo");
                row.addProperty("doctor_id", str(doctor, "id"));
                doctors.add(row);
            }
        }
        return doctors;
    }

    private static JsonObject theCase(Req req) throws Refused {
        return req.one("cases", "archive_id", req.need("archive_id"), "病例不存在");
    }

    /** The case as CaseListDetailsBean reads it, in a list of one; options not set read 0. */
    private static Object details(Req req) throws Refused {
        JsonObject c = theCase(req);
        JsonObject bean = Req.pick(c, "archive_id", "doctor_id");
        JsonObject doctor = req.find("doctors", "id", str(c, "doctor_id"));
        bean.addProperty("doctor_name", doctor == null ? null : str(doctor, "name"));
        JsonObject clinic = req.find("clinics", "id", str(c, "clinic_id"));
        bean.addProperty("clinic_name", clinic == null ? null : str(clinic, "name"));
        for (String field : TEXT_FIELDS) {
            bean.addProperty(field, str(c, field));
        }
        for (String field : OPTIONS) {
            bean.addProperty(field, c.has(field) ? c.get(field).getAsInt() : 0);
        }
        JsonArray list = new JsonArray();
        list.add(bean);
        return list;
    }

    /** The case's plan: video_path, staging_path, fujian_path (null while there is none). */
    private static Object plan(Req req) throws Refused {
        return Req.pick(theCase(req), "video_path", "staging_path", "fujian_path");
    }

    /**
     * Keeps the photo of the part "img" in the picture folder and answers the name under which a
     * case then refers to it.
     */
    private static Object pictureUp(Req req) throws Refused {
        Req.Upload img = req.file("img");
        if (img == null || img.bytes.length == 0) {
            throw new Refused(Refused.MISSING, "请选择图片");
        }
        JsonArray pictures = req.list("case_pictures");
        String original = new File(img.filename).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "case_" + (pictures.size() + 1) + "_" + original;
        File file;
        try {
            file = new File(folder(), name);
            Files.write(file.toPath(), img.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject picture = new JsonObject();
        picture.addProperty("name", name);
        picture.addProperty("size", img.bytes.length);
        picture.addProperty("file", file.getAbsolutePath());
        pictures.add(picture);
        return name;
    }

    private static synchronized File folder() throws IOException {
        if (pictureFolder == null) {
            pictureFolder = Files.createTempDirectory("bonalign-pictures").toFile();
            pictureFolder.deleteOnExit();
        }
        return pictureFolder;
    }

    /**
     * Saves the fields sent (photos, options, texts) into a case 治疗中; submitting also hands it
     * on for design (设计中), after which it can't be changed.
     */
    private static Object edit(Req req, boolean submit) throws Refused {
        JsonObject c = theCase(req);
        if (!TREATING.equals(str(c, "status"))) {
            throw new Refused(Refused.DENIED, "病例已提交，不可修改");
        }
        JsonObject changes = new JsonObject();
        for (String field : TEXT_FIELDS) {
            if (req.get(field) != null) {
                changes.addProperty(field, req.get(field));
            }
        }
        for (String field : OPTIONS) {
            if (req.get(field) != null) {
                try {
                    changes.addProperty(field, Integer.parseInt(req.get(field).trim()));
                } catch (NumberFormatException e) {
                    throw new Refused(Refused.MISSING, "参数错误：" + field);
                }
            }
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            c.add(change.getKey(), change.getValue());
        }
        if (submit) {
            c.addProperty("status", DESIGNING);
            return new Answer("提交成功", null);
        }
        return new Answer("保存成功", null);
    }

    /** The patient of a booked case came: the case goes on to treatment. */
    private static Object patientCame(Req req) throws Refused {
        JsonObject c = theCase(req);
        if (!BOOKED.equals(str(c, "status"))) {
            throw new Refused(Refused.DENIED, "该病例不是已预约状态");
        }
        c.addProperty("status", TREATING);
        return new Answer("操作成功", null);
    }

    /** The doctor confirms the plan shown: the case waits for the final plan. */
    private static Object confirmPlan(Req req) throws Refused {
        JsonObject c = theCase(req);
        if (!PLAN_TO_CONFIRM.equals(str(c, "status"))) {
            throw new Refused(Refused.DENIED, "该病例没有待确认的方案");
        }
        c.addProperty("status", WAITING_FINAL);
        return new Answer("方案确认成功！", null);
    }
}
