/*
 * A message builder that starts from the default SettingsMessage4 instance.
 */
package norterio;

public final class ServiceDispatcher extends MessageBuilder2 implements ConfigView {

    public ServiceDispatcher(PlaceholderBase2 builder2) {
        super(SettingsMessage4.getDefaultInstance());
    }
}
