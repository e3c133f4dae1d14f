/*
 * A BasePayload over a byte array and a metadata flag, handing both to the superclass unchanged.
 */
package norterio;

public class BytePayload extends BasePayload {
   public BytePayload(byte[] data, boolean metadata) {
      super(data, metadata);
   }
}
