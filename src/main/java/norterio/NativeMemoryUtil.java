/*
 * Exposes ENDIAN_DEFAULT as zero, set in a static initializer that also references libcore's
 * Memory class.
 */
package norterio;

import libcore.io.Memory;

public abstract class NativeMemoryUtil {
    public static final int ENDIAN_DEFAULT;

    static {
        ENDIAN_DEFAULT = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
