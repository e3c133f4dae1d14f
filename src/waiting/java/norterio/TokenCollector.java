package norterio;

/**
 * Final collector of CredentialStore's token flow: each emitted Token replaces the store's cached
 * token. It never suspends.
 */
public final class TokenCollector implements CoroutineScope {

  public final CredentialStore store;

  public TokenCollector(CredentialStore store) {
    this.store = store;
  }

  public final Object storeToken(Token token, Continuation continuation) {
    CredentialStore.getCachedToken(store).set(token);
    return Unit.INSTANCE;
  }

  @Override
  public Object emit(Object obj, Continuation continuation) {
    // The value must be a Token, or the cast throws ClassCastException.
    return storeToken((Token) obj, continuation);
  }
}
