/*
 * Contract for an object that holds a current request and an integer state, both readable and
 * writable.
 */
package norterio;

public interface FrameSink {
    Request2 getRequest();

    int getState();

    void setRequest(Request2 request);

    void setState(int i);
}
