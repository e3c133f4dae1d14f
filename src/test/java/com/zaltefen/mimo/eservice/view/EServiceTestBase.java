package com.zaltefen.mimo.eservice.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import norterio.stubs.server.StandInServer;

/**
 * Starts the eService screens as the app does after sign-in (the app's own start sets up the
 * allforone library; the number and its line type are in Mobile), with the stand-in server
 * answering, and reads what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EServiceTestBase {

    protected StandInServer server;
    protected ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Signs the number in as the given line type ("PREPAID", "POSTPAID"). */
    protected void signIn(String msisdn, String type, boolean idVerified) {
        Mobile.setMobileNumber(msisdn);
        Mobile.setBusinessType(type, "");
        Mobile.setIdVerified(idVerified);
        Mobile.setApiKey("key-" + msisdn);
    }

    protected <T extends Activity> T open(Class<T> screen, String page) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(MainActivity.KEY_TARGET_PAGE, page);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        settle();
        return c.get();
    }

    /** Lets the server answer and the main thread handle the answers. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    protected String screen() {
        return text(controller.get().getWindow().getDecorView());
    }

    /** The alert shown last, or null. */
    protected AlertDialogFragment alert() {
        AlertDialogFragment last = null;
        for (Fragment f : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) last = (AlertDialogFragment) f;
        }
        return last;
    }

    protected String alertText() {
        AlertDialogFragment a = alert();
        return a == null || a.getView() == null ? null : text(a.getView());
    }

    protected String string(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }

    protected <V extends View> V view(int id) {
        return controller.get().findViewById(id);
    }

    protected void click(int id) throws Exception {
        view(id).performClick();
        settle();
    }
}
