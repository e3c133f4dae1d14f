/*
 * Flutter method-call handler that answers one method with a map describing the device. The map
 * holds build fields, a global setting, ABI lists, a build-profile flag, system feature names,
 * storage and memory sizes, nested OS version details and a serial number. The three Android
 * services arrive through the constructor and are queried again on each call; no result is cached
 * between calls. matchesBuildProfile and getSystemFeatureNames each supply one map entry. Any
 * other method name is answered as not implemented.
 */
package norterio;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * 处理来自 Flutter 的设备信息方法调用。
 */
public final class DeviceInfoHandler implements io.flutter.plugin.common.MethodChannel.MethodCallHandler {

    /**
     * Used only to list the system's available features.
     */
    public final PackageManager packageManager;

    /**
     * Asked for memory information on every device-info call.
     */
    public final ActivityManager activityManager;

    /**
     * Used only to read one global setting.
     */
    public final ContentResolver contentResolver;

    public DeviceInfoHandler(PackageManager packageManager, ActivityManager activityManager, ContentResolver contentResolver) {
        Preconditions3.checkParameter(packageManager, NativeStringDecoder.decrypt("H2EB4"));
        Preconditions3.checkParameter(activityManager, NativeStringDecoder.decrypt("H2EBx"));
        Preconditions3.checkParameter(contentResolver, NativeStringDecoder.decrypt("H2EBh"));

        this.packageManager = packageManager;
        this.activityManager = activityManager;
        this.contentResolver = contentResolver;
    }

    // 获取系统功能名称列表
    public final List<String> getSystemFeatureNames() {
        // Two passes: features with a null name are dropped first, then the names are collected.
        // For example, features named a, null and b yield [a, b].
        FeatureInfo[] features = this.packageManager.getSystemAvailableFeatures();
        Preconditions3.checkValue(features, NativeStringDecoder.decrypt("H2EBU"));
        ArrayList<FeatureInfo> featurNames = new ArrayList<>();
        for (FeatureInfo featureInfo : features) {
            if (featureInfo.name != null) {
                featurNames.add(featureInfo);
            }
        }
        // CollectionHelpers.sizeOrDefault on the filtered list only sets the starting capacity and
        // never affects the contents.
        ArrayList result = new ArrayList(CollectionHelpers.sizeOrDefault(featurNames, 10));
        for (FeatureInfo featureInfo2 : featurNames) {
            result.add(featureInfo2.name);
        }
        return result;
    }

