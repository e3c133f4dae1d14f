/*
 * Flutter plugin that opens a MethodChannel when attached to the engine, keeps the application
 * context, and answers calls on that channel. Each call first refreshes hasPermission from a
 * permission check. One method name is then answered with a map of device-wide received and
 * transmitted byte totals from TrafficStats, and other names get notImplemented. Attach must run
 * before any call, since onMethodCall uses the stored context.
 */
package norterio;

import android.content.Context;
import android.net.TrafficStats;

import app.strings.NativeStringDecoder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class TrafficStatsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;
    public boolean hasPermission;
    public Context context;

    public final void getTrafficStats(int uid, MethodChannel.Result result) {
        Map map = new HashMap();
        // TrafficStats totals count all traffic on the device since boot; they are stored as Long
        // values under two fixed keys.
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        map.put(NativeStringDecoder.decrypt("H2a5r"), totalRxBytes);
        map.put(NativeStringDecoder.decrypt("H2a5g"), totalTxBytes);
        result.success(map);
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        g13.f(flutterPluginBinding, NativeStringDecoder.decrypt("H2a5l"));
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2a53"));
        // Registering this object routes every call on the channel to onMethodCall.
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        g13.f(flutterPluginBinding, NativeStringDecoder.decrypt("H2a5c"));
        MethodChannel channel = this.channel;
        if (channel == null) {
            g13.w(NativeStringDecoder.decrypt("H2a5F"));
            channel = null;
        }
        // Unregisters the handler so the channel stops reaching this plugin.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        g13.f(methodCall, NativeStringDecoder.decrypt("H2a5v"));
        g13.f(result, NativeStringDecoder.decrypt("H2a5m"));
        g13.c(context);
        // True only when checkPermission returns 0; it is recomputed on every call.
        this.hasPermission = ReceiverRegistrar.checkPermission(context, NativeStringDecoder.decrypt("H2a5A")) == 0;
        if (g13.a(methodCall.method, NativeStringDecoder.decrypt("H2a5o"))) {
            g13.c(context);
            getTrafficStats(context.getApplicationInfo().uid, result);
        } else {
            result.notImplemented();
        }
    }
}
