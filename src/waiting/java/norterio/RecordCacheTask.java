/*
 * Background job that merges the given records with any already stored under the session and user
 * prefix. It writes them as one JSON array through EventStorage.store, then reports the key for
 * session, user and event. It logs and stops early when there are no records, or when
 * ThrottleChecker reports the limit of SettingsStore.getTimeout() times 1048576.
 */
package norterio;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.strings.NativeStringDecoder;

public class RecordCacheTask implements BackgroundTask {
    public List records;
    public String sessionId;
    public String eventName;
    public String userId;

    public RecordCacheTask(List list, String sessionId, String str2, String str3) {
        this.sessionId = sessionId;
        this.eventName = str2;
        this.userId = str3;
        this.records = list;
    }

    public final void persistRecords() {
        String[] strArr = {KeyBuilder.build(this.sessionId, this.userId, this.eventName)};
        EventStorage.report(SettingsStore.getContext(), NativeStringDecoder.decrypt("H2Tr"), strArr);
    }

    @Override
    public void run() {
        List records2 = this.records;
        String tag = NativeStringDecoder.decrypt("H2Tg");
        if (records2 == null || records2.size() == 0) {
            AppLog.printInfo(tag, NativeStringDecoder.decrypt("H2Tm"));
        } else if (ThrottleChecker.isThrottled(SettingsStore.getContext(), NativeStringDecoder.decrypt("H2Tl"), SettingsStore.getTimeout() * 1048576)) {
            AppLog.printWarn(tag, NativeStringDecoder.decrypt("H2T3") + this.eventName);
        } else {
            String buildPrefix = KeyBuilder.buildPrefix(this.sessionId, this.userId);
            List list = (List) RecordReader.readRecords(SettingsStore.getContext(), NativeStringDecoder.decrypt("H2Tl"), buildPrefix).get(buildPrefix);
            if (list != null && list.size() != 0) {
                // Stored records are appended to the list given to the constructor, so that list
                // grows.
                this.records.addAll(list);
            }
            JSONArray jSONArray = new JSONArray();
            for (CacheRecord record : (List<CacheRecord>) this.records) {
                try {
                    // A record whose toJson fails is logged and left out of the array; the
                    // remaining records are still written.
                    jSONArray.put(record.toJson());
                } catch (JSONException e) {
                    AppLog.printWarn(tag, NativeStringDecoder.decrypt("H2Tc"));
                }
            }
            String jSONArray2 = jSONArray.toString();
            // The limit is getRetryCount() times 1048576 chars, so a value of 2 gives 2097152.
            // Above it nothing is stored and records is cleared, so a later run takes the empty
            // branch.
            if (jSONArray2.length() > SettingsStore.getRetryCount() * 1048576) {
                AppLog.printWarn(tag, NativeStringDecoder.decrypt("H2TF"));
                this.records = null;
                return;
            }
            AppLog.printInfo(tag, NativeStringDecoder.decrypt("H2Tv") + this.eventName);
            EventStorage.store(SettingsStore.getContext(), NativeStringDecoder.decrypt("H2Tl"), buildPrefix, jSONArray2);
            persistRecords();
        }
    }
}
