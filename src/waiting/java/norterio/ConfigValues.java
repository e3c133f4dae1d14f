/*
 * Static lookups of per-key RequestSettings within named groups held by the SettingsRegistry2
 * singleton. Every accessor runs find, repeating the group lookup on each call, then returns the
 * setting's value or a fixed default when the group or key is absent; the setter does nothing in
 * that case. Callers cannot tell a missing setting from one that holds the default value.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public abstract class ConfigValues {
    public static long getTimestamp(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getTimestamp();
        }
        // Missing settings read as timestamp 0.
        return 0L;
    }

    public static Map getExtras(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getExtras();
        }
        // Missing settings yield null, not an empty map, so callers must check.
        return null;
    }

    public static RequestSettings find(String groupName, String key) {
        RequestSettings requestSettings;
        SettingGroup group = SettingsRegistry2.getInstance().getGroup(groupName);
        // One reserved key is resolved through aliases: the first alternate key is tried, and the
        // second only when the first has no settings.
        if (group != null) {
            if (NativeStringDecoder.decrypt("H2E8J").equals(key)) {
                RequestSettings primary = group.getSettings(NativeStringDecoder.decrypt("H2E8z"));
                requestSettings = primary == null ? group.getSettings(NativeStringDecoder.decrypt("H2E8B")) : primary;
            } else {
                requestSettings = group.getSettings(key);
            }
            // Other keys are looked up directly; the group may still return null for them.
            return requestSettings;
        }
        return null;
    }

    public static void setTimestamp(String groupName, String key, long timestamp) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            // Writes through to the found settings object; missing settings make this a no-op.
            settings.setTimestamp(timestamp);
        }
    }

    public static boolean isActive(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.isActive();
        }
        // Missing settings count as active.
        return true;
    }

    public static int getRetryCount(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getRetryCount();
        }
        // Missing settings default to 7 retries.
        return 7;
    }

    public static boolean isEnabled(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.isEnabled();
        }
        // Missing settings count as enabled.
        return true;
    }

    public static boolean isForced(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.isForced();
        }
        // Missing settings count as not forced.
        return false;
    }

    public static int getPageSize(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getPageSize();
        }
        // Missing settings default to a page size of 10.
        return 10;
    }

    public static String getTitle(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getTitle();
        }
        // Each string getter falls back to its own fixed string instead of null.
        return NativeStringDecoder.decrypt("H2E8Q");
    }

    public static String getSubtitle(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getSubtitle();
        }
        return NativeStringDecoder.decrypt("H2E8V");
    }

    public static String getName(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getName();
        }
        return NativeStringDecoder.decrypt("H2E88");
    }

    public static String getFormat(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getFormat();
        }
        return NativeStringDecoder.decrypt("H2E8W");
    }

    public static String getDescription(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getDescription();
        }
        return NativeStringDecoder.decrypt("H2E84");
    }

    public static String getLabel(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getLabel();
        }
        return NativeStringDecoder.decrypt("H2E8x");
    }

    public static String getSummary(String groupName, String key) {
        RequestSettings settings = find(groupName, key);
        if (settings != null) {
            return settings.getSummary();
        }
        return NativeStringDecoder.decrypt("H2E8h");
    }
}
