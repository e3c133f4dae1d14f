/*
 * Builds RandomGenerator instances that share one SecureRandom and an engine pool created from it.
 * createGenerator wraps the algorithm, length, caller key, stored key and block size in a
 * GeneratorFactory, and pairs it with the pool entry chosen by counter.
 */
package norterio;

import java.security.SecureRandom;

import app.strings.NativeStringDecoder;

public class RandomSource2 {
    /**
     * Block size passed to every factory; it stays 256 unless the field is changed.
     */
    public int blockSize = 256;

    public final SecureRandom random;
    /**
     * Pool index used by createGenerator; setCounter changes it and returns this for chaining.
     */
    public int counter = 256;
    public final EnginePool pool;
    public byte[] key;

    public RandomSource2(SecureRandom random, boolean cipherParametersRequired) {
        this.random = random;
        this.pool = new SecureEnginePool(random, cipherParametersRequired);
    }

    public RandomGenerator createGenerator(Listener3 algorithm, int length, byte[] key, boolean randCipherParametersRequired) {
        // Following the constructor's parameter order, the key argument becomes the factory's
        // nonce and this.key its pool field.
        RandomSource2.GeneratorFactory factory = new RandomSource2.GeneratorFactory(algorithm, length, key, this.key, blockSize);

        EnginePool pool1 = this.pool;
        int counter = this.counter;
        return new RandomGenerator(random, pool1.get(counter), factory, randCipherParametersRequired);
    }

    public RandomSource2 setCounter(int valueOfCounter) {
        this.counter = valueOfCounter;
        return this;
    }



    public static class GeneratorFactory implements EngineFactory {

        public final Listener3 key;
        public final int length;
        public final byte[] nonce;
        public final byte[] pool;

        public final int blockSize;

        public GeneratorFactory(Listener3 key, int length, byte[] nonce, byte[] pool, int blockSize) {
            this.key = key;
            this.length = length;
            this.nonce = nonce;
            this.pool = pool;
            this.blockSize = blockSize;
        }

        /**
         * The name joins a decoded prefix, the algorithm id and the length, so id 3 with length 16
         * appends 316.
         */
        @Override
        public String getName() {
            return NativeStringDecoder.decrypt("H2uDZ") + key.getId() + length;
        }

        @Override
        public Engine createEngine(Payload properties) {
            // Each call builds a new CounterEngine from the stored values and the given
            // properties.
            return new CounterEngine(key, length, blockSize, properties, pool, nonce);
        }

    }

}
