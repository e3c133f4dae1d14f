/*
 * Abstract base that joins AbstractItemList with ItemCollection and RandomAccess and adds no
 * members.
 */
package norterio;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractItemList implements ItemCollection, RandomAccess {}
