/*
 * Combines Suspendable and FunctionMarker, and redeclares isSuspend as abstract for implementers.
 */
package norterio;

public interface SuspendableMarker
    extends Suspendable, FunctionMarker
{

    @Override
    public abstract boolean isSuspend();
}
