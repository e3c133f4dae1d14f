/*
 * Map key that pairs an object, compared by reference, with an int index.
 */
package norterio;

public final class IdentityKey {
    public final Object target;
    public final int index;

    public IdentityKey(Object obj, int i) {
        this.target = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.target == identityKey.target && this.index == identityKey.index;
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the == test in equals; for example, identity hash 2 and index
        // 3 give 2 * 65535 + 3 = 131073.
        return (System.identityHashCode(this.target) * 65535) + this.index;
    }
}
