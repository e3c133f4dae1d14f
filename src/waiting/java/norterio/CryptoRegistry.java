/*
 * Builds four curve specifications and their matching domain parameters while the class
 * initializes. Each set is published under a typed key in a global synchronized registry and in a
 * per-thread map of the initializing thread. Field initializers run first, in text order, so
 * registry, threadParams and the handlers exist before the static block uses them. A handler held
 * in handlerRef receives markers through dispatch, and initialization installs the no-op handler
 * there.
 */
package norterio;

import java.math.BigInteger;
import java.security.Permission;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import app.strings.NativeStringDecoder;

public abstract class CryptoRegistry {

    public static final Logger LOGGER = Logger.getLogger(CryptoRegistry.class.getName());

    public static final Permission FIRST_PERMISSION = new SetPermission(NativeStringDecoder.decrypt("H2P6"));

    public static final Permission SECOND_PERMISSION = new SetPermission(NativeStringDecoder.decrypt("H2P1"));
    public static final Permission THIRD_PERMISSION = new SetPermission(NativeStringDecoder.decrypt("H2Py"));

    public static final Permission FOURTH_PERMISSION = new SetPermission(NativeStringDecoder.decrypt("H2Pn"));
    /**
     * Holds, for each thread, its own HashMap from key name to registered values, created lazily
     * by registerLocal.
     */
    public static final ThreadLocal threadParams = new ThreadLocal();
    /**
     * Shared across threads; single put and get calls are synchronized by the wrapper.
     */
    public static final Map registry = Collections.synchronizedMap(new HashMap());
    public static final ThreadProvider THREAD_PROVIDER = new ThreadLocalProvider();
    public static final CryptoHandler NO_OP_HANDLER = new CryptoHandler() {

        @Override
        public void handle(Marker2 marker) {
        }
    };
    public static final AtomicReference providerRef = new AtomicReference();
    public static final AtomicReference handlerRef = new AtomicReference();
    /**
     * Assigned once at the end of the static block.
     */
    public static final boolean hasCustomHandler;

    /**
     * The handler is read anew on each call, so a later change to handlerRef redirects markers.
     * Class initialization has already set it before any call can run.
     */
    public static void dispatch(Marker2 marker) {
        ((CryptoHandler) handlerRef.get()).handle(marker);
    }

    /**
     * Boundaries are inclusive: 1024 gives 160 but 1025 gives 224, and any size above 7680 gives
     * 512.
     */
    public static int keySizeFor(int modulus) {
        return modulus <= 1024 ? 160 : (modulus <= 2048 ? 224 : (modulus <= 3072 ? 256 : (modulus <= 7680 ? 384 : 512)));
    }

    public static CryptoHandler defaultHandler() {
        return NO_OP_HANDLER;
    }

    /**
     * Only values[0] is checked against the key's type, so a call with no values throws
     * ArrayIndexOutOfBoundsException and later elements are not checked. An array passed as the
     * sole argument becomes values itself, as in the static block.
     */
    public static void register(Key2 key, Object... values) {
        if (!Key2.typeOf(key).isAssignableFrom(values[0].getClass())) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Pd"));
        } else {
            registerLocal(key, values);
            // A later registration under the same key name replaces the earlier array, both here
            // and in the calling thread's map.
            registry.put(Key2.nameOf(key), values);
        }
    }

    /**
     * Stores into a map owned by the calling thread; other threads never see these entries.
     */
    public static void registerLocal(Key2 key, Object[] values) {
        Object map = threadParams.get();
        if (map == null) {
            map = new HashMap();
            threadParams.set(map);
        }

        ((Map) map).put(Key2.nameOf(key), values);
    }

    /**
     * Copies p, a, b and the generator's coordinates from the curve and adds a size computed from
     * p.
     */
    public static DomainParameters createParams(CurveSpec curve) {
        BigInteger p = curve.getP();
        // The size comes from the bit length of p: a 256-bit p gives 160, and a 2048-bit p gives
        // 224.
        int size = keySizeFor(p.bitLength());
        return new DomainParameters(p, curve.getA(), curve.getB(), size, 0, null, new EcPoint(curve.getGenerator().getX(), curve.getGenerator().getY()));
    }

    static {
        CurveSpec firstSpec = new CurveSpec(new BigInteger(NativeStringDecoder.decrypt("H2PG"), 16), new BigInteger(NativeStringDecoder.decrypt("H2P7"), 16), new BigInteger(NativeStringDecoder.decrypt("H2Pp"), 16), new CurveSeed(HexCodec.decode(NativeStringDecoder.decrypt("H2PM")), 123));
        CurveSpec secondSpec = new CurveSpec(new BigInteger(NativeStringDecoder.decrypt("H2PR"), 16), new BigInteger(NativeStringDecoder.decrypt("H2PZ"), 16), new BigInteger(NativeStringDecoder.decrypt("H2PD"), 16), new CurveSeed(HexCodec.decode(NativeStringDecoder.decrypt("H2Pb")), 263));
        CurveSpec thirdSpec = new CurveSpec(new BigInteger(NativeStringDecoder.decrypt("H2Pi"), 16), new BigInteger(NativeStringDecoder.decrypt("H2Pw"), 16), new BigInteger(NativeStringDecoder.decrypt("H2PT"), 16), new CurveSeed(HexCodec.decode(NativeStringDecoder.decrypt("H2Pq")), 92));
        CurveSpec fourthSpec = new CurveSpec(new BigInteger(NativeStringDecoder.decrypt("H2Ps"), 16), new BigInteger(NativeStringDecoder.decrypt("H2Pj"), 16), new BigInteger(NativeStringDecoder.decrypt("H2PY"), 16), new CurveSeed(HexCodec.decode(NativeStringDecoder.decrypt("H2P5")), 497));
        // Specs are registered before domain parameters; the DomainParameters at each index is
        // derived from the spec at the same index.
        register(Key2.CURVE_SPEC_KEY, new CurveSpec[]{firstSpec, secondSpec, thirdSpec, fourthSpec});
        register(Key2.DOMAIN_PARAMETERS_KEY, new DomainParameters[]{createParams(firstSpec), createParams(secondSpec), createParams(thirdSpec), createParams(fourthSpec)});
        handlerRef.set(defaultHandler());
        // Computed right after the default is installed, and defaultHandler returns NO_OP_HANDLER,
        // so this is false when initialization ends.
        hasCustomHandler = handlerRef.get() != NO_OP_HANDLER;
    }

    /**
     * Typed key: name is the map key in both registries, and type is the class that register
     * checks the first value against.
     */
    public static final class Key2 {

        public static final Key2 BASE_HOLDER_KEY = new Key2(NativeStringDecoder.decrypt("H2kq2"), BaseHolder2.class);
        public static final Key2 DOMAIN_PARAMETERS_KEY = new Key2(NativeStringDecoder.decrypt("H2kqS"), DomainParameters.class);
        public static final Key2 CURVE_SPEC_KEY = new Key2(NativeStringDecoder.decrypt("H2kqr"), CurveSpec.class);
        public final String name;
        public final Class type;

        public Key2(String name, Class type) {
            this.name = name;
            this.type = type;
        }

        public static String nameOf(Key2 key) {
            return key.name;
        }

        public static Class typeOf(Key2 key) {
            return key.type;
        }
    }

    public static class ThreadLocalProvider implements ThreadProvider {

        public final ThreadLocal local = new ThreadLocal();

        public ThreadLocalProvider() {
        }
    }
}
