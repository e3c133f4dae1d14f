/*
 * Adapts a java.util.Random supplied by subclasses through getImpl to RandomBase, forwarding each
 * method. nextBits takes a full nextInt and passes it with the bit count to
 * RandomBits.takeUpperBits.
 */
package norterio;

import java.util.Random;

public abstract class RandomSource extends RandomBase {

    public abstract Random getImpl();

    @Override
    public int nextBits(int i) {
        return RandomBits.takeUpperBits(getImpl().nextInt(), i);
    }

    @Override
    public double nextDouble2() {
        return getImpl().nextDouble();
    }

    @Override
    public int nextInt2() {
        return getImpl().nextInt();
    }

    @Override
    public int nextIntBounded(int i) {
        return getImpl().nextInt(i);
    }
}
