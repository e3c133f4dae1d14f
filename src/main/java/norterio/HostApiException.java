package norterio;

/**
 * The error a host API of the Flutter channels throws (as in unnamed.EnabledApi): the channel
 * handler turns any throwable into an error reply.
 */
public class HostApiException extends Exception {
    public HostApiException(String message) {
        super(message);
    }
}
