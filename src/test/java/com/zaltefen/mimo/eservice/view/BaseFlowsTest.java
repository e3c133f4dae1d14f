package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.constant.PackagePage;
import com.zaltefen.mimo.eservice.view.mpay.MPayAppFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.ChangePackageStepOneFragment;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioButton;

import org.junit.Test;
import org.robolectric.Shadows;

/** The older (2G) package change, top-up and bill payment pages, the QR/barcode bill and mPay. */
public class BaseFlowsTest extends EServiceTestBase {

    @Test
    public void aPostpaidTopUpBilledToTheOwnerRaisesThePrepaidBalance() throws Exception {
        signIn("0810000081", "POST2G", true);
        open(MainActivity.class, MainActivity.PAGE_TOPUP_PAYMENT);

        click(R.id.eservice_layout_radio_ais_topup);
        ((EditText) view(R.id.eservice_et_id_card)).setText("3101001234565");
        ((EditText) view(R.id.eservice_et_destination_mobile_number)).setText("0810000082");
        click(R.id.eservice_btn_ok);
        assertTrue(alertText().startsWith(string(R.string.idcard_err_invalid_number)));

        alert().dismiss();
        ((EditText) view(R.id.eservice_et_id_card)).setText("1101700203450");
        click(R.id.eservice_btn_ok);
        click(R.id.eservice_btn_ok);
        assertTrue(alertText().startsWith("50 Baht topped up to 0810000082; it is billed to 0810000081."));

        controller.pause().stop().destroy();
        signIn("0810000082", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertTrue(screen().contains("200.00 Baht"));
    }

    @Test
    public void anOlderMainPackageChosenAndConfirmedBecomesTheMainPackage() throws Exception {
        signIn("0810000086", "POST2G", true);
        open(MainActivity.class, MainActivity.PAGE_POSTPAID_CHANGE_MAIN_PACKAGE);

        tap("Xtra Net");
        ((View) view(R.id.txt_pack_item).getParent()).performClick();
        settle();
        click(R.id.btn_change_pack);
        click(R.id.btn_confirm_pack);
        assertTrue(screen(), screen().contains("Net 599 applied."));

        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_CURRENT_PACKAGE);
        assertTrue(screen().contains("Net 599"));
    }

    @Test
    public void anOlderPackagePageOpenedByItsPageShowsItsPackages() throws Exception {
        signIn("0810000087", "POST2G", true);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_FAQ);
        main.replaceFragment(ChangePackageStepOneFragment.newInstance(PackagePage.MAIN));
        settle();

        assertTrue(screen(), screen().contains("Xtra Net"));
    }

    /** Clicks the clickable view holding the text. */
    private void tap(String label) throws Exception {
        View v = find(controller.get().getWindow().getDecorView(), label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void anOlderBillPaymentByCardIsAnsweredUnpaid() throws Exception {
        signIn("0810000083", "POST2G", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);

        click(R.id.eservice_layout_radio_credit_card_payment);
        ((Spinner) view(R.id.eservice_sp_credit_card_payment_type)).setSelection(1);
        click(R.id.eservice_btn_confirm_bill_payment);
        click(R.id.eservice_btn_ok);

        String page = Shadows.shadowOf((WebView) view(R.id.wv_bill_payment)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Payment not made"));
    }

    @Test
    public void theQrAndBarcodeBillShowsTheCodesForTheAmountDue() throws Exception {
        signIn("0810000084", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);

        ((ChangePackageRadioButton) view(R.id.eservice_rb_payment_bill_qr_barcode_payment)).setChecked(true);
        click(R.id.eservice_btn_confirm_bill_payment);
        for (int i = 0; i < 5; i++) settle();

        assertEquals("0810000084", ((TextView) view(R.id.eservice_tv_payment_bill_qr_barcode_mobile_number)).getText().toString());
        assertNotNull(((ImageView) view(R.id.eservice_iv_payment_bill_qr_barcode)).getDrawable());
    }

    @Test
    public void mPayOpensTheBillPaymentLink() throws Exception {
        signIn("0810000085", "POSTPAID", true);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_FAQ);
        main.replaceFragment(MPayAppFragment.newInstance());
        settle();

        click(R.id.eservice_btn_open_app);
        click(R.id.eservice_btn_ok);

        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().endsWith("/mPAY/billpayment"));
    }
}
