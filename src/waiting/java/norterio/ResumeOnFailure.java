/*
 * Completion handler that, when invoked, resumes a continuation with the owner's current state. A
 * Failure resumes it with ExceptionFormatter's output for the stored exception; any other state
 * resumes it with StateFlags.unwrap of that state.
 */
package norterio;

public final class ResumeOnFailure extends OwnedDisposable {
    public final CancellableContinuation continuation;

    public ResumeOnFailure(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object th) {
        // The Throwable argument is only cast and passed on; onFailure reads the outcome from
        // getOwner() instead.
        onFailure((Throwable) th);
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(Throwable th) {
        Object state = getOwner().getState();
        if (state instanceof Failure) {
            Continuation continuation = this.continuation;
            Result2.Companion companion = Result2.Companion;
            continuation.resumeWith(Result2.constructorImpl(ExceptionFormatter.format(((Failure) state).exception)));
            return;
        }
        Continuation continuation2 = this.continuation;
        Result2.Companion companion2 = Result2.Companion;
        continuation2.resumeWith(Result2.constructorImpl(StateFlags.unwrap(state)));
    }
}
