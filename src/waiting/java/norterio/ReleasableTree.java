package norterio;

import java.util.Map;

/**
 * {@link BaseTree} that releases the keys of its entries when it is {@link #release() released}.
 */
public final class ReleasableTree extends BaseTree {

	public ReleasableTree() {
		super(null);
	}

	@Override
	public final void release() {
		// Every key must implement Releasable, or the cast throws. Keys are released before
		// super.release() runs.
		if (!isEmpty()) {

			// Release the keys of the indexed entries.
			for (int i = 0; i < size(); i++) {
				SortedEntry entry = (SortedEntry) get(i);
				Releasable releasable = (Releasable) entry.getComparableKey();
				releasable.release();
			}

			// Release the keys of the remaining entries.
			for (Map.Entry entry : (Iterable<Map.Entry>) entries()) {
				Releasable releasable = (Releasable) entry.getKey();
				releasable.release();
			}
		}

		super.release();
	}
}
