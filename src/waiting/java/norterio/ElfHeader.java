/*
 * Reads a 32-bit ELF file header through an ElfReader, using the byte order that bigEndian
 * selects. It keeps the type, the program- and section-header table offsets, their entry sizes and
 * counts, and the section-name index. The three factory methods then build 32-bit region,
 * program-header and section-header objects that share this header and its reader.
 */
package norterio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends AbstractElfHeader {

    public final ElfReader reader;

    public ElfHeader(boolean bigEndian, ElfReader reader)
    	throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One four-byte buffer is reused for every read. The offsets show the field sizes: 2-byte
        // halves at 42 to 50 and 4-byte words at 28 and 32, so four bytes cover the widest field.
        java.nio.ByteBuffer buffer = ByteBuffer.allocate(4);
        java.nio.ByteOrder order;
        // The byte order must be set on the buffer before the first read, since every field below
        // is decoded through it.
        if (bigEndian) {
        	order = ByteOrder.BIG_ENDIAN;
        } else {
        	order = ByteOrder.LITTLE_ENDIAN;
        }
        buffer.order(order);
        // header fields read at their fixed offsets
        this.type = reader.readHalf(buffer, 16);
        this.programHeaderOffset = reader.readWord(buffer, 28);
        this.sectionHeaderOffset = reader.readWord(buffer, 32);
        this.programHeaderEntrySize = reader.readHalf(buffer, 42);
        this.programHeaderCount = reader.readHalf(buffer, 44);
        this.sectionHeaderEntrySize = reader.readHalf(buffer, 46);
        this.sectionHeaderCount = reader.readHalf(buffer, 48);
        this.sectionNameIndex = reader.readHalf(buffer, 50);
        return;
    }

    @Override
    public ElfRegion openRegion(long offset, int index)
    	throws IOException {
        return new IndexEntry(this.reader, this, offset, index);
    }

    @Override
    public ProgramHeader readHeaderAt(long index)
    	throws IOException {
        return new ProgramHeader32(this.reader, this, index);
    }

    @Override
    public SectionHeader readSectionHeader(int index)
    	throws IOException {
        return new SectionHeader32(this.reader, this, index);
    }
}
