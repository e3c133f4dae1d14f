/*
 * Extends TrustedWebActivity so that its six lifecycle callbacks are also reported to
 * ToastManager, and touch events are offered to MotionEventSource first. onCreate calls super
 * before notifying, while onDestroy, onPause, onResume, onStart and onStop notify before
 * delegating upward.
 */
package com.valdetec.flutter_inappwebview_android.chrome_custom_tabs;

import android.os.Bundle;
import android.view.MotionEvent;

import app.touch.MotionEventSource;
import app.core.ToastManager;

public class TrustedWebActivitySingleInstance extends com.valdetec.flutter_inappwebview_android.chrome_custom_tabs.TrustedWebActivity {

  protected static final String LOG_TAG = "TrustedWebActivitySingleInstance";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, so ToastManager sees a created activity and its saved state,
    // which is null on a first launch.
    ToastManager.onActivityCreated(this, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    ToastManager.onActivityDestroyed(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    ToastManager.onActivityPaused(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    ToastManager.onActivityResumed(this);
    super.onResume();
  }

  @Override
  public void onStart() {
    ToastManager.onActivityStarted(this);
    super.onStart();
  }

  @Override
  public void onStop() {
    ToastManager.onActivityStopped(this);
    super.onStop();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The helper may consume the event before the activity sees it.
    boolean result = MotionEventSource.handleDispatchTouchEvent(ev);
    if (!result)
      return super.dispatchTouchEvent(ev);

    return result;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean result = MotionEventSource.handleTouchEvent(event);
    // A false result falls back to the standard Activity handling; a true result is returned as
    // is, skipping super.onTouchEvent.
    if (!result)
      return super.onTouchEvent(event);

    return result;
  }
}
