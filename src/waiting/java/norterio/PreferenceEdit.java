/*
 * Suspend edit block that CredentialStore.setToken passes to PreferenceWriter.edit. It receives
 * the MutablePreferences being edited and sets the shared token key to the captured token. It runs
 * in a single step and never suspends.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class PreferenceEdit extends ArityFunction implements SuspendFunction {

  public int label;
  public Object receiver;
  public final String token;

  public PreferenceEdit(String token, Continuation continuation) {
    super(2, continuation);
    this.token = token;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return invoke((MutablePreferences) obj, (Continuation) obj2);
  }

  public final Object invoke(MutablePreferences preferences, Continuation continuation) {
    return ((PreferenceEdit) create(preferences, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // create carries the token into a new instance bound to the preferences being edited.
    PreferenceEdit impl = new PreferenceEdit(token, continuation);
    impl.receiver = obj;
    return impl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSupport.getCOROUTINE_SUSPENDED();
    if (label == 0) {
      ExceptionFormatter.throwOnFailure(obj);
      MutablePreferences receiver = (MutablePreferences) this.receiver;
      // Uses the same key that CredentialStore.buildToken reads back.
      receiver.set(CredentialStore.PreferenceKeys.INSTANCE.getPreferenceKey(), token);
      return Unit.INSTANCE;
    }
    // The block has a single state, so any other label is an invalid resumption.
    throw new IllegalStateException(NativeStringDecoder.decrypt("H2uwv"));
  }
}
