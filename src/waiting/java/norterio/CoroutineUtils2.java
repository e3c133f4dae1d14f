/*
 * Resumes a continuation with a result. For a SafeType wrapper, the result is first turned into a
 * completion state. The wrapper is then handed to its dispatcher if the dispatcher requires it.
 * Otherwise it runs right away on this thread's event loop, or is queued when an unconfined loop
 * is already active. Any other continuation is resumed directly with the raw result.
 */
package norterio;

import java.util.concurrent.CancellationException;

import app.strings.NativeStringDecoder;

public abstract class CoroutineUtils2 {
    /**
     * Shared marker objects that code can compare by identity.
     */
    public static final BracketedString UNDECIDED = new BracketedString(NativeStringDecoder.decrypt("H2abY"));
    public static final BracketedString RESUMED_MARKER = new BracketedString(NativeStringDecoder.decrypt("H2ab5"));

    public static final BracketedString getUndecided() {
        return UNDECIDED;
    }

    public static final void dispatchResume(Continuation dispatchResume, Object obj, CancellationCallback onCancellation) {
        if (dispatchResume instanceof SafeType) {
            SafeType dispatched = (SafeType) dispatchResume;
            Object state = CompletionStates.toState(obj, onCancellation);
            // When the dispatcher must run the resume elsewhere, the state and label are stored on
            // the wrapper before it is handed to dispatch, so nothing is resumed on this thread.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched.result = state;
                dispatched.label = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
            // The use count is raised for the inline resume and lowered on every exit path,
            // including when handleException rethrows.
            if (!eventLoop.isUnconfinedActive()) {
                eventLoop.incrementUseCount(true);
                try {
                    Producer producer = (Producer) dispatchResume.getContext().get(Producer.KEY);
                    // With no Producer, or an active one, the delegate resumes normally. Otherwise
                    // the wrapper is cancelled and resumed with a failure carrying the producer's
                    // cancellation exception.
                    if (producer == null || producer.isActive()) {
                        Continuation delegate = dispatched.delegate;
                        Object obj2 = dispatched.savedState;
                        ExecutionContext context = delegate.getContext();
                        // The thread context is switched to the saved state before resuming. In
                        // the finally block it is restored unless an UndispatchedCompletion exists
                        // and its clearThreadContext returns false.
                        Object threadState = ThreadContextUtil.update(context, obj2);
                        UndispatchedCompletion completion = threadState != ThreadContextUtil.NO_ELEMENTS ? UndispatchedHelper.updateCompletion(delegate, context, threadState) : null;
                        try {
                            dispatched.delegate.resumeWith(obj);
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            if (completion == null || completion.clearThreadContext()) {
                                ThreadContextUtil.restore(context, threadState);
                            }
                        }
                    } else {
                        CancellationException cause = producer.getCancellationException();
                        dispatched.cancel(state, cause);
                        Result2.Companion companion = Result2.COMPANION;
                        dispatched.resumeWith(Result2.create(ExceptionFormatter.toFailure(cause)));
                    }
                    // After the resume, queued events are drained until processNextEvent returns
                    // false.
                    do {
                    } while (eventLoop.processNextEvent());
                } catch (Throwable th) {
                    try {
                        dispatched.handleException(th, null);
                    } catch (Throwable th2) {
                        eventLoop.decrementUseCount(true);
                        throw th2;
                    }
                }
                eventLoop.decrementUseCount(true);
            } else {
                // Inside an already active unconfined loop, the state is stored and the wrapper is
                // enqueued instead of being resumed in a nested call.
                dispatched.result = state;
                dispatched.label = 1;
                eventLoop.enqueue(dispatched);
            }
        } else {
            dispatchResume.resumeWith(obj);
        }
    }

    /**
     * Bit 2 of the mask decides whether the callback is passed on. With i = 0 the callback is
     * forwarded; with i = 2 it becomes null. The obj2 argument is ignored.
     */
    public static void dispatchResumeDefault(Continuation dispatchResume, Object obj, CancellationCallback onCancellation, int i, Object obj2) {
        CancellationCallback callback = null;
        if ((i & 2) == 0) {
            callback = onCancellation;
        }
        dispatchResume(dispatchResume, obj, callback);
    }

}
