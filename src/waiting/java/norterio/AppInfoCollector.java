/*
 * Gathers the host app's identity and settings and turns them into a ParcelableEntry. onStop reads
 * the package name, installer, version, label, Google and AdMob app ids, a validated id list and
 * the instant-app flag into public fields. The getters guard each read with checkStarted, and
 * several values also pass through checkNotNull, so onStop must run before buildAppParams.
 * buildAppParams merges those fields with live consent, flag and preference values, lazily
 * computing a signature hash, an installation id and a rotating random id that it caches on the
 * instance.
 */
package norterio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public final class AppInfoCollector extends OneShotJob {
    public String adMobAppId;
    public long creationTime;
    public String googleAppId;
    public String packageName;
    /**
     * Stays null unless the settings list is present, non-empty and every entry passes the pattern
     * check in onStop; getResolvedIds returns it without any guard.
     */
    public List resolvedIds;
    public String versionName;
    /**
     * Holds Integer.MIN_VALUE when package info could not be read.
     */
    public int versionCode;
    public String installerPackageName;
    public String appName;
    /**
     * Zero means not yet computed: onStop resets it and buildAppParams fills it on demand, so a
     * hash that is itself zero is recomputed on every call.
     */
    public long signatureHash;
    /**
     * Created by the first buildAppParams call and reused for the life of this instance.
     */
    public String cachedId;
    /**
     * 1 for an instant app, else 0; also 0 when no PackageManager was available.
     */
    public int instantAppFlag;
    /**
     * Null until generated, and also null after a generation made without storage consent.
     */
    public String randomId;
    /**
     * Clock time of the last generateRandomId call; 0 means never, which skips the age check in
     * buildAppParams.
     */
    public long randomIdTimestamp = 0L;
    /**
     * A non-null value blocks the daily rotation of randomId; it is set through updateLastSeenId.
     */
    public String lastSeenId = null;

    /**
     * creationTime is kept as given and copied unchanged into every ParcelableEntry.
     */
    public AppInfoCollector(MeasurementManager measurementManager, long creationTime) {
        super(measurementManager);
        this.creationTime = creationTime;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * Fills the package, version, id and flag fields in one pass; PackageManager and resource
     * failures are logged and leave default values in place instead of aborting.
     */
    @Override
    public final void onStop() {
        boolean isImpressionEnabled;
        String packageName = getContext().getPackageName();
        PackageManager packageManager = getContext().getPackageManager();
        // fallbackValue serves both as a replacement installer name and as the starting Google and
        // AdMob app id.
        String fallbackValue = NativeStringDecoder.decrypt("H2H1c");
        String installerPackageName = NativeStringDecoder.decrypt("H2H1F");
        String versionName = NativeStringDecoder.decrypt("H2H1v");
        // appName starts from the same default as versionName and is replaced only by a non-empty
        // label.
        String appName = versionName;
        // Sentinel that survives when package info is missing or the lookup fails.
        int versionCode = Integer.MIN_VALUE;
        // Without a PackageManager, installer, version and label keep their defaults and the
        // instant-app flag ends up 0.
        if (packageManager == null) {
            getLogger().error().log(NativeStringDecoder.decrypt("H2H1m"), ServiceLogger.sanitize(packageName));
        } else {
            try {
                installerPackageName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                getLogger().error().log(NativeStringDecoder.decrypt("H2H1A"), ServiceLogger.sanitize(packageName));
            }
            // A null installer gets its own default, one specific installer value is collapsed to
            // fallbackValue, and any other value is kept as returned.
            if (installerPackageName == null) {
                installerPackageName = NativeStringDecoder.decrypt("H2H1o");
            } else if (NativeStringDecoder.decrypt("H2H10").equals(installerPackageName)) {
                installerPackageName = fallbackValue;
            }
            try {
                PackageInfo info = packageManager.getPackageInfo(getContext().getPackageName(), 0);
                if (info != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(info.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    }
                    versionName = info.versionName;
                    versionCode = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                getLogger().error().log(NativeStringDecoder.decrypt("H2H1e"), ServiceLogger.sanitize(packageName), appName);
            }
        }
        this.packageName = packageName;
        this.installerPackageName = installerPackageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appName = appName;
        // Reset so the next buildAppParams recomputes the signature hash.
        this.signatureHash = 0L;
        // Both conditions must hold, a non-empty app id and an app instance id equal to one fixed
        // value, before the app id may stand in for the AdMob id.
        boolean replaceAdMobAppId = !TextUtils.isEmpty(this.measurementManager.getAppId()) && NativeStringDecoder.decrypt("H2H1P").equals(this.measurementManager.getAppInstanceId());
        // Only consent level 0 turns isImpressionEnabled on; every other value, unknown ones
        // included, logs at its own severity and leaves it off. The flag only decides whether the
        // enabled message below is logged.
        switch (this.measurementManager.getConsentLevel()) {
            case 0:
                getLogger().info().log(NativeStringDecoder.decrypt("H2H1z"));
                isImpressionEnabled = true;
                break;
            case 1:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H1J"));
                isImpressionEnabled = false;
                break;
            case 2:
                getLogger().info().log(NativeStringDecoder.decrypt("H2H18"));
                isImpressionEnabled = false;
                break;
            case 3:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H1V"));
                isImpressionEnabled = false;
                break;
            case 4:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H1Q"));
                isImpressionEnabled = false;
                break;
            case 5:
                getLogger().info().log(NativeStringDecoder.decrypt("H2H1C"));
                isImpressionEnabled = false;
                break;
            case 6:
                getLogger().severe().log(NativeStringDecoder.decrypt("H2H1O"));
                isImpressionEnabled = false;
                break;
            case 7:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H19"));
                isImpressionEnabled = false;
                break;
            case 8:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H1I"));
                isImpressionEnabled = false;
                break;
            default:
                getLogger().warning().log(NativeStringDecoder.decrypt("H2H1t"));
                isImpressionEnabled = false;
                getLogger().verbose().log(NativeStringDecoder.decrypt("H2H1K"));
                break;
        }
        this.googleAppId = fallbackValue;
        this.adMobAppId = fallbackValue;
        // Applied before the resource lookup, so a non-empty google_app_id resource later
        // overwrites this choice with the admob_app_id resource.
        if (replaceAdMobAppId) {
            this.adMobAppId = this.measurementManager.getAppId();
        }
        try {
            Context context = getContext();
            String appVersionName = this.measurementManager.getAppVersionName();
            // An empty or missing resource keeps fallbackValue as the Google app id and skips the
            // AdMob lookup.
            String resourceGoogleAppId = new ResourceReader(context, appVersionName).getString("google_app_id");
            this.googleAppId = !TextUtils.isEmpty(resourceGoogleAppId) ? resourceGoogleAppId : fallbackValue;
            if (!TextUtils.isEmpty(resourceGoogleAppId)) {
                this.adMobAppId = new ResourceReader(getContext(), this.measurementManager.getAppVersionName()).getString("admob_app_id");
            }
            if (isImpressionEnabled) {
                // Logs the AdMob id in place of the Google id when the latter is empty.
                getLogger().info().log("App measurement enabled for app package, google app id", this.packageName, TextUtils.isEmpty(this.googleAppId) ? this.adMobAppId : this.googleAppId);
            }
        } catch (IllegalStateException e3) {
            getLogger().error().log(NativeStringDecoder.decrypt("H2H1B"), ServiceLogger.sanitize(packageName), e3);
        }
        // Cleared first so a repeated onStop cannot keep a list from an earlier pass.
        this.resolvedIds = null;
        List parcelableList = getSettingsHelper().getStringList(NativeStringDecoder.decrypt("H2H1W"));
        if (parcelableList != null) {
            // An empty list is logged and treated like a missing one, leaving resolvedIds null.
            if (parcelableList.isEmpty()) {
                getLogger().severe().log(NativeStringDecoder.decrypt("H2H14"));
            } else {
                // Keep the list only when every entry passes the check
                boolean allMatch = true;
                Iterator it = parcelableList.iterator();
                while (it.hasNext()) {
                    // A single failing entry rejects the whole list rather than filtering it;
                    // entries are cast to String, so a non-string entry throws ClassCastException.
                    if (!getUtils().matchesPattern(NativeStringDecoder.decrypt("H2H1x"), (String) it.next())) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    this.resolvedIds = parcelableList;
                }
            }
        }
        // Instant-app detection runs only when a PackageManager was found; otherwise the flag is
        // forced to 0.
        if (packageManager != null) {
            this.instantAppFlag = ContextChecks.isInstantApp(getContext()) ? 1 : 0;
            return;
        }
        this.instantAppFlag = 0;
    }

    /**
     * Looks up FirebaseAnalytics by reflection so the class need not be present. Returns null when
     * the feature flag pair opts out, the class cannot be loaded, getInstance fails or yields
     * null, or getFirebaseInstanceId throws; each failure is logged at a different level.
     */
    private final String fetchFirebaseInstanceId() {
        if (FeatureFlags2.isPrimaryEnabled() && getSettingsHelper().isFlagEnabled(SettingsRegistry.falseFlagG)) {
            getLogger().info().log(NativeStringDecoder.decrypt("H2H15"));
            return null;
        }
        Class firebaseClass;
        try {
            firebaseClass = getContext().getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (firebaseClass == null) {
            return null;
        }
        Object instance;
        try {
            instance = firebaseClass.getDeclaredMethod("getInstance", Context.class).invoke(null, getContext());
        } catch (Exception e) {
            getLogger().unmonitoredWarning().log(NativeStringDecoder.decrypt("H2H12"));
            return null;
        }
        if (instance == null) {
            return null;
        }
        try {
            return (String) firebaseClass.getDeclaredMethod("getFirebaseInstanceId").invoke(instance);
        } catch (Exception e2) {
            getLogger().severe().log(NativeStringDecoder.decrypt("H2H1d"));
            return null;
        }
    }

    /**
     * Builds one ParcelableEntry, passing str through untouched. It reads fields that onStop
     * fills, guarded by checkStarted and checkNotNull, and caches the signature hash, installation
     * id and random id it creates.
     */
    public final ParcelableEntry buildAppParams(String str) {
        ensureInitialized();
        ConsentSettings consentSettings = getServiceManager().getConsentSettings();
        boolean consentFlagEnabled = DefaultsC9.isEnabled();
        String configValue = NativeStringDecoder.decrypt("H2H1h");
        String consentRecord;
        int consentSource;
        // Consent data is used only when both the DefaultsC9 switch and trueFlagD are on;
        // otherwise source 100 is sent with the decoded default as the record.
        if (consentFlagEnabled && getSettingsHelper().isFlagEnabled(SettingsRegistry.trueFlagD)) {
            consentRecord = getServiceManager().getConsentRecord().asString();
            consentSource = consentSettings.getSourceCode();
        } else {
            consentSource = 100;
            consentRecord = configValue;
        }
        String packageName = getPackageName2();
        String googleAppId = getGoogleAppId();
        checkStarted();
        String versionName = this.versionName;
        long versionCode = getVersionCode();
        checkStarted();
        Preconditions2.checkNotNull(this.installerPackageName);
        String installerPackageName = this.installerPackageName;
        checkStarted();
        ensureInitialized();
        // Computed once and cached; onStop clears it to force a fresh computation.
        if (this.signatureHash == 0L) {
            this.signatureHash = this.measurementManager.getPackageTools().computeSignatureHash(getContext(), getContext().getPackageName());
        }
        long signatureHash = this.signatureHash;
        boolean isEnabled = this.measurementManager.isCollectionEnabled();
        boolean isActive = !getServiceManager().deactivated;
        ensureInitialized();
        // Skips the reflective Firebase lookup entirely when collection is disabled.
        String firebaseInstanceId = !this.measurementManager.isCollectionEnabled() ? null : fetchFirebaseInstanceId();
        MeasurementManager manager = this.measurementManager;
        long storedTime = manager.getPrefsHelper().sessionTimeout.get();
        // A stored value of 0 means none; otherwise the earlier time wins. Example:
        // sessionStartTime 5000 and stored 3000 give 3000.
        long sessionStart = storedTime == 0L ? manager.sessionStartTime : Math.min(manager.sessionStartTime, storedTime);
        int instantAppFlag = getInstantAppFlag();
        boolean settingEnabled = getSettingsHelper().isEnabledFlag();
        ServiceManager serviceManager = getServiceManager();
        serviceManager.ensureInitialized();
        boolean storedFlag = serviceManager.getPreferences().getBoolean(NativeStringDecoder.decrypt("H2H1U"), false);
        String adMobAppId = getAdMobAppId();
        SettingsHelper settingsHelper = getSettingsHelper();
        String settingKey = NativeStringDecoder.decrypt("H2H1N");
        Boolean booleanSetting = settingsHelper.getBooleanSetting(settingKey);
        // Inverts the setting while keeping null: null stays null, true becomes false, false
        // becomes true.
        Boolean valueOf = booleanSetting == null ? null : Boolean.valueOf(!booleanSetting.booleanValue());
        long creationTime = this.creationTime;
        List resolvedIds = this.resolvedIds;
        String sessionKey = consentSettings.getSessionKey();
        // Generated lazily on first use, then reused.
        if (this.cachedId == null) {
            this.cachedId = getUtils().createInstallationId();
        }
        String cachedId = this.cachedId;
        String randomId;
        // A random id is sent only when RandomIdFlag and randomIdFlag are both on; otherwise null
        // is sent.
        if (RandomIdFlag.isEnabled() && getSettingsHelper().isFlagEnabled(SettingsRegistry.randomIdFlag)) {
            ensureInitialized();
            // With timestamp 1000 and a clock of 86,401,001 the age is 86,400,001 ms, past the
            // limit, so a new id is made unless lastSeenId is set; a never-generated id (timestamp
            // 0) skips this check.
            if (this.randomIdTimestamp != 0L) {
                long age = getClock().currentTimeMillis() - this.randomIdTimestamp;
                // Regenerate an id older than one day
                if (this.randomId != null && age > 86400000L && this.lastSeenId == null) {
                    generateRandomId();
                }
            }
            // Covers first use and a null left by generation without storage consent, so a null id
            // is retried on every call.
            if (this.randomId == null) {
                generateRandomId();
            }
            randomId = this.randomId;
        } else {
            randomId = null;
        }
        Boolean booleanSetting2 = getSettingsHelper().getBooleanSetting(NativeStringDecoder.decrypt("H2HyX"));
        // A missing setting counts as false.
        boolean z = booleanSetting2 == null ? false : booleanSetting2.booleanValue();
        long packageValue = getUtils().getLongValue(getPackageName2());
        int manifestInt;
        // manifestInt and randomLong share the same gate; with it off both are 0.
        if (FlagDefaultsS.isEnabled() && getSettingsHelper().isFlagEnabled(SettingsRegistry.trueFlagP)) {
            getUtils();
            manifestInt = MeasurementUtils.getManifestInt();
        } else {
            manifestInt = 0;
        }
        long randomLong = FlagDefaultsS.isEnabled() && getSettingsHelper().isFlagEnabled(SettingsRegistry.trueFlagP) ? getUtils().getRandomLong() : 0L;
        String sessionId = getSettingsHelper().getSessionId();
        // May replace configValue, but consentRecord was captured earlier and keeps the original
        // default.
        if (DefaultsC8.isEnabled() && getSettingsHelper().isFlagEnabled(SettingsRegistry.falseFlagZ)) {
            CachedFlag cachedFlag = getSettingsHelper().getConfigValue(settingKey);
            configValue = new ConfigReader(cachedFlag).getValue();
        }
        // Arguments are positional and must follow the ParcelableEntry constructor order.
        return new ParcelableEntry(packageName, googleAppId, versionName, versionCode, installerPackageName, 87000L, signatureHash, str, isEnabled, isActive, firebaseInstanceId, 0L, sessionStart, instantAppFlag, settingEnabled, storedFlag, adMobAppId, valueOf, creationTime, resolvedIds, null, sessionKey, cachedId, randomId, z, packageValue, consentSource, consentRecord, manifestInt, randomLong, sessionId, configValue);
    }

    /**
     * Like the getters below, calls checkStarted before returning its field.
     */
    public final int getInstantAppFlag() {
        checkStarted();
        return this.instantAppFlag;
    }

    public final int getVersionCode() {
        checkStarted();
        return this.versionCode;
    }

    public final String getAdMobAppId() {
        checkStarted();
        return this.adMobAppId;
    }

    /**
     * Also rejects a null package name through checkNotNull.
     */
    public final String getPackageName2() {
        checkStarted();
        Preconditions2.checkNotNull(this.packageName);
        return this.packageName;
    }

    /**
     * Calls ensureInitialized as well as checkStarted, then rejects a null Google app id.
     */
    public final String getGoogleAppId() {
        ensureInitialized();
        checkStarted();
        Preconditions2.checkNotNull(this.googleAppId);
        return this.googleAppId;
    }

    /**
     * Unlike the other getters this skips checkStarted and may return null.
     */
    public final List getResolvedIds() {
        return this.resolvedIds;
    }

    /**
     * Without storage consent the id becomes null, yet the timestamp is still updated. Otherwise
     * 16 secure random bytes become a non-negative BigInteger (signum 1, up to 128 bits) formatted
     * with the decoded pattern under Locale.US; the debug log records only whether an id was made.
     */
    public final void generateRandomId() {
        ensureInitialized();
        String id;
        if (!getServiceManager().getConsentSettings().isGranted(ConsentSettings.Type.STORAGE)) {
            getLogger().debug().log(NativeStringDecoder.decrypt("H2H1S"));
            id = null;
        } else {
            Object[] formatArgs = new Object[1];
            byte[] randomBytes = new byte[16];
            getUtils().getSecureRandom().nextBytes(randomBytes);
            Locale locale = Locale.US;
            formatArgs[0] = new BigInteger(1, randomBytes);
            id = String.format(locale, NativeStringDecoder.decrypt("H2H1r"), formatArgs);
        }
        LogChannel channel = getLogger().debug();
        Object[] messageArgs = {id == null ? NativeStringDecoder.decrypt("H2H1g") : NativeStringDecoder.decrypt("H2H1l")};
        channel.log(String.format(NativeStringDecoder.decrypt("H2H13"), messageArgs));
        this.randomId = id;
        this.randomIdTimestamp = getClock().currentTimeMillis();
    }

    /**
     * Stores id and returns true only when an earlier non-null id differs from it. Example: null
     * to a gives false, a to b gives true, a to a gives false, a to null gives true. A non-null
     * stored id also halts the daily rotation in buildAppParams.
     */
    public final boolean updateLastSeenId(String id) {
        String previous = this.lastSeenId;
        boolean changed = previous != null && !previous.equals(id);
        this.lastSeenId = id;
        return changed;
    }
}
