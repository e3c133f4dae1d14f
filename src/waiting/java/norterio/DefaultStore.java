/*
 * Starts a MessageBuilder2 from the shared instance returned by DefaultInstances.getDefault().
 */
package norterio;

public final class DefaultStore extends MessageBuilder2 implements MessageOrBuilder2 {

    public DefaultStore(ResourceBase3 resources) {
        super(DefaultInstances.getDefault());
    }
}
