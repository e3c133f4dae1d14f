/*
 * Appends one event record to a JSON array kept in local storage under a key built from category
 * and label. The constructor captures the event fields; for categories matching a fixed pattern,
 * it also captures a session id and validity flag from a per-category tracker. run stops early
 * when the store is throttled, then converts the record to JSON, reads and parses the stored
 * array, appends the record and writes it back. Finally it reports when the serialized size passes
 * a configured limit.
 */
package norterio;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public class EventUploadTask implements EventTask {

    ///@formatter:off
    public Context context        = SettingsStore.getContext();
    public String  eventName;
    public JSONObject payload;
    public String  category;
    public String  label;
    public String  timestamp;
    public String  sessionKey;
    public Boolean flag;
    ///@formatter:on

    public EventUploadTask(final String eventName, final JSONObject payload
                         , final String category,  final String label
                         , final long   timestamp) {
        this.eventName =  eventName;
        this.payload   =  payload;
        this.category  =  category;
        this.label     =  label;
        // Stored as a decimal string so it can go straight into the record, e.g. 42 becomes "42".
        this.timestamp =  String.valueOf(timestamp);

        // Only matching categories get sessionKey and flag; for others both stay null, and a null
        // flag is written as a null field, not as "false".
        if (StringUtils2.matches(category, NativeStringDecoder.decrypt("H2flc"))) {
            final ExpiringSessionTracker instance = StatsRegistry.getInstance().getTracker(category, timestamp);
                        sessionKey = instance.getSessionId();
                           flag    = instance.isSessionValid();
        }
    }

    @Override
    public void run() {
        final String EVENT_LOG_TAG = NativeStringDecoder.decrypt("H2flv");

        LeveledLog.info(EVENT_LOG_TAG, NativeStringDecoder.decrypt("H2flF"));

        // retryCount is used as a megabyte limit: a value of 5 gives 5 * 1048576 = 5242880 bytes
        // for the throttle check.
        final int    retryCount   = SettingsStore.getRetryCount();
        final int    maxCacheSize = ConfigValues.getIntLimit(category, label);
        final String dataStore    = NativeStringDecoder.decrypt("H2flm");
        final String defaultValue = NativeStringDecoder.decrypt("H2flA");

        // Limit is given in megabytes
        if (ThrottleChecker.isThrottled(context, dataStore, retryCount * 1048576 )) {
            LeveledLog.info(EVENT_LOG_TAG, NativeStringDecoder.decrypt("H2flo"));

            AnalyticsService.getInstance().report(defaultValue, NativeStringDecoder.decrypt("H2fl0"));
            return;
        }

        CacheRecord dbRecord = new CacheRecord();
        dbRecord.setEventName(eventName);
        dbRecord.setPayload(payload.toString());
        dbRecord.setLabel(label);
        dbRecord.setTimestamp(timestamp);
        dbRecord.setSessionKey(sessionKey);
        dbRecord.setFlag(flag == null ? null : String.valueOf(flag));

        ///@formatter:off
        JSONObject  eventJson;
        JSONArray   cachedArray     = null;
        // If the record can't be serialized, nothing is read from or written to storage.
        try {
            eventJson = dbRecord.toJson();
        } catch (JSONException ex) {
            LeveledLog.printWarn(EVENT_LOG_TAG, NativeStringDecoder.decrypt("H2flP"));
            return;
        }

        final String keyName =   KeyBuilder.build(category, label);
        final String baseJson = EventStorage.read(context, dataStore, keyName, defaultValue);
        try {
            if (!TextUtils.isEmpty(baseJson)) {
                          cachedArray = new JSONArray(baseJson);
            } else {
                          cachedArray = new JSONArray();
            }
        } catch (JSONException ex) {
            // Corrupt stored data is discarded, so the written array then holds only the new
            // event.
            LeveledLog.printInfo(EVENT_LOG_TAG, NativeStringDecoder.decrypt("H2fle"));
            cachedArray = new JSONArray();
        }

                  cachedArray.put(eventJson);
                  // The write happens before the size check, so an oversized array is still stored
                  // and is only reported afterwards.
                  EventStorage.write(context, dataStore, keyName, cachedArray.toString());

        // Limit is given in kilobytes
        final int capLength = cachedArray.toString().length();
        // maxCacheSize is in kilobytes: with 64, a serialized length over 65536 characters
        // triggers the report.
        if (capLength > (maxCacheSize * 1024)) {
            AnalyticsService.getInstance().report(category, label);
        }
        ///@formatter:on
    }
}
