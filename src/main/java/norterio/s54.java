package norterio;

/**
 * The error a host API of the Flutter channels throws (as in unnamed.EnabledApi): the channel
 * handler turns any throwable into an error reply.
 */
public class s54 extends Exception {
    public s54(String message) {
        super(message);
    }
}
