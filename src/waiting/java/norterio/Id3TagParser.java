/*
 * Scans consecutive tags from the current peek position. It decodes only the first tag into
 * TagMetadata and skips the bodies of later ones. Scanning stops at end of input or at a 10-byte
 * header that does not start with the expected identifier. The peek position is then reset and
 * advanced past exactly the tags seen, and the result is null if no tag was found.
 */
package norterio;

import java.io.EOFException;
import java.io.IOException;

public final class Id3TagParser {
   public final ParsableByteArray buffer = new ParsableByteArray(10);

   public TagMetadata parse(StreamInput input, TagDecoder.Factory factory) throws IOException {
      TagMetadata metadata = null;
      int peekedBytes = 0;

      while (true) {
         try {
            input.peekFully(this.buffer.getData(), 0, 10);
         } catch (EOFException e) {
            break;
         }

         this.buffer.setPosition(0);
         // 4801587 is the three-byte tag header identifier
         if (this.buffer.readUnsignedInt24() != 4801587) {
            break;
         }

         this.buffer.skipBytes(3);
         int frameLength = this.buffer.readSynchSafeInt();
         // The total includes the 10 header bytes, so a body of 1000 bytes counts as 1010.
         int tagLength = frameLength + 10;
         if (metadata == null) {
            byte[] tagData = new byte[tagLength];
            System.arraycopy(this.buffer.getData(), 0, tagData, 0, 10);
            input.peekFully(tagData, 10, frameLength);
            metadata = new TagDecoder(factory).decode(tagData, tagLength);
         } else {
            input.advancePeekPosition(frameLength);
         }

         peekedBytes += tagLength;
      }

      input.resetPeekPosition();
      input.advancePeekPosition(peekedBytes);
      return metadata;
   }
}
