/*
 * Base for lite messages: a protected hash field for subclasses, serialization into an exactly
 * sized byte array, and builder helpers that append an iterable to a list. addAllImpl chooses a
 * path by the source's type. A ChunkList source is copied element by element into a target that
 * must also be a ChunkList. A ProtoList source is added with addAll. Any other source goes through
 * addAllFallback. Both element-by-element paths reject null elements and first undo every element
 * added in that call.
 */
package norterio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class AbstractMessage2 implements LiteMessage {
    /**
     * Starts at zero; it is protected so subclasses can store a computed hash here.
     */
    protected int memoizedHashCode = 0;

    public static void addAllTo(Iterable iterable, List list) {
        MessageBuilder.addAllImpl(iterable, (List) list);
    }

    public abstract int computeSize(MessageSchema schema);

    public final String describeError(String str) {
        return NativeStringDecoder.decrypt("H2Eg4") + getClass().getName() + NativeStringDecoder.decrypt("H2Egx") + str + NativeStringDecoder.decrypt("H2Egh");
    }

    public byte[] toByteArray() {
        try {
            if (false) {
                throw (IOException) null;
            }
            // The buffer is allocated once from getSerializedSize and filled in place by writeTo;
            // finish is called on the output before the array is returned.
            byte[] bytes = new byte[getSerializedSize()];
            ByteOutput output = ByteOutput.wrap(bytes);
            writeTo(output);
            output.finish();
            return bytes;
        } catch (IOException e) {
            // The IOException is rethrown unchecked, with a message built by describeError that
            // names the concrete class.
            throw new RuntimeException(describeError(NativeStringDecoder.decrypt("H2EgU")), e);
        }
    }

    public static abstract class MessageBuilder implements LiteMessage.Builder {
        public static void addAllFallback(Iterable iterable, List list) {
            List list2 = list;
            // Room for the old plus the new elements is reserved only when the target is an
            // ArrayList and the source can report its size.
            if ((list2 instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) list2).ensureCapacity(list.size() + ((Collection) iterable).size());
            }
            // The starting size is kept so that a null element can undo every element this call
            // added.
            int size = list.size();
            for (Object next : iterable) {
                if (next != null) {
                    list.add(next);
                } else {
                    String str = NativeStringDecoder.decrypt("H2ug8");
                    String str2 = NativeStringDecoder.decrypt("H2ugV");
                    StringBuilder sb = new StringBuilder(str2.length() + str.length() + 30);
                    sb.append(str2);
                    // The message counts the elements added before the null; e.g. a list of 2 that
                    // gained 3 before hitting a null reports 3.
                    sb.append(list.size() - size);
                    sb.append(str);
                    StringBuilder stringBuilder = sb;
                    // Elements are removed from the end back down to the starting size, leaving
                    // the list as it was before the call.
                    for (int size2 = list.size() - 1; size2 >= size; size2--) {
                        list.remove(size2);
                    }
                    throw new NullPointerException(stringBuilder.toString());
                }
            }
        }

        public static void addAllImpl(Iterable iterable, List list) {
            NullChecks.checkNotNull(iterable);
            // ProtoList sources are trusted to hold no nulls and go straight to addAll; only the
            // other two paths check each element.
            if (!(iterable instanceof ChunkList)) {
                if (iterable instanceof ProtoList) {
                    list.addAll((Collection) iterable);
                    return;
                } else {
                    addAllFallback(iterable, list);
                    return;
                }
            } else {
                List underlyingElements = ((ChunkList) iterable).toArrayList();
                // On this path the target must itself be a ChunkList, or the cast throws
                // ClassCastException.
                ChunkList chunkList = (ChunkList) list;
                int size = list.size();
                for (Object next : underlyingElements) {
                    if (next != null) {
                        // ByteChunk elements go through addItem. Every other non-null element is
                        // cast to String, so any other type throws ClassCastException.
                        if (next instanceof ByteChunk) {
                            chunkList.addItem((ByteChunk) next);
                        } else {
                            chunkList.add((String) next);
                        }
                    } else {
                        String str = NativeStringDecoder.decrypt("H2ugQ");
                        String str2 = NativeStringDecoder.decrypt("H2ugC");
                        StringBuilder sb = new StringBuilder(str2.length() + str.length() + 30);
                        sb.append(str2);
                        sb.append(chunkList.size() - size);
                        sb.append(str);
                        StringBuilder stringBuilder = sb;
                        // This rollback is the same as in addAllFallback, trimming the chunk list
                        // back to its size before the call.
                        for (int size2 = chunkList.size() - 1; size2 >= size; size2--) {
                            chunkList.remove(size2);
                        }
                        throw new NullPointerException(stringBuilder.toString());
                    }
                }
            }
        }

        /**
         * Builds and returns the exception without throwing it; throwing is left to the caller.
         */
        public static ProcessingException newUninitializedException(LiteMessage message) {
            return new ProcessingException(message);
        }
    }
}
