/*
 * Drives the app's two request paths end to end under Robolectric. Observable requests from
 * DataManager are subscribed with an Outcome that records whichever handler fires. PublicRequest
 * calls are judged by the toast they raise or the ClinicsByDoctorDataBean rows written through
 * LitePal. A synchronous Retrofit call checks the multipart upload, and Encrypted.getMdKey is
 * compared with a fixed signature. Each test starts from Backend.reset and a deleted local
 * database, and every asynchronous step is followed by Backend.until on a condition that only the
 * reply can make true.
 */
package com.talnono.doctor.http;

import com.talnono.doctor.Backend;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Both request paths against the backend stand-in: DataManager + RetrofitObserver (Observable),
 * PublicRequest + BaseTask (Call, rows kept by LitePal); and the mdkey signature.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** What a RetrofitObserver was handed. */
    private static class Outcome<T> extends RetrofitObserver<T> {
        /**
         * Both handlers set this, so it is the condition loginDoctor waits on, whether the request
         * succeeds or fails.
         */
        boolean done;
        T data;
        /**
         * Only onHandleError writes it, so it keeps its default 0 after a success; the login test
         * reads 0 as "no error".
         */
        int code;
        String msg;

        @Override
        protected void onHandleSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        protected void onHandleError(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    @Before
    public void setUp() {
        // Returns Backend to its starting records so the refused and accepted logins below see the
        // same accounts in every run.
        Backend.reset();
        // No rows kept from an earlier test: the local database as logout leaves it.
        LitePal.deleteDatabase("yyaai");
    }

    /**
     * The handlers are delivered on the main thread, and this returns only once Backend.until sees
     * done set by either handler, so callers can assert straight away.
     */
    private Outcome<LoginBean> loginDoctor(String mobile, String password) {
        final Outcome<LoginBean> outcome = new Outcome<>();
        DataManager.getInstance().onLoginDoctor(mobile, password, "token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome);
        Backend.until(() -> outcome.done);
        return outcome;
    }

    @Test
    public void doctorLoginGivesTheDoctorOrTheRefusal() {
        // A wrong password arrives through onHandleError with code 3 and the server's message, and
        // data stays null.
        Outcome<LoginBean> refused = loginDoctor("13800000001", "654321");
        assertNull(refused.data);
        assertEquals(3, refused.code);
        assertEquals("密码错误", refused.msg);

        // The same account with the right password: success leaves code at 0 and fills the
        // LoginBean.
        Outcome<LoginBean> outcome = loginDoctor("13800000001", "123456");
        assertEquals(0, outcome.code);
        assertEquals("101", outcome.data.getDoctor_id());
        assertEquals("13800000001", outcome.data.getMobile());
        assertEquals("1", outcome.data.getActive());
    }

    @Test
    public void clinicsOfTheDoctorAreSavedOrRefused() {
        // Doctor id 999 is unknown. This request reports failure only as a toast, so the wait
        // polls the latest toast text, and afterwards no clinic rows may exist.
        P.saveString(AppApplication.getInstance(), "doctorId", "999");
        PublicRequest.getClinicsByDoctor();
        Backend.until(() -> "医生不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DataSupport.findAll(ClinicsByDoctorDataBean.class).isEmpty());

        // With id 101 two clinics are saved; the index checks expect them as first and second row
        // in that order.
        P.saveString(AppApplication.getInstance(), "doctorId", "101");
        PublicRequest.getClinicsByDoctor();
        Backend.until(() -> DataSupport.findAll(ClinicsByDoctorDataBean.class).size() == 2);
        List<ClinicsByDoctorDataBean> clinics = DataSupport.findAll(ClinicsByDoctorDataBean.class);
        assertEquals("阳光口腔诊所", clinics.get(0).getName());
        assertEquals("明德口腔门诊", clinics.get(1).getName());
    }

    @Test
    public void pictureListUploadGivesTheStoredName() throws Exception {
        // One part named img holding three bytes; the data in the reply is the stored name, which
        // prefixes the original file name.
        MultipartBody.Part img = MultipartBody.Part.createFormData("img", "face.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        // execute runs the call synchronously, so no wait is needed before reading the body.
        Response<BaseBean<String>> reply = RetrofitBase.retrofitService()
                .uploadMemberIcon(Collections.singletonList(img)).execute();
        assertEquals(0, reply.body().getCode());
        assertEquals("case_1_face.png", reply.body().getData());
    }

    @Test
    public void mdKeySignsTheSortedNonNullFields() {
        // A HashMap has no fixed iteration order and one value is null, so the fixed expected key
        // checks both that getMdKey sorts the names and that it drops null values.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "doctor");
        params.put("mobile", "13800000001");
        params.put("deviceToken", null);
        params.put("password", "123456");
        // md5 of "mobile=13800000001&password=123456&type=doctor" followed by the salt
        assertEquals("59c10eb1b0683259e3d5c05ba82eca28", Encrypted.getMdKey(params));
    }
}
