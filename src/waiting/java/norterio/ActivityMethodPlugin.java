/*
 * Answers two queries over a Flutter method channel using whichever activity is currently
 * attached. onAttachedToEngine registers this object as the handler for one named channel, and the
 * activity lifecycle callbacks set or clear the shared activity field. onMethodCall reads that
 * field, then hands a matched method to CoroutineRunner.launch$default and answers notImplemented
 * for any other name. Each launched task asks ActivityInfoSource for either an app-details string
 * or a permission flag. It then posts a success or error reply through runOnUiThread, so every
 * reply is made on the activity's UI thread.
 */
package norterio;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.strings.NativeStringDecoder;

public final class ActivityMethodPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
      /**
       * Non-null only between attach or reattach and the matching detach; onMethodCall reads it
       * once per call.
       */
      public Activity activity;

      /**
       * The lookup runs on the calling thread, and only the reply is posted to the UI thread; any
       * Exception from the lookup is sent as an error reply instead of a success. Returns Unit so
       * it can serve as the launched lambda's body.
       */
      public static final Unit fetchAppDetails(Activity activity, MethodChannel.Result result) {
        try {
           String appDetails = ActivityInfoSource.from(activity).getAppDetails();

           // The lambda captures result and the fetched string, so the reply uses values from this
           // call even if the field changes later.
           Runnable callback = () -> onMethodCall$sendSuccess(result, appDetails);
           activity.runOnUiThread(callback);
        } catch (Exception e) {
           Runnable callback = () -> onMethodCall$sendError(result, e);
           activity.runOnUiThread(callback);
        }

        return Unit.INSTANCE;
     }

      public static final void onMethodCall$sendSuccess(MethodChannel.Result result, String value) {
        result.success(value);
     }

      /**
       * The error code is the exception's canonical class name, which Java gives as null for
       * anonymous or local classes; the message is the localized message, and no details are sent.
       */
      public static final void onMethodCall$sendError(MethodChannel.Result result, Exception e) {
        result.error(e.getClass().getCanonicalName(), e.getLocalizedMessage(), null);
     }

      /**
       * Same flow as fetchAppDetails, but with a boolean permission check: the lookup runs here,
       * and either a boolean success or an error is posted to the UI thread.
       */
      public static final Unit fetchHasPermission(Activity activity, MethodChannel.Result result) {
        try {
           boolean hasPermission = ActivityInfoSource.from(activity).hasPermission();
           Runnable callback = () -> onMethodCall$sendBooleanSuccess(result, hasPermission);
           activity.runOnUiThread(callback);
        } catch (Exception e) {
           Runnable callback = () -> onMethodCall$sendBooleanError(result, e);
           activity.runOnUiThread(callback);
        }

        return Unit.INSTANCE;
     }

      public static final void onMethodCall$sendBooleanSuccess(MethodChannel.Result result, boolean value) {
        result.success(value);
     }

      public static final void onMethodCall$sendBooleanError(MethodChannel.Result result, Exception e) {
        result.error(e.getClass().getCanonicalName(), e.getLocalizedMessage(), null);
     }

    @Override
   public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
      Preconditions3.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2kZR"));
      // The channel is created on the engine's binary messenger under a decoded name, and each
      // call on it reaches onMethodCall.
      MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2kZZ"));
      channel.setMethodCallHandler(ActivityMethodPlugin.this);
   }

    @Override
   public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
      Preconditions3.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2kZD"));
   }

    @Override
   public void onAttachedToActivity(ActivityPluginBinding binding) {
      Preconditions3.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2kZM"));
      // Calls that arrive while no activity is attached get an error reply.
      ActivityMethodPlugin.this.activity = binding.getActivity();
   }

    @Override
   public void onDetachedFromActivityForConfigChanges() {
      // During a configuration change the field is cleared, so calls arriving before reattach get
      // the no-activity error reply.
      ActivityMethodPlugin.this.activity = null;
   }

    @Override
   public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
      Preconditions3.checkNotNullParameter(binding, NativeStringDecoder.decrypt("H2kZj"));
      // The recreated activity replaces the previous one for all later calls.
      ActivityMethodPlugin.this.activity = binding.getActivity();
   }

    @Override
   public void onDetachedFromActivity() {
      ActivityMethodPlugin.this.activity = null;
   }

    @Override
   public void onMethodCall(MethodCall call, MethodChannel.Result result) {
      Preconditions3.checkNotNullParameter(call, NativeStringDecoder.decrypt("H2kZb"));
      Preconditions3.checkNotNullParameter(result, NativeStringDecoder.decrypt("H2kZi"));
      // With no activity attached, the call is answered at once with a decoded error code and
      // message, and no task is launched.
      if (ActivityMethodPlugin.this.activity == null) {
    String message = NativeStringDecoder.decrypt("H2kZw");
    result.error(NativeStringDecoder.decrypt("H2kZT"), message, null);

  } else {
         // Copied to a final local so the launched lambda keeps this activity even if the field is
         // cleared before the lambda runs.
         final Activity activity = ActivityMethodPlugin.this.activity;
         Preconditions3.checkNotNull(activity);
         String method = call.method;
         // Method names are matched against decoded strings with a null-safe comparison, so a null
         // method name falls through to notImplemented.
         if (Preconditions3.areEqual(method, NativeStringDecoder.decrypt("H2kZq"))) {
            // Mask 31 leaves all five optional arguments at their defaults
            CoroutineRunner.launch$default(false, false, null, null, 0, () -> fetchAppDetails(activity, result), 31, null);
         } else if (Preconditions3.areEqual(method, NativeStringDecoder.decrypt("H2kZs"))) {
            CoroutineRunner.launch$default(false, false, null, null, 0, () -> fetchHasPermission(activity, result), 31, null);
         } else {
            // Any unrecognised method name is answered with notImplemented.
            result.notImplemented();
            Unit unit = Unit.INSTANCE;
         }
      }
   }
}
