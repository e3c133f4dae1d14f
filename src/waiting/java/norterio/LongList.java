/*
 * Primitive list of longs with an unboxed getter and a typed copy method.
 */
package norterio;

public interface LongList extends PrimitiveList {
    LongList copyWithCapacity(int i);

    long getLong(int i);
}