    // 检查构建信息是否匹配特定的特征
    public final boolean matchesBuildProfile() {
        // Checks build properties in a fixed order and returns true at the first hit. The checks
        // are brand together with device, then fingerprint, hardware, model and manufacturer, and
        // finally product.
        String str = Build.BRAND;
        Preconditions3.checkValue(str, NativeStringDecoder.decrypt("H2EBN"));
        // A matching brand is not enough on its own. The device name must also start with the same
        // prefix, otherwise checking falls through to the fingerprint.
        if (StringPrefixes.startsWith(str, NativeStringDecoder.decrypt("H2EWX"), false, 2, null)) {
            String str2 = Build.DEVICE;
            Preconditions3.checkValue(str2, NativeStringDecoder.decrypt("H2EWH"));
            if (StringPrefixes.startsWith(str2, NativeStringDecoder.decrypt("H2EWX"), false, 2, null)) {
                return true;
            }
        }
        String str3 = Build.FINGERPRINT;
        Preconditions3.checkValue(str3, NativeStringDecoder.decrypt("H2EWa"));
        // Either of the two fingerprint prefixes is enough by itself.
        if (StringPrefixes.startsWith(str3, NativeStringDecoder.decrypt("H2EWX"), false, 2, null) || StringPrefixes.startsWith(str3, NativeStringDecoder.decrypt("H2EWk"), false, 2, null)) {
            return true;
        }
        String hardware = Build.HARDWARE;
        Preconditions3.checkValue(hardware, NativeStringDecoder.decrypt("H2EWf"));
        // From here on the tests look for substrings instead of prefixes, so a match anywhere in
        // the value counts.
        if (StringExtensions.contains(hardware, NativeStringDecoder.decrypt("H2EWu"), false, 2, null) || StringExtensions.contains(hardware, NativeStringDecoder.decrypt("H2EWL"), false, 2, null)) {
            return true;
        }
        String model = Build.MODEL;
        Preconditions3.checkValue(model, NativeStringDecoder.decrypt("H2EWE"));
        if (StringExtensions.contains(model, NativeStringDecoder.decrypt("H2EW6"), false, 2, null) || StringExtensions.contains(model, NativeStringDecoder.decrypt("H2EW1"), false, 2, null) || StringExtensions.contains(model, NativeStringDecoder.decrypt("H2EWy"), false, 2, null)) {
            return true;
        }
        String manufacturer = Build.MANUFACTURER;
        Preconditions3.checkValue(manufacturer, NativeStringDecoder.decrypt("H2EWn"));
        if (StringExtensions.contains(manufacturer, NativeStringDecoder.decrypt("H2EWG"), false, 2, null)) {
            return true;
        }
        String product = Build.PRODUCT;
        Preconditions3.checkValue(product, NativeStringDecoder.decrypt("H2EW7"));
        // Last test, whose result is returned directly. False therefore means that none of the
        // earlier checks matched.
        return StringExtensions.contains(product, NativeStringDecoder.decrypt("H2EWp"), false, 2, null) || StringExtensions.contains(product, NativeStringDecoder.decrypt("H2EWM"), false, 2, null) || StringExtensions.contains(product, NativeStringDecoder.decrypt("H2EWR"), false, 2, null) || StringExtensions.contains(product, NativeStringDecoder.decrypt("H2EWZ"), false, 2, null);
    }

