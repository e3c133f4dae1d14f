/*
 * Message builder that starts from the ProtoMessage2 default instance.
 */
package norterio;

public final class ThreadPoolTask extends MessageBuilder2 implements ConfigView {

    public ThreadPoolTask(BuilderToken token) {
        super(ProtoMessage2.getDefaultInstance());
    }
}
