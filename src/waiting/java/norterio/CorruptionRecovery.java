/*
 * Suspend handler that CredentialStore passes to FlowUtils.catchErrors on the data store's
 * preferences flow. When the flow fails, it logs the cause and emits empty preferences to the
 * collector instead. The collector then maps those to a Token with no value, rather than receiving
 * the error. invokeSuspend is a two-state machine: label 0 logs and emits, and label 1 only checks
 * the resumed result after the emit suspended.
 */
package norterio;

import android.util.Log;

import app.strings.NativeStringDecoder;

public final class CorruptionRecovery extends ArityFunction implements SuspendFunction3 {

  public Object cause;
  public int label;
  public Object collector;

  public CorruptionRecovery(Continuation continuation) {
    super(3, continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    return create((CoroutineScope) obj, (Throwable) obj2, (Continuation) obj3);
  }

  /**
   * Each call builds a fresh instance holding this call's collector and cause, so the instance
   * passed to the constructor keeps no per-call state.
   */
  public final Object create(CoroutineScope emit, Throwable cause, Continuation continuation) {
    CorruptionRecovery impl = new CorruptionRecovery(continuation);
    impl.collector = emit;
    impl.cause = cause;
    return impl.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object suspended = CoroutineSupport.getCOROUTINE_SUSPENDED();
    switch (label) {
      case 0:
        ExceptionFormatter.throwOnFailure(obj);
        CoroutineScope collector = (CoroutineScope) this.collector;
        Throwable cause = (Throwable) this.cause;
        Log.e(NativeStringDecoder.decrypt("H2fZm"), NativeStringDecoder.decrypt("H2fZA"), cause);
        Preferences empty = PreferencesFactory.emptyPreferences();
        // The reference is cleared before the emit because nothing after resumption reads it
        // again.
        this.collector = null;
        label = 1;
        // If emit suspends, the marker is returned and the later resumption re-enters with label
        // 1, which ends with Unit.
        if (collector.emit(empty, this) == suspended) {
          return suspended;
        }
        break;
      case 1:
        ExceptionFormatter.throwOnFailure(obj);
        break;
      // Any label other than 0 or 1 means the state machine was resumed out of order.
      default:
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2fZv"));
    }
    return Unit.INSTANCE;
  }
}
