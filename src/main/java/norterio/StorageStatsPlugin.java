/*
 * Flutter plugin that answers two method-channel calls with the free and total byte counts of the
 * device's data partition. onAttachedToEngine creates the channel and registers this object as its
 * handler. onMethodCall serves the requests, and onDetachedFromEngine clears the handler again.
 * The channel field links these steps, so attach must run before detach.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;
import android.os.StatFs;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.strings.NativeStringDecoder;

public final class StorageStatsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2f7W"));
        channel = new MethodChannel(binding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2f74"));
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2f7x"));
        MethodChannel methodChannel = channel;
        // A null channel means detach ran without an earlier attach. The Kotlin intrinsic throws
        // in that case, so the null assignment and the call below are never reached.
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2f7h"));
            methodChannel = null;
        }
        methodChannel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, NativeStringDecoder.decrypt("H2f7U"));
        Intrinsics.checkNotNullParameter(result, NativeStringDecoder.decrypt("H2f7N"));

        String method = call.method;
        if (Intrinsics.areEqual(method, NativeStringDecoder.decrypt("H2fpX"))) {
            // A new StatFs is built on every call, so each answer reflects the partition at that
            // moment. getFreeBytes counts every free block, including blocks reserved for the
            // system.
            StatFs statsInfo = new StatFs(Environment.getDataDirectory().getPath());
            result.success(statsInfo.getFreeBytes());
        } else if (Intrinsics.areEqual(method, NativeStringDecoder.decrypt("H2fpH"))) {
            StatFs statsInfo = new StatFs(Environment.getDataDirectory().getPath());
            result.success(statsInfo.getTotalBytes());
        } else {
            // Any other method name gets notImplemented, so the Dart caller receives a
            // missing-implementation error instead of waiting for a reply.
            result.notImplemented();
        }
    }
}
