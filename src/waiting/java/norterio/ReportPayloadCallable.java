/*
 * Builds a map for one record id. It looks the record up in the owner's record store when call
 * runs. Three entries are always present: a fixed pair, the id and the constant 87000L. The OS
 * version is added only when non-null, and the two time fields are added whenever the record
 * exists.
 */
package norterio;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import protection.text.StringDecoder;

public final class ReportPayloadCallable implements Callable<Map<String, Object>> {
    public RecordStoreOwner owner;
    public String recordId;

    public ReportPayloadCallable(RecordStoreOwner owner, String recordId) {
        this.owner = owner;
        this.recordId = recordId;
    }

    @Override // java.util.concurrent.Callable
    public final Map<String, Object> call() {
        String str = this.recordId;
        // The lookup runs at call time, not at construction, so the result reflects the store when
        // the task runs.
        AppRecord appRecord = this.owner.getRecordStore().getAppRecord(str);
        // A new map on each call, so callers never share one.
        HashMap map = new HashMap();
        map.put(StringDecoder.decode("H2Eis"), StringDecoder.decode("H2Eij"));
        map.put(StringDecoder.decode("H2EiY"), str);
        map.put(StringDecoder.decode("H2Ei5"), 87000L);
        if (appRecord != null) {
            String osVersion = appRecord.getOsVersion();
            if (osVersion != null) {
                map.put(StringDecoder.decode("H2Eid"), osVersion);
            }
            Long registrationTime = appRecord.getRegistrationTime();
            // Put even when null. HashMap allows null values, so the key is still present.
            map.put(StringDecoder.decode("H2Ei2"), registrationTime);
            Long lastSession = appRecord.getLastSession();
            map.put(StringDecoder.decode("H2EiS"), lastSession);
        }
        return map;
    }
}
