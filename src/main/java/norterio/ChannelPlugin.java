/*
 * Connects to a Flutter engine. On attach it opens a method channel under a decoded name and
 * registers itself as that channel's handler, it answers every incoming call as not implemented,
 * and on detach it removes its handler.
 */
package norterio;

import app.strings.NativeStringDecoder;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ChannelPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

  public MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    channel =
        new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NativeStringDecoder.decode("H2aoE"));
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(
      MethodCall call,
      MethodChannel.Result result) {
    // Each call gets the same not-implemented reply, whatever its method name or arguments.
    result.notImplemented();
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }
}
