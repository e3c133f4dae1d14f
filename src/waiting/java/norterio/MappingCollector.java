/*
 * Collector that MappedFlow places in front of the downstream collector. Each incoming Preferences
 * value is turned into a Token by CredentialStore.toToken and emitted downstream. emit runs as a
 * hand-written state machine. Label 0 maps and emits, returning the suspension marker if the
 * downstream suspends. On resumption, EmitContinuation calls emit again with a null value, and
 * label 1 then only checks the result and returns Unit.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Collector that maps each incoming item using CredentialStore.toToken
 * and forwards it to the downstream collector.
 */
public final class MappingCollector implements CoroutineScope {

  public final CoroutineScope downstream;
  public final CredentialStore owner;

  public MappingCollector(CoroutineScope downstream, CredentialStore owner) {
    super();
    this.downstream = downstream;
    this.owner = owner;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Continuation that resumes this method after a suspension.
    final class EmitContinuation extends ResumableContinuation {
      public Object result;
      public int label;

      public EmitContinuation(Continuation completion) {
        super(completion);
      }

      @Override
      public final Object invokeSuspend(Object r) {
        result = r;
        // Setting the sign bit marks this call as a resumption, so emit reuses this continuation
        // instead of wrapping a new one.
        label |= (Integer.MIN_VALUE);
        return MappingCollector.this.emit(null, this);
      }
    }

    EmitContinuation coll = null;
    if (continuation instanceof EmitContinuation) {
      EmitContinuation existing = (EmitContinuation) continuation;
      // Only a flagged continuation is reused; clearing the bit restores the saved label, e.g. 1 |
      // 0x80000000 becomes 1.
      if ((existing.label & 0x80000000) != 0) {
        existing.label -= 0x80000000;
        coll = existing;
      }
    }
    if (coll == null) {
      // A first call, or a foreign continuation, gets a fresh wrapper starting at label 0.
      coll = new EmitContinuation(continuation);
    }

    Object suspended = CoroutineSupport.getCOROUTINE_SUSPENDED();

    switch (coll.label) {
      case 0:
        ExceptionFormatter.throwOnFailure(coll.result);
        CoroutineScope target = downstream;
        // The value must be Preferences, or the cast throws ClassCastException.
        Token mapped = CredentialStore.toToken(owner, (Preferences) value);
        coll.label = 1;
        if (target.emit(mapped, coll) == suspended) {
          return suspended;
        }
        break;
      case 1:
        ExceptionFormatter.throwOnFailure(coll.result);
        break;
      default:
        // Any other label means an out-of-order resumption.
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2kxW"));
    }

    return Unit.INSTANCE;
  }
}
