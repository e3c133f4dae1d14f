/*
 * Flutter plugin that, once attached to an engine, registers a view factory built on the engine's
 * binary messenger under a fixed view type id. Detaching does nothing.
 */
package norterio;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import app.strings.NativeStringDecoder;

public class PlatformViewPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        PlatformViewRegistry registry = binding.getPlatformViewRegistry();
        BinaryMessenger messenger = binding.getBinaryMessenger();
        MessengerViewFactory cmd = new MessengerViewFactory(messenger);
        // Registration happens on each attach, with a new factory bound to that engine's
        // messenger.
        registry.registerViewFactory(NativeStringDecoder.decrypt("H26sA"), cmd);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
