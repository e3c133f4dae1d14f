/*
 * Stores up to ten int values by index, with a bit mask that records which indices have been set;
 * index 7 supplies a limit.
 */
package norterio;

public final class IndexedFlags {

    
    public final int[] values = new int[10];
    
    public int mask;

    
    public int getEffectiveLimit() {
        // If bit 7 of the mask is clear, nothing was stored at index 7, so the fixed default 65535
        // is returned.
        if ((mask & (1 << 7)) == 0) {
            return 65535;  // 0xFFFF = 65535
        }
        return values[7];
    }

    public IndexedFlags setValue(int index, int value) {
        // An out-of-range index is ignored without an error, and the instance is still returned so
        // calls can be chained.
        if (index < 0 || index >= values.length) {
            return this;
        }
        mask |= (1 << index);
        values[index] = value;
        return this;
    }
}
