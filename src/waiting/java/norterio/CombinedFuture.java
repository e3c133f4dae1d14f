/*
 * Combines a list of input futures into one future whose value is a list of their results in input
 * order. The constructor creates the inner future through FutureCreator and keeps its completer.
 * Then init registers a cleanup listener and one listener per input. Each input listener stores
 * its input's value at that input's index and decrements a shared counter, and the input that
 * brings the counter to zero completes the list. With propagateCancel set, an input's cancellation
 * or failure cancels or fails the whole; without it, a failed input leaves null in its slot.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.NativeStringDecoder;

/**
 * Future of the values of several input futures, kept in input order.
 */
public class CombinedFuture implements Config
{
    public final Config tree;
    public final boolean propagateCancel;

    public List futures;

    public FutureCreator.Completer completer;

    public final AtomicInteger remaining;
    public List results;

    public CombinedFuture(
            List futures,
            boolean propagateCancel,
            Executor listenerExecutor)
    {
        this.futures = (List)Assertions.checkNotNull(futures);
        this.results = new ArrayList<>(futures.size());
        this.propagateCancel = propagateCancel;
        this.remaining = new AtomicInteger(futures.size());
        this.tree = FutureCreator.start(
                new FutureCreator.Resolver()
                {
                    @Override
                    public Object resolve(FutureCreator.Completer completer)
                    {
                        // The resolver may run only once, since a second call would replace the
                        // completer that init and onFutureDone use.
                        Assertions.checkState(CombinedFuture.this.completer == null, NativeStringDecoder.decrypt("H2LjI"));
                        CombinedFuture.this.completer = completer;
                        return NativeStringDecoder.decrypt("H2Lj9") + this + NativeStringDecoder.decrypt("H2LjO");
                    }
                });
        // Runs after tree is assigned, because the cleanup listener and the empty-input path need
        // both tree and completer.
        init(listenerExecutor);
    }

    /**
     * Clears the inputs and results once done, and collects each input's value when it completes.
     */
    public final void init(Executor listenerExecutor)
    {
        // Drop the inputs and results once this future is done.
        addListener(() -> {
            CombinedFuture.this.results = null;
            futures = null;
        }, DirectExecutors.directExecutor());

        // With no inputs, no input listener would ever fire, so the result, an empty list, is set
        // at once.
        if (futures.isEmpty())
        {
            completer.setValue(new ArrayList(results));
            return;
        }
        for (int i = 0; i < futures.size(); i++)
        {
            // Prefilling nulls lets each listener set its own index in any completion order; three
            // inputs give slots 0 to 2.
            results.add(null);
        }
        // Kept locally because the cleanup listener may set futures to null while this loop runs,
        // once the whole future is done.
        final List localFutures = futures;
        for (int i = 0; i < localFutures.size(); i++)
        {
            final int index = i;
            final Config future = (Config)localFutures.get(i);
            future.addListener(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            onFutureDone(index, future);
                        }
                    },
                    listenerExecutor);
        }

    }

    public void onFutureDone(int index, Future future)
    {
        final String message = NativeStringDecoder.decrypt("H2HNP");

        List localResults = results;
        // Already done or already cleared.
        if (isDone() || localResults == null)
        {
            Assertions.checkState(propagateCancel, NativeStringDecoder.decrypt("H2HNt"));
            return;
        }
        try
        {
            Assertions.checkState(future.isDone(), "Tried to set value from future which is not done");
            // Stores the input's value at its own index, so the output order matches the input
            // order.
            localResults.set(index, Futures.getDone(future));
        }
        catch (CancellationException e)
        {
            if (propagateCancel)
            {
                // Cancelling the whole also cancels every other input through cancel below;
                // without propagation this slot stays null.
                cancel(false);
            }
        }
        catch (ExecutionException e)
        {
            if (propagateCancel)
            {
                completer.setException(e.getCause());
            }
        }
        catch (RuntimeException e)
        {
            if (propagateCancel)
            {
                completer.setException(e);
            }
        }
        catch (Error e)
        {
            // Errors fail the whole future even when propagation is off.
            completer.setException(e);
        }
        finally
        {
            // Runs for every input, whether it succeeded or failed; with three inputs the count
            // goes 2, 1, 0, and only the last input completes the list.
            int newRemaining = remaining.decrementAndGet();
            Assertions.checkState(newRemaining >= 0, message);
            if (newRemaining == 0)
            {
                localResults = results;
                if (localResults != null)
                {
                    // Completes with a copy, so later changes to the results list do not reach
                    // callers.
                    completer.setValue(new ArrayList(localResults));
                }
                else
                {
                    // Results is null only after the cleanup listener has run, and that listener
                    // runs only once the whole future is done.
                    Assertions.checkState(isDone());
                }
            }
        }
    }

    @Override
    public boolean isCancelled()
    {
        return tree.isCancelled();
    }

    @Override
    public boolean isDone()
    {
        return tree.isDone();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        // Cancels the inputs first, then the inner future; after cleanup futures is null, so only
        // the inner future is cancelled.
        List<Config> localFutures = futures;
        if (localFutures != null)
        {
            for (Config future : localFutures)
            {
                future.cancel(mayInterruptIfRunning);
            }
        }
        return tree.cancel(mayInterruptIfRunning);
    }

    @Override
    public List get()
            throws InterruptedException, ExecutionException
    {
        // Waits on the inputs before reading the result; the timed get below skips this wait.
        awaitInputs();
        return (List)tree.get();
    }

    @Override
    public List get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException
    {
        return (List)tree.get(timeout, unit);
    }

    /** Best effort wait for the inputs to this future to resolve, one after another in input order.
     * When failures propagate, the wait stops at the first input that fails.
     */
    public final void awaitInputs()
            throws InterruptedException, ExecutionException
    {
        List<Config> localFutures = futures;
        if (localFutures != null)
        {
            if (!isDone())
            {
                for (Config inputFuture : localFutures)
                {
                    // Retries the same input until it is done. Interrupts and errors are rethrown.
                    // Any other failure ends the whole wait when propagateCancel is set; otherwise
                    // the loop tries that input again.
                    while (!inputFuture.isDone())
                    {
                        try
                        {
                            inputFuture.get();
                        }
                        catch (Error e)
                        {
                            throw e;
                        }
                        catch (InterruptedException e)
                        {
                            throw e;
                        }
                        catch (Throwable t)
                        {
                            // Any other Throwable
                            if (propagateCancel)
                            {
                                return;
                            }
                            // Continue loop
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor)
    {
        tree.addListener(listener, executor);
    }

}
