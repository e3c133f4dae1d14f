/*
 * Yields every element of first, then every element of second, wrapping each in a FunctionName.
 * First supplies Integers, converted to their decimal strings; second supplies Strings.
 */
package norterio;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MergedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public MergedIterator(ScriptArray array, Iterator first, Iterator second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        if (this.first.hasNext()) {
            result = true;
        } else {
            result = this.second.hasNext();
        }
        return result;
    }

    /**
     * Example: first holding 0 and 1 and second holding "a" give FunctionName("0"),
     * FunctionName("1") and FunctionName("a"). A further call throws NoSuchElementException.
     */
    @Override
    public final Object next() {
        FunctionName result;
        if (this.first.hasNext()) {
            result = new FunctionName(((Integer) this.first.next()).toString());
        } else {
            if (!this.second.hasNext()) {
                throw new NoSuchElementException();
            }
            result = new FunctionName(((String) this.second.next()));
        }
        return result;
    }
}
