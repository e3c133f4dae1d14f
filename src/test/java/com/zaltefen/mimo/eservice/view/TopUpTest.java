package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;

import org.junit.Test;
import org.robolectric.Shadows;

import norterio.stubs.server.StandInServer;

/** Prepaid top-up: by cash card, which adds to the balance, and by card, whose payment is not made. */
public class TopUpTest extends EServiceTestBase {

    @Test
    public void aCashCardTopUpRaisesTheBalance() throws Exception {
        signIn("0810000041", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);

        click(R.id.rd_refill);
        ((EditText) view(R.id.et_refill)).setText("1111222233334444");
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);

        assertTrue(alertText().startsWith("Top-up of 100 Baht done. Balance 250.00 Baht."));
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertTrue(screen().contains("250.00 Baht"));
    }

    @Test
    public void aCashCardOnA2gNumberReachesTheServerAfterTheScreenIsRecreated() throws Exception {
        signIn("0810000045", "PREPAID2G", true);
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);
        controller.recreate();
        settle();

        click(R.id.rd_refill);
        ((EditText) view(R.id.et_refill)).setText("9999000099990000");
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);

        assertTrue(alertText().startsWith("The cash card number is not valid."));
    }

    @Test
    public void aCardTopUpOpensThePaymentPageWhichAnswersUnpaid() throws Exception {
        signIn("0810000042", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);

        click(R.id.rd_credit);
        ((Spinner) view(R.id.sp_card_type)).setSelection(1);
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);

        String page = Shadows.shadowOf((WebView) view(R.id.wv_bill_payment)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Payment not made"));
        assertTrue(page.contains("50 Baht for 0810000042"));
    }

    @Test
    public void aCardTopUpGoesOnAcrossRecreatedScreens() throws Exception {
        signIn("0810000044", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);

        click(R.id.rd_credit);
        ((Spinner) view(R.id.sp_card_type)).setSelection(1);
        controller.recreate();
        settle();
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);
        controller.recreate();
        settle();

        String page = Shadows.shadowOf((WebView) view(R.id.wv_bill_payment)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("50 Baht for 0810000044"));
    }

    @Test
    public void aPostpaidCardTopUpWithNoAmountsOfferedIsRefused() throws Exception {
        signIn("0810000045", "POSTPAID", true);
        server.on("GET", "/service/mobile/0810000045/payments/topup/limits",
                request -> StandInServer.Response.json("{\"resultCode\":\"20000\",\"data\":{\"limits\":[]}}"));
        open(MainActivity.class, MainActivity.PAGE_TOPUP_PAYMENT);

        click(R.id.eservice_layout_radio_credit_card);
        ((Spinner) view(R.id.eservice_sp_credit_card_type)).setSelection(1);
        ((EditText) view(R.id.eservice_et_destination_mobile_number)).setText("0810000045");
        click(R.id.eservice_btn_ok);

        assertTrue(alertText().startsWith(string(R.string.error_server_unavailable)));
    }

    @Test
    public void anEmptyCashCardNumberOrAUsedCardIsRefused() throws Exception {
        signIn("0810000043", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);

        click(R.id.rd_refill);
        click(R.id.btn_ok);
        assertTrue(alertText().startsWith(string(R.string.topup_error_inser_pin_number)));

        alert().dismiss();
        ((EditText) view(R.id.et_refill)).setText("5555666677778888");
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);
        alert().dismiss();
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_PREPAID_TOPUP);
        click(R.id.rd_refill);
        ((EditText) view(R.id.et_refill)).setText("5555666677778888");
        click(R.id.btn_ok);
        click(R.id.eservice_btn_ok);
        assertEquals("The cash card has already been used. | ", alertText().substring(0, alertText().indexOf("|") + 2));
    }
}
