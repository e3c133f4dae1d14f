/*
 * Reads and writes a message's list field through UnsafeAccess at a raw field offset.
 * makeImmutable freezes the stored list in place or stores a read-only form of it. mutableListAt
 * puts a writable list with room for more elements into the field. mergeList relies on
 * mutableListAt to append another message's list to this one.
 */
package norterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helper methods to manipulate lists. */
public final class ListSchema extends ListSchemaBase {

  /**
   * Class of the JDK unmodifiable wrapper; isAssignableFrom checks against it detect lists that
   * are already read-only.
   */
  public static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  public ListSchema(ListSchemaTag tag) {
    this();
  }

  public ListSchema() {
    super(null);
  }

  /** Provides immutability of lists by throwing {@link UnsupportedOperationException}. */
  @Override
  public final void makeImmutable(Object message, long offset) {
    // The field must hold a non-null list; a null reaches list.getClass() below and throws
    // NullPointerException.
    List<?> list = (List<?>) UnsafeAccess.getObject(message, offset);
    List<?> immutable;
    if (list instanceof TrackedList) {
      immutable = ((TrackedList) list).copy();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      // already immutable, do nothing
      return;
    } else if (list instanceof PrimitiveCollection && list instanceof FreezableList) {
      FreezableList lazyList = (FreezableList) list;
      if (lazyList.isModifiable()) {
        // Freezable primitive lists are frozen in place, so nothing is written back to the field.
        lazyList.makeImmutable();
      }
      return;
    } else {
      // Other lists are wrapped in an unmodifiable view.
      immutable = Collections.unmodifiableList(list);
    }

    UnsafeAccess.putObject(message, offset, immutable);
  }

  /** Merges the list from {@code other} into the same field in {@code message}. */
  @Override
  public final void mergeList(Object message, Object other, long offset) {
    List<Object> otherList = getList(other, offset);
    // For example, mine [a] and other [b, c] gives [a, b, c]. If mine is empty and other is [b,
    // c], the final put stores other's own list object, so both messages share it. If other is
    // empty, addAll is skipped and mine stays.
    List<Object> mine = mutableListAt(message, offset, otherList.size());

    int mySize = mine.size();
    int otherSize = otherList.size();
    if (mySize > 0 && otherSize > 0) {
      mine.addAll(otherList);
    }
    UnsafeAccess.putObject(message, offset, mySize > 0 ? mine : otherList);
  }

  /**
   * Returns a mutable {@link List<L>} for the field whose data is stored in the message, replacing
   * the stored list with a mutable copy when needed.
   */
  @SuppressWarnings("unchecked") // Guaranteed by runtime.
  public static <L> List<L> mutableListAt(Object message, long offset, int additionalCapacity) {
    List<L> current = getList(message, offset);

    // An empty field is always replaced by a new list of the same kind sized to
    // additionalCapacity, even when the current list is writable.
    if (current.isEmpty()) {
      List<L> list;
      if (current instanceof TrackedList) {
        list = (List<L>) new StringArrayList(additionalCapacity);
      } else if (current instanceof PrimitiveCollection
          && current instanceof FreezableList) {
        list = (List<L>) ((FreezableList) current).mutableCopyWithCapacity(additionalCapacity);
      } else {
        list = new ArrayList<>(additionalCapacity);
      }
      UnsafeAccess.putObject(message, offset, list);
      return list;
    }

    List<L> newList;
    // Read-only forms are copied into writable lists sized for the current plus the additional
    // elements and stored back.
    if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
      newList = new ArrayList<L>(current.size() + additionalCapacity);
      newList.addAll(current);
      UnsafeAccess.putObject(message, offset, newList);
    } else if (current instanceof ReadOnlyStringList) {
      StringArrayList stringList = new StringArrayList(current.size() + additionalCapacity);
      stringList.addAll((ReadOnlyStringList) current);
      newList = (List<L>) stringList;
      UnsafeAccess.putObject(message, offset, newList);
    } else if (current instanceof PrimitiveCollection
        && current instanceof FreezableList) {
      FreezableList lazyList = (FreezableList) current;
      if (!lazyList.isModifiable()) {
        newList = (List<L>) lazyList.mutableCopyWithCapacity(current.size() + additionalCapacity);
        UnsafeAccess.putObject(message, offset, newList);
        return newList;
      }
      // Lists that are already writable are returned unchanged, without resizing.
      return current;
    } else {
      return current;
    }

    return newList;
  }

  @SuppressWarnings("unchecked") // Guaranteed by protobuf contract
  public static <E> List<E> getList(Object message, long offset) {
    return (List<E>) UnsafeAccess.getObject(message, offset);
  }
}
