/*
 * Caches service parameter maps per GRS key, backed by a local preference store and refreshed
 * through a request queue. loadFromStorage seeds memory from local storage, getCachedParams serves
 * lookups and may queue a refresh, and handleResponse writes fetched results to storage and
 * memory. Parsed maps live in a static map shared by every instance, while expiry times are kept
 * per instance.
 */
package norterio;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.NativeStringDecoder;

public class ServiceCacheManager {
    public static final String TAG = NativeStringDecoder.decrypt("H2fNa");
    /**
     * Static, so a load or clear through one instance changes what every instance sees.
     */
    public static final Map SHARED_PARAMS_CACHE = new ConcurrentHashMap<>(16);
    public final AppPreferenceStore localStorage;
    public final AppPreferenceStore remoteStorage;
    public final RequestQueue requestQueue;
    /**
     * Maps each key to the expiry time last loaded or received for it.
     */
    public final Map lastRefreshTimes = new ConcurrentHashMap<>(16);

    public ServiceCacheManager(AppPreferenceStore localStore, AppPreferenceStore remoteStore, RequestQueue queue) {
        this.remoteStorage = remoteStore;
        this.localStorage = localStore;
        this.requestQueue = queue;
        // All fields are assigned before the queue receives this reference.
        queue.setCacheManager(this);
    }

    public AppPreferenceStore getLocalStorage() {
        return this.localStorage;
    }

    /**
     * Takes an already computed key, unlike the other methods, and submits a refresh with no
     * callback when the entry is within 300000 of expiring.
     */
    public final void refreshIfStale(GrsBaseInfo grsBaseInfo, String str, Context context) {
        if (TimeUtils.isExpiringWithin((Long) this.lastRefreshTimes.get(str), 300000L)) {
            ServiceRequest serviceRequest = new ServiceRequest(grsBaseInfo, context);
            this.requestQueue.submit(serviceRequest, null, null, this.remoteStorage, -1);
        }
    }

    /**
     * Reports 2 to the callback when the entry has expired and 1 otherwise; in the second case an
     * entry close to expiry also queues a refresh carrying str, so the caller still receives 1
     * while that refresh is pending.
     */
    public final void queueRefresh(GrsBaseInfo grsBaseInfo, ResultCallback resultCallback, Context context, String str) {
        String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
        Long lastRefreshTime = (Long) this.lastRefreshTimes.get(cacheKey);
        if (TimeUtils.isExpired(lastRefreshTime)) {
            resultCallback.onResult(2);
            return;
        }
        if (TimeUtils.isExpiringWithin(lastRefreshTime, 300000L)) {
            this.requestQueue.submit(new ServiceRequest(grsBaseInfo, context), null, str, this.remoteStorage, -1);
        }
        resultCallback.onResult(1);
    }

    public void loadFromStorage(GrsBaseInfo grsBaseInfo, Context context) {
        String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
        String paramsJson = this.localStorage.getString(cacheKey, NativeStringDecoder.decrypt("H2fNp"));
        String expireStr = this.localStorage.getString(cacheKey + NativeStringDecoder.decrypt("H2fNM"), NativeStringDecoder.decrypt("H2fNR"));
        long expireTime = 0;
        // The stored expiry is used only when it is non-empty and matches the pattern; otherwise,
        // or if parsing fails, it stays 0 while the params are still cached.
        if (!TextUtils.isEmpty(expireStr) && expireStr.matches(NativeStringDecoder.decrypt("H2fNZ"))) {
            try {
                expireTime = Long.parseLong(expireStr);
            } catch (NumberFormatException e) {
                Logger.w(TAG, NativeStringDecoder.decrypt("H2fND"), e);
            }
        }
        SHARED_PARAMS_CACHE.put(cacheKey, ParamsParser.parse(paramsJson));
        Logger.i(TAG, NativeStringDecoder.decrypt("H2fNb") + SHARED_PARAMS_CACHE.size());
        // Recorded before refreshIfStale so the staleness check sees the value just loaded.
        this.lastRefreshTimes.put(cacheKey, expireTime);
        refreshIfStale(grsBaseInfo, cacheKey, context);
    }

