package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.akexorcist.swopview.SwopView;
import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.iswop.ISwopFragment;

import org.junit.Test;

import norterio.stubs.server.StandInServer;

/** Swopping internet for minutes and back (iSwop). */
public class ISwopTest extends EServiceTestBase {

    @Test
    public void movingTheDialSwopsInternetForMinutes() throws Exception {
        signIn("0810000031", "POSTPAID", true);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_ISWOP_SERVICE);
        assertEquals("100", ((TextView) view(R.id.tv_iswop_current_voice)).getText().toString());
        assertEquals("10", ((TextView) view(R.id.tv_iswop_current_internet)).getText().toString());

        SwopView dial = view(R.id.swopview);
        dial.setProgress(102);
        ((ISwopFragment) main.getCurrentFragment()).onClick(dial);
        settle();

        assertTrue(screen().contains("Swop done: 102 min and 8 GB."));
    }

    @Test
    public void confirmingWithoutMovingTheDialIsRefused() throws Exception {
        signIn("0810000032", "POSTPAID", true);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_ISWOP_SERVICE);

        ((ISwopFragment) main.getCurrentFragment()).onClick((SwopView) view(R.id.swopview));
        settle();

        assertTrue(alertText().startsWith(string(R.string.iswop_progress_is_not_change)));
    }

    @Test
    public void aTransformTheServerCannotServeCanBeConfirmedAgain() throws Exception {
        signIn("0810000034", "POSTPAID", true);
        server.on("POST", "/service/mobile/0810000034/iswop/transform", request -> StandInServer.Response.json(503, "{}"));
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_ISWOP_SERVICE);

        SwopView dial = view(R.id.swopview);
        dial.setProgress(102);
        ((ISwopFragment) main.getCurrentFragment()).onClick(dial);
        settle();

        assertTrue(dial.getButtonOkEnabled());
    }
}
