/*
 * Memoizes an integer index for each scope id in a SparseIntArray, where -1 means "not cached",
 * and asks the IndexSource only on a miss. clearCache drops every entry, so later lookups query
 * the source again.
 */
package norterio;

import android.content.Context;
import android.util.SparseIntArray;

public final class ResolutionCache {
    public final SparseIntArray cache = new SparseIntArray();
    public IndexSource source;

    public ResolutionCache(IndexSource source) {
        Checks.checkNotNull(source);
        this.source = source;
    }

    public final int getCachedIndex(Context context, int key) {
        return this.cache.get(key, -1);
    }

    public final int resolveIndex(Context context, ApiClient.Client scope) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(scope);
        boolean hasScope = scope.hasScope();
        int result = 0;
        // A client without a scope always resolves to 0, and nothing is cached for it.
        if (!hasScope) {
            return 0;
        }
        int scopeId = scope.getScopeId();
        int cachedIndex = getCachedIndex(context, scopeId);
        if (cachedIndex == -1) {
            // A higher id that already resolved to 0 answers this one too.
            int i = 0;
            while (true) {
                if (i >= this.cache.size()) {
                    result = -1;
                    break;
                }
                int key = this.cache.keyAt(i);
                // Example: if the cache holds 7→0 and scopeId is 5, the loop stops with result
                // still 0, so 0 is cached for 5 without calling the source.
                if (key > scopeId && this.cache.get(key) == 0) {
                    break;
                }
                i++;
            }
            if (result == -1) {
                cachedIndex = this.source.resolve(context, scopeId);
            } else {
                cachedIndex = result;
            }
            // If the source returns -1, that value is stored but reads back as a miss, so the next
            // call asks the source again.
            this.cache.put(scopeId, cachedIndex);
            return cachedIndex;
        }
        return cachedIndex;
    }

    public final void clearCache() {
        this.cache.clear();
    }
}
