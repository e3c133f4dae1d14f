/*
 * Abstracts a message handler bound to a Looper. Callers obtain tasks keyed by an int what code,
 * post them or send them delayed, check for pending ones, and remove them by code or by token.
 */
package norterio;

import android.os.Looper;

public interface HandlerWrapper {

  interface HandlerTask {

    void execute();
  }

  boolean hasMessagesWhat(int what);

  boolean hasCallbacks(int what);

  HandlerTask obtainMessageWhat(int what);

  HandlerTask obtainMessageWithObject(int what, Object object);

  HandlerTask obtainMessage(int what, int arg1, int arg2);

  boolean postMessage(HandlerTask task);

  boolean sendMessageDelayed(int what, long delayMs);

  boolean postRunnable(Runnable runnable);

  void removeMessages(int what);

  void removeCallbacksAndMessages(Object token);

  Looper getLooper();
}
