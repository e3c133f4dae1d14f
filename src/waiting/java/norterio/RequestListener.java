/*
 * Callback pair: handleRequest takes a Request2, handleResponse takes a CachedSet.
 */
package norterio;

public interface RequestListener {
    void handleRequest(Request2 request);

    void handleResponse(CachedSet set);
}
