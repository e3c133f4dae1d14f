/*
 * List interface that adds listeners, copying, conversion to a plain list and indexed item access.
 */
package norterio;

import java.util.List;

public interface TrackedList extends List {
    void addListener(ListListener listener);

    List toList();

    TrackedList copy();

    Object getItem(int index);
}
