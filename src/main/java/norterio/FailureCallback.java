/*
 * Abstract Callback subtype that adds a failure hook receiving a Throwable.
 */
package norterio;

public abstract class FailureCallback implements Callback {
    public abstract void onFailure(Throwable th);
}
