package norterio;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

/**
 * Analytics public API.
 *
 */
public final class Analytics {
    public static Analytics instance;

    // Object to use when grabbing the lock.
    public final Object lock = new Object();


    /* Context handed to the AnalyticsService on initialization. */
    public Context context;

    /**
     * Lazily creates the shared instance on first use.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            ensureInstance();
        }
        return instance;
    }

    /**
     * Synchronized and rechecking, so concurrent first calls still create only one Analytics.
     */
    public static synchronized void ensureInstance() {
        if (instance != null) {
            return;
        }
        instance = new Analytics();
    }


    /**
     * Initialize the Analytics Service with the app's context.
     *
     * Only the first call has an effect.
     */
    public void initialize(Context c) {
        // Only the first call with a non-null context takes effect. Passing null leaves the
        // context unset, so a later call can still initialize. Concurrent callers wait while the
        // service initializes.
        synchronized (lock) {
            if (context != null) {
                return;
            }
            this.context = c;
            AnalyticsService.getInstance().initialize(c);
        }
    }

    /**
     * Log an Event with action & category.
     */
    public void recordEvent(String action, int eventCategory) {
        AnalyticsService.getInstance().recordEvent(action, eventCategory);
    }

    /**
     * Log an Event with action, category & type with KV data as well.
     */
    public void recordEventWithData(String action, int eventCategory,
                                        String eventType, LinkedHashMap<String, Object> data) {
        JSONObject jsonData = toJson(data);
        AnalyticsService.getInstance().recordEventWithData(action, eventCategory, eventType, jsonData);
    }

    /**
     * Null data gives an empty object. If a put throws, the loop stops: entries added before it
     * stay, and the partial object is returned.
     */
    public final JSONObject toJson(Map<String, Object> data) {
        JSONObject json = new JSONObject();
        /* If the data comes in, stuff it into the Json Object. */
        if (data != null) {
            try {
                Set<Map.Entry<String, Object>> entries  = data.entrySet();
                for(Map.Entry<String, Object> entry : entries) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException jex) {
                LeveledLog.error(NativeStringDecoder.decrypt("H2ayz"), NativeStringDecoder.decrypt("H2ayB"));
            }
        }
        return json;
    }

    /** Log an event whose only data is the given constants string. */
    public void recordConstants(String action, Context myApp, String category, String constants) {
        JSONObject eventData = new JSONObject();
        try {
            // If this put fails, the event is not recorded at all.
            eventData.put("_constants", constants);
        } catch (JSONException ex) {
            LeveledLog.warn(NativeStringDecoder.decrypt("H2ayW"), NativeStringDecoder.decrypt("H2ay4"));
            return;
        }

        // Always sent with category 0.
        AnalyticsService.getInstance()
                .recordEventWithData(action, 0 /* event_category */, category, eventData);
    }

    /**
     * Log an Event stamped with the current time, as well as the id and category.
     */
    public void recordTimedEvent(String action, int eventCategory, String eventType,
                                     LinkedHashMap<String, Object> data) {
        JSONObject jsonData = toJson(data);
        // The time stamp is taken at the moment of this call.
        AnalyticsService.getInstance().recordTimedEvent(action, eventCategory, eventType,
                jsonData, System.currentTimeMillis());
    }
}
