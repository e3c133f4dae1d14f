package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import norterio.ApiConfig;
import norterio.stubs.server.StandInServer;
import okhttp3.MultipartBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import th.co.bribeza.kyc_lib.network.remote.KYCResource;
import th.co.bribeza.kyc_lib.network.remote.Status;
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view_model.CheckKYCModel;

/** Checking a number's KYC state: the library's view model asks the server, which keeps each number's check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckKycStateTest {

    @Before
    public void server() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
    }

    private KYCResource<?> check(String mobileNo, String token) throws Exception {
        CheckKYCModel model = new CheckKYCModel();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("H4q", "1103700012345")
                .addFormDataPart("H45", "T-1")
                .addFormDataPart("H4d", mobileNo).build();
        model.requestProfileCheckKycData(body, "app", token);
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            KYCResource<?> r = (KYCResource<?>) model.getAuthProfileCheckKycData().getValue();
            if (r != null && r.getStatus() != Status.LOADING) return r;
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void answersTheNumbersStateWithTheStepsLeft() throws Exception {
        ValueTemp.token = "T0K";
        KYCResource<?> r = check("0812345678", "T0K");
        assertEquals(Status.SUCCESS, r.getStatus());
        ProfileCheckKycResponse response = (ProfileCheckKycResponse) r.getData();
        assertEquals("H4Ho", response.getResultCode());
        assertEquals("N", response.getData().getKyc().getStatusIdCard());
        assertEquals("idcard", response.getData().getConfigDynamic().getSteps().get(0));
        assertNotNull(response.getData().getKyc().getToken());
    }

    @Test
    public void emptyNumberIsRefused() throws Exception {
        ValueTemp.token = "T0K";
        KYCResource<?> r = check("", "T0K");
        assertEquals("40000", ((ProfileCheckKycResponse) r.getData()).getResultCode());
    }
}
