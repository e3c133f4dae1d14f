/*
 * Keeps a registry of named suites, each object holding only its name, filled during static
 * initialization and extended on demand by forName. The static block first installs ORDER_BY_NAME,
 * then registers a long run of names returned by NativeStringDecoder.decrypt, keeping a handful of
 * them in the CIPHER_SUITE_* constants. forName resolves later lookups against the same map under
 * the class lock, so repeat calls for a name return the same instance.
 */
package norterio;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class CipherSuite {
    /**
     * Assigned in the static block rather than here; it orders names by their characters from
     * index 4 onward, then by length.
     */
    public static final Comparator<String> ORDER_BY_NAME;
    /**
     * Must stay declared above the static block: static initializers run in text order, so
     * register needs this map to exist before its first call. Insertion order is kept, and putting
     * an existing key again replaces its value without moving its position.
     */
    public static final Map<String, CipherSuite> SUITES_BY_NAME = new LinkedHashMap<>();
    /**
     * These constants hold the very objects that specific register calls in the static block put
     * into SUITES_BY_NAME; the remaining suites are reachable only through the map or forName.
     */
    public static final CipherSuite CIPHER_SUITE_B;
    public static final CipherSuite CIPHER_SUITE_C;
    public static final CipherSuite CIPHER_SUITE_D;
    public static final CipherSuite CIPHER_SUITE_E;
    public static final CipherSuite CIPHER_SUITE_F;
    public static final CipherSuite CIPHER_SUITE_G;
    public static final CipherSuite CIPHER_SUITE_H;
    public static final CipherSuite CIPHER_SUITE_I;
    public static final CipherSuite CIPHER_SUITE_J;
    public static final CipherSuite CIPHER_SUITE_K;
    public static final CipherSuite CIPHER_SUITE_L;
    public static final CipherSuite CIPHER_SUITE_M;
    public static final CipherSuite CIPHER_SUITE_N;
    public static final CipherSuite CIPHER_SUITE_O;
    public static final CipherSuite CIPHER_SUITE_P;
    public static final CipherSuite CIPHER_SUITE_Q;
    /**
     * The only state of an instance, and what toString returns; equals is not overridden, so two
     * suites are equal only when they are the same object, which is why forName caches what it
     * returns.
     */
    public final String javaName;

    /** Looks up a suite by name, treating the TLS_ and SSL_ prefixes as the same suite. */
    public static synchronized CipherSuite forName(String name) {
        Map<String, CipherSuite> suites = SUITES_BY_NAME;
        // An exact-name hit returns the cached instance and leaves the map unchanged.
        CipherSuite suite = suites.get(name);
        if (suite == null) {
            // On a miss, retry with the other protocol prefix: TLS_ABC is looked up as SSL_ABC and
            // SSL_ABC as TLS_ABC; any other name is looked up again unchanged and misses the same
            // way.
            suite = suites.get(name.startsWith("TLS_") ? "SSL_" + name.substring(4)
                    : name.startsWith("SSL_") ? "TLS_" + name.substring(4) : name);
            if (suite == null) {
                // Neither spelling is known, so a fresh suite is made with the name exactly as
                // given.
                suite = new CipherSuite(name);
            }
            // Caching under the requested spelling makes the next call for it a direct hit.
            // Example: with only SSL_X registered, forName("TLS_X") returns the SSL_X instance,
            // whose javaName stays SSL_X, and stores it under TLS_X too, so both names then map to
            // one object.
            suites.put(name, suite);
        }
        return suite;
    }

    @Override
    public String toString() {
        return this.javaName;
    }

    public CipherSuite(String javaName) {
        // Dereferencing the argument throws NullPointerException for a null name before anything
        // is stored, so no suite has a null javaName.
        javaName.getClass();
        this.javaName = javaName;
    }

    static {
        // Compares names while skipping their four-character protocol prefix.
        ORDER_BY_NAME = (left, right) -> {
            // Only positions both strings share are compared; starting at index 4 skips the
            // prefix, and if either name has four or fewer characters the loop is skipped and only
            // lengths decide.
            int limit = Math.min(left.length(), right.length());
            int index = 4;

            while (index < limit) {
                char leftChar = left.charAt(index);
                char rightChar = right.charAt(index);
                if (leftChar != rightChar) {
                    // The first differing character decides by its char value, giving exactly -1
                    // or 1.
                    return leftChar < rightChar ? -1 : 1;
                }

                ++index;
            }

            // All shared characters match, so the shorter name sorts first. Example: TLS_AES vs
            // SSL_AES gives 0, so a sorted set using this comparator keeps only one of them, and
            // TLS_A vs TLS_AB gives -1.
            int leftLength = left.length();
            int rightLength = right.length();
            if (leftLength != rightLength) {
                return leftLength < rightLength ? -1 : 1;
            } else {
                return 0;
            }
        };
        // Registration goes through register, not forName, so each name is stored exactly as
        // returned by NativeStringDecoder.decrypt, with no prefix matching; the block runs once,
        // when the class is first initialized.
        register(NativeStringDecoder.decrypt("H2f3f"));
        register(NativeStringDecoder.decrypt("H2f3u"));
        register(NativeStringDecoder.decrypt("H2f3L"));
        register(NativeStringDecoder.decrypt("H2f3E"));
        register(NativeStringDecoder.decrypt("H2f36"));
        register(NativeStringDecoder.decrypt("H2f31"));
        register(NativeStringDecoder.decrypt("H2f3y"));
        CIPHER_SUITE_B = register(NativeStringDecoder.decrypt("H2f3n"));
        register(NativeStringDecoder.decrypt("H2f3G"));
        register(NativeStringDecoder.decrypt("H2f37"));
        register(NativeStringDecoder.decrypt("H2f3p"));
        register(NativeStringDecoder.decrypt("H2f3M"));
        register(NativeStringDecoder.decrypt("H2f3R"));
        register(NativeStringDecoder.decrypt("H2f3Z"));
        register(NativeStringDecoder.decrypt("H2f3D"));
        register(NativeStringDecoder.decrypt("H2f3b"));
        register(NativeStringDecoder.decrypt("H2f3i"));
        register(NativeStringDecoder.decrypt("H2f3w"));
        register(NativeStringDecoder.decrypt("H2f3T"));
        register(NativeStringDecoder.decrypt("H2f3q"));
        register(NativeStringDecoder.decrypt("H2f3s"));
        register(NativeStringDecoder.decrypt("H2f3j"));
        register(NativeStringDecoder.decrypt("H2f3Y"));
        register(NativeStringDecoder.decrypt("H2f35"));
        register(NativeStringDecoder.decrypt("H2f3d"));
        register(NativeStringDecoder.decrypt("H2f32"));
        register(NativeStringDecoder.decrypt("H2f3S"));
        register(NativeStringDecoder.decrypt("H2f3r"));
        register(NativeStringDecoder.decrypt("H2f3g"));
        CIPHER_SUITE_C = register(NativeStringDecoder.decrypt("H2f3l"));
        register(NativeStringDecoder.decrypt("H2f33"));
        register(NativeStringDecoder.decrypt("H2f3c"));
        register(NativeStringDecoder.decrypt("H2f3F"));
        CIPHER_SUITE_D = register(NativeStringDecoder.decrypt("H2f3v"));
        register(NativeStringDecoder.decrypt("H2f3m"));
        register(NativeStringDecoder.decrypt("H2f3A"));
        register(NativeStringDecoder.decrypt("H2f3o"));
        register(NativeStringDecoder.decrypt("H2f30"));
        register(NativeStringDecoder.decrypt("H2f3e"));
        register(NativeStringDecoder.decrypt("H2f3P"));
        register(NativeStringDecoder.decrypt("H2f3t"));
        register(NativeStringDecoder.decrypt("H2f3K"));
        register(NativeStringDecoder.decrypt("H2f3I"));
        register(NativeStringDecoder.decrypt("H2f39"));
        register(NativeStringDecoder.decrypt("H2f3O"));
        register(NativeStringDecoder.decrypt("H2f3C"));
        register(NativeStringDecoder.decrypt("H2f3Q"));
        register(NativeStringDecoder.decrypt("H2f3V"));
        register(NativeStringDecoder.decrypt("H2f38"));
        register(NativeStringDecoder.decrypt("H2f3J"));
        register(NativeStringDecoder.decrypt("H2f3z"));
        register(NativeStringDecoder.decrypt("H2f3B"));
        register(NativeStringDecoder.decrypt("H2f3W"));
        register(NativeStringDecoder.decrypt("H2f34"));
        register(NativeStringDecoder.decrypt("H2f3x"));
        register(NativeStringDecoder.decrypt("H2f3h"));
        register(NativeStringDecoder.decrypt("H2f3U"));
        CIPHER_SUITE_E = register(NativeStringDecoder.decrypt("H2f3N"));
        CIPHER_SUITE_F = register(NativeStringDecoder.decrypt("H2fcX"));
        register(NativeStringDecoder.decrypt("H2fcH"));
        register(NativeStringDecoder.decrypt("H2fca"));
        register(NativeStringDecoder.decrypt("H2fck"));
        register(NativeStringDecoder.decrypt("H2fcf"));
        register(NativeStringDecoder.decrypt("H2fcu"));
        register(NativeStringDecoder.decrypt("H2fcL"));
        register(NativeStringDecoder.decrypt("H2fcE"));
        register(NativeStringDecoder.decrypt("H2fc6"));
        register(NativeStringDecoder.decrypt("H2fc1"));
        register(NativeStringDecoder.decrypt("H2fcy"));
        register(NativeStringDecoder.decrypt("H2fcn"));
        register(NativeStringDecoder.decrypt("H2fcG"));
        register(NativeStringDecoder.decrypt("H2fc7"));
        register(NativeStringDecoder.decrypt("H2fcp"));
        register(NativeStringDecoder.decrypt("H2fcM"));
        register(NativeStringDecoder.decrypt("H2fcR"));
        register(NativeStringDecoder.decrypt("H2fcZ"));
        register(NativeStringDecoder.decrypt("H2fcD"));
        register(NativeStringDecoder.decrypt("H2fcb"));
        register(NativeStringDecoder.decrypt("H2fci"));
        register(NativeStringDecoder.decrypt("H2fcw"));
        register(NativeStringDecoder.decrypt("H2fcT"));
        register(NativeStringDecoder.decrypt("H2fcq"));
        register(NativeStringDecoder.decrypt("H2fcs"));
        register(NativeStringDecoder.decrypt("H2fcj"));
        register(NativeStringDecoder.decrypt("H2fcY"));
        CIPHER_SUITE_G = register(NativeStringDecoder.decrypt("H2fc5"));
        CIPHER_SUITE_H = register(NativeStringDecoder.decrypt("H2fcd"));
        register(NativeStringDecoder.decrypt("H2fc2"));
        register(NativeStringDecoder.decrypt("H2fcS"));
        register(NativeStringDecoder.decrypt("H2fcr"));
        register(NativeStringDecoder.decrypt("H2fcg"));
        register(NativeStringDecoder.decrypt("H2fcl"));
        register(NativeStringDecoder.decrypt("H2fc3"));
        register(NativeStringDecoder.decrypt("H2fcc"));
        register(NativeStringDecoder.decrypt("H2fcF"));
        register(NativeStringDecoder.decrypt("H2fcv"));
        register(NativeStringDecoder.decrypt("H2fcm"));
        register(NativeStringDecoder.decrypt("H2fcA"));
        register(NativeStringDecoder.decrypt("H2fco"));
        register(NativeStringDecoder.decrypt("H2fc0"));
        CIPHER_SUITE_I = register(NativeStringDecoder.decrypt("H2fce"));
        CIPHER_SUITE_J = register(NativeStringDecoder.decrypt("H2fcP"));
        register(NativeStringDecoder.decrypt("H2fct"));
        register(NativeStringDecoder.decrypt("H2fcK"));
        CIPHER_SUITE_K = register(NativeStringDecoder.decrypt("H2fcI"));
        CIPHER_SUITE_L = register(NativeStringDecoder.decrypt("H2fc9"));
        register(NativeStringDecoder.decrypt("H2fcO"));
        register(NativeStringDecoder.decrypt("H2fcC"));
        register(NativeStringDecoder.decrypt("H2fcQ"));
        register(NativeStringDecoder.decrypt("H2fcV"));
        CIPHER_SUITE_M = register(NativeStringDecoder.decrypt("H2fc8"));
        CIPHER_SUITE_N = register(NativeStringDecoder.decrypt("H2fcJ"));
        register(NativeStringDecoder.decrypt("H2fcz"));
        register(NativeStringDecoder.decrypt("H2fcB"));
        CIPHER_SUITE_O = register(NativeStringDecoder.decrypt("H2fcW"));
        CIPHER_SUITE_P = register(NativeStringDecoder.decrypt("H2fc4"));
        CIPHER_SUITE_Q = register(NativeStringDecoder.decrypt("H2fcx"));
        register(NativeStringDecoder.decrypt("H2fch"));
        register(NativeStringDecoder.decrypt("H2fcU"));
    }

    /**
     * Unlike forName, this always creates a new instance; if the name is already present its map
     * entry is replaced, so earlier references to the old instance no longer match lookups by that
     * name.
     */
    public static CipherSuite register(String name) {
        CipherSuite suite = new CipherSuite(name);
        SUITES_BY_NAME.put(name, suite);
        return suite;
    }
}
