/*
 * Flutter plugin that answers package queries and actions over a method channel and pushes package
 * events over an event channel. onAttachedToEngine must run first: it stores the application
 * context and creates both channels. onDetachedFromEngine shuts down the worker queue, unregisters
 * both handlers, stops the listener helper and clears the context. Incoming calls are matched by
 * name to one of six actions. The app list is built on the worker queue and its result is posted
 * back to the main looper. Every package map comes from buildAppMap, which the single-app lookup,
 * the listing and the event sends all use.
 */
package norterio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler, AppInfoContract {
    /**
     * Set on attach and cleared on detach. Most methods dereference it without a check, so they
     * assume the plugin is attached.
     */
    public Context context;
    public MethodChannel methodChannel;
    public EventChannel eventChannel;
    /**
     * Created on the first onListen and reused by later listens; onCancel stops it but keeps it,
     * and only detach sets it back to null.
     */
    public ListenerHelper listenerHelper;
    /**
     * Runs app-list queries off the calling thread and is shut down on detach.
     */
    public final WorkerQueue handler = new WorkerQueue();

    @Override // EventChannel$StreamHandler
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        Context context = this.context;
        if (context != null) {
            if (this.listenerHelper == null) {
                this.listenerHelper = new ListenerHelper(this);
            }
            this.listenerHelper.start(context, eventSink);
        }
    }

    @Override // EventChannel$StreamHandler
    public void onCancel(Object arguments) {
        ListenerHelper listenerHelper;
        Context context = this.context;
        if (context != null && (listenerHelper = this.listenerHelper) != null) {
            listenerHelper.stop(context);
        }
    }

    @Override // AppInfoContract
    public void sendAppInfo(String packageName, EventChannel.EventSink eventSink) {
        eventSink.success(getAppMap(packageName, app.strings.NativeStringDecoder.decrypt("H26Z5")));
    }

    @Override // AppInfoContract
    public void sendAppPermissions(String packageName, EventChannel.EventSink eventSink) {
        eventSink.success(getAppMap(packageName, app.strings.NativeStringDecoder.decrypt("H26Zd")));
    }

    @Override // AppInfoContract
    public void sendAppSignature(String packageName, EventChannel.EventSink eventSink) {
        eventSink.success(getAppMap(packageName, app.strings.NativeStringDecoder.decrypt("H26Z2")));
    }

    @Override // AppInfoContract
    public void sendEnabledState(String packageName, EventChannel.EventSink eventSink) {
        Map appMap = getAppMap(packageName, null);
        if (appMap.get(app.strings.NativeStringDecoder.decrypt("H26Zq")) == Boolean.TRUE) {
            appMap.put(app.strings.NativeStringDecoder.decrypt("H26Zs"), app.strings.NativeStringDecoder.decrypt("H26Zj"));
        } else {
            appMap.put(app.strings.NativeStringDecoder.decrypt("H26Zs"), app.strings.NativeStringDecoder.decrypt("H26ZY"));
        }
        eventSink.success(appMap);
    }

    /**
     * When getAppInfo returns null because the package is absent, the method falls back to a map
     * holding only the package name. A capacity of 2 fits that name plus the optional type, so
     * events still identify removed packages.
     */
    public Map getAppMap(String packageName, String eventType) {
        Map appInfo = getAppInfo(packageName, false);
        if (appInfo == null) {
            appInfo = new HashMap(2);
            appInfo.put(app.strings.NativeStringDecoder.decrypt("H26ZP"), packageName);
        }
        if (eventType != null) {
            appInfo.put(app.strings.NativeStringDecoder.decrypt("H26Zt"), eventType);
        }
        return appInfo;
    }

    /**
     * Looks the package up with flags 0; NameNotFoundException is the only signal that the package
     * is absent.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            this.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override // FlutterPlugin
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        this.methodChannel = new MethodChannel(binaryMessenger, app.strings.NativeStringDecoder.decrypt("H26Zx"));
        this.methodChannel.setMethodCallHandler(this);
        this.eventChannel = new EventChannel(binaryMessenger, app.strings.NativeStringDecoder.decrypt("H26Zh"));
        this.eventChannel.setStreamHandler(this);
    }

    @Override // FlutterPlugin
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.handler.shutdown();

        MethodChannel channel = this.methodChannel;
        if (channel != null) {
            channel.setMethodCallHandler(null);
            this.methodChannel = null;
        }

        EventChannel channel2 = this.eventChannel;
        if (channel2 != null) {
            channel2.setStreamHandler(null);
            this.eventChannel = null;
        }

        ListenerHelper helper = this.listenerHelper;
        if (helper != null) {
            helper.stop(this.context);
            this.listenerHelper = null;
        }
        this.context = null;
    }

    @Override // MethodChannel$MethodCallHandler
    public void onMethodCall(MethodCall method, MethodChannel.Result result) {
        String methodName = method.method;
        int code = -1;
        // Method names are only known at runtime, so match on their hash first and confirm with equals.
        switch (methodName.hashCode()) {
            case -1272932897:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26DL"))) {
                    code = 0;
                }
                break;
            case -1263222921:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26Du"))) {
                    code = 1;
                }
                break;
            case -1249367317:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26Df"))) {
                    code = 2;
                }
                break;
            case 347240634:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26Dk"))) {
                    code = 3;
                }
                break;
            case 978035875:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26Da"))) {
                    code = 4;
                }
                break;
            case 2004739414:
                if (methodName.equals(app.strings.NativeStringDecoder.decrypt("H26DH"))) {
                    code = 5;
                }
                break;
            default:
                break;
        }
        // One argument key is read once and shared by every action from code 0 to code 4.
        String permissionKey = app.strings.NativeStringDecoder.decrypt("H26DX");

        switch (code) {
            case 0: {
                if (!method.hasArgument(permissionKey) || TextUtils.isEmpty(method.argument(permissionKey).toString())) {
                    result.error(app.strings.NativeStringDecoder.decrypt("H26ZN"), app.strings.NativeStringDecoder.decrypt("H26ZU"), null);
                    return;
                }
                result.success(uninstallApp(method.argument(permissionKey).toString()));
                return;
            }
            case 1: {
                if (!method.hasArgument(permissionKey) || TextUtils.isEmpty(method.argument(permissionKey).toString())) {
                    result.error(app.strings.NativeStringDecoder.decrypt("H26ZN"), app.strings.NativeStringDecoder.decrypt("H26ZU"), null);
                    return;
                }
                result.success(launchApp(method.argument(permissionKey).toString()));
                return;
            }
            case 2: {
                if (!method.hasArgument(permissionKey) || TextUtils.isEmpty(method.argument(permissionKey).toString())) {
                    result.error(app.strings.NativeStringDecoder.decrypt("H26ZN"), app.strings.NativeStringDecoder.decrypt("H26ZU"), null);
                    return;
                }

                String packageName = method.argument(permissionKey).toString();
                String key = app.strings.NativeStringDecoder.decrypt("H26Dy");

                // The optional flag defaults to false when absent. It becomes calcSize, which in
                // buildAppMap only controls whether the icon is included.
                result.success(getAppInfo(packageName, method.hasArgument(key) && ((Boolean) method.argument(key)).booleanValue()));
                return;
            }
            case 3: {
                if (!method.hasArgument(permissionKey) || TextUtils.isEmpty(method.argument(permissionKey).toString())) {
                    result.error(app.strings.NativeStringDecoder.decrypt("H26ZN"), app.strings.NativeStringDecoder.decrypt("H26ZU"), null);
                    return;
                }
                result.success(openAppSettings(method.argument(permissionKey).toString()));
                return;
            }
            case 4: {
                if (!method.hasArgument(permissionKey) || TextUtils.isEmpty(method.argument(permissionKey).toString())) {
                    result.error(app.strings.NativeStringDecoder.decrypt("H26ZN"), app.strings.NativeStringDecoder.decrypt("H26ZU"), null);
                    return;
                }
                result.success(isPackageInstalled(method.argument(permissionKey).toString()));
                return;
            }
            case 5: {
                String systemKey = app.strings.NativeStringDecoder.decrypt("H26DE");

                // Each of the three options defaults to false when its argument is missing.
                boolean isSystem = method.hasArgument(systemKey) && ((Boolean) method.argument(systemKey)).booleanValue();
                String iconKey = app.strings.NativeStringDecoder.decrypt("H26D6");

                boolean showIcon = method.hasArgument(iconKey) && ((Boolean) method.argument(iconKey)).booleanValue();
                String activityKey = app.strings.NativeStringDecoder.decrypt("H26D1");

                // The callback runs on the worker thread, so the reply is posted through a
                // main-looper Handler; the result must be answered on the platform main thread.
                loadAppsAsync(isSystem, showIcon, method.hasArgument(activityKey) && ((Boolean) method.argument(activityKey)).booleanValue(), new ListCallback() {

                    @Override
                    public void onResult(List apps) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                result.success(apps);
                            }
                        });
                    }
                });
                return;
            }
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * The query runs on the worker queue; a null callback is allowed, and in that case the list is
     * built and then discarded.
     */
    public final void loadAppsAsync(final boolean withSystem, final boolean showIcon, final boolean justActivity, final ListCallback callback) {
        this.handler.execute(new Runnable() {

            @Override // Runnable
            public void run() {
                List apps = AppInfoPlugin.queryApps(AppInfoPlugin.this, withSystem, showIcon, justActivity);
                ListCallback listCallback = callback;
                if (listCallback != null) {
                    listCallback.onResult(apps);
                }
            }
        });
    }

    /**
     * A static indirection that only forwards to getInstalledAppList on the given instance.
     */
    public static List queryApps(AppInfoPlugin appPlugin, boolean withSystemApps, boolean includeIcon, boolean justAppsWithLaunchIntent) {
        return appPlugin.getInstalledAppList(withSystemApps, includeIcon, justAppsWithLaunchIntent);
    }

    /**
     * Returns null, not an empty map, when the package is absent; getAppMap relies on that null.
     */
    public final Map getAppInfo(String packageName, boolean calcSize) {
        try {
            PackageManager pm = this.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return buildAppMap(pm, packageInfo, packageInfo.applicationInfo, calcSize);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Fills a fresh map from PackageInfo and ApplicationInfo; every caller passes
     * info.applicationInfo as appInfo. With calcSize set, the icon is converted to a bitmap and
     * stored under "app_icon" as a PNG at quality 100. If the icon lookup fails, that entry is
     * simply left out.
     */
    public final Map buildAppMap(PackageManager pm, PackageInfo info, ApplicationInfo appInfo, boolean calcSize) {
        Map map = new HashMap();
        map.put(app.strings.NativeStringDecoder.decrypt("H26ZS"), info.applicationInfo.loadLabel(pm).toString());
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zr"), appInfo.sourceDir);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zg"), info.packageName);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zl"), info.versionCode);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Z3"), info.versionName);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zc"), appInfo.dataDir);
        map.put(app.strings.NativeStringDecoder.decrypt("H26ZF"), isSystemApp(info));
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zv"), info.firstInstallTime);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zm"), info.lastUpdateTime);
        map.put(app.strings.NativeStringDecoder.decrypt("H26ZA"), appInfo.enabled);
        map.put(app.strings.NativeStringDecoder.decrypt("H26Zo"), info.applicationInfo.category);
        if (calcSize) {
            try {
                Drawable icon = pm.getApplicationIcon(info.packageName);
                map.put("app_icon", ImageEncoder.encode(DrawableConverter.toBitmap(icon), Bitmap.CompressFormat.PNG, 100));
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return map;
    }

    public final boolean isSystemApp(PackageInfo packageInfo) {
        // 129 is applied as a bit mask to the application flags; any set bit in it marks the
        // package as a system app.
        return (packageInfo.applicationInfo.flags & 129) != 0;
    }

    /**
     * Returns an empty list and logs when detached. Otherwise system apps are dropped unless
     * withSystemApps is set, and packages without a launch intent are dropped when
     * justAppsWithLaunchIntent is set. For example, with false and true a user service with no
     * launcher entry is excluded.
     */
    public final List getInstalledAppList(boolean withSystemApps, boolean includeIcon, boolean justAppsWithLaunchIntent) {
        Context context1 = this.context;
        if (context1 == null) {
            Log.e(app.strings.NativeStringDecoder.decrypt("H26Z0"), app.strings.NativeStringDecoder.decrypt("H26Ze"));
            return new ArrayList(0);
        }
        PackageManager packageManager = context1.getPackageManager();
        List installedPackages = packageManager.getInstalledPackages(0);
        // Sized to the full package count, because the filtered result can never be larger.
        List arrayList = new ArrayList(installedPackages.size());
        Iterator it = installedPackages.iterator();
        while (it.hasNext()) {
            PackageInfo packageInfo = (PackageInfo) it.next();
            if ((withSystemApps || !isSystemApp(packageInfo)) && (!justAppsWithLaunchIntent || packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null)) {
                arrayList.add(buildAppMap(packageManager, packageInfo, packageInfo.applicationInfo, includeIcon));
            }
        }
        return arrayList;
    }

    /**
     * Returns false when the package is absent or IntentUtils reports the launch intent as
     * unresolvable; true means only that the activity was started.
     */
    public final boolean launchApp(String packageName) {
        if (!isPackageInstalled(packageName)) {
            Log.w(app.strings.NativeStringDecoder.decrypt("H26Z9"), app.strings.NativeStringDecoder.decrypt("H26ZK") + packageName + app.strings.NativeStringDecoder.decrypt("H26ZI"));
            return false;
        }
        Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (IntentUtils.isIntentResolvable(launchIntentForPackage, this.context)) {
            this.context.startActivity(launchIntentForPackage);
            return true;
        }
        return false;
    }

    public final boolean openAppSettings(String packageName) {
        if (!isPackageInstalled(packageName)) {
            Log.w(app.strings.NativeStringDecoder.decrypt("H26ZQ"), app.strings.NativeStringDecoder.decrypt("H26ZO") + packageName + app.strings.NativeStringDecoder.decrypt("H26ZC"));
            return false;
        }
        // The target URI is a fixed prefix followed by the package name, and the intent is checked
        // for resolvability before it is started.
        Intent intent = new Intent(app.strings.NativeStringDecoder.decrypt("H26ZV"));
        intent.setData(Uri.parse(app.strings.NativeStringDecoder.decrypt("H26Z8") + packageName));
        intent.addFlags(268435456);
        if (IntentUtils.isIntentResolvable(intent, this.context)) {
            this.context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as the removal activity starts, not when the package has actually been
     * removed; the outcome is not observed here.
     */
    public final boolean uninstallApp(String packageName) {
        if (!isPackageInstalled(packageName)) {
            Log.w(app.strings.NativeStringDecoder.decrypt("H26ZB"), app.strings.NativeStringDecoder.decrypt("H26ZJ") + packageName + app.strings.NativeStringDecoder.decrypt("H26Zz"));
            return false;
        }
        Intent intent = new Intent(app.strings.NativeStringDecoder.decrypt("H26ZW"));
        intent.setData(Uri.parse(app.strings.NativeStringDecoder.decrypt("H26Z4") + packageName));
        intent.addFlags(268435456);
        if (IntentUtils.isIntentResolvable(intent, this.context)) {
            this.context.startActivity(intent);
            return true;
        }
        return false;
    }
}
