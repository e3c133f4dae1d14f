package th.co.zaltefen.aisfibre.view.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.MobileContactData;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import norterio.stubs.server.StandInServer;
import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentBillTest {

    private static PaymentActivity openBill(String fibreId) throws Exception {
        StandInServer.start();
        Contextor.getInstance().init(RuntimeEnvironment.getApplication());
        Mobile.setMobileNumber("0819990004");
        Mobile.setLoggedIn(true);
        List<MobileContact> contacts = new ArrayList<>();
        contacts.add(new MobileContact(fibreId, "FBB", "31234567"));
        MobileContactData.setMobileContactList(contacts);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        TextView due = activity.findViewById(R.id.fibre_tv_due_date);
        PrivilegeTestSupport.waitFor(() -> due.getText().length() > 0);
        return activity;
    }

    private static String showBill(String fibreId) throws Exception {
        PaymentActivity activity = openBill(fibreId);
        return ((TextView) activity.findViewById(R.id.fibre_tv_due_date)).getText() + " | " + ((TextView) activity.findViewById(R.id.fibre_tv_current_charges_relate)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.fibre_tv_previous_balance)).getText();
    }

    @Test
    public void theFibreBillOfTheActiveIdIsShown() throws Exception {
        String bill = showBill("8800012345");
        assertTrue(bill, bill.matches("\\d{1,2} \\w{3} \\d{4} \\| 640\\.00 \\| 1,230\\.00"));
    }

    @Test
    public void anIdTheServiceDoesNotKnowShowsNoBill() throws Exception {
        assertEquals("- | 0.00 | 0.00", showBill("88123"));
    }

    @Test
    public void aBillWithoutAnAccountTotalShowsNoBalanceAndNoPayment() throws Exception {
        PaymentActivity activity = openBill("8800012345");
        PaymentCustomerInfoFragment.deliverBillResponse((PaymentCustomerInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("customerInfo"),
                new Gson().fromJson("{\"ResponseCode\":\"0\",\"Bill\":{\"BillItems\":[{\"PmPaymentDueDat\":\"2026-12-30\","
                        + "\"PmTotalBalanceMny\":\"600.00\",\"PmInvoiceTotalMny\":\"600.00\"}]}}", ListPmMobileDetailsResponse.class));
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.fibre_tv_previous_balance)).getText().toString());
        assertFalse(activity.findViewById(R.id.fibre_layout_mpay).hasOnClickListeners());
    }

    @Test
    public void theCounterServiceBarcodeKeepsAllOfItsLastBar() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PaymentActivity activity = openBill("8800012345");
        activity.findViewById(R.id.fibre_layout_counter_service).performClick();
        PrivilegeTestSupport.waitFor(() -> activity.findViewById(R.id.fibre_iv_barcode) != null);
        android.widget.ImageView barcode = activity.findViewById(R.id.fibre_iv_barcode);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) barcode.getDrawable()).getBitmap();
        int y = bitmap.getHeight() / 2;
        int first = 0;
        int last = 0;
        while (bitmap.getPixel(first, y) == android.graphics.Color.BLACK) first++;
        while (bitmap.getPixel(bitmap.getWidth() - 1 - last, y) == android.graphics.Color.BLACK) last++;
        assertEquals(first, last);
    }

    @Test
    public void backFromTheRecreatedPaymentScreenClosesIt() throws Exception {
        showBill("8800012345");
        org.robolectric.android.controller.ActivityController<PaymentActivity> screen = Robolectric.buildActivity(PaymentActivity.class).setup();
        screen.recreate();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }
}
