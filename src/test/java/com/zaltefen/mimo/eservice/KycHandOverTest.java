package com.zaltefen.mimo.eservice;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import app.strings.NativeStringDecoder;
import norterio.stubs.server.StandInServer;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.CheckKYCActivity;

/**
 * The KYC fragment hands the caller's request to the KYC library and starts the library's check
 * for a result. (Its host EkycMain reads its extras through the native string library, which the
 * build does not have.)
 */
@RunWith(RobolectricTestRunner.class)
public class KycHandOverTest {

    @Test
    public void theRequestGoesToTheKycLibraryWhichStartsItsCheck() throws Exception {
        StandInServer.start();
        HashMap<String, Object> request = new HashMap<>();
        request.put(NativeStringDecoder.decrypt("aHnHG"), "T0K");
        request.put(NativeStringDecoder.decrypt("aHnHM"), "1103700012345");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, KycFragment.FACTORY.create(request)).commitNow();

        assertEquals("T0K", ValueTemp.token);
        assertEquals("1103700012345", ValueTemp.idCard);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CheckKYCActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(VerifyKYC.REQUEST_KYC, started.requestCode);
    }
}
