/*
 * Holds the key size, tag size, mode and algorithm for an AEAD setup as an immutable value,
 * normally created through AeadParamsBuilder. The builder's build method checks that all four
 * values are set and that the key size is at least 16. It then runs validateKeySize on the tag
 * size with the chosen algorithm, and only after that calls the constructor. Mode and Algorithm
 * are compared by reference against their static constants, so only those constant instances match
 * any branch. getCiphertextSize, usesSalt, equals and hashCode are all derived from the four
 * stored fields.
 */
package norterio;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public final class AeadParams extends AeadParameters {
    public final int keySize;
    public final int tagSize;
    public final Mode mode;
    public final Algorithm algorithm;

    /**
     * Stores the values as given with no checks; only the builder's build method validates them.
     */
    public AeadParams(int keySize, int tagSize, Mode mode, Algorithm algorithm) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.mode = mode;
        this.algorithm = algorithm;
    }

    public static AeadParamsBuilder newBuilder() {
        return new AeadParamsBuilder();
    }

    public int getTagSize() {
        return tagSize;
    }

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    public int getKeySize() {
        return keySize;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * keySize, tagSize and algorithm start as null so build can tell they were never set, while
     * mode defaults to MODE_E.
     */
    public static final class AeadParamsBuilder {
        public Integer keySize = null;
        public Integer tagSize = null;
        public Algorithm algorithm = null;
        public Mode mode = Mode.MODE_E;

        /**
         * Throws for any size under 10, then applies an upper bound per algorithm: 20 for TYPE_B,
         * 28 for TYPE_C, 32 for TYPE_D, 48 for TYPE_E and 64 for TYPE_F. Any other Algorithm
         * reaches the final throw, including null or a new instance that is not one of the
         * constants. For example, 30 fails for TYPE_C because 30 > 28, but passes for TYPE_D.
         */
        public static void validateKeySize(int keySize, Algorithm algorithm)
            throws GeneralSecurityException {
            if (keySize < 10) {
                throw new GeneralSecurityException(
                        String.format(NativeStringDecoder.decrypt("H2kh"), keySize));
            } else if (algorithm == Algorithm.TYPE_B) {
                if (keySize > 20) {
                    throw new GeneralSecurityException(
                            String.format(NativeStringDecoder.decrypt("H2kJ"), keySize));
                }
            } else if (algorithm == Algorithm.TYPE_C) {
                if (keySize > 28) {
                    throw new GeneralSecurityException(
                            String.format(NativeStringDecoder.decrypt("H2kz"), keySize));
                }
            } else if (algorithm == Algorithm.TYPE_D) {
                if (keySize > 32) {
                    throw new GeneralSecurityException(
                            String.format(NativeStringDecoder.decrypt("H2kB"), keySize));
                }
            } else if (algorithm == Algorithm.TYPE_E) {
                if (keySize > 48) {
                    throw new GeneralSecurityException(
                            String.format(NativeStringDecoder.decrypt("H2kW"), keySize));
                }
            }  else if (algorithm == Algorithm.TYPE_F) {
                if (keySize > 64) {
                    throw new GeneralSecurityException(
                            String.format(NativeStringDecoder.decrypt("H2k4"), keySize));
                }
            } else {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2kx"));
            }
        }

        public AeadParamsBuilder setAlgorithm(Algorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public AeadParamsBuilder setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public AeadParamsBuilder setTagSize(int tagSize) {
            this.tagSize = tagSize;
            return this;
        }

        public AeadParamsBuilder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The checks run in order, so when several values are unset the exception reports the
         * first one found: key size, then tag size, then algorithm, then mode.
         */
        public AeadParams build() throws GeneralSecurityException {
            if (keySize == null) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fa"));
            }
            if (tagSize == null) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fH"));
            }
            if (algorithm == null) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fX"));
            }
            if (mode == null) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2kN"));
            }
            // A key size of 16 passes, while 15 throws InvalidAlgorithmParameterException, which
            // is a subclass of GeneralSecurityException.
            if (keySize < 16) {
                throw new InvalidAlgorithmParameterException(
                        String.format(NativeStringDecoder.decrypt("H2kU"), keySize));
            }

            // The tag size, not the key size, is passed here, so the tag size must be at least 10
            // and within the algorithm's bound; for example, a tag size of 32 with TYPE_B throws.
            validateKeySize(tagSize, algorithm);

            return new AeadParams(keySize, tagSize, mode, algorithm);
        }
    }

    /**
     * Returns the tag size, plus five bytes for every mode other than {@link Mode#MODE_E}.
     */
    public int getCiphertextSize() {
        // With a tag size of 16, this returns 16 under MODE_E and 21 under MODE_B, MODE_C or
        // MODE_D.
        if (getMode() == Mode.MODE_E) {
            return getTagSize();
        }

        int size;
        if (getMode() == Mode.MODE_B) {
            size = getTagSize();
        } else if (getMode() == Mode.MODE_C) {
            size = getTagSize();
        } else if (getMode() == Mode.MODE_D) {
            size = getTagSize();
        } else {
            // A Mode created through its public constructor matches none of the constants and ends
            // up here with an IllegalStateException.
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2uo2"));
        }
        return size + 5;
    }

    /**
     * Tag sizes are compared only through getCiphertextSize; when the modes are equal, that is the
     * same as comparing tag sizes, so equals agrees with hashCode. This can throw
     * IllegalStateException when the key sizes match and a mode is not one of the constants.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AeadParams)) {
            return false;
        }
        AeadParams that = (AeadParams) o;
        return that.getKeySize() == getKeySize()
                && that.getCiphertextSize() == getCiphertextSize()
                && that.getMode() == getMode()
                && that.getAlgorithm() == getAlgorithm();
    }

    @Override
    public int hashCode() {
        // Mode and Algorithm keep Object's identity hashCode, which fits with equals comparing
        // them using ==.
        return Objects.hash(keySize, tagSize, mode, algorithm);
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2uoS") + mode
                + NativeStringDecoder.decrypt("H2uor") + algorithm
                + NativeStringDecoder.decrypt("H2uog") + tagSize
                + NativeStringDecoder.decrypt("H2uol") + keySize
                + NativeStringDecoder.decrypt("H2uo3");
    }

    public final static class Mode {
        public static final Mode MODE_E = new Mode(NativeStringDecoder.decrypt("H2sz"));

        public static final Mode MODE_D = new Mode(NativeStringDecoder.decrypt("H2sJ"));

        public static final Mode MODE_C = new Mode(NativeStringDecoder.decrypt("H2s8"));

        public static final Mode MODE_B = new Mode(NativeStringDecoder.decrypt("H2sV"));

        public final String name;

        public Mode(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Returns true for MODE_B, MODE_C, MODE_D and any Mode that is not a constant; returns false
     * only for MODE_E.
     */
    public boolean usesSalt() {
        return getMode() != Mode.MODE_E;
    }

    /**
     * Parameter choices for AeadParams.
     */
    public final static class Algorithm {
        /**
         * Each constant is a distinct instance matched by reference in validateKeySize, so a new
         * Algorithm with the same name is still rejected there.
         */
        public static final Algorithm TYPE_C = new Algorithm(NativeStringDecoder.decrypt("H2EJ3"));
        public static final Algorithm TYPE_F = new Algorithm(NativeStringDecoder.decrypt("H2EJv"));

        public static final Algorithm TYPE_D = new Algorithm(NativeStringDecoder.decrypt("H2EJc"));

        public static final Algorithm TYPE_B = new Algorithm(NativeStringDecoder.decrypt("H2EJl"));

        public static final Algorithm TYPE_E = new Algorithm(NativeStringDecoder.decrypt("H2EJF"));

        public final String name;

        public Algorithm(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
