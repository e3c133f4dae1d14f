/*
 * Turns an integer status code into user-facing text for a Context: long and short messages,
 * titles and descriptions. Some codes map straight to local string resources with the app name
 * filled in. Others look up a string by resource name in another package's resources through
 * getStringResource, which keeps found strings in a shared per-locale cache. formatString uses
 * that lookup as a format pattern and falls back to the local ResIdHolder.resId string. getAppName
 * supplies the label that fills the patterns.
 */
package norterio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import app.strings.NativeStringDecoder;

/**
 * Maps Play Services error codes to user-facing strings, localized where resources are available.
 */
public abstract class PlayServicesErrorStrings {
    /**
     * Shared by all callers, and read and written only while holding its own monitor, which also
     * guards locale.
     */
    public static final StringCache stringCache = new StringCache();
    /**
     * Locale of the cached strings; it starts null, so the first lookup always clears the cache
     * and records the current locale.
     */
    public static Locale locale;

    /**
     * Nested checks choose the text by code: 1 missing, 2 update, 3 disabled, 9 invalid and 18
     * updating use local resources. Codes 5, 7, 16, 17 and 20 use a looked-up pattern through
     * formatString. Any other code, for example 4, gets ResIdHolder.resId with the app name.
     */
    public static String getErrorMessage(Context context, int code) {
        Resources resources = context.getResources();
        String appName = getAppName(context);
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 5) {
                        if (code != 7) {
                            if (code == 9) {
                                return resources.getString(ErrorStringIds.invalidText, appName);
                            }
                            if (code != 20) {
                                switch (code) {
                                    case 16:
                                        return formatString(context, NativeStringDecoder.decode("H2kWc"), appName);
                                    case 17:
                                        return formatString(context, NativeStringDecoder.decode("H2kW3"), appName);
                                    case 18:
                                        return resources.getString(ErrorStringIds.updatingText, appName);
                                    default:
                                        return resources.getString(ResIdHolder.resId, appName);
                                }
                            }
                            return formatString(context, NativeStringDecoder.decode("H2kWF"), appName);
                        }
                        return formatString(context, NativeStringDecoder.decode("H2kWv"), appName);
                    }
                    return formatString(context, NativeStringDecoder.decode("H2kWm"), appName);
                }
                return resources.getString(ErrorStringIds.disabledText, appName);
            }
            // When a connection is reported, the update text is used without the app name;
            // otherwise the variant with the name is used.
            if (ConnectivityChecker.isConnected(context)) {
                return resources.getString(ErrorStringIds.updateTextWithoutAppName);
            }
            return resources.getString(ErrorStringIds.updateText, appName);
        }
        return resources.getString(ErrorStringIds.missingText, appName);
    }

    /**
     * Codes 6 and 19 share one looked-up pattern; every other code returns exactly what
     * getErrorMessage gives.
     */
    public static String getShortErrorMessage(Context context, int code) {
        if (code != 6 && code != 19) {
            return getErrorMessage(context, code);
        }
        String appName = getAppName(context);
        return formatString(context, NativeStringDecoder.decode("H2kWA"), appName);
    }

    /**
     * str is a resource name to look up, not the pattern itself, and str2 is the value substituted
     * into whichever pattern is found. The fallback local string is also used as a pattern, so its
     * placeholder receives str2 as well.
     */
    public static String formatString(Context context, String str, String str2) {
        Resources resources = context.getResources();
        String stringResource = getStringResource(context, str);
        if (stringResource == null) {
            stringResource = resources.getString(ResIdHolder.resId);
        }
        // Formatting uses the configuration's locale, while the cache is keyed on the first locale
        // from LocaleResolver.
        return String.format(resources.getConfiguration().locale, stringResource, str2);
    }

    /**
     * If the label can't be loaded, it uses ApplicationInfo.name, or the package name when that is
     * empty.
     */
    public static String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            return ApplicationLabelProvider.forContext(context).loadLabel(packageName).toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            String str = context.getApplicationInfo().name;
            return TextUtils.isEmpty(str) ? packageName : str;
        }
    }

    /**
     * Returns null when the resources can't be obtained, the name has no string resource, or the
     * string is empty. These nulls aren't cached, so such names are looked up again on every call.
     * Strings that are found are cached under their name.
     */
    public static String getStringResource(Context context, String str) {
        String str2;
        synchronized (stringCache) {
            Locale locale2 = LocaleResolver.resolve(context.getResources().getConfiguration()).getLocale(0);
            // A locale change clears the entire cache, so strings from the previous locale are
            // never returned.
            if (!locale2.equals(locale)) {
                StringCache stringCache2 = stringCache;
                stringCache2.clear();
                // Cache the current locale
                locale = locale2;
            }
            str2 = (String) stringCache.get(str);
            if (str2 == null) {
                Resources resources = ResourceContextResolver.getResources(context);
                if (resources == null) {
                    return null;
                }
                // getIdentifier returns 0 when the named package has no string resource with this
                // name.
                int identifier = resources.getIdentifier(str, "string", "com.google.android.gms");
                if (identifier == 0) {
                    Log.w("GoogleApiAvailability", "Missing resource: " + str);
                    return null;
                }
                String string = resources.getString(identifier);
                // An empty string counts as missing and is reported the same way as an absent
                // resource.
                if (TextUtils.isEmpty(string)) {
                    Log.w("GoogleApiAvailability", "Got empty resource: " + str);
                    return null;
                }
                StringCache stringCache3 = stringCache;
                stringCache3.put(str, string);
                str2 = string;
            }
        }
        return str2;
    }

    /**
     * Code 6 looks up one named resource directly, and every other code goes through
     * getErrorDescription. A null from either path is replaced by the local genericErrorText
     * string.
     */
    public static String getErrorString(Context context, int code) {
        String stringResource;
        if (code == 6) {
            stringResource = getStringResource(context, NativeStringDecoder.decode("H2kWo"));
        } else {
            stringResource = getErrorDescription(context, code);
        }
        if (stringResource == null) {
            return context.getResources().getString(ErrorStringIds.genericErrorText);
        }
        return stringResource;
    }

    public static String getErrorTitle(Context context, int code) {
        Resources resources = context.getResources();
        if (code != 1) {
            // Code 2 gives the update title, code 3 the disabled title, and any other code except
            // 1 the platform's standard OK string.
            return code != 2 ? code != 3 ? resources.getString(android.R.string.ok) : resources.getString(ErrorStringIds.disabledTitle) : resources.getString(ErrorStringIds.updateTitle);
        }
        return resources.getString(ErrorStringIds.missingTitle);
    }

    /**
     * Codes 1, 2 and 3 return local description resources. Codes 5, 7, 17 and 20 log a message and
     * then return a looked-up string, which may be null. Codes 4, 6 and 18 return null without
     * logging. Codes 8, 9, 10, 11 and 16 log a message and return null.
     */
    public static String getErrorDescription(Context context, int code) {
        Resources resources = context.getResources();
        String tag = NativeStringDecoder.decode("H2kW0");
        if (code != 1) {
            if (code == 2) {
                return resources.getString(ErrorStringIds.updateDescription);
            }
            if (code == 3) {
                return resources.getString(ErrorStringIds.disabledDescription);
            }
            if (code != 5) {
                if (code != 7) {
                    if (code == 9) {
                        Log.e(tag, NativeStringDecoder.decode("H2kWQ"));
                        return null;
                    } else if (code == 20) {
                        Log.e(tag, NativeStringDecoder.decode("H2kWP"));
                        return getStringResource(context, NativeStringDecoder.decode("H2kWt"));
                    } else {
                        switch (code) {
                            case 4:
                            case 6:
                            case 18:
                                return null;
                            case 8:
                                Log.e(tag, NativeStringDecoder.decode("H2kWV"));
                                return null;
                            case 10:
                                Log.e(tag, NativeStringDecoder.decode("H2kWC"));
                                return null;
                            case 11:
                                Log.e(tag, NativeStringDecoder.decode("H2kWO"));
                                return null;
                            case 16:
                                Log.e(tag, NativeStringDecoder.decode("H2kW9"));
                                return null;
                            case 17:
                                Log.e(tag, NativeStringDecoder.decode("H2kWK"));
                                return getStringResource(context, NativeStringDecoder.decode("H2kWI"));
                            default:
                                // For an unlisted code such as 42, the logged message is a fixed
                                // prefix followed by "42", and the result is null.
                                StringBuilder sb = new StringBuilder();
                                sb.append(NativeStringDecoder.decode("H2kWe"));
                                sb.append(code);
                                Log.e(tag, sb.toString());
                                return null;
                        }
                    }
                } else {
                    Log.e(tag, NativeStringDecoder.decode("H2kW8"));
                    return getStringResource(context, NativeStringDecoder.decode("H2kWJ"));
                }
            } else {
                Log.e(tag, NativeStringDecoder.decode("H2kWz"));
                return getStringResource(context, NativeStringDecoder.decode("H2kWB"));
            }
        }
        return resources.getString(ErrorStringIds.missingDescription);
    }
}
