/*
 * Keeps a process-wide set of parameter keys that are removed from event bundles. refreshBlocklist
 * loads the keys through fetchBlocklist and parseKeys, and sets enabled only when the set is
 * non-empty. removeBlockedKeys then deletes each of those keys from a bundle. Every method does
 * nothing while Safety.isDisabled reports true, and passes any Throwable to Safety.handleThrowable
 * instead of throwing it.
 */
package norterio;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public final class AppEventsBlocklist {


    public static final AppEventsBlocklist INSTANCE = new AppEventsBlocklist();

    /**
     * Stays false until a fetch yields at least one key, so removeBlockedKeys has no effect before
     * then.
     */
    public static boolean enabled = false;

    public static HashSet blocklistedKeys = new HashSet();

    public static final void refreshBlocklist() {
        if (!Safety.isDisabled(AppEventsBlocklist.class)) {
            try {
                // Once enabled, later calls skip the fetch. An empty result leaves enabled false,
                // so the next call fetches again.
                if (!enabled) {
                    INSTANCE.fetchBlocklist();
                    enabled = !blocklistedKeys.isEmpty();
                }

            } catch (Throwable e) {
                Safety.handleThrowable(e, AppEventsBlocklist.class);
            }

        }
    }

    public static final void removeBlockedKeys(Bundle parameters) {
        if (!Safety.isDisabled(AppEventsBlocklist.class)) {
            try {
                // A null bundle is skipped, and removing a key the bundle lacks changes nothing.
                if (enabled && parameters != null) {
                    Iterator iterator = blocklistedKeys.iterator();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        parameters.remove(key);
                    }
                }

            } catch (Throwable e) {
                Safety.handleThrowable(e, AppEventsBlocklist.class);
            }

        }
    }

    public final void fetchBlocklist() {
        if (!Safety.isDisabled(this)) {
            try {
                AppSettings settings = AppSettingsLoader.loadAppSettings(com.facebook.e.m(),  false);
                // When no settings are returned, the existing key set is kept.
                if (settings != null) {
                    blocklistedKeys = this.parseKeys(settings.getBlocklist());
                }

            } catch (Throwable e) {
                Safety.handleThrowable(e, this);
            }

        }
    }

    public final HashSet parseKeys(JSONArray argsJsonArr) {
        if (Safety.isDisabled(this)) {
            return null;
        } else {
            try {
                HashSet result;
                try {
                    HashSet set = ActivityNames.toHashSet(argsJsonArr);
                    // A null conversion and any Exception both become an empty set, which leaves
                    // the blocklist disabled.
                    if (set == null) {
                        set = new HashSet();
                    }

                    result = set;
                } catch (Exception e) {
                    result = new HashSet();
                }

                return result;
            } catch (Throwable e) {
                Safety.handleThrowable(e, this);
                return null;
            }
        }
    }
}
