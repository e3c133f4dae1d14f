/*
 * Item event listener; subclasses must handle missing, updated and new items, while onDone is
 * optional.
 */
package norterio;

public abstract class ItemListener {
    public void onDone() {}

    public abstract void onMissing(ItemTable.Item item);

    public abstract void onUpdate(ItemTable.Item item, Object args);

    public abstract void onNewItem(int id, Object item);
}
