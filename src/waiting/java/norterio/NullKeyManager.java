/*
 * MessageBuilder2 subtype whose constructor always starts from KeyManagers.getDefault().
 */
package norterio;

public final class NullKeyManager extends MessageBuilder2 implements ConfigView {
    public NullKeyManager(ResourceBase3 resource) {
        super(KeyManagers.getDefault());
    }
}
