package norterio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.NativeStringDecoder;

/**
 * Shared preferences per file name and package, cleared when the app version changes.
 */
public class AppPreferenceStore
{
    public static final String TAG = NativeStringDecoder.decrypt("H2LhJ");
    /**
     * Keyed by file name plus package, so stores for the same file share one instance, and locking
     * on it serialises them.
     */
    public static final Map CACHE = new ConcurrentHashMap<String, PLSharedPreferences>(16);
    public final PLSharedPreferences prefs;

    /**
     * construction. You need to specify the environment and file name
     *
     * @param context  context
     * @param prefName file name
     */
    public AppPreferenceStore(Context context, String prefName)
    {
        String packageName = context.getPackageName();
        Logger.d(TAG, NativeStringDecoder.decrypt("H2Lhz"), new Object[]{ packageName });
        // File name "settings" with package "a.b" gives the key "settingsa.b".
        synchronized (CACHE)
        {
            if (CACHE.containsKey(prefName + packageName))
            {
                prefs = (PLSharedPreferences)CACHE.get(prefName + packageName);
            }
            else
            {
                prefs = new PLSharedPreferences(context, prefName + packageName);
                CACHE.put(prefName + packageName, prefs);
            }
        }
        // Runs on every construction, so a version change empties the whole file before first use.
        checkAppVersion(context);
    }

    /**
     * get String in file by key
     *
     * @param key          key
     * @param defaultValue default value
     * @return value string or default
     */
    public String getString(String key, String defaultValue)
    {
        if (prefs == null)
        {
            return defaultValue;
        }
        else
        {
            // Locks the shared instance, so calls from other stores of the same file do not
            // interleave.
            synchronized (prefs)
            {
                return prefs.getString(key, defaultValue);
            }
        }
    }

    /**
     * Returns a map containing a list of pairs key/value representing
     * the preferences.
     *
     * @return A {@link java.util.Map} containing a list of pairs key/value
     */
    public Map getAll()
    {
        if (prefs == null)
        {
            return new HashMap();
        }
        else
        {
            synchronized (prefs)
            {
                return prefs.getAll();
            }
        }
    }

    /**
     * Compares the installed versionCode with the stored one; on mismatch clears every key and
     * then stores the new code. If the package lookup fails, nothing is cleared.
     */
    public final void checkAppVersion(Context context)
    {
        Logger.i(TAG, NativeStringDecoder.decrypt("H2LhB") + ContextHolder.getAppContext());
        Context mContext;
        // The application context is preferred over the caller's context when one is set.
        if (ContextHolder.getAppContext() != null)
        {
            mContext = ContextHolder.getAppContext();
        }
        else
        {
            mContext = context;
        }
        String versionCode;
        try
        {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 16384);
            versionCode = Long.toString(packageInfo.versionCode);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.w(TAG, NativeStringDecoder.decrypt("H2Lhh"));
            return;
        }
        String defaultValue = NativeStringDecoder.decrypt("H2LhW");
        String key = NativeStringDecoder.decrypt("H2Lh4");
        // A missing key yields defaultValue, so a fresh file is cleared and stamped unless that
        // default equals the version.
        String versionCodeTemp = getString(key, defaultValue);
        if (!versionCode.equals(versionCodeTemp))
        {
            Logger.i(TAG, NativeStringDecoder.decrypt("H2Lhx"), new Object[]{ versionCodeTemp, versionCode });
            // Clear runs before put, so the new version code survives.
            clear();
            putString(key, versionCode);
        }
    }

    /**
     * del value in file
     *
     * @param key key
     */
    public void remove(String key)
    {
        if (prefs == null)
        {
            return;
        }
        synchronized (prefs)
        {
            prefs.remove(key);
        }
    }

    /**
     * clear pref
     */
    public void clear()
    {
        if (prefs == null)
        {
            return;
        }
        synchronized (prefs)
        {
            prefs.clear();
        }
    }

    /**
     * save String in file by key
     *
     * @param key   key
     * @param value value
     */
    public void putString(String key, String value)
    {
        if (prefs == null)
        {
            return;
        }
        synchronized (prefs)
        {
            prefs.putString(key, value);
        }
    }
}
