package norterio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: the real Application from the manifest, then the launcher activity
 * (or the activity named by -Dactivity=fully.qualified.Name), runs the main looper, prints the view tree
 * and writes a PNG of the screen.
 * Not matched by surefire's default includes; run with: mvn -q test -Dtest=LaunchApp [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        System.out.println("Application " + ctx.getClass().getName());
        String named = System.getProperty("activity", "");
        Intent intent;
        if (named.isEmpty()) {
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            if (intent == null) throw new AssertionError("no launcher activity in the manifest");
        } else {
            intent = new Intent().setClassName(ctx, named);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        norterio.stubs.server.StandInServer.start();
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        Activity shown = a;
        Intent next = awaitNext(a);
        while (next != null && next.getComponent() != null) {
            System.out.println("Started " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nc = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nc, next).setup().get();
            next = awaitNext(shown);
        }
        System.out.println("Showing " + shown.getClass().getName());
        System.out.println(ViewDump.tree(shown.getWindow().getDecorView()));
        System.out.println("PNG: " + ViewDump.png(shown.getWindow().getDecorView(), "launch.png").getAbsolutePath());
    }

    /** Runs the main looper while the screen waits for the stand-in server (up to 3 s): the activity it starts next, if any. */
    private static Intent awaitNext(Activity a) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        return next;
    }
}
