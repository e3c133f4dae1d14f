package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;

import norterio.stubs.server.StandInServer;

import org.junit.Test;

/** Transferring balance and validity between prepaid numbers. */
public class TransferTest extends EServiceTestBase {

    @Test
    public void aConfirmedBalanceTransferMovesTheMoney() throws Exception {
        signIn("0810000061", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_BALANCE_TRANSFER);

        ((EditText) view(R.id.eservice_transfer_et_transfer_mobile_number)).setText("0810000062");
        ((Spinner) view(R.id.eservice_transfer_sp_transfer_amount)).setSelection(2);
        click(R.id.eservice_transfer_btn_ok);
        alert().performPositiveButtonClick();
        settle();

        assertTrue(alertText().startsWith("50 Baht transferred to 0810000062."));
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertTrue(screen().contains("100.00 Baht"));
        controller.pause().stop().destroy();
        signIn("0810000062", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertTrue(screen().contains("200.00 Baht"));
    }

    @Test
    public void aValidityTransferRefusesANonMobileDestinationAndMovesTheDays() throws Exception {
        signIn("0810000063", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_VALIDITY_TRANSFER);

        ((EditText) view(R.id.eservice_transfer_et_transfer_mobile_number)).setText("12345");
        click(R.id.eservice_transfer_btn_ok);
        assertTrue(alertText().startsWith(string(R.string.trans_invalid_destination)));

        alert().dismiss();
        ((EditText) view(R.id.eservice_transfer_et_transfer_mobile_number)).setText("0810000064");
        ((Spinner) view(R.id.eservice_transfer_sp_transfer_amount)).setSelection(1);
        click(R.id.eservice_transfer_btn_ok);
        alert().performPositiveButtonClick();
        settle();
        assertTrue(alertText(), alertText().startsWith("10 days transferred to 0810000064."));
    }

    @Test
    public void theBalanceTransferOffersItsAmountsWhenTheValidityIsEmpty() throws Exception {
        signIn("0810000065", "PREPAID", true);
        server.on("POST", "/service/mobile/0810000065/balance/checkTransferValidity", request -> StandInServer.Response.json(
                "{\"resultCode\":\"20000\",\"resultDescription\":\"Success\",\"data\":{\"balance\":\"150.00\",\"validity\":\"\"}}"));
        open(MainActivity.class, MainActivity.PAGE_BALANCE_TRANSFER);

        Spinner amounts = view(R.id.eservice_transfer_sp_transfer_amount);
        assertTrue(screen(), amounts.getAdapter() != null && amounts.getAdapter().getCount() > 0);
    }

    @Test
    public void okWithNoAmountsOfferedAsksForAnAmount() throws Exception {
        signIn("0810000066", "PREPAID", true);
        server.on("POST", "/service/mobile/0810000066/balance/checkTransferValidity", request -> StandInServer.Response.json(
                "{\"resultCode\":\"20000\",\"resultDescription\":\"Success\",\"data\":{\"balance\":\"\",\"validity\":\"30\"}}"));
        open(MainActivity.class, MainActivity.PAGE_BALANCE_TRANSFER);

        ((EditText) view(R.id.eservice_transfer_et_transfer_mobile_number)).setText("0810000062");
        click(R.id.eservice_transfer_btn_ok);

        assertTrue(alertText(), alertText().startsWith(string(R.string.trans_please_select_amount)));
    }
}
