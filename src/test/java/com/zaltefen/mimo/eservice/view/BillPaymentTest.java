package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioButton;

import org.junit.Test;
import org.robolectric.Shadows;

/** Paying the bills of a postpaid number: the payment page answers that nothing was paid. */
public class BillPaymentTest extends EServiceTestBase {

    @Test
    public void aCardPaymentOfTheBillsIsAnsweredUnpaid() throws Exception {
        signIn("0810000051", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);
        assertTrue(screen().contains("831.50"));

        ((ChangePackageRadioButton) view(R.id.eservice_rb_payment_bill_credit_card_payment)).setChecked(true);
        ((Spinner) view(R.id.eservice_sp_payment_bill_credit_card_payment_type)).setSelection(1);
        settle();
        click(R.id.eservice_btn_confirm_bill_payment);
        click(R.id.eservice_btn_ok);

        String page = Shadows.shadowOf((WebView) view(R.id.wv_bill_payment)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Bill payment of 831.50 Baht for 0810000051 was not paid"));
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_YOUR_BALANCE);
        assertTrue(screen().contains("831.50"));
    }

    @Test
    public void theBillsAndTheirTermsStayAfterTheScreenIsRecreated() throws Exception {
        signIn("0810000053", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);

        controller.recreate();
        settle();

        assertTrue(screen(), screen().contains("831.50") && screen().contains(string(R.string.trans_term)));
    }

    @Test
    public void aDebitCardChosenOnA2gNumberStaysChosenAfterTheScreenIsRecreated() throws Exception {
        signIn("0810000054", "POSTPAID2G", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);
        click(R.id.eservice_layout_radio_debit_card_payment);

        controller.recreate();
        settle();

        assertTrue(view(R.id.eservice_iv_radio_debit_card_payment).isSelected());
    }

    @Test
    public void confirmingWithoutAPaymentMethodIsRefused() throws Exception {
        signIn("0810000052", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_BILLING_PAYMENT);

        click(R.id.eservice_btn_confirm_bill_payment);

        assertTrue(alertText().startsWith(string(R.string.pay_bill_err_credit_type)));
    }
}
