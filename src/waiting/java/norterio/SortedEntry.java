/*
 * Map entry with a Comparable key, ordered by key and tied to an s29 owner. Equality compares key
 * and value without failing on null, against any Map.Entry. The hash is the key's hash XOR the
 * value's, so it can match entries from other maps. setValue calls s29.i on the owner before it
 * replaces the value.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class SortedEntry implements Map.Entry, Comparable {

	public final Comparable key;
	public Object value;
	public final s29 owner;
	
	public SortedEntry(s29 aSet, Comparable aKey, Object aValue) {
		owner = aSet;
		key = aKey;
		value= aValue;
	}

	public static final boolean equalsNullSafe(final Object a, final Object b) {
		// Two nulls are equal; a null and a non-null are not.
		return (a == null) ? (b == null) : a.equals(b);
	}

	public final Comparable getComparableKey() {
	    return this.key;
	}
	
	@Override
	public final int compareTo(final Object another) {
		// Throws ClassCastException when another is not a SortedEntry, and NullPointerException
		// when this entry's key is null.
		Comparable anotherKey = ((SortedEntry)another).getComparableKey();
		return key.compareTo(anotherKey);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry that = (Map.Entry)obj;

		return equalsNullSafe(key, that.getKey()) &&
			   equalsNullSafe(value, that.getValue());
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final int hashCode() {
		int h1 = (key == null) ? 0 : key.hashCode();
		int h2 = (value == null) ? 0 : value.hashCode();
		return h1 ^ h2;
	}

	@Override
	public final Object setValue(final Object value) {
		// The owner is called before the value changes, so if s29.i throws, the old value stays.
		s29.i(owner);
		Object oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	@Override
	public final String toString() {
		String k = String.valueOf(key);
		String v = String.valueOf(value);
		return k+NativeStringDecoder.decrypt("H2frr")+v;
	}
}
