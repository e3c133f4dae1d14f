/*
 * Window onto a parent ImmutableList that covers length elements beginning at offset. Every index
 * is shifted by offset before the call reaches the parent. The view shares the parent's backing
 * array instead of copying elements.
 */
package norterio;

import app.strings.NativeStringDecoder;

/** A view of a range of another ImmutableList. */
public final class SubListView extends ImmutableList {
  public final ImmutableList parentList;
  public final transient int offset;
  public final transient int length;

  public SubListView(ImmutableList parentList, int offset, int length) {
    this.parentList = parentList;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final Object get(int index) {
    // Bounds are checked against the view's own length, so an index past the window throws even if
    // the parent holds it. With offset 2 and length 3, get(1) reads parent index 3.
    Preconditions.checkElementIndex(index, length, NativeStringDecoder.decrypt("H2E5H"));
    return parentList.get(index + offset);
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    int offset = this.offset;
    // A sublist of this view is taken straight from the parent: with offset 2, subList(1, 3)
    // becomes parent.subList(3, 5).
    return parentList.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final Object[] internalArray() {
    return parentList.internalArray();
  }

  @Override
  public final int internalArrayStart() {
    // With parent start 0, offset 2 and length 3, this view spans array positions 2 up to 5.
    return parentList.internalArrayStart() + offset;
  }

  @Override
  public final int internalArrayEnd() {
    return parentList.internalArrayStart() + offset + length;
  }
}
