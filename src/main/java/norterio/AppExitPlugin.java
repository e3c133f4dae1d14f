package norterio;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.strings.NativeStringDecoder;

/**
 * Flutter plugin for handling app exit and version retrieval.
 */
public class AppExitPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
	public MethodChannel channel;
	public Activity activity; // Store the current activity reference
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Invoked when the plugin is attached to the Flutter engine. */
	@Override
	public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
		// The Dart side must open a channel with the same name to reach this handler.
		channel = new MethodChannel(
				flutterPluginBinding.getBinaryMessenger(),
				NativeStringDecoder.decrypt("H2ua")
		);
		channel.setMethodCallHandler(this);
	}

	/** Invoked when a method call is received from Flutter. */
	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		String method = call.method;
		// Method names are matched exactly. Any other name gets notImplemented.
		if (method.equals(NativeStringDecoder.decrypt("H2uk"))) {
			finishTask(result);
		} else if (method.equals(NativeStringDecoder.decrypt("H2uf"))) {
			// Replies with a fixed prefix joined to the Android release string.
			result.success(NativeStringDecoder.decrypt("H2uu") + Build.VERSION.RELEASE);
		} else {
			result.notImplemented();
		}
	}

	/**
	 * Finishes the activity and ensures the process exits.
	 */
	public final void finishTask(MethodChannel.Result result) {
		// Finishes the activity only when one is attached. The field is null after either detach callback.
		if (activity != null) {
			activity.finishAndRemoveTask();
		}

		// Exit process after a short delay to ensure the UI closes first
		mainHandler.postDelayed(AppExitPlugin::exitProcess, 1000);

		// The reply is sent before the delayed exit runs, so the caller gets it while the process
		// is still alive.
		result.success(NativeStringDecoder.decrypt("H2uH")); // Acknowledge the request
	}

	/**
	 * Completely terminates the application.
	 */
	public static void exitProcess() {
		// exit(0) runs shutdown hooks and ends the whole process, not just this activity.
		Runtime.getRuntime().exit(0);
	}

	/** Invoked when the plugin is detached from the Flutter engine. */
	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		// Only the handler is cleared; the channel object stays referenced.
		channel.setMethodCallHandler(null);
	}

	/** Called when the plugin is attached to an activity. */
	@Override
	public void onAttachedToActivity(ActivityPluginBinding binding) {
		this.activity = binding.getActivity();
	}

	/** Called when the plugin is detached from the activity. */
	@Override
	public void onDetachedFromActivity() {
		this.activity = null;
	}

	/** Called when the activity is reattached due to configuration changes. */
	@Override
	public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
		this.activity = binding.getActivity();
	}

	/** Called when the activity is detached temporarily for configuration changes. */
	@Override
	public void onDetachedFromActivityForConfigChanges() {
		// Cleared during a config change. onReattachedToActivityForConfigChanges sets it again.
		this.activity = null;
	}
}
