package th.co.zaltefen.aisfibre.view.faq;

/**
 * Receives expand events from a ToggleIt.
 */
public interface ToggleIt$OnExpandListener {
    public void onExpandStart();

    /**
     * Called when an expand animation ends while the toggle is expanded.
     */
    public void onExpandFinish();
}
