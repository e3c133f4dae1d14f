/*
 * Presents an ObjectList through AbstractWindowList. The list's size at construction and the int
 * argument go to the base, and items are read by index straight from the list.
 */
package norterio;

public final class ListWindow extends AbstractWindowList {
    public final ObjectList source;

    public ListWindow(ObjectList windowObjectList, int i) {
        super(windowObjectList.size(), i);
        this.source = windowObjectList;
    }

    @Override
    public final Object getItem(int index) {
        return this.source.get(index);
    }
}
