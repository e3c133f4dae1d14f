/*
 * Declares an encoder contract: withConfig and withCodec each return an Encoder, and encodeBytes
 * produces the bytes.
 */
package norterio;

public interface Encoder {
  Encoder withConfig(EncoderConfig deflatedOutputStream);
  byte[] encodeBytes(int rate, boolean forRequest);
  Encoder withCodec(CodecSpec codec);
  String getName();
  int getSizeBytes();
}
