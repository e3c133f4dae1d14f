package th.co.zaltefen.aisfibre.view.faq;

/**
 * Receives collapse events from a ToggleIt.
 */
public interface ToggleIt$OnCollapseListener {
    public void onCollapseStart();

    /**
     * Called when a collapse animation ends while the toggle is collapsed.
     */
    public void onCollapseFinish();
}
