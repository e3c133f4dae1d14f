/*
 * Wraps the parent's block array. B totals a base value plus each block's own B(true) result, and
 * w hands the array to the writer under tag 49.
 */
package norterio;

import java.io.IOException;

public class ArrayValue extends e1 {
    public ArrayValue() {
    }

    public ArrayValue(BlockList vector) {
        super(vector, false);
    }

    public ArrayValue(boolean ordered, Block[] blocks) {
        super(ordered, blocks);
    }

    @Override
    public int B(boolean withHeader) {
        // Two blocks each returning 5 give 14 with the flag and 13 without.
        int total = withHeader ? 4 : 3;
        int length = this.a.length;
        for (int i = 0; i < length; i++) {
            total += this.a[i].toElement().B(true);
        }
        return total;
    }

    @Override
    public void w(BaseStreamWriter writer, boolean withHeader) throws IOException {
        writer.writeTagged(withHeader, 49, this.a);
    }
}
