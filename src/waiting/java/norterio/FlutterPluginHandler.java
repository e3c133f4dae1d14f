/*
 * Connects a Flutter method channel to ExternalLauncher. Attaching to the engine opens the
 * channel, registers this object as its call handler and keeps the application context, and
 * detaching removes the handler again. A call with the one recognised method name reads three
 * string arguments and an options map, then passes them with the context to
 * ExternalLauncher.launch. The launcher's success and failure callbacks become channel replies
 * through successResult and errorResult. onAttachedToEngine must run before any call arrives,
 * because channel and appContext are only set there.
 */
package norterio;

import android.content.Context;

import app.strings.NativeStringDecoder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class FlutterPluginHandler implements
	FlutterPlugin,
	MethodChannel.MethodCallHandler
{
	public MethodChannel channel;
	public Context appContext;

	public static final VoidResult successResult(MethodChannel.Result result, boolean handled) {
		// Replies true whatever handled flag is passed in.
		result.success(Boolean.TRUE);
		return VoidResult.INSTANCE;
	}

	public static final VoidResult errorResult(MethodChannel.Result result, Error error) {
		Preconditions3.checkParameter(error, NativeStringDecoder.decrypt("H21Rx"));

		// A ChannelError keeps its own code and description, while any other Error is sent with a
		// fixed code and its message.
		if (error instanceof ChannelError) {
			ChannelError ce = (ChannelError) error;
			result.error(ce.getCode(), ce.getDescription(), null);
		} else {
			result.error(NativeStringDecoder.decrypt("H21Rh"), error.getMessage(), null);
		}
		return VoidResult.INSTANCE;
	}

	@Override
	public void onAttachedToEngine(FlutterPluginBinding binding) {
		Preconditions3.checkParameter(binding, NativeStringDecoder.decrypt("H21RU"));
		channel = new MethodChannel(binding.getBinaryMessenger(), NativeStringDecoder.decrypt("H21RN"));
		channel.setMethodCallHandler(this);
		appContext = binding.getApplicationContext();
	}

	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		Preconditions3.checkParameter(binding, NativeStringDecoder.decrypt("H21ZX"));
		MethodChannel channel = this.channel;
		if (channel == null) {
			Preconditions3.reportUninitialized(NativeStringDecoder.decrypt("H21ZH"));
			channel = null;
		}
		channel.setMethodCallHandler(null);
	}

	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		Preconditions3.checkParameter(call, NativeStringDecoder.decrypt("H21Za"));
		Preconditions3.checkParameter(result, NativeStringDecoder.decrypt("H21Zk"));

		if (Preconditions3.areEqual(call.method, NativeStringDecoder.decrypt("H21Zf"))) {
			String primary = (String) call.argument(NativeStringDecoder.decrypt("H21Zu"));
			String fallback = NativeStringDecoder.decrypt("H21ZL");
			// A missing argument or one sent as null is replaced by the shared fallback string;
			// the same rule applies to the two below.
			primary = (primary == null) ? fallback : primary;
			String secondary = (String) call.argument(NativeStringDecoder.decrypt("H21ZE"));
			secondary = (secondary == null) ? fallback : secondary;
			String tertiary = (String) call.argument(NativeStringDecoder.decrypt("H21Z6"));
			tertiary = (tertiary == null) ? fallback : tertiary;
			Map options = (Map) call.argument(NativeStringDecoder.decrypt("H21Z1"));
			ExternalLauncher launcher = ExternalLauncher.INSTANCE;
			Context context = appContext;
			if (context == null) {
				Preconditions3.reportUninitialized(NativeStringDecoder.decrypt("H21Zy"));
				context = null;
			}
			launcher.launch(
				context,
				primary,
				secondary,
				tertiary,
				options,
				launched -> {
					return successResult(result, (Boolean) launched);
				},
				e -> {
					return errorResult(result, (Error) e);
				}
			);
		} else {
			// Any other method name is answered as not implemented, so the caller on the Dart side
			// gets a not-implemented reply rather than a silent drop.
			result.notImplemented();
		}
	}
}
