/*
 * Initializes its MessageBuilder2 base from TaskDefaults.create() and declares no members of its
 * own.
 */
package norterio;

public final class DefaultWrapper extends MessageBuilder2 implements ConfigView {
    public DefaultWrapper(ServiceConfig private_Default) {
      super(TaskDefaults.create());
   }
}
