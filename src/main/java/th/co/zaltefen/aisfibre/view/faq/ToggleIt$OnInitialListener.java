package th.co.zaltefen.aisfibre.view.faq;

/**
 * Notified once a ToggleIt has measured its view.
 */
public interface ToggleIt$OnInitialListener {
    /**
     * Receives the toggle's initialValue. Called at most once, after the view's size is known.
     */
    public void initialFinish(boolean initial);
}
