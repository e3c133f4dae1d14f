/*
 * Runs a task once, right after the first draw of a view, by posting it to the front of the main
 * thread queue. The draw listener is removed later, on the next global layout, through a layout
 * listener added for that purpose.
 */
package norterio;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
  public final AtomicReference<View> viewReference;
  public final Runnable runnable;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void install(View view, Runnable runnable) {
    OneShotDrawListener listener = new OneShotDrawListener(view, runnable);
    view.getViewTreeObserver().addOnDrawListener(listener);
  }

  public OneShotDrawListener(View view, Runnable runnable) {
    this.viewReference = new AtomicReference<>(view);
    this.runnable = runnable;
  }

  public final void uninstall(View view) {
    ViewTreeObserver observer = view.getViewTreeObserver();
    observer.removeOnDrawListener(this);
  }

  @Override
  public void onDraw() {
    // Clearing the reference makes later draw callbacks return early, so the task is posted only
    // once.
    View view = viewReference.getAndSet(null);
    if (view == null) {
      return;
    }

    view.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            uninstall(view);
          }
        });
    // Posting at the front runs the task before other pending main-thread messages.
    mainHandler.postAtFrontOfQueue(runnable);
  }
}