    // 处理 Flutter 调用
    @Override
    public void onMethodCall(MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        Preconditions3.checkParameter(call, NativeStringDecoder.decrypt("H2EWD"));
        Preconditions3.checkParameter(result, NativeStringDecoder.decrypt("H2EWb"));
        // Only this method name builds a response; every other name falls through to
        // notImplemented at the end.
        if (call.method.equals(NativeStringDecoder.decrypt("H2EWi"))) {
            // The raw map mixes Strings, Booleans, Longs, Integers, lists and a nested map, and
            // all of them are handed to the channel as they are.
            Map deviceData = new HashMap();
            deviceData.put(NativeStringDecoder.decrypt("H2EWw"), Build.BOARD);
            deviceData.put(NativeStringDecoder.decrypt("H2EWT"), Build.BOOTLOADER);
            deviceData.put(NativeStringDecoder.decrypt("H2EWq"), Build.BRAND);
            deviceData.put(NativeStringDecoder.decrypt("H2EWs"), Build.DEVICE);
            deviceData.put(NativeStringDecoder.decrypt("H2EWj"), Build.DISPLAY);
            deviceData.put(NativeStringDecoder.decrypt("H2EWY"), Build.FINGERPRINT);
            deviceData.put(NativeStringDecoder.decrypt("H2EW5"), Build.HARDWARE);
            deviceData.put(NativeStringDecoder.decrypt("H2EWd"), Build.HOST);
            deviceData.put(NativeStringDecoder.decrypt("H2EW2"), Build.ID);
            deviceData.put(NativeStringDecoder.decrypt("H2EWS"), Build.MANUFACTURER);
            deviceData.put(NativeStringDecoder.decrypt("H2EWr"), Build.MODEL);
            deviceData.put(NativeStringDecoder.decrypt("H2EWg"), Build.PRODUCT);
            ContentResolver contentResolver = this.contentResolver;
            // A missing global setting is replaced by a fixed default string, so this key never
            // holds null.
            String settingValue = Settings.Global.getString(contentResolver, NativeStringDecoder.decrypt("H2EWl"));
            deviceData.put(NativeStringDecoder.decrypt("H2EWc"), settingValue == null ? NativeStringDecoder.decrypt("H2EW3") : settingValue);
            // Each ABI array is copied with Arrays.copyOf before being wrapped, so the Build
            // arrays themselves are not passed on.
            deviceData.put(NativeStringDecoder.decrypt("H2EWF"), ListHelpers.asList((String[]) Arrays.copyOf(Build.SUPPORTED_32_BIT_ABIS, Build.SUPPORTED_32_BIT_ABIS.length)));
            deviceData.put(NativeStringDecoder.decrypt("H2EWv"), ListHelpers.asList((String[]) Arrays.copyOf(Build.SUPPORTED_64_BIT_ABIS, Build.SUPPORTED_64_BIT_ABIS.length)));
            deviceData.put(NativeStringDecoder.decrypt("H2EWm"), ListHelpers.asList((String[]) Arrays.copyOf(Build.SUPPORTED_ABIS, Build.SUPPORTED_ABIS.length)));
            deviceData.put(NativeStringDecoder.decrypt("H2EWA"), Build.TAGS);
            deviceData.put(NativeStringDecoder.decrypt("H2EWo"), Build.TYPE);
            // The stored flag is the negation of matchesBuildProfile, so a matching build reports
            // false here.
            deviceData.put(NativeStringDecoder.decrypt("H2EW0"), Boolean.valueOf(!matchesBuildProfile()));
            deviceData.put(NativeStringDecoder.decrypt("H2EWe"), getSystemFeatureNames());
            // Storage figures are raw byte counts for the data directory, while the memory figures
            // below are in mebibytes.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            deviceData.put(NativeStringDecoder.decrypt("H2EWP"), Long.valueOf(statFs.getFreeBytes()));
            deviceData.put(NativeStringDecoder.decrypt("H2EWt"), Long.valueOf(statFs.getTotalBytes()));
            // Version fields go into a separate map stored under a single key of deviceData
            // instead of being added to it directly.
            Map versionData = new HashMap();
            versionData.put(NativeStringDecoder.decrypt("H2EWK"), Build.VERSION.BASE_OS);
            versionData.put(NativeStringDecoder.decrypt("H2EWI"), Build.VERSION.PREVIEW_SDK_INT);
            versionData.put(NativeStringDecoder.decrypt("H2EW9"), Build.VERSION.SECURITY_PATCH);
            versionData.put(NativeStringDecoder.decrypt("H2EWO"), Build.VERSION.CODENAME);
            versionData.put(NativeStringDecoder.decrypt("H2EWC"), Build.VERSION.INCREMENTAL);
            versionData.put(NativeStringDecoder.decrypt("H2EWQ"), Build.VERSION.RELEASE);
            versionData.put(NativeStringDecoder.decrypt("H2EWV"), Integer.valueOf(Build.VERSION.SDK_INT));
            deviceData.put(NativeStringDecoder.decrypt("H2EW8"), versionData);
            // getMemoryInfo fills the passed object in place, so it must run before the three
            // reads below.
            android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
            this.activityManager.getMemoryInfo(memInfo);
            deviceData.put(NativeStringDecoder.decrypt("H2EWJ"), Boolean.valueOf(memInfo.lowMemory));
            // Integer division by 1048576 truncates to whole mebibytes. For example, 3,221,225,472
            // bytes becomes 3072, and 1,500,000 bytes becomes 1.
            deviceData.put(NativeStringDecoder.decrypt("H2EWz"), Long.valueOf(memInfo.totalMem / 1048576));
            deviceData.put(NativeStringDecoder.decrypt("H2EWB"), Long.valueOf(memInfo.availMem / 1048576));
            String serialNum;
            // getSerial throws SecurityException without the required permission. A fixed fallback
            // string is sent instead, so the call still succeeds.
            try {
                serialNum = Build.getSerial();
            } catch (SecurityException e) {
                serialNum = NativeStringDecoder.decrypt("H2EWW");
            }
            deviceData.put(NativeStringDecoder.decrypt("H2EW4"), serialNum);
            // The whole map is returned in one success call, and the return that follows skips
            // notImplemented.
            result.success(deviceData);
            return;
        }
        result.notImplemented();
    }

}
