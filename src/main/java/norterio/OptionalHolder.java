/*
 * Interface whose NONE constant is the NoneHolder singleton, and that singleton's getDefault
 * always returns null.
 */
package norterio;

public interface OptionalHolder {
    public static final OptionalHolder.NoneHolder NONE = OptionalHolder.NoneHolder.INSTANCE;
    final public static class NoneHolder {
        public static final OptionalHolder.NoneHolder INSTANCE = new OptionalHolder.NoneHolder();

        public NoneHolder() {
            super();
        }

        public final OptionalHolder getDefault() {
            return null;
        }
    }
}
