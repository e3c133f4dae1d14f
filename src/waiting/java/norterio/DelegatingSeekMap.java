/*
 * Abstract SeekMap that forwards isReady, readAt and getSize unchanged to the wrapped delegate, so
 * a subclass can override single calls.
 */
package norterio;

public abstract class DelegatingSeekMap implements SeekMap{
  public final SeekMap delegate;

  
  public DelegatingSeekMap(SeekMap delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean isReady() {
    return delegate.isReady();
  }

  @Override
  public SeekMap.SeekPoints readAt(long timeUs) {
    return delegate.readAt(timeUs);
  }

  @Override
  public long getSize() {
    return delegate.getSize();
  }
}
