/*
 * Exposes the keys of the backing map as a set tied to a q28 instance. Iteration wraps the map's
 * entry iterator in a KeySetIterator, while equality, hashing and containsAll defer to
 * map.keySet().
 */
package norterio;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Implementation of a multimap's {@code keySet()}. */
public final class KeySetView2 extends AbstractKeySetView {

	public final q28 multimap;

	public KeySetView2(q28 multimap, Map map) {
		super(map);
		this.multimap = multimap;
	}

	@Override
	public final Iterator iterator() {
		final Iterator entryIterator = map.entrySet().iterator();
		return new KeySetIterator(this, entryIterator);
	}

	@Override
	public final void clear() {
		kb8.a(iterator());
	}

	@Override
	public final boolean containsAll(Collection c) {
		return map.keySet().containsAll(c);
	}

	@Override
	public final boolean equals(Object object) {
		return this == object || this.map.keySet().equals(object);
	}

	@Override
	public final int hashCode() {
		return map.keySet().hashCode();
	}

	@Override
	public final boolean remove(Object key) {
		// Clears the removed collection and passes q28.e(multimap) minus its size to q28.j; for
		// example, a key with 3 values passes e minus 3. Returns true only when the key was
		// present with at least one value.
		Collection collection = (Collection) map.remove(key);
		if (collection != null) {
			int count = collection.size();
			collection.clear();
			q28.j(multimap, q28.e(multimap) - count);
			if (count > 0) {
				return true;
			}
		}
		return false;
	}
}