    public RequestQueue getRequestQueue() {
        return this.requestQueue;
    }

    public AppPreferenceStore getRemoteStorage() {
        return this.remoteStorage;
    }

    public Map getCachedParams(GrsBaseInfo grsBaseInfo, String str, ResultCallback resultCallback, Context context) {
        String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
        Map cachedParams = (Map) SHARED_PARAMS_CACHE.get(cacheKey);
        // With nothing cached, the callback is not called and a new empty map is returned rather
        // than null.
        if (cachedParams == null || cachedParams.isEmpty()) {
            Logger.i(TAG, NativeStringDecoder.decrypt("H2fNk") + SHARED_PARAMS_CACHE.size());
            return new HashMap();
        }
        // The callback runs synchronously here, before the entry for str is returned; that entry
        // is null if str is absent.
        queueRefresh(grsBaseInfo, resultCallback, context, str);
        return (Map) cachedParams.get(str);
    }

    public void clearCache(GrsBaseInfo grsBaseInfo, Context context) {
        String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
        // Writes a value under a key formed from cacheKey plus a suffix, then drops the key from
        // both in-memory maps and from the queue.
        this.localStorage.putString(cacheKey + NativeStringDecoder.decrypt("H2fNf"), NativeStringDecoder.decrypt("H2fNu"));
        this.lastRefreshTimes.remove(cacheKey);
        SHARED_PARAMS_CACHE.remove(cacheKey);
        Logger.i(TAG, NativeStringDecoder.decrypt("H2fNL") + SHARED_PARAMS_CACHE.size());
        this.requestQueue.remove(cacheKey);
    }

    public void handleResponse(GrsBaseInfo grsBaseInfo, ServerResponse serverResponse, Context context, ServiceRequest serviceRequest) {
        // A response in state 2 is only logged; nothing is stored or cached.
        if (serverResponse.getState() == 2) {
            Logger.w(TAG, NativeStringDecoder.decrypt("H2fNE"));
            return;
        }
        // Only a request without params updates the keyed cache; one with params stores its body
        // and expiry under fixed keys and leaves memory untouched.
        if (serviceRequest.getParams().size() == 0) {
            String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
            // On not-modified, the previously stored JSON is reparsed instead of the body.
            if (serverResponse.isNotModified()) {
                String paramsJson = this.localStorage.getString(cacheKey, NativeStringDecoder.decrypt("H2fN6"));
                SHARED_PARAMS_CACHE.put(cacheKey, ParamsParser.parse(paramsJson));
            } else {
                this.localStorage.putString(cacheKey, serverResponse.getBody());
                SHARED_PARAMS_CACHE.put(cacheKey, ParamsParser.parse(serverResponse.getBody()));
            }
            if (!TextUtils.isEmpty(serverResponse.getTag())) {
                this.localStorage.putString(cacheKey + NativeStringDecoder.decrypt("H2fN1"), serverResponse.getTag());
            }
            this.localStorage.putString(cacheKey + NativeStringDecoder.decrypt("H2fNy"), serverResponse.getExpireTime());
            // Kept in memory too, so later staleness checks see the new expiry at once.
            this.lastRefreshTimes.put(cacheKey, Long.parseLong(serverResponse.getExpireTime()));
        } else {
            localStorage.putString(NativeStringDecoder.decrypt("H2fNn"), serverResponse.getBody());
            localStorage.putString(NativeStringDecoder.decrypt("H2fNG"), serverResponse.getExpireTime());
        }
        Logger.i(TAG, NativeStringDecoder.decrypt("H2fN7") + SHARED_PARAMS_CACHE.size());
    }
}
