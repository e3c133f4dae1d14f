/*
 * Reads one 8-byte index entry as two 4-byte words, in the byte order that the header's bigEndian
 * flag selects.
 */
package norterio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends WordPair {
    public IndexEntry(BinaryFileReader dataSource, BinaryHeader baseBox, long offset, int entry) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(4);
        header.order(baseBox.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry n starts at offset + n*8, so offset 100 and entry 3 give words at 124 and 128; the
        // product n*8 is computed in int before it is added to the long offset.
        this.firstWord = dataSource.readWord(header, offset + (entry * 8));
        this.secondWord = dataSource.readWord(header, offset + (entry * 8) + 4);
    }
}
