/*
 * Builds a future that a callback settles through a Completer handle. start links a new Completer
 * to a ResolvingFuture, runs the resolver with the completer and returns the future; setValue,
 * setException or cancelFuture then settle it. The completer holds the future strongly, but the
 * future holds the completer only weakly, so a completer dropped without settling can be
 * finalized, which fails the pending future with a CompletionFailure. The underlying SimpleFuture
 * is completed with null when the future is cancelled from outside, or when the completer is
 * finalized without ever being settled.
 */
package norterio;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.strings.NativeStringDecoder;

public abstract class FutureCreator {
  public static final class Completer {

    /**
     * This is the tag shown in pending descriptions: the resolver class at first, replaced by
     * resolve's return value when that is non-null.
     */
    public Object value;
    public ResolvingFuture future;
    /**
     * Any settle attempt sets this, even a failed one, so that finalize no longer signals the
     * underlying future.
     */
    public boolean isSet;

    public SimpleFuture underlying = SimpleFuture.create();

    public void addListener(Runnable listener, Executor executor) {
      // After a successful settle, underlying is null, so listeners added from then on are not
      // registered.
      Config cancellationFuture = underlying;
      if (cancellationFuture != null) {
        cancellationFuture.addListener(listener, executor);
      }
    }

    public boolean setValue(Object value) {
      isSet = true;
      // This returns false if the future is already released or already complete; on success every
      // reference is dropped, so repeated calls return false.
      boolean result = future != null && future.setInner(value);
      if (result) {
        releaseRefs();
      }
      return result;
    }

    public boolean setException(Throwable t) {
      isSet = true;
      boolean result = future != null && future.setInnerException(t);
      if (result) {
        releaseRefs();
      }
      return result;
    }

    public boolean cancelFuture() {
      isSet = true;
      boolean result = future != null && future.cancelInner(true);
      if (result) {
        releaseRefs();
      }
      return result;
    }

    public final void releaseRefs() {
      value = null;
      future = null;
      underlying = null;
    }

    /**
     * ResolvingFuture.cancel calls this; completing underlying with null notifies the listeners
     * added through addListener.
     */
    public void clearState() {
      value = null;
      future = null;
      underlying.set(null);
    }

    @Override
    public void finalize() {
      // When the completer is collected, a still-pending future is failed with a CompletionFailure
      // that names the tag, so its waiters are released with that failure.
      if (future != null && !future.isDone()) {
        future.setInnerException(new CompletionFailure(NativeStringDecoder.decode("") + value));
      }
      // Underlying listeners are signalled here only if no settle method was ever called.
      if (!isSet && underlying != null) {
        underlying.set(null);
      }
    }
  }

  public static final class ResolvingFuture implements Config {
    /**
     * This is weak so that the future alone does not keep the completer reachable, which is what
     * lets finalize detect an abandoned completer.
     */
    public final WeakReference completerRef;

    public final FutureBase innerFuture = new FutureBase() {
      @Override
      public String pendingToString() {
        // Describes a pending future by the completer's tag, or by other text once the completer
        // has been collected.
        Completer completer = (Completer) completerRef.get();
        if (completer == null) {
          return NativeStringDecoder.decode("");
        }
        return NativeStringDecoder.decode("") + completer.value + NativeStringDecoder.decode("");
      }
    };

    public ResolvingFuture(Completer completerReference) {
      completerRef = new WeakReference<>(completerReference);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
      return innerFuture.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return innerFuture.get(timeout, unit);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      Completer completer = (Completer) completerRef.get();
      // The completer is looked up before cancelling; on success its state is cleared, which
      // signals the cancellation listeners.
      boolean result = innerFuture.cancel(mayInterruptIfRunning);
      if (result && completer != null) {
        completer.clearState();
      }
      return result;
    }

    @Override
    public boolean isCancelled() {
      return innerFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
      return innerFuture.isDone();
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
      innerFuture.addListener(listener, exec);
    }

    @Override
    public String toString() {
      return innerFuture.toString();
    }

    public boolean setInner(Object value) {
      return innerFuture.set(value);
    }

    public boolean setInnerException(Throwable t) {
      return innerFuture.setException(t);
    }

    public boolean cancelInner(boolean mayInterruptIfRunning) {
      return innerFuture.cancel(mayInterruptIfRunning);
    }
  }

  public static final class CompletionFailure extends Throwable {
    public CompletionFailure(String message) {
      super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
      return this;
    }
  }

  public static Config start(Resolver resolverOnFuture) {
    Completer completer = new Completer();
    ResolvingFuture future = new ResolvingFuture(completer);
    completer.future = future;
    // The resolver's class serves as the default tag until resolve returns something non-null.
    completer.value = resolverOnFuture.getClass();
    try {
      Object returnValue = resolverOnFuture.resolve(completer);
      if (returnValue != null) {
        completer.value = returnValue;
      }
    } catch (Exception e) {
      future.setInnerException(e);
    }
    return future;
  }

  public interface Resolver {
    Object resolve(Completer completer) throws Descriptor.DescriptorException,
        CameraException;
  }
}
