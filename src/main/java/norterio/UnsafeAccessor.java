/*
 * Abstract base that keeps a sun.misc.Unsafe instance for subclasses, which read and write
 * primitive values straight at a raw offset inside an object.
 */
package norterio;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    /**
     * Shared with every subclass, which performs its reads and writes through this instance.
     */
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double getDouble(Object object, long offset);

    public abstract float getFloat(Object object, long offset);

    public abstract void putBoolean(Object object, long offset, boolean value);

    public abstract void putByte(Object object, long offset, byte value);

    public abstract void putDouble(Object object, long offset, double value);

    public abstract void putFloat(Object object, long offset, float value);

    public abstract boolean getBoolean(Object object, long offset);
}
