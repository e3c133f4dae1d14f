/*
 * Keeps named service entries in a concurrent map, plus a settable key string. A lookup with a
 * null or empty name logs a warning and returns null. A put with an empty name or a null entry is
 * ignored, which also keeps nulls away from the ConcurrentHashMap, since it rejects them. The
 * timeout setter does nothing.
 */
package norterio;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.NativeStringDecoder;

public class ServiceRegistry {
    public String key;
    public final Map<String, ServiceEntry> services = new ConcurrentHashMap<>(16);

    public String getKey() {
        return this.key;
    }

    public ServiceEntry getService(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.w(NativeStringDecoder.decrypt("H2kOj"), NativeStringDecoder.decrypt("H2kOY"));
            return null;
        }
        return this.services.get(name);
    }

    public void putService(String name, ServiceEntry entry) {
        if (TextUtils.isEmpty(name) || entry == null) {
            return;
        }
        this.services.put(name, entry);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimeoutMillis(long timeoutMillis) {
    }
}
