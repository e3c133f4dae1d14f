/*
 * Message builder whose constructor starts it from SessionMessage's default instance.
 */
package norterio;

public final class FallbackSession extends MessageBuilder2 implements ConfigView {

    public FallbackSession(ResourceBase3 defaultInstance) {
        super(SessionMessage.getDefaultInstance());
    }
}
