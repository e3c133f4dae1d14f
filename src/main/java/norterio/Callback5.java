/*
 * Defines a one-method result callback whose argument type is the empty nested marker interface
 * Payload.
 */
package norterio;

public interface Callback5 {

    public interface Payload {
    }

    void onResult(Payload data);
}
