/*
 * Parses loaded remote config into updates and delivers them to listeners on the executor.
 * addListener registers a listener and, when the store's load task completes, sends that listener
 * an update built from the task result. notifyAllListeners parses once and posts one delivery per
 * registered listener. Parse failures are logged as warnings and deliver nothing.
 */
package norterio;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

public class ConfigUpdateHandler {

    public ConfigStore configStore;
    public ConfigParser parser;
    public Executor executor;
    /**
     * Backed by a ConcurrentHashMap, so listeners can be added while notifyAllListeners iterates,
     * without ConcurrentModificationException.
     */
    public Set<ConfigListener> listeners;

    public ConfigUpdateHandler(ConfigStore configStore, ConfigParser parser, Executor executor) {
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap());
        this.configStore = configStore;
        this.parser = parser;
        this.executor = executor;
    }

    public static void notifyUpdate(ConfigListener listener, ConfigUpdate update) {
        listener.onConfigUpdate(update);
    }

    public static void notifyUpdateCompat(ConfigListener listener, ConfigUpdate update) {
        listener.onConfigUpdate(update);
    }

    public final void onTaskComplete(Result task, ConfigListener listener, com.google.firebase.remoteconfig.internal.b config) {
        try {
            // The config is taken from the task result; a null result sends nothing.
            com.google.firebase.remoteconfig.internal.b loadedConfig = (com.google.firebase.remoteconfig.internal.b) task.getResult();
            if (loadedConfig != null) {
                ConfigUpdate update = parser.parse(loadedConfig);
                // Parsing runs on the calling thread; only the listener call is posted to the
                // executor.
                this.executor.execute(() -> notifyUpdateCompat(listener, update));
            }
        } catch (ConfigException e2) {
            Log.w(NativeStringDecoder.decrypt("H2L8B"), NativeStringDecoder.decrypt("H2L8W"), e2);
        }
    }

    public void notifyAllListeners(com.google.firebase.remoteconfig.internal.b config) {
        try {
            ConfigUpdate update = this.parser.parse(config);
            for (ConfigListener item: listeners) {
                // Every listener receives the same update object.
                this.executor.execute(() -> notifyUpdate(item, update));
            }
        } catch (ConfigException e2) {
            Log.w(NativeStringDecoder.decrypt("H2L84"), NativeStringDecoder.decrypt("H2L8x"), e2);
        }
    }

    public void addListener(ConfigListener listener) {
        this.listeners.add(listener);
        Result a2 = this.configStore.getLoadTask();
        // The completion callback runs on the executor and passes the task's result on to
        // onTaskComplete.
        a2.addOnCompleteListener(this.executor, task -> {
          onTaskComplete(a2, listener, (com.google.firebase.remoteconfig.internal.b) a2.getResult());
        });
    }
}
