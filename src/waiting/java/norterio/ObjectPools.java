package norterio;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * Factory class for creating commonly used {@link ObjectPool} instances.
 *
 */
public abstract class ObjectPools {

    /**
     * Interface for objects that require manual resetting of values before reuse.
     */
    public interface Resetter {

        void reset(Object object);
    }

    /**
     * Interface for creating new objects when the pool has none available.
     */
    public interface Factory {

        Object create();
    }

    /**
     * Objects implementing this interface can share information with the pool.
     */
    public interface Poolable {

        RecycleStateTracker getTracker();
    }

    /**
     * Capacity used by createDefaultPool.
     */
    private static final int DEFAULT_SIZE = 20;

    public static final Resetter NO_OP_RESETTER =
            new Resetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Uses the no-op resetter, so released objects keep their state.
     */
    public static ObjectPool createSizedPool(int maxSize, Factory factory) {
        return createPool(new BoundedPool(maxSize), factory);
    }

    public static ObjectPool createDefaultPool() {
        return createListPool(DEFAULT_SIZE);
    }

    /**
     * maxSize goes to BoundedPool. Released lists are cleared, so acquire returns either an empty
     * pooled list or a new one.
     */
    public static ObjectPool createListPool(int maxSize) {
        Factory factory = new Factory() {
            @Override
            public List create() {
                return new ArrayList<>();
            }
        };

        Resetter resetter =  new Resetter() {
            @Override
            public void reset(Object list) {
                ((List) list).clear();
            }
        };

        return createPool(new BoundedPool(maxSize), factory, resetter);
    }

    public static ObjectPool createPool(
            ObjectPool pool, Factory factory) {
        return createPool(pool, factory, getNoOpResetter());
    }

    /**
     * Create new custom {@link ObjectPool} instance.
     *
     * @param pool     hidden pool
     * @param factory  a factory to create new items in pool
     * @param resetter a class to free used items in pool
     */
    public static ObjectPool createPool(
            ObjectPool pool, Factory factory, Resetter resetter) {
        return new ManagedPool(pool, factory, resetter);
    }

    public static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Wraps another pool. It creates objects when that pool is empty, resets them on release and
     * keeps the recycled flag of Poolable objects current.
     */
    public static final class ManagedPool implements ObjectPool {

        public final ObjectPool pool;
        public final Factory factory;
        public final Resetter resetter;

        public ManagedPool(
                ObjectPool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            // null from the wrapped pool means it is empty. A new object is then created and, when
            // verbose logging is enabled, its class is logged.
            Object result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(NativeStringDecoder.decrypt("H2LAD"), Log.VERBOSE)) {
                    Log.v(NativeStringDecoder.decrypt("H2LAD"), NativeStringDecoder.decrypt("H2LAb") + result.getClass());
                }
            }

            // The recycled flag is cleared on every acquire, whether the object came from the pool
            // or from the factory.
            if (result instanceof Poolable) {
                ((Poolable) result).getTracker().setRecycled(false);
            }

            return result;
        }

        /**
         * The flag is set and the object reset even when the wrapped pool refuses it and returns
         * false.
         */
        @Override
        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getTracker().setRecycled(true);
            }

            // Reset runs before the object goes back to the pool, so no pooled object holds old
            // state.
            resetter.reset(instance);

            return pool.release(instance);
        }
    }
}
