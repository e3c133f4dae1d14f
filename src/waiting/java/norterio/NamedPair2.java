/*
 * Pairs two strings as a value object: first is normalized through xm6.Q0 on construction, and
 * both fields are compared with xm6.d. KEY_FIRST and KEY_SECOND are names produced by xm6.z0 for
 * indices 0 and 1.
 */
package norterio;

public class NamedPair2 {
    public static final String KEY_FIRST = xm6.z0(0);
    public static final String KEY_SECOND = xm6.z0(1);
    public final String first;
    public final String second;

    public NamedPair2(String first, String second) {
        this.first = xm6.Q0(first);
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a NamedPair2.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NamedPair2 other = (NamedPair2) obj;
        return xm6.d(this.first, other.first) && xm6.d(this.second, other.second);
    }

    public int hashCode() {
        // second must be non-null here, while a null first adds 0; for example, second "a" with a
        // null first hashes to 97 * 31 = 3007.
        int result = this.second.hashCode() * 31;
        String str = this.first;
        return result + (str != null ? str.hashCode() : 0);
    }
}
