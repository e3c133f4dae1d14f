/*
 * Decompresses a gzip stream read from upstream. read walks the state field through four states: 0
 * parses the header, 1 inflates body bytes through inflaterSource and feeds them to crc, 2 checks
 * the trailer, and 3 only returns -1. The Inflater runs in raw-deflate mode because this class
 * parses the gzip header and trailer itself.
 */
package norterio;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

import app.strings.NativeStringDecoder;

public final class GzipSource implements Source2 {
   public byte state;
   public final BufferedSourceImpl source;
   public final Inflater inflater;
   public final InflaterSource inflaterSource;
   public final CRC32 crc;

   public GzipSource(Source2 upstream) {
      Preconditions3.checkNotNullParameter(upstream, NativeStringDecoder.decrypt("H2fP6"));
      this.source = new BufferedSourceImpl(upstream);
      this.inflater = new Inflater(true);
      this.inflaterSource = new InflaterSource(this.source, this.inflater);
      this.crc = new CRC32();
   }

   public final void checkEquals(String name, int expected, int actual) throws IOException {
      if (actual != expected) {
         Object[] args = new Object[]{name, Integer.valueOf(actual), Integer.valueOf(expected)};
         String message = String.format(NativeStringDecoder.decrypt("H2fP1"), args);
         Preconditions3.checkNotNullExpressionValue(message, NativeStringDecoder.decrypt("H2fPy"));
         throw new IOException(message);
      }
   }

   @Override
   public void close() throws IOException {
      this.inflaterSource.close();
   }

   /**
    * Reads the 10-byte fixed header plus the optional parts turned on by its flag byte at offset
    * 3: bit 1 is the header CRC, bit 2 the extra field, bit 3 the file name and bit 4 the comment.
    * Each part goes into crc while it is still at the buffer head, before skip or read consumes
    * it.
    */
   public final void readHeader() throws IOException {
      this.source.require(10L);
      byte flg = this.source.buffer.getByte(3L);
      boolean fhcrc = ((flg >> 1) & 1) == 1;
      if (fhcrc) {
         this.updateCrc(this.source.buffer, 0L, 10L);
      }

      // readShort is big-endian, so the gzip ID bytes 0x1f 0x8b compare as 8075. The remaining 8
      // fixed bytes are then skipped.
      int magic = this.source.readShort();
      this.checkEquals(NativeStringDecoder.decrypt("H2fPn"), 8075, (short)magic);
      this.source.skip(8L);

      if (((flg >> 2) & 1) == 1) {
         this.source.require(2L);
         if (fhcrc) {
            this.updateCrc(this.source.buffer, 0L, 2L);
         }

         // The extra-field length is little-endian and masked to unsigned, so any length from 0 to
         // 65535 is possible.
         long xlen = (long)(this.source.buffer.readShortLe() & '\uffff');
         this.source.require(xlen);
         if (fhcrc) {
            this.updateCrc(this.source.buffer, 0L, xlen);
         }

         this.source.skip(xlen);
      }

      if (((flg >> 3) & 1) == 1) {
         // The name and the comment are zero-terminated, and the terminator is included in the CRC
         // and skipped. If no terminator arrives before the input ends, EOFException is thrown.
         long index = this.source.indexOf((byte)0);
         if (index == -1L) {
            throw new EOFException();
         }

         if (fhcrc) {
            this.updateCrc(this.source.buffer, 0L, index + 1L);
         }

         this.source.skip(index + 1L);
      }

      if (((flg >> 4) & 1) == 1) {
         long index = this.source.indexOf((byte)0);
         if (index == -1L) {
            throw new EOFException();
         }

         if (fhcrc) {
            this.updateCrc(this.source.buffer, 0L, index + 1L);
         }

         this.source.skip(index + 1L);
      }

      if (fhcrc) {
         // The header CRC is the low 16 bits of the CRC32 over every header byte before it. crc is
         // reset afterwards so the body starts from a fresh checksum.
         short expected = this.source.readShortLe();
         short actual = (short)((int)this.crc.getValue());
         this.checkEquals(NativeStringDecoder.decrypt("H2fPG"), expected, actual);
         this.crc.reset();
      }
   }

   /**
    * The trailer holds the CRC32 of the uncompressed data and then its length, both little-endian.
    * getBytesWritten is cast to int, so only its low 32 bits are compared.
    */
   public final void readTrailer() throws IOException {
      int expected = this.source.readIntLe();
      int actual = (int)this.crc.getValue();
      this.checkEquals(NativeStringDecoder.decrypt("H2fP7"), expected, actual);
      expected = this.source.readIntLe();
      actual = (int)this.inflater.getBytesWritten();
      this.checkEquals(NativeStringDecoder.decrypt("H2fPp"), expected, actual);
   }

   /**
    * Adds byteCount bytes, starting offset bytes into the buffer, by walking its segment chain.
    * Whole segments before offset are skipped, then each step takes the lesser of the rest of the
    * current segment and the bytes still owed.
    */
   public final void updateCrc(Buffer2 buffer, long offset, long byteCount) {
      Segment s = buffer.head;
      Preconditions3.checkNotNull(s);

      // Skip the segments that lie entirely before offset.
      while (offset >= (long)(s.limit - s.pos)) {
         offset -= (long)(s.limit - s.pos);
         s = s.next;
         Preconditions3.checkNotNull(s);
      }

      while (byteCount > 0L) {
         int pos = (int)((long)s.pos + offset);
         int toUpdate = (int)Math.min((long)(s.limit - pos), byteCount);
         this.crc.update(s.data, pos, toUpdate);
         byteCount -= (long)toUpdate;
         s = s.next;
         Preconditions3.checkNotNull(s);
         offset = 0L;
      }
   }

   @Override
   public long read(Buffer2 sink, long byteCount) {
      try {
         Preconditions3.checkNotNullParameter(sink, NativeStringDecoder.decrypt("H2fPM"));
         if (byteCount < 0L) {
            String message = NativeStringDecoder.decrypt("H2fPZ") + byteCount;
            throw new IllegalArgumentException(message.toString());
         } else if (byteCount == 0L) {
            return 0L;
         } else {
            if (this.state == 0) {
               this.readHeader();
               this.state = 1;
            }

            long totalBytesRead;
            long bytesRead;
            if (this.state == 1) {
               // The sink's size before inflating is the offset where the new bytes begin, so only
               // those bytes go into the CRC.
               totalBytesRead = sink.size();
               bytesRead = this.inflaterSource.read(sink, byteCount);
               if (bytesRead != -1L) {
                  this.updateCrc(sink, totalBytesRead, bytesRead);
                  return bytesRead;
               }

               this.state = 2;
            }

            if (this.state == 2) {
               this.readTrailer();
               this.state = 3;
               if (!this.source.exhausted()) {
                  throw new IOException(NativeStringDecoder.decrypt("H2fPR"));
               }
            }

            return -1L;
         }
      } catch (Throwable thrown) {
         // read declares no checked exceptions, so IOException and any other throwable are
         // rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Timeout timeout() {
      return this.source.timeout();
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
