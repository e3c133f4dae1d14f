/*
 * Provides base message behavior: creating builders, serializing to a stream, and bulk-appending
 * iterables to lists. writeTo sizes a coded output buffer from getSerializedSize, serializes into
 * it, then flushes. The nested BaseBuilder's addAllMessages dispatches on the source type. Lazy
 * string lists are copied element by element as bytes or strings. UnboxedCollection instances go
 * through a single addAll, and anything else falls to addAllIterable. Both element-wise paths
 * restore the target list to its prior length before throwing when a null element is found.
 */
package norterio;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class BaseMessage implements MessageLite2
{

    protected int memoizedHashCode = 0;

    public static void addAll(Iterable iterable, List list) {
        BaseBuilder.addAllMessages(iterable, list);
    }

    public abstract int computeSize(MessageSchema schema);

    public MessageBuilder newBuilder()
    {
        return new MessageBuilder(this);
    }


    public void writeTo(OutputStream out)
    {
        // The buffer size is derived from getSerializedSize before any bytes are written.
        final CodedOutput codedOut = CodedOutput.newInstance(out, CodedOutput.computeBufferSize(getSerializedSize()));
        serialize(codedOut);
        // Bytes held in codedOut reach the stream only after this flush.
        codedOut.flush();
    }


    public abstract static class BaseBuilder implements MessageLite2.MessageLiteBuilder
    {

        public static void addAllMessages(final Iterable values, final List list) {
            NullChecks.checkNotNull(values);
            // For a lazy source, the target list is cast to LazyStrings, so any other list type
            // fails here with ClassCastException.
            if (values instanceof LazyStrings) {
                final List lazyValues = ((LazyStrings)values).getUnderlyingElements();
                final LazyStrings lazyList = (LazyStrings)list;
                // Serves both as the base for the error count and as the lower bound of the
                // rollback, so existing elements are never removed.
                final int start = list.size();
                for (final Object value : lazyValues) {
                    if (value == null) {
                        // The count is the number of elements added before the null; for example,
                        // a list of 2 that gained 3 values has size 5, and 5 - 2 gives 3.
                        final String message = NativeStringDecoder.decrypt("H2HDK") + (lazyList.size() - start) + NativeStringDecoder.decrypt("H2HDI");
                        // roll back the elements added by this call
                        for (int i = lazyList.size() - 1; i >= start; --i) {
                            lazyList.remove(i);
                        }
                        throw new NullPointerException(message);
                    }
                    if (value instanceof ByteSeq) {
                        lazyList.addBytes((ByteSeq)value);
                    }
                    else if (value instanceof byte[]) {
                        lazyList.addBytes(ByteSeq.copyFrom((byte[])value));
                    }
                    else {
                        lazyList.add((String)value);
                    }
                }
            }
            else if (values instanceof UnboxedCollection) {
                // Added in one call, with no per-element null check.
                list.addAll((Collection)values);
            }
            else {
                addAllIterable(values, list);
            }
        }

        public static void addAllIterable(final Iterable values, final List list) {
            // Grows an ArrayList once when the source size is known, instead of resizing during
            // the loop.
            if (list instanceof ArrayList && values instanceof Collection) {
                ((ArrayList)list).ensureCapacity(list.size() + ((Collection)values).size());
            }
            final int start = list.size();
            for (final Object value : values) {
                if (value == null) {
                    final String message = NativeStringDecoder.decrypt("H2HD9") + (list.size() - start) + NativeStringDecoder.decrypt("H2HDO");
                    // roll back the elements added by this call
                    for (int i = list.size() - 1; i >= start; --i) {
                        list.remove(i);
                    }
                    throw new NullPointerException(message);
                }
                list.add(value);
            }
        }

        /**
         * Same construction as newBuilder, but from any MessageLite2 default instance rather than
         * this message.
         */
        public static MessageBuilder newBuilderFor(MessageLite2 defaultInstance) {
            return new MessageBuilder(defaultInstance);
        }

    }



}
