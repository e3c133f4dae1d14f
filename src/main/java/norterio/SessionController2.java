package norterio;

/**
 * Resources are resolved or merged per callback, and listeners receive results through onResult.
 */
public interface SessionController2 {

    Resource resolve(DigestContributor callback);

    Resource merge(DigestContributor callback, Resource state);

    void setState(int state);

    /**
     * Adds a listener.
     *
     * @param listener the listener to add
     */
    void addListener(Listener listener);

    void reset();

    /**
     * Receives a {@link Resource}.
     */
    public interface Listener {

        void onResult(Resource state);

    }


}
