/*
 * Supplies the current id from IdHelper as a Provider, using one shared instance held in the
 * nested Holder class.
 */
package norterio;

public final class IdSupplier implements Provider {
    public static IdSupplier getInstance() {
        return Holder.getInstance();
    }

    public static int currentId() {
        return IdHelper.currentId();
    }

    @Override
    public Integer get() {
        return currentId();
    }

    public abstract static class Holder {
        /**
         * Created once, when Holder is initialised. That happens no later than the first
         * getInstance() call.
         */
        public static final IdSupplier INSTANCE = new IdSupplier();

        public static IdSupplier getInstance() {
            return INSTANCE;
        }
    }
}
