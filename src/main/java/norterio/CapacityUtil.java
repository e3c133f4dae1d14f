package norterio;

import app.strings.NativeStringDecoder;

public abstract class CapacityUtil {
    // Grows by about half, at least to the next power of two above min; overflow caps at Integer.MAX_VALUE.
    public static int newCapacity(int currentLength, int min) {
        if (min < 0) {
            throw new AssertionError(NativeStringDecoder.decrypt("H2alh"));
        }
        // Example: length 10 gives 10 + 5 + 1 = 16; with min 40, highestOneBit(39) is 32, so 64.
        int newLength = currentLength + (currentLength >> 1) + 1;
        if (newLength < min) {
            int highestOneBit = Integer.highestOneBit(min - 1);
            newLength = highestOneBit + highestOneBit;
        }
        if (newLength < 0) {
            newLength = Integer.MAX_VALUE;
        }
        return newLength;
    }
}
