/*
 * Joins the streams of successive blocks from an EntryProvider into one InputStream. Whenever the
 * current stream ends, both read methods close it and then open the next block's stream through
 * nextBlock. They report end of data once the provider returns null. hasNextSource is cleared
 * after the first block opens, so once current is reset to null at the end, later reads return -1
 * without asking the provider again.
 */
package norterio;

import java.io.IOException;
import java.io.InputStream;

import app.strings.NativeStringDecoder;

/**
 * Reads the streams of the blocks supplied by an {@link EntryProvider} one after another.
 */
public class ChainedInputStream2 extends InputStream {
  public final EntryProvider source;

  public InputStream current;

  public boolean hasNextSource = true;

  public ChainedInputStream2(EntryProvider source) {
    this.source = source;
  }

  @Override
  public int read() throws IOException {
    while (true) {
      if (current == null) {
        if (!hasNextSource) {
          return -1;
        }
        StreamSource2 first = nextBlock();
        if (first == null) {
          return -1;
        }

        hasNextSource = false;
        current = first.openStream();
      }
      int firstValue;
      // Empty blocks are skipped: each stream that ends immediately is closed and the next one is
      // opened, until a byte arrives or the blocks run out.
      while ((firstValue = current.read()) < 0) {
        current.close();
        StreamSource2 next = nextBlock();
        if (next == null) {
          current = null;
          return -1;
        }

        current = next.openStream();
      }
      return firstValue;
    }
  }

  @Override
  public int read(byte b[], int off, int len) throws IOException {
    int total = 0;
    while (true) {
      if (current == null) {
        if (!hasNextSource) {
          return -1;
        }
        StreamSource2 first = nextBlock();
        if (first == null) {
          return -1;
        }
        hasNextSource = false;
        current = first.openStream();
      }

      while (true) {
        int read = current.read(b, off + total, len - total);
        if (read < 0) {
          current.close();
          break;
        }
        total += read;
        if (total == len) {
          return total;
        }
      }

      StreamSource2 next = nextBlock();
      if (next == null) {
        current = null;
        // Bytes gathered before the last block ended are still returned, and -1 comes back only
        // when none were read; for example, 3 bytes followed by the end returns 3.
        return total >= 1 ? total : -1;
      } else {
        current = next.openStream();
      }
    }
  }

  public final StreamSource2 nextBlock() throws IOException {
    Block block = source.nextEntry();
    if (block == null) {
      return null;
    }
    // A block that is not a StreamSource2 stops reading with an IOException naming its class.
    if (!(block instanceof StreamSource2)) {
      throw new IOException(NativeStringDecoder.decrypt("H2HiR") + block.getClass());
    }
    return (StreamSource2) block;
  }

  @Override
  public void close() throws IOException {
    if (current != null) {
      current.close();
      current = null;
    }
  }
}
