/*
 * Abstract list type that adds the RandomAccess marker to ItemCollection implementations.
 */
package norterio;

import java.util.RandomAccess;

public abstract class ItemList extends AbstractItemList implements ItemCollection, RandomAccess
{
}
