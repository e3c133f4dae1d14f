package th.co.bribeza.kyc_lib.view.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tencent.could.huiyansdk.R;
import androidx.fragment.app.FragmentActivity;

import com.tencent.could.huiyansdk.activitys.MainAuthActivity;
import com.tencent.could.huiyansdk.fragments.AuthingFragment;
import com.tencent.could.huiyansdk.manager.FragmentController;
import com.tencent.could.huiyansdk.view.ErrorDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.strings.NativeStringDecoder;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.ResultPageMYIDSA2SSDKActivity;

/**
 * The KYC selfie screen runs the face SDK's own check: its screen, page, camera (the image file
 * named by huiyan.camera.image) and liveness engine, and takes the result or the failure code.
 * (The screen's own requests go through the library's JSON client, whose charset is a hidden
 * text this build can't name: they are held, and the SDK token is handed to the screen where its
 * token answer would hand it. The SDK's check screen asks for its window service by a hidden name
 * too, so its check page is hosted here as that screen hosts it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieFaceCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(request -> { });
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ValueTemp.token = "T0K";
        ValueTemp.transactionId = "T-face-1";
    }

    @Test
    public void aFaceImagePassesTheCheckAndTheScreenTakesTheResult() throws Exception {
        PrepareSelfieTencentLivenessActivity selfie = check(image(200, true));

        Field token = PrepareSelfieTencentLivenessActivity.class.getDeclaredField("sdkResultToken");
        token.setAccessible(true);
        assertTrue(String.valueOf(token.get(selfie)).matches("[0-9a-f]{64}"));
        assertEquals("", ValueTemp.livenessCode);
    }

    @Test
    public void noCameraImageNoFaceOrATinyFaceFailWithTheirCodes() throws Exception {
        check(new File(tmp.getRoot(), "missing.png"));
        assertEquals("103", ValueTemp.livenessCode);

        File text = tmp.newFile("note.png");
        java.nio.file.Files.write(text.toPath(), "no image".getBytes());
        check(text);
        assertEquals("205", ValueTemp.livenessCode);

        check(image(16, true));
        assertEquals("206", ValueTemp.livenessCode);
    }

    @Test
    public void anApprovedResultOnTheOwnChannelOpensItsResultPage() throws Exception {
        PrepareSelfieTencentLivenessActivity selfie =
                Robolectric.buildActivity(PrepareSelfieTencentLivenessActivity.class).setup().get();
        String channel = ValueTemp.channel, message = ValueTemp.resultMessage;
        ValueTemp.channel = NativeStringDecoder.decrypt("HUHx");
        ValueTemp.resultMessage = NativeStringDecoder.decrypt("HUaX");
        try {
            Method resultPage = PrepareSelfieTencentLivenessActivity.class.getDeclaredMethod("gotoResultPage", String.class, String.class);
            resultPage.setAccessible(true);
            resultPage.invoke(selfie, "P-1", "L-1");
        } finally {
            ValueTemp.channel = channel;
            ValueTemp.resultMessage = message;
        }
        Intent open = null;
        for (Intent started; (started = Shadows.shadowOf(selfie).getNextStartedActivity()) != null; ) {
            open = started;
        }
        assertEquals(ResultPageMYIDSA2SSDKActivity.class.getName(), open.getComponent().getClassName());
    }

    /** Opens the selfie screen with this camera image and runs the SDK's check screen to its end. */
    private PrepareSelfieTencentLivenessActivity check(File cameraImage) throws Exception {
        System.setProperty("huiyan.camera.image", cameraImage.getAbsolutePath());
        ValueTemp.livenessCode = "";
        PrepareSelfieTencentLivenessActivity selfie =
                Robolectric.buildActivity(PrepareSelfieTencentLivenessActivity.class).setup().get();
        Method tokenAnswer = PrepareSelfieTencentLivenessActivity.class.getDeclaredMethod("initHuiYanCheckEvent", String.class);
        tokenAnswer.setAccessible(true);
        tokenAnswer.invoke(selfie, "sdk-T-face-1");
        Intent open = null;
        for (Intent started; (started = Shadows.shadowOf(selfie).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) open = started;
        }
        assertEquals(MainAuthActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        page.get().setContentView(R.layout.txy_huiyan_activity_main_auth);
        FragmentController.InstanceHolder.instance.fragmentManager = page.get().getSupportFragmentManager();
        FragmentController.InstanceHolder.instance.showFragment(new AuthingFragment());
        for (int i = 0; i < 300 && !page.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ErrorDialog && dialog.isShowing()) {
                dialog.findViewById(R.id.txy_auth_dialog_ok_btn).performClick();
            }
        }
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return selfie;
    }

    /** A square picture: a face-like disc on a light ground (or a flat grey one). */
    private File image(int size, boolean face) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(150, 100, 80));
        if (face) canvas.drawCircle(size / 2f, size / 2f, size / 3f, paint);
        File file = tmp.newFile("face" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
