package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

/** Stand-in for Flutter's plugin interface: a plugin attaches to an engine and detaches from it. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** What a plugin gets from the engine it attaches to. */
    class FlutterPluginBinding {
        private final FlutterEngine engine;

        public FlutterPluginBinding(FlutterEngine engine) {
            this.engine = engine;
        }

        public Context getApplicationContext() {
            return engine.getApplicationContext();
        }

        public BinaryMessenger getBinaryMessenger() {
            return engine.getDartExecutor();
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return engine.getPlatformViewRegistry();
        }
    }
}
