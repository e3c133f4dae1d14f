package norterio;

/**
 * Adapts a VoidCallback to ResultListener: onResult ignores the result and calls complete on the
 * callback.
 */
public final class VoidResultListener implements ResultListener {
    public final VoidCallback listener;

    public VoidResultListener(Owner owner, VoidCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) { listener.complete(); }
}
