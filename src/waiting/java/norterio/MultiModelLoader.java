/*
 * Combines several Codec models into one. accepts is true when any model accepts the input, and
 * decode gathers the fetchers of the models that accept and decode it into a MultiFetcher.
 * MultiFetcher tries those fetchers one at a time in list order, moving on after a failure or a
 * null result. Once the last one fails, it reports a LoadException holding the collected
 * exceptions. Its exception list is acquired from the ObjectPool in loadData and released in
 * cleanup.
 */
package norterio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public class MultiModelLoader implements Codec {
	public final List models;
	public final ObjectPool pool;

	public MultiModelLoader(final List models, final ObjectPool pool) {
		this.models = models;
		this.pool = pool;
	}

	@Override
	public boolean accepts(final Object o) {
		final Iterator iterator = this.models.iterator();
		while (iterator.hasNext()) {
			if (((Codec) iterator.next()).accepts(o)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Codec.BatchResult decode(final Object o, final int n, final int n2, final CacheKey cacheKey) {
		final int size = this.models.size();
		final List fetchers = new ArrayList(size);
		DigestContributor primary = null;
		for (int i = 0; i < size; ++i) {
			final Codec codec = (Codec) this.models.get(i);
			if (codec.accepts(o)) {
				final Codec.BatchResult batchResult = codec.decode(o, n, n2, cacheKey);
				if (batchResult != null) {
					// Each model that decodes overwrites primary, so the result carries the
					// primary of the last such model, while fetchers keep list order.
					primary = batchResult.primary;
					fetchers.add(batchResult.config);
				}
			}
		}
		// When no model accepts, or every accepting model returns null, the result is null.
		if (!fetchers.isEmpty() && primary != null) {
			return new Codec.BatchResult(primary, new MultiFetcher(fetchers, this.pool));
		}
		return null;
	}

	@Override
	public String toString() {
		return NativeStringDecoder.decrypt("H26jr") + Arrays.toString(this.models.toArray()) + "}";
	}

	public static class MultiFetcher implements Fetcher, Fetcher.Callback {
		public Fetcher.Callback callback;
		/**
		 * Holds the LoadPriority given to loadData, which is reused when moving to the next
		 * fetcher.
		 */
		public LoadPriority currentFetcher;
		/**
		 * Position of the fetcher now loading; it only moves forward.
		 */
		public int index;
		public List exceptions;
		public boolean isCancelled;
		public final List models;
		public final ObjectPool pool;

		public MultiFetcher(final List models, final ObjectPool pool) {
			this.pool = pool;
			// The list must be non-empty because getDataClass, getDataSource and loadData read
			// from it by index.
			Checks.checkNotEmpty(models);
			this.models = models;
			this.index = 0;
		}

		public final void onFailure() {
			if (this.isCancelled) {
				return;
			}
			// While fetchers remain, the index advances and loading restarts with the saved
			// priority and callback.
			if (this.index < this.models.size() - 1) {
				++this.index;
				this.loadData(this.currentFetcher, this.callback);
			} else {
				Checks.checkNotNull(this.exceptions);
				final Fetcher.Callback callback = this.callback;
				final List exceptions = this.exceptions;
				// The exceptions are copied into a new list, so the pooled list can still be
				// released in cleanup.
				callback.onLoadFailed(new LoadException(NativeStringDecoder.decrypt("H2Cr"), new ArrayList(exceptions)));
			}
		}

		@Override
		public Class getDataClass() {
			// The data class and the data source are both taken from the first fetcher, whichever
			// fetcher is loading.
			return ((Fetcher) this.models.get(0)).getDataClass();
		}

		@Override
		public void cleanup() {
			// The pooled list is released and the field cleared, and then every fetcher is cleaned
			// up, not only the one that loaded.
			final List exceptions = this.exceptions;
			if (exceptions != null) {
				this.pool.release(exceptions);
			}
			this.exceptions = null;
			final Iterator iterator = this.models.iterator();
			while (iterator.hasNext()) {
				((Fetcher) iterator.next()).cleanup();
			}
		}

		@Override
		public void onLoadFailed(final Exception obj) {
			((List) Checks.checkNotNull(this.exceptions)).add(obj);
			// The exception is recorded before onFailure decides whether to try the next fetcher
			// or report failure.
			this.onFailure();
		}

		@Override
		public void cancel() {
			// The flag stops onFailure from moving on, and every fetcher is cancelled.
			this.isCancelled = true;
			final Iterator iterator = this.models.iterator();
			while (iterator.hasNext()) {
				((Fetcher) iterator.next()).cancel();
			}
		}

		@Override
		public void loadData(final LoadPriority currentFetcher, final Fetcher.Callback callback) {
			this.currentFetcher = currentFetcher;
			this.callback = callback;
			// The pooled list collects this load's exceptions, and the nested fetcher gets this
			// object as its callback, so its results return through onDataReady and onLoadFailed.
			this.exceptions = (List) this.pool.acquire();
			((Fetcher) this.models.get(this.index)).loadData(currentFetcher, this);
			// If cancel ran during the nested loadData, it is repeated so the fetcher that just
			// started is cancelled too.
			if (this.isCancelled) {
				this.cancel();
			}
		}

		@Override
		public DataOrigin getDataSource() {
			return ((Fetcher) this.models.get(0)).getDataSource();
		}

		@Override
		public void onDataReady(final Object o) {
			// Null data counts as a failure and moves to the next fetcher without recording an
			// exception.
			if (o != null) {
				this.callback.onDataReady(o);
			} else {
				this.onFailure();
			}
		}
	}
}
