/*
 * Fixed-capacity LIFO pool. The constructor rejects a capacity of zero or less. release and
 * releaseAll push items until the array is full and drop the rest. acquire pops the most recently
 * released item, or returns null when the pool is empty.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class ObjectPool implements Pool {

	public final Object[] pool;

	public int size;

	public ObjectPool(int capacity) {

		if (capacity <= 0) {
			throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2E6g"));
		}

		this.pool = new Object[capacity];
	}

	@Override
	public void releaseAll(Object[] items, int length) {

		if (length > items.length) {
			length = items.length;
		}

		for (int i = 0; i < length; i++) {

			Object item = items[i];

			if (size < pool.length) {

				pool[size++] = item;
			}
		}
	}

	@Override
	public Object acquire() {

		if (size > 0) {

			Object item = pool[--size];
			// Clears the vacated slot so the pool keeps no reference to an item it has handed out.
			pool[size] = null;
			return item;
		}

		return null;
	}

	@Override
	public boolean release(Object item) {

		if (size < pool.length) {

			pool[size++] = item;
			return true;
		}

		return false;
	}
}
