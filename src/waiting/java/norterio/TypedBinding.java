package norterio;

/**
 * Pairs a binding with its type.
 */
public final class TypedBinding {
  public final TypeRegistry.Type type;
  public final Binding binding;

  /**
   * Neither argument is null-checked. Both are stored as given.
   */
  public TypedBinding(TypeRegistry.Type type, Binding binding) {
    this.type = type;
    this.binding = binding;
  }
}
