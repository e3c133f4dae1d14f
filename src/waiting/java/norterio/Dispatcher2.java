/*
 * Builder created from Defaults' default instance; the parent argument is ignored.
 */
package norterio;

public final class Dispatcher2 extends MessageBuilder2 implements ConfigView {
    public Dispatcher2(PlaceholderBase2 parent) {
        super(Defaults.getDefaultInstance());
    }

}
