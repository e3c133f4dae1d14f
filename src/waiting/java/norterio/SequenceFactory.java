package norterio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class SequenceFactory
{
    /**
     * @param decoders the providers to hold, in order
     * @return a sequence of the given providers
     */
    public static FrameSource of(ConfigProvider... decoders)
    {
        // Calling with no providers throws IllegalArgumentException. The constructor copies the
        // list, so later writes to the array do not show.
        return new ImmutableSequence(Arrays.asList(decoders));
    }

    /**
     * @return a sequence holding one default provider
     */
    public static FrameSource empty()
    {
        // Not an empty sequence: it holds one default provider, because ImmutableSequence rejects
        // an empty list.
        return of(new ConfigProvider.DefaultProvider());
    }

    /**
     * Immutable implementation of {@link FrameSource}.
     */
    public static final class ImmutableSequence implements FrameSource
    {
        public final List items;

        /**
         * Create a new {@code ImmutableSequence} holding a copy of the given providers
         *
         * @param d the nonempty list of providers
         * @throws IllegalArgumentException 'd' is null or empty
         */
        public ImmutableSequence(List d)
        {
            if (d == null || d.isEmpty())
            {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2uR0"));
            }
            // Copy then wrap, so neither the caller's list nor users of getItems can change the
            // items.
            items = Collections.unmodifiableList(new ArrayList<ConfigProvider>(d));
        }

        /**
         * Returns the unmodifiable list of providers
         *
         * @return the unmodifiable list of providers
         */
        @Override
        public List getItems()
        {
            return items;
        }
    }

}
