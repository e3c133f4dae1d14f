/*
 * Exposes a Flutter method channel through which Dart code can launch another installed app, ask
 * whether a package is installed, or get a string built from the platform release version.
 * onAttachedToEngine stores the application context and registers this object as the channel's
 * handler. onMethodCall then picks a branch by method name and replies with a status string, a
 * boolean or an error. openApp reuses isPackageInstalled and, when the package is absent, may
 * start a second intent that carries the package name.
 */
package norterio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.strings.NativeStringDecoder;

public class AppLauncherPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  public MethodChannel channel;
  public Context context;

  /**
   * Installation is tested by asking PackageManager for the package info with no flags; only
   * NameNotFoundException is turned into false, and any other exception propagates to the caller.
   */
  public final boolean isPackageInstalled(String packageName) {
    try {
      PackageManager pm = context.getPackageManager();
      pm.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns one of three decoded status strings. The first is returned after the launch intent
   * starts and the second after the fallback intent starts. The third covers both an installed
   * package with no launch intent and a missing package whose fallback is switched off.
   */
  public final String openApp(String packageName, String fallbackOption) {
    boolean isInstalled = isPackageInstalled(packageName);

    if (isInstalled) {
      Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      if (launchIntent != null) {
        // context is the application context, not an Activity, and starting an activity from a
        // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
        return NativeStringDecoder.decrypt("H2aaV");
      }
    } else {
      // Package missing: fall back to another intent unless the option turns this off
      if (!NativeStringDecoder.decrypt("H2aa8").equals(fallbackOption)) {
        Intent intent = new Intent(NativeStringDecoder.decrypt("H2aaJ"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data URI is a decoded prefix with the package name appended as is, without any
        // encoding.
        intent.setData(Uri.parse(NativeStringDecoder.decrypt("H2aaz") + packageName));
        context.startActivity(intent);
        return NativeStringDecoder.decrypt("H2aaB");
      }
    }

    return NativeStringDecoder.decrypt("H2aaW");
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    context = flutterPluginBinding.getApplicationContext();
    // The Dart side must open its channel under the same decoded name for calls to arrive here.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NativeStringDecoder.decrypt("H2aa4"));
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Only the handler and channel are released; the context field stays set.
    if (channel != null) {
      channel.setMethodCallHandler(null);
      channel = null;
    }
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // context is assigned only in onAttachedToEngine, so a call arriving before attachment gets an
    // error reply instead of a NullPointerException.
    if (context == null) {
      result.error(NativeStringDecoder.decrypt("H2aax"), NativeStringDecoder.decrypt("H2aah"), null);
      return;
    }

    String method = call.method;
    if (method.equals(NativeStringDecoder.decrypt("H2akH"))) {
      String packageName = call.argument(NativeStringDecoder.decrypt("H2aaU"));
      String fallbackOption = call.argument(NativeStringDecoder.decrypt("H2akf"));
      String status = openApp(packageName, fallbackOption);
      result.success(status);
    } else if (method.equals(NativeStringDecoder.decrypt("H2akX"))) {
      String packageName = call.argument(NativeStringDecoder.decrypt("H2aaU"));
      // A null or empty package name gets an error reply with the same decoded code as the
      // missing-context case but its own message.
      if (packageName == null || TextUtils.isEmpty(packageName)) {
        result.error(NativeStringDecoder.decrypt("H2aax"), NativeStringDecoder.decrypt("H2akk"), null);
      } else {
        boolean isInstalled = isPackageInstalled(packageName);
        result.success(isInstalled);
      }
    } else if (method.equals(NativeStringDecoder.decrypt("H2aaN"))) {
      // The reply is a decoded prefix followed by Build.VERSION.RELEASE, the user-visible Android
      // version string.
      result.success(NativeStringDecoder.decrypt("H2aka") + Build.VERSION.RELEASE);
    } else {
      // Any other method name gets notImplemented, which the Dart caller sees as a
      // MissingPluginException.
      result.notImplemented();
    }
  }

}
