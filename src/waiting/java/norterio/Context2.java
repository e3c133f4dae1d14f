/*
 * Abstract base that keeps one final ContextDelegate and forwards size and count queries to it,
 * while subclasses supply child replacement, a copy bound to another delegate, and node creation.
 */
package norterio;

public abstract class Context2 {

  public final ContextDelegate delegate;

  public Context2(ContextDelegate delegate) {
    this.delegate = delegate;
  }

  public final int getSize() {
    return delegate.size();
  }

  public abstract ContextChild withChild(
      int i, ContextChild identity);

  public abstract Context2 withDelegate(ContextDelegate value);

  public abstract ContextNode createNode();

  public final ContextDelegate getDelegate() {
        return delegate;
    }

  public final int getCount() {
        return delegate.count();
    }
}
