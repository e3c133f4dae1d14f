/*
 * Builds one CacheRecord from the stored event fields and sends it as a single-record batch with a
 * random id through EventSender.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.strings.NativeStringDecoder;

public class EventReporter4 {

    public String appId;
    public String eventType;
    public String eventName;
    public String source;
    public long timestamp;

    public EventReporter4(String appId, String eventType, String eventName, String source, long timestamp) {
        this.appId = appId;
        this.eventType = eventType;
        this.eventName = eventName;
        this.source = source;
        this.timestamp = timestamp;
    }

    public void report() {
        Log.info(NativeStringDecoder.decode("H26KL"), NativeStringDecoder.decode("H26KE"));

        CacheRecord cacheRecord = new CacheRecord();

        cacheRecord.setEventName(this.eventName);
        cacheRecord.setEventType(this.eventType);
        cacheRecord.setSource(this.source);
        cacheRecord.setTimestamp(String.valueOf(this.timestamp));
        String expectedType = NativeStringDecoder.decode("H26K6");
        // Session data is attached only when eventType equals the decoded expected type and
        // Checks.matches accepts appId against it; otherwise the record is sent without a session
        // id or refresh flag. The flag stores the string form of isSessionValid().
        if (expectedType.equals(this.eventType) && Checks.matches(this.appId, expectedType)) {
            SessionTracker tracker = Global.getInstance().getSession(this.appId, this.timestamp);

            String sessionId = tracker.getSessionId();
            Boolean needsRefresh = tracker.isSessionValid();

            cacheRecord.setSessionId(sessionId);
            cacheRecord.setNeedsRefresh(String.valueOf(needsRefresh));
        }

        // Each call makes a new random UUID, so every batch id differs; one substring of its text
        // is replaced before use.
        String batchId = UUID.randomUUID().toString().replace(NativeStringDecoder.decode("H26K1"),
                NativeStringDecoder.decode("H26Ky"));

        List<CacheRecord> records = new ArrayList<>();
        records.add(cacheRecord);

        EventSender sender = new EventSender(this.appId, this.eventType, Utils.getLocale(), records, batchId);
        sender.send();
    }
}
