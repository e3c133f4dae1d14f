package norterio;

public interface SuspendableMarker
    extends Suspendable, ResultCallback7
{

    /**
     * Redeclared abstract, so implementers must supply isSuspend themselves.
     */
    @Override
    public abstract boolean isSuspend();
}
