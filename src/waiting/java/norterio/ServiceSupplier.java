/*
 * Builder started from the default settings message; the constructor ignores its access argument.
 */
package norterio;

public final class ServiceSupplier extends MessageBuilder2 implements ConfigView {
   public ServiceSupplier(BuilderAccess access) {
      super(SettingsMessage.defaultInstance());
   }
}
