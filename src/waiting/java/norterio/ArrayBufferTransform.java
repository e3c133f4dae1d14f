/*
 * Base for buffer transforms that checks the holder's data is a ByteBuffer whose backing array
 * starts at index 0 with position 0, then hands that buffer to transformBuffer.
 */
package norterio;

import java.nio.ByteBuffer;

public abstract class ArrayBufferTransform implements BufferTransform {
   @Override
   public final TransformResult transform(LongHolder longHolder) {
      // The cast throws ClassCastException if the data is some other type.
      ByteBuffer buffer = (ByteBuffer)Assertions2.checkNotNull(longHolder.data);
      // Implementations read the backing array directly from its start
      Assertions2.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
      return this.transformBuffer(longHolder, buffer);
   }

   /**
    * Reached from transform once its argument checks have passed.
    */
   public abstract TransformResult transformBuffer(LongHolder longHolder, ByteBuffer buffer);
}
