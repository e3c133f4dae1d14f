/*
 * Builds one shared MessageEncoder with the standard configuration and serializes values to bytes
 * through it.
 */
package norterio;

public abstract class Serializer {
  public static final MessageEncoder SERIALIZER = MessageEncoder.builder().configure(EncoderConfigs.STANDARD).build();

  public static byte[] serialize(Object value) {
    return SERIALIZER.serialize(value);
  }
}
