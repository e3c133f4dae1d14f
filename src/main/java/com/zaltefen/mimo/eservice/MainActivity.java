package com.zaltefen.mimo.eservice;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import app.core.ToastManager;
import app.strings.StringDecoder;
import app.touch.MotionEventSource;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

/**
 * Flutter host that exposes device checks, app icon switching and the eKYC flow over method
 * channels.
 */
public final class MainActivity extends FlutterActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * These fields are static, so every instance shares the channels created by the most recent
     * configureFlutterEngine call.
     */
    public static MethodChannel iconChannel;
    public static MethodChannel ekycChannel;
    public final String ekycChannelName = StringDecoder.decrypt("aHnaA");
    public final String settingsChannelName = StringDecoder.decrypt("aHnao");
    public final String accessibilityChannelName = StringDecoder.decrypt("aHna0");
    public final String deviceChannelName = StringDecoder.decrypt("aHnae");
    public final String iconChannelName = StringDecoder.decrypt("aHnaP");

    public SharedPreferences prefs;

    public static final void handleEkycCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decrypt("aHnat"));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnaK"));
        String method = call.method;

        if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnaI"))) {
            System.out.println(StringDecoder.decrypt("aHna9"));
            if (call.arguments != null) {
                System.out.println(StringDecoder.decrypt("aHnaO") + call.arguments);
                Intrinsics.checkNotNull(call.arguments, StringDecoder.decrypt("aHnaC"));
                @SuppressWarnings("unchecked")
                HashMap<String, String> data = (HashMap<String, String>) call.arguments;

                // Request code 1001 must match the check in onActivityResult. The Dart call's
                // result is not answered here; the outcome is sent later by handleEkycResult over
                // the eKYC channel.
                Intent intent = new Intent(activity, EkycMain.class);
                intent.putExtra(StringDecoder.decrypt("aHnaQ"), StringDecoder.decrypt("aHnaV"));
                intent.putExtra(StringDecoder.decrypt("aHna8"), data);

                activity.startActivityForResult(intent, 1001);
            } else {
                System.out.println(StringDecoder.decrypt("aHnaJ"));
                result.error("INVALID_ARGUMENTS", "Arguments are required", null);
            }

        } else {
            System.out.println(StringDecoder.decrypt("aHnaz"));
            result.notImplemented();
        }
    }

    public static final void handleSettingsCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decrypt("aHnaB"));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnaW"));
        String method = call.method;
        if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHna4"))) {
            activity.checkAdbEnabled(call, result);
        } else {
            result.notImplemented();
        }
    }

    public static final void handleAccessibilityCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decrypt("aHnax"));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnah"));
        String method = call.method;
        if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnaU"))) {
            activity.listAccessibilityServices(call, result);
        } else if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnaN"))) {
            activity.isInstallerTrusted(call, result);
        } else {
            result.notImplemented();
        }
    }

    public static final void handleExitCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decrypt("aHnkX"));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnkH"));
        String method = call.method;
        if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnka"))) {
            activity.exitApp(call, result);
        } else {
            result.notImplemented();
        }
    }

    public static final void handleDeviceCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decrypt("aHnkk"));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decrypt("aHnkf"));
        String method = call.method;

        if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnku"))) {
            result.success(activity.changeAppIcon(String.valueOf((Object) call.arguments())));
        } else if (Intrinsics.areEqual(method, StringDecoder.decrypt("aHnkL"))) {
            result.success(activity.getIconStatuses());
        } else {
            result.notImplemented();
        }
    }

    @Override
    
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, StringDecoder.decrypt("aHnkE"));
        super.configureFlutterEngine(flutterEngine);

        // Initialize the static ekycChannel
        Companion.setEkycChannel(new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                ekycChannelName
        ));
        MainActivity activity = this;
        Companion.getEkycChannel().setMethodCallHandler((call, result) -> {
            handleEkycCall(activity, call, result);
        });

        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                settingsChannelName
        ).setMethodCallHandler((call, result) -> {
            handleSettingsCall(activity, call, result);
        });

        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                accessibilityChannelName
        ).setMethodCallHandler((call, result) -> {
            handleAccessibilityCall(activity, call, result);
        });

        // Calls on the device channel go to handleExitCall. Icon switching and status queries are
        // served on the icon channel below.
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                deviceChannelName
        ).setMethodCallHandler((call, result) -> {
            handleExitCall(activity, call, result);
        });

        // changeAppIcon, updateIconAliases and isComponentEnabled send log messages through this
        // static channel, so every icon operation depends on it having been assigned here.
        Companion.setIconChannel(new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                iconChannelName
        ));
        Companion.getIconChannel().setMethodCallHandler((call, result) -> {
            handleDeviceCall(activity, call, result);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = MotionEventSource.interceptDispatchTouchEvent(event);

        if (!result) {
            return super.dispatchTouchEvent(event);
        }

        return result;
    }

    public final void updateIconAliases(AppIcon selectedIcon) {
        // Every alias is disabled first and only then is the selected one enabled. In the reverse
        // order the loop would disable the selected alias again. Between the two steps no alias is
        // enabled.
        for (AppIcon icon : ArraysKt.toList(AppIcon.values())) {
            disableComponent(icon.getAlternateIconName());
            Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnky"), MapsKt.mapOf(
                    TuplesKt.to(StringDecoder.decrypt("aHnk1"), StringDecoder.decrypt("aHnkn") + icon.getConfigIconName() + StringDecoder.decrypt("aHnk6") + icon.getAlternateIconName())
            ));
        }
        enableComponent(selectedIcon.getAlternateIconName());
        Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnky"), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decrypt("aHnk1"), StringDecoder.decrypt("aHnkG") + selectedIcon.getConfigIconName() + StringDecoder.decrypt("aHnk6") + selectedIcon.getAlternateIconName())
        ));
    }

    /**
     * Answers 1 when wireless or USB debugging is on, otherwise 0. Missing settings read as 0
     * through the default. An exception also answers 0, so a failed read looks the same as
     * debugging being off.
     */
    public final void checkAdbEnabled(MethodCall call, MethodChannel.Result result) {
        try {
            boolean adbWifiEnabled = Settings.Global.getInt(
                    getContentResolver(),
                    "adb_wifi_enabled",
                    0
            ) != 0;

            boolean adbUsbEnabled = (Settings.Secure.getInt(
                    getContentResolver(),
                    Settings.Global.ADB_ENABLED,
                    0
            )) != 0;

            if (adbWifiEnabled || adbUsbEnabled) {
                result.success(1);
            } else {
                result.success(0);
            }
        } catch (Exception e) {
            result.success(0);
        }
    }

    public final void listAccessibilityServices(final MethodCall call, MethodChannel.Result result) {
        try {
            final AccessibilityManager accessibilityManager = ContextCompat.getSystemService(
                    this,
                    AccessibilityManager.class
            );

            List<AccessibilityServiceInfo> enabledServices = null;

            if (accessibilityManager != null) {
                // A mask of -1 sets every feedback-type bit, so enabled services of all feedback
                // types are returned.
                enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(-1);
            }

            java.util.List<String> packageNames = new java.util.ArrayList<>();

            if (enabledServices != null) {
                // A package with several enabled services is added once per service.
                for (AccessibilityServiceInfo service : enabledServices) {
                    Log.d("enabledServices packageNames", service.getResolveInfo().serviceInfo.packageName);
                    String packageName = service.getResolveInfo().serviceInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    packageNames.add(packageName);
                }
            }

            result.success(packageNames);
        } catch (Exception e) {
            // On failure the empty list cannot be told apart from having no services enabled.
            result.success(new java.util.ArrayList<>());
        }
    }

    /**
     * DONT_KILL_APP keeps the process running after the component state changes.
     */
    public final void enableComponent(String alias) {
        ComponentName componentName = new ComponentName(this, alias);
        getPackageManager().setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    public final void disableComponent(String alias) {
        ComponentName componentName = new ComponentName(this, alias);
        getPackageManager().setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the eKYC request code is handled here. super runs first, so the Flutter embedding
        // still sees every result.
        if (requestCode == 1001) {
            handleEkycResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToastManager.onActivityCreated(this, bundle);
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = MotionEventSource.interceptTouchEvent(event);

        if (!result) {
            return super.onTouchEvent(event);
        }

        return result;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MethodChannel getIconChannel() {
            MethodChannel methodChannel = MainActivity.iconChannel;
            if (methodChannel != null) {
                return methodChannel;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("aHnac"));
            return null;
        }

        public final MethodChannel getEkycChannel() {
            MethodChannel methodChannel = MainActivity.ekycChannel;
            if (methodChannel != null) {
                return methodChannel;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("aHnaF"));
            return null;
        }

        public final void setIconChannel(MethodChannel methodChannel) {
            Intrinsics.checkNotNullParameter(methodChannel, StringDecoder.decrypt("aHnav"));
            MainActivity.iconChannel = methodChannel;
        }

        public final void setEkycChannel(MethodChannel methodChannel) {
            Intrinsics.checkNotNullParameter(methodChannel, StringDecoder.decrypt("aHnam"));
            MainActivity.ekycChannel = methodChannel;
        }
    }

    public final String getActivityClassName() {
        ComponentName componentName = getComponentName();
        Intrinsics.checkNotNullExpressionValue(componentName, StringDecoder.decrypt("aHnk7"));
        String className = componentName.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decrypt("aHnkp"));
        return className;
    }

    public final Map<String, Boolean> getIconStatuses() {
        // LinkedHashMap keeps entries in AppIcon order. Two icons with the same config name would
        // collapse into one entry.
        Map<String, Boolean> iconStatuses = new LinkedHashMap<>();

        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            for (AppIcon icon : ArraysKt.toList(AppIcon.values())) {
                PackageManager packageManager = getContext().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");

                // Each check also sends one log message on the icon channel.
                Boolean isEnabled = isComponentEnabled(packageManager, icon.getAlternateIconName());
                iconStatuses.put(icon.getConfigIconName(), isEnabled);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return iconStatuses;
    }

    public final String getInstallerPackage(String packageName) {
        try {
            Result.Companion companion = Result.Companion;
            PackageManager packageManager = new ContextWrapper(getApplicationContext()).getPackageManager();
            // From API 30 the installer comes from getInstallSourceInfo; below that, from
            // getInstallerPackageName. Any throwable, including an unknown package name, yields
            // null.
            if (Build.VERSION.SDK_INT >= 30) {
                Log.d(Companion.toString(), "getInstallerPackageName: " + packageName);
                return packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            }
            return packageManager.getInstallerPackageName(packageName);
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(e);
            return null;
        }
    }

    /**
     * Returns the config name of the icon in effect afterwards. Icons are compared by config name,
     * and when both names are equal no component state is changed.
     */
    public final String changeAppIcon(String newIconName) {
        String currentActivityName = getActivityClassName();
        Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnkZ"), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decrypt("aHnkR"), StringDecoder.decrypt("aHnkM") + currentActivityName)
        ));
        AppIcon currentIcon = AppIcon.Companion.fromClassName(currentActivityName);
        AppIcon newIcon = AppIcon.Companion.fromIconName(newIconName);
        Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnkZ"), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decrypt("aHnkR"), StringDecoder.decrypt("aHnkD") + currentIcon.getConfigIconName() + StringDecoder.decrypt("aHnkb") + newIcon.getConfigIconName())
        ));
        if (!Intrinsics.areEqual(currentIcon.getConfigIconName(), newIcon.getConfigIconName())) {
            updateIconAliases(newIcon);
            return newIcon.getConfigIconName();
        } else {
            Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnkZ"), MapsKt.mapOf(
                    TuplesKt.to(StringDecoder.decrypt("aHnkR"), StringDecoder.decrypt("aHnki") + newIcon.getConfigIconName() + StringDecoder.decrypt("aHnkw") + newIconName)
            ));
            return currentIcon.getConfigIconName();
        }
    }

    public final boolean isComponentEnabled(PackageManager pm, String alias) {
        ComponentName name = new ComponentName(this, alias);
        int state = pm.getComponentEnabledSetting(name);
        Companion.getIconChannel().invokeMethod(StringDecoder.decrypt("aHnkj"), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decrypt("aHnks"), StringDecoder.decrypt("aHnkT") + name + StringDecoder.decrypt("aHnkq") + state)
        ));
        // An explicit runtime ENABLED or DISABLED setting is answered directly. Any other state
        // falls back to the manifest.
        switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                return true;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                return false;
            default:
                // Other states: use the enabled flag declared in the manifest.
                try {
                    PackageInfo info = pm.getPackageInfo(getContext().getPackageName(), PackageManager.GET_ACTIVITIES);
                    Intrinsics.checkNotNullExpressionValue(info, StringDecoder.decrypt("aHnkY"));
                    if (info.activities != null) {
                        ActivityInfo[] activities = info.activities;

                        for (ActivityInfo activityInfo : activities) {
                            // activityInfo.name is fully qualified, so the alias must be given in
                            // that form to match.
                            if (Intrinsics.areEqual(activityInfo.name, alias)) {
                                return activityInfo.isEnabled();
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException nnfe) {
                }

                // Reached when the alias is not listed or the package lookup fails. Both cases
                // count as disabled.
                return false;
        }
    }

    /**
     * Answers true only when the installer equals one of the five listed names. A missing
     * argument, an unknown installer or a failed lookup all answer false. The result is always
     * answered exactly once.
     */
    public final void isInstallerTrusted(MethodCall call, MethodChannel.Result result) {
        String packageName = (String) call.argument(StringDecoder.decrypt("aHnk5"));

        if (packageName != null) {
            String installerPackageName = getInstallerPackage(packageName);

            if (installerPackageName != null) {
                if (installerPackageName.equals(StringDecoder.decrypt("aHnkg"))
                        || installerPackageName.equals(StringDecoder.decrypt("aHnkr"))
                        || installerPackageName.equals(StringDecoder.decrypt("aHnkS"))
                        || installerPackageName.equals(StringDecoder.decrypt("aHnk2"))
                        || installerPackageName.equals(StringDecoder.decrypt("aHnkd"))) {
                    result.success(true);
                } else {
                    result.success(false);
                }
            } else {
                result.success(false);
            }
        } else {
            result.success(false);
        }
    }

    public final void exitApp(MethodCall call, MethodChannel.Result result) {
        // finishAndRemoveTask drops the task from recents. exit(0) then ends the process without
        // waiting for the finish to complete, so result is never answered.
        getActivity().finishAndRemoveTask();
        Runtime.getRuntime().exit(0);
    }

    public final void handleEkycResult(int resultCode, Intent data) {
        prefs = getSharedPreferences(StringDecoder.decrypt("aHnkl"), MODE_PRIVATE);
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("aHnk3"));
        }

        // Defaults to true when the key has never been written to this preferences file.
        boolean ekycEnabled = prefs.getBoolean(StringDecoder.decrypt("aHnkc"), true);

        Log.d(StringDecoder.decrypt("aHnkv"), StringDecoder.decrypt("aHnkF") + ekycEnabled);

        if (resultCode == 100) {

            // When fromIntent gives null, parameters stays null and the channel call carries null
            // arguments.
            EkycResult ekycResult = EkycResult.Companion.fromIntent(data);

            HashMap<String, String> parameters = null;

            if (ekycResult != null) {
                parameters = ekycResult.toMap();
            }

            Log.d(StringDecoder.decrypt("aHnkv"), StringDecoder.decrypt("aHnkA") + (ekycResult != null ? ekycResult.getStatus() : null));

            Companion.getEkycChannel().invokeMethod(StringDecoder.decrypt("aHnkm"), parameters);
        } else {
            Log.d(StringDecoder.decrypt("aHnkv"), StringDecoder.decrypt("aHnko") + resultCode);
            // For any other code, such as a cancel, a synthesized failure result is sent only when
            // the flag is false. When it is true, Dart receives nothing for this attempt.
            if (!ekycEnabled) {
                Log.d(StringDecoder.decrypt("aHnkv"), StringDecoder.decrypt("aHnk0"));
                EkycResult ekycResult = new EkycResult(false, StringDecoder.decrypt("aHnkt"), StringDecoder.decrypt("aHnkK"), StringDecoder.decrypt("aHnkI"), StringDecoder.decrypt("aHnke"), StringDecoder.decrypt("aHnkP"));
                HashMap<String, String> parameters = ekycResult.toMap();
                Companion.getEkycChannel().invokeMethod(StringDecoder.decrypt("aHnkm"), parameters);
            } else {
                Log.d(StringDecoder.decrypt("aHnkv"), StringDecoder.decrypt("aHnk9"));
            }
        }
    }
}
