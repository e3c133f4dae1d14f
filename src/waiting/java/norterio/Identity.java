/*
 * Message type holding a label and an alias that both start as the same decoded string. One
 * default instance is built and registered with BaseMessage2 when the class loads. dynamicMethod
 * then maps numbered requests through a switch table to a new instance, a Builder, message info,
 * the default instance or a lazily created shared parser. Builder starts from that default
 * instance.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Identity extends
    BaseMessage2 implements
    MessageOrBuilder {
  private int flags;
  private String label_ = NativeStringDecoder.decrypt("H2ful"

  );

  /**
   * @return The label.
   */
  public String getLabel() {
    return label_;
  }

  /**
   * Field initializers run in declaration order, so alias_ receives whatever label_ holds at this
   * point.
   */
  private String alias_ = label_;

  /**
   * @return The alias.
   */
  public String getAlias() {
    return alias_;
  }

  private static final Identity DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE must be set before any Builder is made, since Builder's constructor hands
    // it to GeneratedBuilder.
    Identity defaultInstance = new Identity();
    DEFAULT_INSTANCE = defaultInstance;
    BaseMessage2.registerDefaultInstance(
        Identity.class, defaultInstance);
  }

  public static Identity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageParser<Identity> PARSER;

  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // The method number is mapped to its case through the switch table.
    switch (IdentitySwitchMap.cases[method - 1]) {
      case 1: {
        return new Identity();
      }
      case 2: {
        return new Builder();
      }
      case 3: {
          Object[] objects = new Object[] {
            NativeStringDecoder.decrypt("H2fu3"

            ),
            NativeStringDecoder.decrypt("H2fuc"

            ),
            NativeStringDecoder.decrypt("H2fuF"

            ),
          };
          String info =
              NativeStringDecoder.decrypt("H2fuv"

              );
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        MessageParser<Identity> parser = PARSER;
        // Double-checked locking: the volatile read skips the lock once a parser exists, and the
        // second read inside the lock keeps two threads from both creating one.
        if (parser == null) {
          synchronized (Identity.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBuilder(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      GeneratedBuilder<
          Identity, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
