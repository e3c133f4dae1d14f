/*
 * Loads two byte tables from a bundled resource and searches a sorted, newline-separated table for
 * a dotted name built from byte labels. loadTables reads a length-prefixed string table and then a
 * length-prefixed index table. It assigns both under the instance lock and only then counts down
 * loadedLatch, so a thread returning from await sees both set. findString is a static binary
 * search over raw bytes that compares unsigned byte values and inserts a dot between consecutive
 * labels.
 */
package norterio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.assets.AssetStreamResolver;
import app.strings.NativeStringDecoder;

public final class ResourceTables {
    public static final String[] DEFAULT_NAMES = {NativeStringDecoder.decrypt("H2HLS")};
    public static final byte[] EMPTY_MARKER = {42};
    public static final String[] EMPTY_LIST = new String[0];
    public static final ResourceTables INSTANCE = new ResourceTables();
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final CountDownLatch loadedLatch = new CountDownLatch(1);
    public byte[] stringTable;
    public byte[] indexTable;

    /**
     * Binary-searches a newline-separated, sorted table for the entry equal to the
     * labels from {@code labelIndex} onwards joined with dots.
     */
    public static String findString(byte[] table, byte[][] labels, int labelIndex) {
        int low = 0;
        // high is exclusive, and the table must end with a newline so the forward scan below stops
        // inside the array.
        int high = table.length;
        while (low < high) {
            // Step back to the newline in front of the middle entry.
            int mid = (low + high) / 2;
            // Stopping at -1 lets the first entry, which has no newline before it, start at index
            // 0.
            while (mid > -1 && table[mid] != '\n') {
                mid--;
            }
            int entryStart = mid + 1;
            // offset starts at 1, so every entry is taken to be at least one byte long.
            int offset = 1;
            while (table[entryStart + offset] != '\n') {
                offset++;
            }
            int entryEnd = entryStart + offset;
            int entryLength = entryEnd - entryStart;

            // Example: for table "a\nb.c\nd\n", labels {"b","c"} and labelIndex 0, mid 4 steps
            // back to 1 and the entry "b.c" spans 2 to 5. The b, the dot and the c all match, with
            // nothing left on either side, so "b.c" is returned.
            int currentLabel = labelIndex;
            int labelByte = 0;
            int entryByte = 0;
            boolean expectDot = false;
            int compare;
            while (true) {
                int nextByte;
                // A pending dot stands for the gap between labels, which is why labelByte was set
                // to -1: the increment after this byte brings it to 0.
                if (expectDot) {
                    nextByte = '.';
                    expectDot = false;
                } else {
                    nextByte = labels[currentLabel][labelByte] & 0xff;
                }
                // A positive compare means the key sorts after this entry, and a negative one
                // means it sorts before.
                compare = nextByte - (table[entryStart + entryByte] & 0xff);
                if (compare != 0) {
                    break;
                }
                entryByte++;
                labelByte++;
                if (entryByte == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                // Stops when the last label runs out; otherwise it moves to the next label and
                // emits a dot first.
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                labelByte = -1;
                expectDot = true;
            }

            if (compare >= 0) {
                if (compare > 0) {
                    low = entryEnd + 1;
                    continue;
                }
                // After a full prefix match, the remaining lengths decide. Equal lengths are an
                // exact hit, leftover key bytes mean the key sorts later, and leftover entry bytes
                // mean it sorts earlier.
                int entryBytesLeft = entryLength - entryByte;
                int labelBytesLeft = labels[currentLabel].length - labelByte;
                for (currentLabel++; currentLabel < labels.length; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].length;
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        return new String(table, entryStart, entryLength, StandardCharsets.UTF_8);
                    }
                    low = entryEnd + 1;
                    continue;
                }
            }
            // high becomes the newline before the entry, which excludes it; for the first entry
            // this is -1 and the loop ends.
            high = mid;
        }
        return null;
    }

    public final void loadTables() throws EOFException {
        InputStream from = AssetStreamResolver.getResourceAsStream(ResourceTables.class, NativeStringDecoder.decrypt("H2HLr"));
        if (from == null) {
            // A missing resource returns here without counting down loadedLatch.
            return;
        }
        qd7 source = new qd7(he7.d(from, new fg7()));
        byte[] stringBytes;
        byte[] indexBytes;
        try (if7 buffer = new if7(source)) {
            // The string table comes first, then the index table, each as a readInt length
            // followed by that many bytes.
            stringBytes = new byte[buffer.readInt()];
            buffer.readFully(stringBytes);
            indexBytes = new byte[buffer.readInt()];
            buffer.readFully(indexBytes);
        }
        // Both arrays are assigned together under the instance lock, so a reader locking on this
        // sees them as a pair.
        synchronized (this) {
            stringTable = stringBytes;
            indexTable = indexBytes;
        }
        loadedLatch.countDown();
    }
}
