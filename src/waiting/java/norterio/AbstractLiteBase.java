/*
 * LiteBase subclass that passes null to its superclass constructor and shares one DefaultKey
 * instance, built through the constructor that ignores its argument.
 */
package norterio;

public abstract class AbstractLiteBase extends LiteBase {

  public final static DefaultKey DEFAULT_INSTANCE = new DefaultKey(null);

  protected AbstractLiteBase() {
    super(null);
  }

  public static final class DefaultKey implements eu0.c {
    public DefaultKey() {}
    public DefaultKey(d91 constructorMarker) {
      this();
    }
  }

}
