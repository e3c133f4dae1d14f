package norterio;

/**
 * Flow that maps each Preferences value of its source to a Token through the owning CredentialStore.
 */
public final class MappedFlow implements DataHolder {

  public final DataHolder source;
  public final CredentialStore owner;

  public MappedFlow(DataHolder source, CredentialStore owner) {
    this.source = source;
    this.owner = owner;
  }

  /**
   * Wraps the downstream collector so every upstream value is mapped before it arrives.
   */
  @Override
  public Object collect(CoroutineScope downstream, Continuation continuation) {
    Object result = source.collect(new MappingCollector(downstream, owner), continuation);
    // The suspension marker is passed through; any other result is reported as Unit.
    return result == CoroutineSupport.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
