package com.talnono.doctor.ui.orthodonticscase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Screens.dialog;
import static com.talnono.doctor.Screens.find;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.scrollToEnd;
import static com.talnono.doctor.Screens.settle;
import static com.talnono.doctor.Screens.started;
import static com.talnono.doctor.Screens.tapTile;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.Screens;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.view.ImageActivity;
import com.talnono.doctor.view.MyJZVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The jobs of the orthodontic cases, from the work tab's "正畸列表" tile: the case list
 * (a doctor's own; a manager's picked doctor's), confirming that a patient came, a case's details
 * for each status, confirming a plan, editing (a photo, the preference, the prescription) and
 * saving or submitting a case, and the screens nothing opens (started from an Intent).
 */
@RunWith(RobolectricTestRunner.class)
public class CaseJobsTest {

    @Before
    public void setUp() {
        Backend.reset();
        // The editors keep what they last saw for the whole process; a new case starts from its own.
        AppApplication.flagClickPreference = false;
        AppApplication.flagClickPrescription = false;
        AppApplication.listdetail.clear();
    }

    /** A case of the stand-in's state. */
    private static JsonObject theCase(String archiveId) {
        return record("cases", "archive_id", archiveId);
    }

    private static String status(String archiveId) {
        return theCase(archiveId).get("status").getAsString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the work tab's "正畸列表" tile and returns the list screen it opens. */
    private static <T extends Activity> T caseTile(boolean doctor, Class<T> screen) {
        MainActivity main = Backend.login(doctor);
        tapTile(main, "正畸列表");
        return next(main, screen);
    }

    /** The doctor's case list, with its first page shown. */
    private static CaseListActivity doctorCases() {
        CaseListActivity cases = caseTile(true, CaseListActivity.class);
        Backend.until(() -> rows(cases) > 0);
        return cases;
    }

    private static LRecyclerView list(Activity activity) {
        return activity.findViewById(R.id.lr_caselist_LRecyclerView);
    }

    private static int rows(Activity activity) {
        return Screens.rows(list(activity));
    }

    private static View row(Activity activity, int index) {
        return Screens.row(list(activity), index);
    }

    /** The row of that case. */
    private static View caseRow(Activity activity, String archiveId) {
        for (int i = 0, n = rows(activity); i < n; i++) {
            View row = row(activity, i);
            if (("编号:" + archiveId).equals(text(row, R.id.tv_caselist_patientnumber))) {
                return row;
            }
        }
        throw new AssertionError("no row of " + archiveId);
    }

    private static String rowStatus(Activity activity, String archiveId) {
        return text(caseRow(activity, archiveId), R.id.tv_caselist_treat);
    }

    /** Taps the row of the case and returns the details screen it opens, once the case has come. */
    private static CaseListDetailsActivity details(CaseListActivity cases, String archiveId) {
        caseRow(cases, archiveId).performClick();
        idle();
        CaseListDetailsActivity details = next(cases, CaseListDetailsActivity.class);
        Backend.until(() -> text(details, R.id.tv_show_username).length() > 0);
        return details;
    }

    /** The case's edit screen, opened from its details' title button. */
    private static CaseListEditActivity3 editor(CaseListDetailsActivity details) {
        click(details, R.id.tv_web_edit);
        return next(details, CaseListEditActivity3.class);
    }

    private static void pullToRefresh(Activity activity) {
        list(activity).forceToRefresh();
        idle();
    }

    @Test
    public void doctorPagesThroughOwnCases() {
        CaseListActivity cases = doctorCases();
        // Page 0: ten rows, newest first.
        assertEquals(10, rows(cases));
        View first = row(cases, 0);
        assertEquals("周敏", text(first, R.id.tv_caselist_patientname));
        assertEquals("已预约", text(first, R.id.tv_caselist_treat));
        assertEquals("2018-03-11 09:00:00", text(first, R.id.tv_caselist_starttime));

        // Scrolling to the end loads page 1 (the last case); a refresh starts again from page 0.
        scrollToEnd(list(cases));
        Backend.until(() -> rows(cases) == 11);
        assertEquals("杨帆", text(row(cases, 10), R.id.tv_caselist_patientname));
        scrollToEnd(list(cases));
        settle();
        assertEquals(11, rows(cases));
        pullToRefresh(cases);
        Backend.until(() -> rows(cases) == 10);
        assertEquals("周敏", text(row(cases, 0), R.id.tv_caselist_patientname));
    }

    @Test
    public void managerPicksDoctorThenSeesTheDoctorsCases() {
        CaseListClinicActivity doctors = caseTile(false, CaseListClinicActivity.class);
        // The doctors of the manager's clinic 11.
        Backend.until(() -> rows(doctors) == 2);
        View li = row(doctors, 1);
        assertEquals("李医生", text(li, R.id.tv_caselistclinic_name));
        li.performClick();
        idle();
        assertEquals("102", P.getString(RuntimeEnvironment.getApplication(), P.CLINIC_TODOCTOR));

        CaseListActivity cases = next(doctors, CaseListActivity.class);
        Backend.until(() -> rows(cases) > 0);
        assertEquals(1, rows(cases));
        assertEquals("朱琳", text(row(cases, 0), R.id.tv_caselist_patientname));
    }

    @Test
    public void confirmingThatThePatientCameStartsTreatment() {
        CaseListActivity cases = doctorCases();
        ShadowActivity shadow = shadowOf(cases);

        // Cancel closes the question and sends nothing.
        caseRow(cases, "P00000001").performClick();
        idle();
        assertNull(shadow.peekNextStartedActivity());
        assertEquals("请确认患者已经就诊，并已取得患者资料？", text(dialog(), R.id.tv_tishiyu));
        dialog().findViewById(R.id.tv_personAF_concel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Time enough for a request to have come and gone.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertEquals("已预约", status("P00000001"));

        caseRow(cases, "P00000001").performClick();
        idle();
        dialog().findViewById(R.id.tv_personAF_confirm).performClick();
        // On success the list shows the toast and loads page 0 again.
        Backend.until(() -> "操作成功".equals(toast()) && rows(cases) == 10);
        assertEquals("治疗中", rowStatus(cases, "P00000001"));
        assertEquals("治疗中", status("P00000001"));
    }

    @Test
    public void detailsFollowTheCaseStatus() {
        CaseListActivity cases = doctorCases();

        // In treatment: the patient, the preference and the prescription (read only), editable.
        CaseListDetailsActivity treating = details(cases, "P00000002");
        assertEquals("吴昊", text(treating, R.id.et_show_patientname));
        assertEquals("13500000002", text(treating, R.id.et_show_patientphone));
        assertEquals("男", text(treating, R.id.tv_show_sexresult));
        assertEquals("阳光口腔诊所", text(treating, R.id.tv_show_clinicname));
        assertEquals("王医生", text(treating, R.id.tv_show_doctorname));
        assertEquals("1990-1-5", text(treating, R.id.tv_show_dataresult));
        assertEquals("2018-03-10", text(treating, R.id.tv_profile_protime));
        assertEquals(View.GONE, treating.findViewById(R.id.tv_detailmakesure).getVisibility());

        click(treating, R.id.rl_show_clinic_preference);
        CaseListPreferenceActivity2 preference = next(treating, CaseListPreferenceActivity2.class);
        assertEquals("上海市静安区南京西路100号", text(preference, R.id.et_preference_address));
        assertEquals(R.id.radiobuttonI13, ((RadioGroup) preference.findViewById(R.id.radiogroup1)).getCheckedRadioButtonId());
        assertFalse(preference.findViewById(R.id.radiobuttonI11).isEnabled());

        click(treating, R.id.rl_showbtn_intoprescription);
        CaseListPrescriptionActivity2 prescription = next(treating, CaseListPrescriptionActivity2.class);
        assertEquals(R.id.prescriptionradiobuttonI92, ((RadioGroup) prescription.findViewById(R.id.prescription_radiogroup9)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, prescription.findViewById(R.id.tv_prescriptionradiobuttonI92).getVisibility());
        assertEquals("关闭上前牙间隙", text(prescription, R.id.tv_prescriptionradiobuttonI92));
        assertEquals("2", text(prescription, R.id.ed_prescription_movetolip));

        click(treating, R.id.tv_web_edit);
        started(treating, CaseListEditActivity3.class);

        // A plan to confirm: its video and images (a tap shows one large), and the confirm button.
        CaseListDetailsActivity plan = details(cases, "P00000004");
        MyJZVideoPlayerStandard video = plan.findViewById(R.id.jz_video);
        Backend.until(() -> "seed_4_plan.mp4".equals(video.getCurrentUrl()));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_detailmakesure).getVisibility());
        click(plan, R.id.imageViewPic1);
        assertEquals("seed_4_staging.jpg", next(plan, ImageActivity.class).getIntent().getStringExtra("url"));
        click(plan, R.id.imageViewPic2);
        assertEquals("seed_4_fujian.jpg", next(plan, ImageActivity.class).getIntent().getStringExtra("url"));

        // Handed on (designing, waiting for the final plan): no confirm, and no editing.
        for (String archiveId : new String[]{"P00000003", "P00000005"}) {
            CaseListDetailsActivity handedOn = details(cases, archiveId);
            assertEquals(View.GONE, handedOn.findViewById(R.id.tv_detailmakesure).getVisibility());
            click(handedOn, R.id.tv_web_edit);
            assertNull(shadowOf(handedOn).getNextStartedActivity());
            assertEquals("您已经提交过病例，暂不可以修改！", toast());
        }
    }

    @Test
    public void confirmingThePlanHidesTheButton() {
        CaseListActivity cases = doctorCases();
        CaseListDetailsActivity plan = details(cases, "P00000004");
        click(plan, R.id.tv_detailmakesure);
        Backend.until(() -> plan.findViewById(R.id.tv_detailmakesure).getVisibility() == View.GONE);
        assertEquals("方案确认成功！", toast());
        assertEquals("等待最终方案", status("P00000004"));

        pullToRefresh(cases);
        Backend.until(() -> rows(cases) == 10);
        assertEquals("等待最终方案", rowStatus(cases, "P00000004"));
    }

    /** Puts a small image into the pictures folder, where the image picker lists it. */
    private static void pictureInGallery() throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF8800);
        ImageIO.write(image, "png", new File(folder, "teeth.png"));
    }

    /**
     * Taps a photo slot, picks "相册" and the gallery's image; returns the stand-in's record of the
     * upload once its answer has come.
     */
    private static JsonObject replacePhoto(Activity form, int slotId) {
        int uploads = Backend.state().getAsJsonArray("case_pictures").size();
        click(form, slotId);
        ListView choices = dialog().findViewById(R.id.dialog_select_list);
        choices.performItemClick(null, 1, 1);
        idle();
        Intent pick = started(form, ImageGridActivity.class);
        ImageGridActivity picker = open(pick, ImageGridActivity.class);
        GridView grid = picker.findViewById(R.id.stub_image_grid_list);
        grid.performItemClick(null, 0, 0);
        picker.findViewById(R.id.stub_image_grid_done).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form shows its loading dialog until the upload's answer has come.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.until(() -> !loading.isShowing());
        JsonArray pictures = Backend.state().getAsJsonArray("case_pictures");
        assertEquals(uploads + 1, pictures.size());
        return pictures.get(uploads).getAsJsonObject();
    }

    @Test
    public void editingACaseSavesPhotoPreferenceAndPrescription() throws IOException {
        pictureInGallery();
        CaseListActivity cases = doctorCases();
        CaseListDetailsActivity details = details(cases, "P00000002");
        CaseListEditActivity3 edit = editor(details);
        assertEquals("吴昊", text(edit, R.id.et_patient_name));

        // The right occlusion photo (slot 6) is replaced by the gallery's image.
        JsonObject picture = replacePhoto(edit, R.id.iv_face6);
        assertTrue(new File(picture.get("file").getAsString()).length() > 0);
        String uploaded = picture.get("name").getAsString();

        // Preference: another numbering system; the address may not be empty.
        click(edit, R.id.rl_clinic_preference);
        CaseListPreferenceActivity preference = next(edit, CaseListPreferenceActivity.class);
        click(preference, R.id.radiobuttonI12);
        EditText address = preference.findViewById(R.id.et_preference_address);
        address.setText("  ");
        click(preference, R.id.tv_web_edit);
        assertEquals("请填写详细地址！", toast());
        assertFalse(preference.isFinishing());
        address.setText("上海市黄浦区人民路8号");
        click(preference, R.id.tv_web_edit);
        assertTrue(preference.isFinishing());

        // Prescription: a new spacing remark, the lower right posterior teeth set back to the first option.
        click(edit, R.id.rl_btn_intoprescription);
        CaseListPrescriptionActivity prescription = next(edit, CaseListPrescriptionActivity.class);
        type(prescription, R.id.tv_prescriptionradiobuttonI92, "保留间隙");
        click(prescription, R.id.prescriptionradiobuttonI181);
        click(prescription, R.id.tv_web_edit);
        assertTrue(prescription.isFinishing());

        // Save ("确定" of the question): the case keeps its other photos where they were.
        click(edit, R.id.tv_web_edit);
        dialog().findViewById(R.id.tv_personAF_confirm).performClick();
        Backend.until(() -> "保存成功".equals(toast()));
        assertTrue(edit.isFinishing());
        assertTrue(details.isFinishing());
        JsonObject saved = theCase("P00000002");
        assertEquals("治疗中", saved.get("status").getAsString());
        assertEquals(uploaded, saved.get("right_occlusion").getAsString());
        assertEquals("seed_2_positive_occlusion.jpg", saved.get("positive_occlusion").getAsString());
        assertEquals("seed_2_left_occlusion.jpg", saved.get("left_occlusion").getAsString());
        assertEquals("seed_2_full_face.jpg", saved.get("full_face").getAsString());
        assertEquals(1, saved.get("tooth_numbering_system").getAsInt());
        assertEquals(0, saved.get("under_right_posterior_teeth").getAsInt());
        assertEquals(5, saved.get("overbite").getAsInt());

        // The details of the case show the new values.
        CaseListDetailsActivity again = details(cases, "P00000002");
        click(again, R.id.rl_show_clinic_preference);
        CaseListPreferenceActivity2 preference2 = next(again, CaseListPreferenceActivity2.class);
        assertEquals("上海市黄浦区人民路8号", text(preference2, R.id.et_preference_address));
        assertEquals(R.id.radiobuttonI12, ((RadioGroup) preference2.findViewById(R.id.radiogroup1)).getCheckedRadioButtonId());
        click(again, R.id.rl_showbtn_intoprescription);
        CaseListPrescriptionActivity2 prescription2 = next(again, CaseListPrescriptionActivity2.class);
        assertEquals("保留间隙", text(prescription2, R.id.tv_prescriptionradiobuttonI92));
        assertEquals(R.id.prescriptionradiobuttonI181,
                ((RadioGroup) prescription2.findViewById(R.id.prescription_radiogroup18)).getCheckedRadioButtonId());
    }

    @Test
    public void clearingTheMovementSavesItEmpty() {
        CaseListActivity cases = doctorCases();
        CaseListDetailsActivity details = details(cases, "P00000002");
        CaseListEditActivity3 edit = editor(details);
        click(edit, R.id.rl_btn_intoprescription);
        CaseListPrescriptionActivity prescription = next(edit, CaseListPrescriptionActivity.class);
        assertEquals("2", text(prescription, R.id.ed_prescription_movetolip));
        type(prescription, R.id.ed_prescription_movetolip, "");
        click(prescription, R.id.tv_web_edit);

        click(edit, R.id.tv_web_edit);
        dialog().findViewById(R.id.tv_personAF_confirm).performClick();
        Backend.until(() -> "保存成功".equals(toast()));
        assertEquals("", theCase("P00000002").get("move_or_retract").getAsString());
    }

    @Test
    public void aRefusedSaveKeepsTheEditor() {
        CaseListActivity cases = doctorCases();
        CaseListDetailsActivity details = details(cases, "P00000002");
        CaseListEditActivity3 edit = editor(details);
        // Meanwhile the case was handed on elsewhere: the stand-in refuses to save it.
        theCase("P00000002").addProperty("status", "设计中");

        click(edit, R.id.tv_web_edit);
        dialog().findViewById(R.id.tv_personAF_confirm).performClick();
        Backend.until(() -> "保存失败".equals(toast()));
        assertFalse(edit.isFinishing());
        assertFalse(details.isFinishing());
    }

    @Test
    public void managerSeesNoEditOnADoctorsCase() {
        CaseListClinicActivity doctors = caseTile(false, CaseListClinicActivity.class);
        Backend.until(() -> rows(doctors) == 2);
        row(doctors, 1).performClick();
        idle();
        CaseListActivity cases = next(doctors, CaseListActivity.class);
        Backend.until(() -> rows(cases) > 0);
        CaseListDetailsActivity details = details(cases, "P00000012");
        assertEquals(View.GONE, details.findViewById(R.id.tv_web_edit).getVisibility());
    }

    @Test
    public void submittingACaseHandsItOn() {
        CaseListActivity cases = doctorCases();
        CaseListDetailsActivity details = details(cases, "P00000006");
        CaseListEditActivity3 edit = editor(details);

        // Submit (the question's other button): the case goes on to design.
        click(edit, R.id.tv_web_edit);
        dialog().findViewById(R.id.tv_personAF_concel).performClick();
        Backend.until(() -> "提交成功".equals(toast()));
        assertTrue(edit.isFinishing());
        assertEquals("设计中", status("P00000006"));

        // The list shows it handed on (a designing case's details refuse editing: detailsFollowTheCaseStatus).
        pullToRefresh(cases);
        Backend.until(() -> rows(cases) == 10);
        assertEquals("设计中", rowStatus(cases, "P00000006"));
    }

    @Test
    public void screensNothingOpensStartFromAnIntent() throws IOException {
        Backend.login(true);
        pictureInGallery();
        // A new case: a photo is uploaded into its slot; the form then asks for the next one.
        AddCaseListActivity add = open(intent(AddCaseListActivity.class), AddCaseListActivity.class);
        type(add, R.id.tv_edit_clinicname, "阳光口腔诊所");
        type(add, R.id.tv_doctor_name, "王医生");
        type(add, R.id.et_patient_name, "孙悦");
        type(add, R.id.et_patient_phone, "13500000020");
        replacePhoto(add, R.id.iv_face1);
        click(add, R.id.tv_web_edit);
        assertEquals("请选择侧面照", toast());

        // A plan image at full size, and the plan page.
        CaseBigPicActivity bigPic = open(intent(CaseBigPicActivity.class)
                .putExtra("staging_path", "seed_4_staging.jpg"), CaseBigPicActivity.class);
        assertEquals("病例大图", text(bigPic, R.id.title_text));
        assertTrue(((ImageView) bigPic.findViewById(R.id.iv_casebigpic)).getDrawable() != null);
        String page = System.getProperty("doctor.base.url") + "plan/P00000004.html";
        CaseDetailsWebView web = open(intent(CaseDetailsWebView.class).putExtra("url", page), CaseDetailsWebView.class);
        assertEquals("设计方案", text(web, R.id.title_text));
        WebView webView = (WebView) find(web.findViewById(R.id.default_web_parent), WebView.class::isInstance);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
}
