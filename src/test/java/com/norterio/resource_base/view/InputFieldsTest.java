package com.norterio.resource_base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.norterio.common.core.domain.base.model.HasData;
import com.norterio.common.core.domain.base.model.ServerError;
import java.util.ArrayList;
import java.util.List;
import norterio.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The shared input views as a screen uses them: typed text, the mask, the error state, the CVV digits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputFieldsTest {

    private Activity activity;

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void phoneFieldMasksTheNumberAndDropsWhatIsNoDigit() {
        PhoneTextField field = new PhoneTextField(activity);
        activity.setContentView(field);

        field.setText("0812345678");
        assertEquals("081-234-5678", field.getText());

        field.setText("08a1 23456789999");
        assertEquals("081-234-5678", field.getText());

        field.setText("");
        assertEquals("", field.getText());
    }

    @Test
    public void phoneFieldShowsAServerErrorAndItsErrorBoxClearsTheNumber() {
        PhoneTextField field = new PhoneTextField(activity);
        activity.setContentView(field);
        field.setTitle("Mobile number");
        field.setText("0812345678");
        field.setUiState(new ServerError("This number cannot top up"));
        field.getBinding().executePendingBindings();

        TextView error = field.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, field.getBinding().llError.getVisibility());
        assertEquals("This number cannot top up", error.getText().toString());

        field.getBinding().llError.performClick();
        field.setUiState(HasData.INSTANCE);
        field.getBinding().executePendingBindings();
        assertEquals("", field.getText());
        assertEquals(View.GONE, field.getBinding().llError.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void cvvFieldIsCompleteWithThreeDigitsAndNotAfterADelete() {
        CvvTextField field = new CvvTextField(activity);
        activity.setContentView(field);
        List<String> seen = new ArrayList<>();
        boolean[] complete = new boolean[1];
        field.setOnCvvChangedCallback((cvv, isComplete) -> {
            seen.add(cvv);
            complete[0] = isComplete;
            return kotlin.Unit.INSTANCE;
        });
        TextView first = field.findViewById(R.id.firstDigit);
        TextView second = field.findViewById(R.id.secondDigit);
        TextView third = field.findViewById(R.id.thirdDigit);

        first.setText("1");
        assertFalse(complete[0]);
        second.setText("2");
        third.setText("3");
        assertTrue(complete[0]);
        assertEquals("123", seen.get(seen.size() - 1));

        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", third.getText().toString());
        assertFalse(complete[0]);
    }

    @Test
    public void numberFieldAwayFromTheScreenEdgeClearsOnlyOnItsIcon() {
        FrameLayout page = new FrameLayout(activity);
        page.setPadding(100, 0, 0, 0);
        NumberTextField field = new NumberTextField(activity);
        page.addView(field);
        activity.setContentView(page);
        EditText input = field.getBinding().etNumber;
        input.requestFocus();
        field.setText("0812345678");
        field.getBinding().executePendingBindings();
        ShadowLooper.idleMainLooper();
        int icon = input.getCompoundDrawables()[2].getBounds().width();

        tap(page, input, input.getWidth() - icon - 30);
        assertEquals("0812345678", input.getText().toString());
        tap(page, input, input.getWidth() - icon / 2);
        assertEquals("", input.getText().toString());
    }

    /** A short tap at x across the target, sent to the page as the window sends it. */
    private static void tap(View page, View target, float x) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        x += at[0] - origin[0];
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
