/*
 * Extends List with indexed item access, conversion to a base List, and copying.
 */
package norterio;

import java.util.List;

public interface UnmodifiableList extends List {
    Object getItem(int i);

    List toBaseList();

    UnmodifiableList copy();
}
