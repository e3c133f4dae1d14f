/*
 * Wires a sharing feature into a Flutter engine. Attaching to the engine creates the method
 * channel, a dev.fluttercommunity.plus.share.a instance from the application context, a
 * ShareManager holding it, and a ShareMethodHandler that serves the channel. Activity callbacks
 * hand the current activity to the ShareManager and add the same a instance as an activity result
 * listener. Detaching clears the activity or the channel handler. onAttachedToEngine must run
 * before any other callback, since all of them read fields it sets.
 */
package norterio;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import app.strings.NativeStringDecoder;

public final class SharePlusPlugin implements FlutterPlugin, ActivityAware {
    /**
     * Holds no members; the second constructor ignores its marker argument and forwards to the
     * first.
     */
    public static final Companion Companion = new Companion(null);
    public MethodChannel channel;
    public ShareManager shareManager;
    public dev.fluttercommunity.plus.share.a shareHandler;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        Preconditions3.checkNotNullParameter(activityPluginBinding, NativeStringDecoder.decrypt("H2LxL"));
        dev.fluttercommunity.plus.share.a aVar = this.shareHandler;
        // These null checks guard fields set only in onAttachedToEngine; a call made before it
        // reaches throwUninitializedPropertyAccessException.
        if (aVar == null) {
            Preconditions3.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2LxE"));
            aVar = null;
        }
        activityPluginBinding.addActivityResultListener(aVar);
        ShareManager shareManager = this.shareManager;
        if (shareManager == null) {
            Preconditions3.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2Lx6"));
            shareManager = null;
        }
        // The activity reaches the ShareManager only through setActivity here;
        // onDetachedFromActivity sets it back to null.
        shareManager.setActivity(activityPluginBinding.getActivity());
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Preconditions3.checkNotNullParameter(flutterPluginBinding, NativeStringDecoder.decrypt("H2Lx1"));
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2Lxy"));
        Context applicationContext = flutterPluginBinding.getApplicationContext();
        String contextMessage = NativeStringDecoder.decrypt("H2Lxn");
        Preconditions3.checkNotNullExpressionValue(applicationContext, contextMessage);
        // Builds one instance that is shared by the ShareManager, the ShareMethodHandler and,
        // later, addActivityResultListener.
        this.shareHandler = new dev.fluttercommunity.plus.share.a(applicationContext);
        Context applicationContext2 = flutterPluginBinding.getApplicationContext();
        Preconditions3.checkNotNullExpressionValue(applicationContext2, contextMessage);
        dev.fluttercommunity.plus.share.a aVar = this.shareHandler;
        String decrypt = NativeStringDecoder.decrypt("H2LxG");
        MethodChannel methodChannel = null;
        if (aVar == null) {
            Preconditions3.throwUninitializedPropertyAccessException(decrypt);
            aVar = null;
        }
        ShareManager shareManager = new ShareManager(applicationContext2, null, aVar);
        this.shareManager = shareManager;
        dev.fluttercommunity.plus.share.a aVar2 = this.shareHandler;
        if (aVar2 == null) {
            Preconditions3.throwUninitializedPropertyAccessException(decrypt);
            aVar2 = null;
        }
        ShareMethodHandler handler = new ShareMethodHandler(shareManager, aVar2);
        MethodChannel methodChannel2 = this.channel;
        if (methodChannel2 == null) {
            Preconditions3.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2Lx7"));
        } else {
            methodChannel = methodChannel2;
        }
        // Registers the handler last, so the channel dispatches calls only once the ShareManager
        // and handler both exist.
        methodChannel.setMethodCallHandler(handler);
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivity() {
        ShareManager shareManager = this.shareManager;
        if (shareManager == null) {
            Preconditions3.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2Lxp"));
            shareManager = null;
        }
        shareManager.setActivity(null);
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivityForConfigChanges() {
        // Treats a configuration change as a full detach; onReattachedToActivityForConfigChanges
        // then re-runs onAttachedToActivity, which adds the listener again and sets the new
        // activity.
        onDetachedFromActivity();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Preconditions3.checkNotNullParameter(flutterPluginBinding, NativeStringDecoder.decrypt("H2LxM"));
        MethodChannel methodChannel = this.channel;
        if (methodChannel == null) {
            Preconditions3.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("H2LxR"));
            methodChannel = null;
        }
        // Clears only the handler; the channel, ShareManager and a instance stay referenced until
        // a later onAttachedToEngine replaces them.
        methodChannel.setMethodCallHandler(null);
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        Preconditions3.checkNotNullParameter(activityPluginBinding, NativeStringDecoder.decrypt("H2LxZ"));
        onAttachedToActivity(activityPluginBinding);
    }
}
