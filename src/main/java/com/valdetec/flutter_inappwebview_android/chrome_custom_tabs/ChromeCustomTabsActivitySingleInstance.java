/*
 * Extends the custom-tabs activity so that its six lifecycle callbacks are also reported to
 * ToastManager, and touch events pass through MotionEventSource before the activity's own
 * handling. Only onCreate runs the superclass step first; the other five notify ToastManager
 * before delegating upward.
 */
package com.valdetec.flutter_inappwebview_android.chrome_custom_tabs;

import android.os.Bundle;
import android.view.MotionEvent;

import app.touch.MotionEventSource;
import app.core.ToastManager;

public class ChromeCustomTabsActivitySingleInstance extends ChromeCustomTabsActivity {

  protected static final String LOG_TAG = "ChromeCustomTabsActivitySingleInstance";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Called after super.onCreate, so ToastManager gets the activity once the superclass has set
    // it up, along with the saved state (null on a first launch).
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

    // Reached only when the helper returned true, so this returns true without calling the
    // superclass.
    return result;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean result = MotionEventSource.handleTouchEvent(event);
    if (!result)
      return super.onTouchEvent(event);

    return result;
  }
}
