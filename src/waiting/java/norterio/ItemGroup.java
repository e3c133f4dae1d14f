package norterio;

import java.util.List;

/**
 * A name paired with a list of items.
 */
public abstract class ItemGroup {

    /**
     * Always returns a new ItemGroupImpl; instances are never cached.
     */
    public static ItemGroup create(String name, List items) {
        return new ItemGroupImpl(name, items);
    }

    public abstract String getName();

    public abstract List getItems();
}
