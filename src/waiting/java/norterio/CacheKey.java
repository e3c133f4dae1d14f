/*
 * Holds option-to-value pairs whose digest, equality and hash all come from the backing map.
 * updateDigest feeds each entry, in the map's index order, to its key's update method, and
 * getValue falls back to the option's default for absent keys.
 */
package norterio;

import java.security.MessageDigest;

import app.strings.NativeStringDecoder;

/** Set of option values that contributes to a cache key digest. */
public final class CacheKey implements DigestContributor {

    public final ArrayMap2 arrayMap = new SimpleArrayMap();

    public static void updateEntry(OptionKey key, Object value, MessageDigest md) {
        key.update(value, md);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // An unset option adds nothing to the digest, while an explicitly put one does, even when
        // its value equals the default.
        for (int i = 0; i < arrayMap.size(); i++) {
            updateEntry((OptionKey) arrayMap.keyAt(i), arrayMap.valueAt(i), messageDigest);
        }
    }

    public Object getValue(OptionKey option) {
        return arrayMap.containsKey(option) ? arrayMap.get(option) : option.getDefaultValue();
    }

    public void putAll(CacheKey other) {
        arrayMap.putAll(other.arrayMap);
    }

    /**
     * put and remove return this so calls can be chained.
     */
    public CacheKey remove(OptionKey option) {
        arrayMap.remove(option);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            return arrayMap.equals(other.arrayMap);
        }
        return false;
    }

    public CacheKey put(OptionKey option, Object value) {
        arrayMap.put(option, value);
        return this;
    }

    @Override
    public int hashCode() {
        return arrayMap.hashCode();
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2HwN") + arrayMap + '}';
    }
}
