package com.cylatra.lib.allforone.view.login;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.config.Mobile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import norterio.stubs.server.AllForOneRoutes;

/** Sign-in by number and OTP: the OTP the server issued signs in, any other is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AISLoginActivityTest {

    private static final String NUMBER = "0812345678";

    private AISLoginActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        ActivityController<AISLoginActivity> controller = Robolectric.buildActivity(AISLoginActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager_login);
        // The number check of the first page never starts (its visible hint comes before the page
        // is created), so the user swipes on to number entry.
        pager.setCurrentItem(LoginPagerAdapter.PAGE_MOBILE_NUMBER);
        waitFor(() -> activity.getAdapter().getMobileNumberFragment().getUserVisibleHint());
    }

    private EditText numberField() {
        return activity.getAdapter().getMobileNumberFragment().getView().findViewById(R.id.edt_mobile_number);
    }

    private EditText otpField() {
        return activity.getAdapter().getLoginSubmitOTPFragment().getView().findViewById(R.id.edt_otp_number);
    }

    private void requestOtp() throws InterruptedException {
        numberField().setText(NUMBER);
        activity.findViewById(R.id.btn_submit_mobile_number).performClick();
        waitFor(() -> pager.getCurrentItem() == LoginPagerAdapter.PAGE_SUBMIT_OTP
                && AllForOneRoutes.issuedOtp(NUMBER) != null && !activity.isDialogShowing());
        // Robolectric draws no frames, so the pager's smooth scroll would never end and the first
        // page would stay attached and visible, answering the OTP's chain of results beside the OTP
        // page (each answer asked for twice, the doubled requests outliving the test). The pager
        // is given the frames a device draws until it lets go of the pages it left.
        waitFor(() -> {
            pager.computeScroll();
            return activity.getAdapter().getMsisdnFragment().getView() == null;
        });
    }

    private void submitOtp(String otp) {
        otpField().setText(otp);
        activity.getAdapter().getLoginSubmitOTPFragment().getView().findViewById(R.id.btn_submit_password).performClick();
    }

    @Test
    public void theIssuedOtpSignsIn() throws Exception {
        requestOtp();
        submitOtp(AllForOneRoutes.issuedOtp(NUMBER));

        waitFor(activity::isFinishing);
        assertTrue(Mobile.isLoggedIn());
        assertEquals(NUMBER, Mobile.getMobileNumber());
        assertEquals("3PE", Mobile.getNetworkType());
        assertTrue(Mobile.isPrepaid());
        assertEquals("Customer " + NUMBER, Mobile.getNameEn());
    }

    @Test
    public void anotherOtpIsRefused() throws Exception {
        requestOtp();
        String issued = AllForOneRoutes.issuedOtp(NUMBER);
        String wrong = issued.substring(0, 5) + (char) ('0' + (issued.charAt(5) - '0' + 1) % 10);
        submitOtp(wrong);

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("The password is not correct.", alertMessage(activity));
        assertFalse(Mobile.isLoggedIn());
        assertEquals("", otpField().getText().toString());
    }

    @Test
    public void aNumberOfNineDigitsIsNotSent() throws Exception {
        numberField().setText("081234567");
        activity.findViewById(R.id.btn_submit_mobile_number).performClick();

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("Please enter a valid mobile number.", alertMessage(activity));
        assertEquals(LoginPagerAdapter.PAGE_MOBILE_NUMBER, pager.getCurrentItem());
        assertEquals(null, AllForOneRoutes.issuedOtp("081234567"));
    }
}
