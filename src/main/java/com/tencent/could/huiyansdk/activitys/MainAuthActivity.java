/*
 * Portrait variant of the auth activity, the same as the landscape one except for the requested
 * orientation. It supplies the shared auth layout through setContentLayout and reports every
 * lifecycle step to ToastManager before calling the base method. MotionEventSource gets the first
 * look at each touch event and consumes it by returning true.
 */
package com.tencent.could.huiyansdk.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import app.core.ToastManager;
import app.touch.MotionEventSource;

import com.tencent.could.huiyansdk.R;

public class MainAuthActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.txy_huiyan_activity_main_auth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToastManager.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        // Portrait is requested only after BaseActivity.onCreate has recorded screenSize and
        // posted fragment setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If consumeDispatch returns true, the event stops here and views never see it; otherwise
        // normal dispatch runs.
        boolean result = MotionEventSource.consumeDispatch(ev);
        if (!result) {
            return super.dispatchTouchEvent(ev);
        } else {
            return result;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If consumeTouch returns true, the Activity's default touch handling is skipped.
        boolean result = MotionEventSource.consumeTouch(event);
        if (!result) {
            return super.onTouchEvent(event);
        } else {
            return result;
        }
    }

}
