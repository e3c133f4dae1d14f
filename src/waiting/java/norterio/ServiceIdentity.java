/*
 * Immutable value that holds four required strings and a version, with equality and hashing over
 * all five. The constructor checks id, name, key and value for null in that order and throws a
 * NullPointerException with a different decoded message for the first one that is missing. equals
 * accepts any AbstractServiceIdentity and compares through its getters.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ServiceIdentity extends AbstractServiceIdentity {
    public final String id;
    public final String name;
    public final String key;
    public final String value;
    public final long version;

    /**
     * Arguments map by position: str to id, str2 to name, str3 to key, str4 to value and j to
     * version.
     */
    public ServiceIdentity(String str, String str2, String str3, String str4, long j) {
        if (str == null) {
            throw new NullPointerException(NativeStringDecoder.decode("H2kVx"));
        } else {
            this.id = str;
            if (str2 == null) {
                throw new NullPointerException(NativeStringDecoder.decode("H2kV4"));
            } else {
                this.name = str2;
                if (str3 == null) {
                    throw new NullPointerException(NativeStringDecoder.decode("H2kVW"));
                } else {
                    this.key = str3;
                    if (str4 == null) {
                        throw new NullPointerException(NativeStringDecoder.decode("H2kVB"));
                    } else {
                        this.value = str4;
                        this.version = j;
                    }
                }
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Comparing through the getters lets an instance equal an object of another
        // AbstractServiceIdentity subtype that has the same five values.
        if (obj instanceof AbstractServiceIdentity) {
            AbstractServiceIdentity other = (AbstractServiceIdentity) obj;
            if (!(this.id.equals(other.getId()) && this.name.equals(other.getName()) && this.key.equals(other.getKey()) && this.value.equals(other.getValue()) && this.version == other.getVersion())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed in and multiplied by 1000003, in the order id, name, key,
        // value.
        int hashCode = (((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.key.hashCode()) * 1000003;
        long j = this.version;
        // The long version is folded to an int by XORing its high and low halves, so 0x100000005L
        // gives 1 ^ 5 = 4, and it is XORed in last with no multiply.
        return ((int) (j ^ (j >>> 32))) ^ ((hashCode ^ this.value.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.key;
        String str4 = this.value;
        long j = this.version;
        // Fields appear in the order id, name, key, value, version, each after its own decoded
        // string, with one more decoded string at the end.
        return NativeStringDecoder.decode("H2kVh") + str + NativeStringDecoder.decode("H2kVU") + str2 + NativeStringDecoder.decode("H2kVN") + str3
                + NativeStringDecoder.decode("H2k8X") + str4 + NativeStringDecoder.decode("H2k8H") + j + NativeStringDecoder.decode("H2k8a");
    }
}
