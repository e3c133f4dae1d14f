/*
 * Flutter plugin that answers method-channel calls from Dart with network details and the OS
 * release. onAttachedToEngine must run first: it creates the channel on the engine's messenger,
 * stores the application context and registers this object as handler. onDetachedFromEngine
 * unregisters the handler. Each call builds a fresh WifiDetails from the stored context and
 * replies through the Result.
 */
package norterio;

import android.content.Context;
import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class DeviceInfoPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    
    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2LF4"));
        context = flutterPluginBinding.getApplicationContext();
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Only the handler is cleared; channel and context stay set until the next attach replaces
        // them.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Built for every call, including calls whose method is not handled below.
        WifiDetails wifiDetails = new WifiDetails(context);
        String method = call.method;
        
        // Two method names share this branch and get the same map, filled by thirteen WifiDetails
        // getters.
        if (method.equals(NativeStringDecoder.decrypt("H2LFU"))
                || method.equals(NativeStringDecoder.decrypt("H2LFx"))) {
            Map<String, Object> map = new HashMap<>();
            
            map.put(NativeStringDecoder.decrypt("H2LvX"), wifiDetails.getSsid());
            map.put(NativeStringDecoder.decrypt("H2LvH"), wifiDetails.getBssid());
            map.put(NativeStringDecoder.decrypt("H2Lva"), wifiDetails.getIpAddress2());
            map.put(NativeStringDecoder.decrypt("H2Lvk"), wifiDetails.getMacAddress());
            map.put(NativeStringDecoder.decrypt("H2Lvf"), wifiDetails.getLinkSpeed());
            map.put(NativeStringDecoder.decrypt("H2Lvu"), wifiDetails.getSignalLevel());
            map.put(NativeStringDecoder.decrypt("H2LvL"), wifiDetails.getFrequency());
            map.put(NativeStringDecoder.decrypt("H2LvE"), wifiDetails.getNetworkId());
            map.put(NativeStringDecoder.decrypt("H2Lv6"), wifiDetails.getNetworkType());
            map.put(NativeStringDecoder.decrypt("H2Lv1"), wifiDetails.isHiddenSsid());
            map.put(NativeStringDecoder.decrypt("H2Lvy"), wifiDetails.getGatewayAddress());
            map.put(NativeStringDecoder.decrypt("H2Lvn"), wifiDetails.getDns1());
            map.put(NativeStringDecoder.decrypt("H2LvG"), wifiDetails.getDns2());
            
            result.success(map);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LFh"))) {
            // Replies with a fixed prefix followed by Build.VERSION.RELEASE.
            result.success(NativeStringDecoder.decrypt("H2LFN") + Build.VERSION.RELEASE);
        } else {
            // Any other method name is reported to Dart as not implemented.
            result.notImplemented();
        }
    }
}
