package norterio;

/**
 * Callback that receives two fragment framework objects.
 */
public interface FragmentCallback {
    /**
     * Single abstract method, so implementations can be written as lambdas.
     */
    public void onFragmentChanged(androidx.fragment.app.k fragment, androidx.fragment.app.e currentState);
}
