/*
 * Field-level list handling for objects whose list fields are read and written through FieldAccess
 * at a given offset. makeImmutableList swaps the stored list for a read-only form, and mergeList
 * appends a source object's list to a destination's, first replacing destination lists that cannot
 * grow.
 */
package norterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger extends ListSchema {
    /**
     * The class of an unmodifiable view; isAssignableFrom checks against it detect lists already
     * wrapped this way.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static List getList(Object message, long offset) {
        return (List) FieldAccess.getObject(message, offset);
    }

    @Override
    public final void makeImmutableList(Object message, long offset) {
        List mutableList = (List) FieldAccess.getObject(message, offset);
        Object immutableList;
        // ChainedList lists supply their own immutable copy instead of a Collections wrapper.
        if (mutableList instanceof ChainedList) {
            immutableList = ((ChainedList) mutableList).copy();
        } else {
            Class immutableClass = unmodifiableListClass;
            Class mutableClass = mutableList.getClass();
            // A list that is already this unmodifiable class is left as is, so a repeated call
            // does not wrap it again.
            if (immutableClass.isAssignableFrom(mutableClass)) {
                return;
            }

            immutableList = Collections.unmodifiableList(mutableList);
        }

        FieldAccess.putObject(message, offset, immutableList);
    }

    @Override
    public final void mergeList(Object destMessage, Object srcMessage, long offset) {
        List srcList = getList(srcMessage, offset);
        int srcSize = srcList.size();
        List destList = getList(destMessage, offset);
        // An empty destination is replaced by a new list sized to the source, an ArrayList2 if it
        // was a ChainedList.
        if (destList.isEmpty()) {
            if (destList instanceof ChainedList) {
                destList = new ArrayList2(srcSize);
            } else {
                destList = new ArrayList(srcSize);
            }

            FieldAccess.putObject(destMessage, offset, destList);
        } else {
            // Lists that cannot take new elements are copied into a growable list first.
            if (unmodifiableListClass.isAssignableFrom(destList.getClass())) {
                ArrayList newList = new ArrayList(destList.size() + srcSize);
                newList.addAll(destList);
                FieldAccess.putObject(destMessage, offset, newList);
                destList = newList;
            } else if (destList instanceof LazyList) {
                ArrayList2 lazyArray = new ArrayList2(destList.size() + srcSize);
                lazyArray.addAll((LazyList) destList);
                FieldAccess.putObject(destMessage, offset, lazyArray);
                destList = lazyArray;
            }
        }

        int destCount = destList.size();
        int srcCount = srcList.size();
        // Nothing is appended when either side is empty.
        if (destCount > 0 && srcCount > 0) {
            destList.addAll(srcList);
        }

        // Example: an empty destination and a two-item source give destCount 0, so the field ends
        // up holding srcList and the list stored above is replaced.
        FieldAccess.putObject(destMessage, offset, destCount > 0 ? destList : srcList);
    }

    public ListMerger() {
        super(null);
    }

    /**
     * The factory argument is unused; this behaves exactly like the no-argument constructor.
     */
    public ListMerger(ListFactory factory) {
        this();
    }
}
