/*
 * Holds one process-wide measurement coordinator, created through create with double-checked
 * locking on the volatile instance field. The constructor copies values from a SettingsSnapshot2,
 * builds and initializes a first set of helpers in a fixed order, registers activity lifecycle
 * callbacks and posts a StartupTask to the scheduler. The static initialize asserts that it runs
 * on the scheduler queue, builds the app-info, config, metrics and service-client helpers, and
 * only then sets initialized. startSession, also bound to the queue, applies consent, first-open
 * time, identity checks and deferred link retrieval. Guarded getters throw IllegalStateException
 * when a helper is null or, for some helpers, not yet initialized.
 */
package norterio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;
import app.broadcast.BroadcastSender;

public class MeasurementManager implements Component {

  /**
   * Volatile so that the unsynchronized first check in create sees a fully constructed instance
   * once another thread has published it.
   */
  public static volatile MeasurementManager instance;
  public final Context appContext;
  public final String appId;
  public final String appInstanceId;
  public final String gmpAppId;
  public final boolean isDevMode;
  /**
   * Set to true only as the last step of initialize; isEnabledCheck throws while this is still
   * false.
   */
  public boolean initialized;
  /**
   * Starts as true in the constructor and is read and written through queue-asserting accessors;
   * getConsentLevel returns 8 while it is false.
   */
  public volatile boolean uploadsEnabled;
  /**
   * Filled from the source bundle only when the stored value is a Boolean, and otherwise left
   * null; getConsentLevel reads it after the stored and eventBus settings.
   */
  public Boolean manifestConsent;
  /**
   * A true value makes getConsentLevel return 2 ahead of every later check.
   */
  public Boolean remoteConsent;
  /**
   * Result cached by isEnabledCheck, together with the monotonic time of its computation; a time
   * of 0 forces the next call to recompute.
   */
  public Boolean measurementEnabledCache;
  public long measurementEnabledCheckTime;
  /**
   * Incremented by incrementCounter, while pendingOperations is incremented by
   * incrementActiveCount; initialize logs a warning when the two counts differ.
   */
  public int activeCount;
  /**
   * Counts fetchDeferredDeepLink calls that found no consent bundle; a retry is requested only
   * while the count before the increment is below 10.
   */
  public int deferredLinkAttempts;
  public final String appVersionName;
  /**
   * This field and the three after it stay null until initialize assigns them, so their getters
   * throw before that point.
   */
  public AppInfoHelper appInfoHelper;
  public AppInfoCollector configHelper;
  public AppMetricsHelper appMetricsHelper;
  public MeasurementServiceClient deviceHelper;
  public final StorageHelper storage;
  public final TimeSource clock;
  /**
   * Taken from the snapshot's ownerId when one is given, and otherwise from the wall clock at
   * construction.
   */
  public final long sessionStartTime;
  public final EventBus eventBus;
  public final DataCollector dataCollector;
  public final PrefsHelper prefsHelper;
  public final ServiceLogger logger;
  public final DataStore dataStore;
  public final NetworkHelper networkHelper;
  public final AppMeasurementImpl lifecycleTracker;
  public final EventRecorder eventRecorder;
  public final NetworkChecker taskRunner;
  public final Scheduler scheduler;
  public final BatchHelper batchHelper;
  /**
   * Tri-state value: null means unset, and isMeasurementEnabled treats null as false.
   * getConsentLevel instead skips a null value and falls through to 0.
   */
  public volatile Boolean adStorageAllowed;
  public AtomicInteger pendingOperations;

  /**
   * Storage is created first and published to StorageRegistry before any other helper is built.
   * Each later helper receives this manager and is initialized before it is stored in its field.
   */
  public MeasurementManager(SettingsSnapshot2 settingsSnapshot2) {
    initialized = false;
    pendingOperations = new AtomicInteger(0);
    Preconditions2.checkNotNull(settingsSnapshot2);
    this.storage = new StorageHelper(settingsSnapshot2.appContext);
    StorageRegistry.storage = storage;
    this.appContext = settingsSnapshot2.appContext;
    this.appId = settingsSnapshot2.label;
    this.appInstanceId = settingsSnapshot2.code;
    this.gmpAppId = settingsSnapshot2.category;
    this.isDevMode = settingsSnapshot2.enabled;
    this.adStorageAllowed = settingsSnapshot2.flag;
    this.appVersionName = settingsSnapshot2.token;
    this.uploadsEnabled = true;
    // The source and its bundle may both be null; in that case both consent fields stay null.
    EventParams source = settingsSnapshot2.source;
    if (source != null) {
      Bundle sourceBundle = source.bundle;
      if (sourceBundle != null) {
        Object manifestValue = sourceBundle.get(NativeStringDecoder.decrypt("H2E7"));
        if (manifestValue instanceof Boolean) {
          this.manifestConsent = (Boolean) manifestValue;
        }

        Object remoteValue = source.bundle.get(NativeStringDecoder.decrypt("H2Ep"));
        if (remoteValue instanceof Boolean) {
          this.remoteConsent = (Boolean) remoteValue;
        }
      }
    }

    ConfigKey.checkContext(this.appContext);
    this.clock = Clocks.systemClock();
    Long ownerId = settingsSnapshot2.ownerId;
    // For example, an ownerId of 5000 gives a sessionStartTime of 5000, while a null ownerId uses
    // clock.wallClockMillis() at this moment.
    this.sessionStartTime = ownerId != null ? ownerId.longValue() : this.clock.wallClockMillis();
    this.eventBus = new EventBus(this);
    PrefsHelper prefs = new PrefsHelper(this);
    prefs.init();
    this.prefsHelper = prefs;
    ServiceLogger serviceLogger = new ServiceLogger(this);
    serviceLogger.init();
    this.logger = serviceLogger;
    NetworkHelper network = new NetworkHelper(this);
    network.init();
    this.networkHelper = network;
    SetupParams setupParams = new SetupParams(settingsSnapshot2, this);
    this.batchHelper = new BatchHelper(setupParams);
    this.dataCollector = new DataCollector(this);
    DataStore store = new DataStore(this);
    store.initialize();
    this.dataStore = store;
    AppMeasurementImpl tracker = new AppMeasurementImpl(this);
    tracker.initialize();
    this.lifecycleTracker = tracker;
    EventRecorder recorder = new EventRecorder(this);
    recorder.initialize();
    this.eventRecorder = recorder;
    NetworkChecker checker = new NetworkChecker(this);
    checker.init();
    this.taskRunner = checker;
    Scheduler queue = new Scheduler(this);
    queue.init();
    this.scheduler = queue;
    // hasTimestamp is true only when a source exists and its timestamp is nonzero. The callbacks
    // are then still created, but they are not registered here.
    boolean hasTimestamp = false;
    EventParams startParams = settingsSnapshot2.source;
    if (startParams != null && startParams.timestamp != 0L) {
      hasTimestamp = true;
    }

    if (this.appContext.getApplicationContext() instanceof Application) {
      AppMeasurementImpl measurement = this.getLifecycleTracker();
      if (measurement.getContext().getApplicationContext() instanceof Application) {
        Application application = (Application) measurement.getContext().getApplicationContext();
        // Callbacks are created lazily once. Unregistering before registering keeps the
        // Application from holding the same callback object twice.
        if (measurement.lifecycleCallbacks == null) {
          measurement.lifecycleCallbacks = new LifecycleCallbacks(measurement);
        }

        if (!hasTimestamp) {
          application.unregisterActivityLifecycleCallbacks(measurement.lifecycleCallbacks);
          application.registerActivityLifecycleCallbacks(measurement.lifecycleCallbacks);
          measurement.getLogger().verbose().log(NativeStringDecoder.decrypt("H2EM"));
        }
      }
    } else {
      // When the application context is not an Application, no lifecycle callbacks are set up and
      // only an error is logged.
      this.getLogger().error().log(NativeStringDecoder.decrypt("H2ER"));
    }

    // Posted after every final field is assigned, so the task runs against a fully built manager
    // on the scheduler.
    this.scheduler.post(new StartupTask(this, settingsSnapshot2));
  }

  public static MeasurementManager create(Context context, EventParams eventParams, Long initTime) {
    // When campaign or content is missing, the params are rebuilt, keeping name, timestamp,
    // origin, medium and bundle, and nulling the remaining three string fields.
    if (eventParams != null && (eventParams.campaign == null || eventParams.content == null)) {
      eventParams =
          new EventParams(
              eventParams.name,
              eventParams.timestamp,
              eventParams.origin,
              eventParams.medium,
              (String) null,
              (String) null,
              eventParams.bundle,
              (String) null);
    }

    Preconditions2.checkNotNull(context);
    Preconditions2.checkNotNull(context.getApplicationContext());
    // Double-checked locking: the snapshot, and so initTime, is used only by the call that
    // actually constructs the instance.
    if (instance == null) {
      synchronized (MeasurementManager.class) {
        if (instance == null) {
          SettingsSnapshot2 settingsSnapshot2 = new SettingsSnapshot2(context, eventParams, initTime);
          instance = new MeasurementManager(settingsSnapshot2);
        }
      }
    } else if (eventParams != null) {
      // On later calls, the only effect of eventParams is that a boolean read from its bundle
      // updates adStorageAllowed, and only when the bundle contains the checked key.
      Bundle paramsBundle = eventParams.bundle;
      if (paramsBundle != null && paramsBundle.containsKey(NativeStringDecoder.decrypt("H2EZ"))) {
        Preconditions2.checkNotNull(instance);
        instance.setMeasurementEnabled(
            eventParams.bundle.getBoolean(NativeStringDecoder.decrypt("H2ED")));
      }
    }

    Preconditions2.checkNotNull(instance);
    return instance;
  }

  public static void initialize(MeasurementManager manager, SettingsSnapshot2 settings) {
    // The four helpers are built and initialized in this order before begin or start is called on
    // the network, prefs and config helpers.
    manager.getTaskQueue().assertOnQueue();
    AppInfoHelper infoHelper = new AppInfoHelper(manager);
    infoHelper.init();
    manager.appInfoHelper = infoHelper;
    AppInfoCollector collector = new AppInfoCollector(manager, settings.timestamp);
    collector.initialize();
    manager.configHelper = collector;
    AppMetricsHelper metricsHelper = new AppMetricsHelper(manager);
    metricsHelper.initialize();
    manager.appMetricsHelper = metricsHelper;
    MeasurementServiceClient serviceClient = new MeasurementServiceClient(manager);
    serviceClient.initialize();
    manager.deviceHelper = serviceClient;
    manager.networkHelper.begin();
    manager.prefsHelper.begin();
    manager.configHelper.start();
    manager.getLogger().info().logValue(NativeStringDecoder.decrypt("H2Ew"), 87000L);
    manager.getLogger().info().log(NativeStringDecoder.decrypt("H2ET"));
    String packageName = collector.getPackageName2();
    // With an empty appId, one of two info messages is logged, chosen by whether the network
    // helper matches the package name against the eventBus session id.
    if (TextUtils.isEmpty(manager.appId)) {
      if (manager.getNetworkHelper().matchesIdentity(packageName, manager.eventBus.getSessionId())) {
        manager.getLogger().info().log(NativeStringDecoder.decrypt("H2Eq"));
      } else {
        String prefix = NativeStringDecoder.decrypt("H2Es");
        manager.getLogger().info().log(new StringBuilder(prefix).append(packageName).toString());
      }
    }

    manager.getLogger().debug().log(NativeStringDecoder.decrypt("H2Ej"));
    // Compares the count from incrementCounter with the count from incrementActiveCount and warns,
    // including both values, when they differ.
    if (manager.activeCount != manager.pendingOperations.get()) {
      manager.getLogger()
          .warning()
          .logValues(
              NativeStringDecoder.decrypt("H2EY"),
              manager.activeCount,
              manager.pendingOperations.get());
    }

    // Set last, so isEnabledCheck passes only after every helper above exists and has started.
    manager.initialized = true;
  }

  /**
   * Throws IllegalStateException for a null component, or for an uninitialized one with its class
   * name appended to the message.
   */
  public static void requireInitialized(Initializable component) {
    if (component == null) {
      String message = NativeStringDecoder.decrypt("H2Ed");
      throw new IllegalStateException(message);
    } else if (!component.isInitialized()) {
      String className = String.valueOf(component.getClass());
      String prefix = NativeStringDecoder.decrypt("H2E5");
      throw new IllegalStateException(new StringBuilder(prefix).append(className).toString());
    }
  }

  /**
   * Checks only for null; whether the component is initialized is not checked.
   */
  public static void requireNonNull(DelegatingComponent component) {
    if (component == null) {
      throw new IllegalStateException(NativeStringDecoder.decrypt("H2E2"));
    }
  }

  /**
   * Throws IllegalStateException when the job is null, or when isDone is false, appending the
   * job's class name in that case.
   */
  public static void requireNonNull(OneShotJob job) {
    if (job == null) {
      String message = NativeStringDecoder.decrypt("H2Ei");
      throw new IllegalStateException(message);
    } else if (!job.isDone()) {
      String className = String.valueOf(job.getClass());
      String prefix = NativeStringDecoder.decrypt("H2Eb");
      throw new IllegalStateException(new StringBuilder(prefix).append(className).toString());
    }
  }

  public final AppMetricsHelper getAppMetricsHelper() {
    requireNonNull(this.appMetricsHelper);
    return this.appMetricsHelper;
  }

  public final BatchHelper getBatchHelper() {
    return this.batchHelper;
  }

  /**
   * Unlike getLogger, returns null instead of throwing when the logger is missing or not yet
   * initialized.
   */
  public final ServiceLogger getOptionalLogger() {
    Initializable component = this.logger;
    return component != null && component.isInitialized() ? this.logger : null;
  }

  public final PrefsHelper getPrefsHelper() {
    requireNonNull(this.prefsHelper);
    return this.prefsHelper;
  }

  public final Scheduler getSchedulerRef() {
    return this.scheduler;
  }

  public final AppMeasurementImpl getLifecycleTracker() {
    requireNonNull(this.lifecycleTracker);
    return this.lifecycleTracker;
  }

  public final DataStore getDataStore() {
    requireNonNull(this.dataStore);
    return this.dataStore;
  }

  public final MeasurementServiceClient getTaskRunnerHelper() {
    requireNonNull(this.deviceHelper);
    return this.deviceHelper;
  }

  public final EventRecorder getEventRecorder() {
    requireNonNull(this.eventRecorder);
    return this.eventRecorder;
  }

  public final NetworkHelper getNetworkHelper() {
    requireNonNull(this.networkHelper);
    return this.networkHelper;
  }

  public final String getAppId() {
    return this.appId;
  }

  public final String getAppInstanceId() {
    return this.appInstanceId;
  }

  public final String getGmpAppId() {
    return this.gmpAppId;
  }

  public final String getAppVersionName() {
    return this.appVersionName;
  }

  /**
   * Always throws IllegalStateException.
   */
  public final void throwUnsupported() {
    throw new IllegalStateException(NativeStringDecoder.decrypt("H2ES"));
  }

  /**
   * Increments pendingOperations, not activeCount; initialize compares the two counters.
   */
  public final void incrementActiveCount() {
    this.pendingOperations.incrementAndGet();
  }

  @Override
  public final Scheduler getTaskQueue() {
    // Every queue-asserting method goes through this call, so it throws until the scheduler has
    // been initialized.
    requireInitialized(this.scheduler);
    return this.scheduler;
  }

  public final void startSession(EventParams bundle) {
    // All consent and identity steps below read and write prefs, so the method must run on the
    // scheduler queue.
    this.getTaskQueue().assertOnQueue();
    // The receiver is registered only when the feature, the eventBus flag and the network helper
    // all allow broadcasts; the same three checks later gate the background fetch thread.
    if (BroadcastFeature.isEnabled()
        && this.eventBus.isFlagEnabled(SettingsRegistry.broadcastReceiverEnabled)
        && this.getNetworkHelper().isBroadcastEnabled()) {
      DelegatingComponent networkComponent = this.getNetworkHelper();
      networkComponent.assertOnQueue();
      IntentFilter filter = new IntentFilter();
      filter.addAction(NativeStringDecoder.decrypt("H2Ev"));
      ActionReceiver receiver = new ActionReceiver(networkComponent.delegate);
      PermissionChecker2.registerReceiver(networkComponent.getContext(), receiver, filter, 2);
      networkComponent.getLogger().debug().log(NativeStringDecoder.decrypt("H2Em"));
    }

    // The stored priority decides whether a configured Google app id resets consent instead of
    // taking values from the bundle.
    ConsentSettings storedSettings = this.getPrefsHelper().getConsentSettings();
    int storedPriority = storedSettings.getPriority();
    boolean stateApiEnabled = ConsentStateFeature.isEnabled();
    String secondKey = NativeStringDecoder.decrypt("H2EA");
    String firstKey = NativeStringDecoder.decrypt("H2Eo");
    ConsentSettings newSettings;
    // Both branches follow one precedence and differ only in how settings are read, as
    // ConsentState values or as Booleans. First come explicit eventBus settings at priority -10.
    // Next, with a Google app id and a stored priority of 0, 10, 30 or 40, consent is reset. Last,
    // with no app id, bundle values are used at priority 30.
    if (stateApiEnabled && this.eventBus.isFlagEnabled(SettingsRegistry.consentStateEnabled)) {
      ConsentState firstState = this.eventBus.getStringSetting(firstKey);
      ConsentState secondState = this.eventBus.getStringSetting(secondKey);
      ConsentState unspecified = ConsentState.UNSPECIFIED;
      if ((firstState != unspecified || secondState != unspecified)
          && this.getPrefsHelper().isAllowed(-10)) {
        // Applies only when at least one of the two settings is specified and prefs accept
        // priority -10.
        newSettings = ConsentSettings.of(firstState, secondState, -10);
      } else if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          && (storedPriority == 0
              || storedPriority == 30
              || storedPriority == 10
              || storedPriority == 30
              || storedPriority == 30
              || storedPriority == 40)) {
        // The reset is applied directly, and newSettings stays null, so updateCollectionState
        // below still receives the stored settings.
        this.getLifecycleTracker()
            .setConsentSettings(new ConsentSettings(null, null, -10), this.sessionStartTime, false);
        newSettings = null;
      } else if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          || bundle == null
          || bundle.bundle == null
          || !this.getPrefsHelper().isAllowed(30)
          || !(newSettings = ConsentSettings.fromBundle(bundle.bundle, 30)).isValid()) {
        // Reached when any guard fails or the parsed bundle settings are invalid. For example,
        // with an empty app id, a bundle present, priority 30 allowed and a valid parse,
        // newSettings keeps the parsed settings.
        newSettings = null;
      }
    } else {
      // Boolean counterpart of the branch above, used when the state API or its flag is off.
      Boolean firstValue = this.eventBus.getBooleanSetting(firstKey);
      Boolean secondValue = this.eventBus.getBooleanSetting(secondKey);
      if ((firstValue != null || secondValue != null) && this.getPrefsHelper().isAllowed(-10)) {
        newSettings = new ConsentSettings(firstValue, secondValue, -10);
      } else if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          && (storedPriority == 0
              || storedPriority == 30
              || storedPriority == 10
              || storedPriority == 30
              || storedPriority == 30
              || storedPriority == 40)) {
        this.getLifecycleTracker()
            .setConsentSettings(new ConsentSettings(null, null, -10), this.sessionStartTime, false);
        newSettings = null;
      } else if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          || bundle == null
          || bundle.bundle == null
          || !this.getPrefsHelper().isAllowed(30)
          || !(newSettings = ConsentSettings.fromBundle(bundle.bundle, 30)).isValid()) {
        newSettings = null;
      }
    }

    // The chosen settings replace storedSettings, so updateCollectionState acts on the effective
    // settings rather than the stale stored ones.
    if (newSettings != null) {
      this.getLifecycleTracker()
          .setConsentSettings(
              newSettings,
              this.sessionStartTime,
              this.eventBus.isFlagEnabled(SettingsRegistry.consentUpdateEnabled));
      storedSettings = newSettings;
    }

    this.getLifecycleTracker().updateCollectionState(storedSettings);
    // The labeled block lets an explicit eventBus flag, once dispatched, skip every fallback below
    // it.
    consentCheck:
    {
      if (DmaConsentFeature.isEnabled()
          && this.eventBus.isFlagEnabled(SettingsRegistry.dmaConsentEnabled)) {
        // The policy read from prefs decides which priority levels ConsentSettings.isAllowed
        // accepts here.
        int policy = this.getPrefsHelper().getPolicy().get();
        boolean stateEnabled = ConsentStateFeature.isEnabled();
        String flagKey = NativeStringDecoder.decrypt("H2E0");
        if (stateEnabled && this.eventBus.isFlagEnabled(SettingsRegistry.consentStateEnabled)) {
          ConsentState flagState = this.eventBus.getStringSetting(flagKey);
          if (flagState != ConsentState.UNSPECIFIED && ConsentSettings.isAllowed(-10, policy)) {
            this.getLifecycleTracker()
                .dispatchConsentTask(
                    ConsentFlag.fromState(flagState, -10),
                    this.eventBus.isFlagEnabled(SettingsRegistry.consentUpdateEnabled));
            break consentCheck;
          }
        } else {
          Boolean flagValue = this.eventBus.getBooleanSetting(flagKey);
          if (flagValue != null && ConsentSettings.isAllowed(-10, policy)) {
            this.getLifecycleTracker()
                .dispatchConsentTask(
                    new ConsentFlag(flagValue, -10),
                    this.eventBus.isFlagEnabled(SettingsRegistry.consentUpdateEnabled));
            break consentCheck;
          }
        }

        // With a Google app id and a policy of 0 or 30, a null flag is dispatched at priority -10,
        // clearing the value.
        if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
            && (policy == 0 || policy == 30)) {
          this.getLifecycleTracker()
              .dispatchConsentTask(
                  new ConsentFlag((Boolean) null, -10),
                  this.eventBus.isFlagEnabled(SettingsRegistry.consentUpdateEnabled));
        } else {
          // Otherwise, two independent steps can both run. First, a valid bundle flag is
          // dispatched at priority 30. Second, a user property is set from the bundle, but only
          // while appIdStore is still unset.
          if (TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
              && bundle != null
              && bundle.bundle != null
              && ConsentSettings.isAllowed(30, policy)) {
            ConsentFlag bundleFlag = ConsentFlag.fromBundle(bundle.bundle, 30);
            if (bundleFlag.isValid()) {
              this.getLifecycleTracker()
                  .dispatchConsentTask(
                      bundleFlag,
                      this.eventBus.isFlagEnabled(SettingsRegistry.consentUpdateEnabled));
            }
          }

          if (TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
              && bundle != null
              && bundle.bundle != null
              && this.getPrefsHelper().appIdStore.get() == null) {
            Boolean bundleValue = ConsentFlag.readFlag(bundle.bundle);
            if (bundleValue != null) {
              this.getLifecycleTracker()
                  .setUserProperty(
                      bundle.campaign,
                      NativeStringDecoder.decrypt("H2Ee"),
                      bundleValue.toString(),
                      false);
            }
          }
        }
      }
    }

    if (DeepLinkRetrievalFeature.isEnabled()
        && this.eventBus.isFlagEnabled(SettingsRegistry.deepLinkRetrievalEnabled)) {
      Boolean retrievalSetting = this.eventBus.getBooleanSetting(NativeStringDecoder.decrypt("H2EP"));
      // A missing setting counts as enabled; only an explicit false skips deferred link retrieval.
      if (retrievalSetting == null ? true : retrievalSetting.booleanValue()) {
        this.getLogger().debug().log(NativeStringDecoder.decrypt("H2Et"));
        this.getLifecycleTracker().registerPrefsListener();
        this.getLifecycleTracker().handleDeepLinkRetrieval();
      }
    }

    // A stored value of 0 means first open was never recorded, so it is written once with
    // sessionStartTime.
    if (this.getPrefsHelper().firstOpenTime.get() == 0L) {
      this.getLogger()
          .verbose()
          .logValue(NativeStringDecoder.decrypt("H2EK"), this.sessionStartTime);
      this.getPrefsHelper().firstOpenTime.set(this.sessionStartTime);
    }

    this.getLifecycleTracker().dataHelper.reset();
    // When measurement is not enabled and collection is allowed, the specific permission and
    // registration problems are logged as warnings, followed by one closing warning.
    if (!this.isEnabledCheck()) {
      if (this.isCollectionAllowed()) {
        if (!this.getNetworkHelper().hasPermission(NativeStringDecoder.decrypt("H2EI"))) {
          this.getLogger().warning().log(NativeStringDecoder.decrypt("H2E9"));
        }

        if (!this.getNetworkHelper().hasPermission(NativeStringDecoder.decrypt("H2EO"))) {
          this.getLogger().warning().log(NativeStringDecoder.decrypt("H2EC"));
        }

        // The receiver and service registration checks are skipped when the application has a
        // label or eventBus is in test mode.
        if (!ApplicationLabelProvider.forContext(this.appContext).hasLabel()
            && !this.eventBus.isTestMode()) {
          if (!NetworkHelper.isReceiverRegistered(this.appContext)) {
            this.getLogger().warning().log(NativeStringDecoder.decrypt("H2EQ"));
          }

          if (!NetworkHelper.isServiceRegistered(this.appContext, false)) {
            this.getLogger().warning().log(NativeStringDecoder.decrypt("H2EV"));
          }
        }

        this.getLogger().warning().log(NativeStringDecoder.decrypt("H2E8"));
      }
    } else {
      // Runs when either the Google or the AdMob id is configured. When they differ from the
      // stored ids, session, metrics, service connection, first-open time and consentMarker are
      // reset, and then the current ids are stored.
      if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          || !TextUtils.isEmpty(this.getConfigHelper().getAdMobAppId())) {
        this.getNetworkHelper();
        if (NetworkHelper.hasIdentityChanged(
            this.getConfigHelper().getGoogleAppId(),
            this.getPrefsHelper().getStoredAppId(),
            this.getConfigHelper().getAdMobAppId(),
            this.getPrefsHelper().getStoredGmpAppId())) {
          this.getLogger().info().log(NativeStringDecoder.decrypt("H2EJ"));
          this.getPrefsHelper().resetSession();
          this.getAppMetricsHelper().reset();
          this.deviceHelper.disconnect();
          this.deviceHelper.connectToService();
          this.getPrefsHelper().firstOpenTime.set(this.sessionStartTime);
          this.getPrefsHelper().consentMarker.set((String) null);
        }

        this.getPrefsHelper().setStoredAppId(this.getConfigHelper().getGoogleAppId());
        this.getPrefsHelper().setStoredGmpAppId(this.getConfigHelper().getAdMobAppId());
      }

      // The marker is cleared before applyConsent reads it, so applyConsent gets null whenever
      // PRIMARY consent is not enabled.
      if (!this.getPrefsHelper()
          .getConsentSettings()
          .isEnabledFor(ConsentSettings.Kind.PRIMARY)) {
        this.getPrefsHelper().consentMarker.set((String) null);
      }

      this.getLifecycleTracker()
          .applyConsent(this.getPrefsHelper().consentMarker.get());
      // A saved deep-link token is dropped when uploads are not allowed.
      if (!this.getNetworkHelper().isUploadAllowed()
          && !TextUtils.isEmpty(this.getPrefsHelper().deepLinkToken.get())) {
        this.getLogger().error().log(NativeStringDecoder.decrypt("H2Ez"));
        this.getPrefsHelper()
            .deepLinkToken
            .set((String) null);
      }

      if (!TextUtils.isEmpty(this.getConfigHelper().getGoogleAppId())
          || !TextUtils.isEmpty(this.getConfigHelper().getAdMobAppId())) {
        boolean collectionAllowed = this.isCollectionAllowed();
        // The uploads-ready flag is written only while it is still false and config does not
        // disable collection, and it receives the inverse of the collection permission.
        if (!this.getPrefsHelper().isUploadsReady()
            && !this.eventBus.isDisabledByConfig()) {
          this.getPrefsHelper().setUploadsReady(!collectionAllowed);
        }

        if (collectionAllowed) {
          this.getLifecycleTracker().createDataHelperSession();
        }

        this.getEventRecorder().pendingFlush.flush();
        this.getTaskRunnerHelper().fetchAppInstanceId(new AtomicReference<>());
        this.getTaskRunnerHelper().storeBundle(this.getPrefsHelper().pendingBundle.get());
      }
    }

    // fetchBatchedEvents runs on a new thread, off the scheduler queue.
    if (BroadcastFeature.isEnabled()
        && this.eventBus.isFlagEnabled(SettingsRegistry.broadcastReceiverEnabled)
        && this.getNetworkHelper().isBroadcastEnabled()) {
      new Thread(this.getLifecycleTracker()::fetchBatchedEvents).start();
    }

    // Set at the very end, after every step above has completed.
    this.getPrefsHelper().uploadFlag.set(true);
  }

  @Override
  public final StorageHelper getStorage() {
    return this.storage;
  }

  @Override
  public final ServiceLogger getLogger() {
    requireInitialized(this.logger);
    return this.logger;
  }

  public final void setMeasurementEnabled(boolean enabled) {
    // Autoboxes into adStorageAllowed, so after this call the value is never null.
    this.adStorageAllowed = enabled;
  }

  public final void incrementCounter() {
    ++this.activeCount;
  }

  public final boolean isMeasurementEnabled() {
    return this.adStorageAllowed != null && this.adStorageAllowed;
  }

  public final boolean isCollectionAllowed() {
    // Goes through getConsentLevel, so it must also be called on the scheduler queue.
    return this.getConsentLevel() == 0;
  }

  public final boolean isUploadsEnabled() {
    this.getTaskQueue().assertOnQueue();
    return this.uploadsEnabled;
  }

  public final boolean isAppIdEmpty() {
    return TextUtils.isEmpty(this.appId);
  }

  public final boolean isEnabledCheck() {
    // Calling before initialize has finished throws, because the computation needs configHelper
    // and the network helper.
    if (!this.initialized) {
      throw new IllegalStateException(NativeStringDecoder.decrypt("H2E4"));
    }
    this.getTaskQueue().assertOnQueue();
    Boolean cached = this.measurementEnabledCache;
    // The cached result is refreshed when missing, or when negative and older than a second
    if (cached == null
        || this.measurementEnabledCheckTime == 0L
        || cached != null
            && !cached
            && Math.abs(this.clock.monotonicMillis() - this.measurementEnabledCheckTime) > 1000L) {
      // Recomputes from scratch. Enabling requires both permissions and at least one of: an
      // application label, test mode, or both receiver and service registered.
      this.measurementEnabledCheckTime = this.clock.monotonicMillis();
      boolean hasFirstPermission =
          this.getNetworkHelper().hasPermission(NativeStringDecoder.decrypt("H2EB"));
      boolean enabled =
          hasFirstPermission
              && this.getNetworkHelper().hasPermission(NativeStringDecoder.decrypt("H2EW"))
              && (ApplicationLabelProvider.forContext(this.appContext).hasLabel()
                  || this.eventBus.isTestMode()
                  || NetworkHelper.isReceiverRegistered(this.appContext)
                      && NetworkHelper.isServiceRegistered(this.appContext, false));
      this.measurementEnabledCache = enabled;
      // A positive result is then narrowed: it stays true only if the identity is valid or an
      // AdMob id is set. For example, a cached false computed at monotonic time 1000 is returned
      // unchanged at 1500 and recomputed at 2100, while a cached true is kept until checkTime is
      // reset.
      if (enabled) {
        this.measurementEnabledCache =
            this.getNetworkHelper()
                    .isIdentityValid(this.getConfigHelper().getGoogleAppId(), this.getConfigHelper().getAdMobAppId())
                || !TextUtils.isEmpty(this.getConfigHelper().getAdMobAppId());
      }
    }

    // Unboxing cannot fail here, because the block above always leaves a non-null value when the
    // cache was empty.
    return this.measurementEnabledCache;
  }

  public final boolean isDevModeFlag() {
    return this.isDevMode;
  }

  /**
   * Returns true only when the caller should try again, because no consent bundle was found yet
   * and fewer than 10 attempts have been made; in every other case it returns false.
   */
  public final boolean fetchDeferredDeepLink() {
    this.getTaskQueue().assertOnQueue();
    requireInitialized(this.getTaskRunner());
    String packageName = this.getConfigHelper().getPackageName2();
    Pair storedPair = this.getPrefsHelper().getStoredPair(packageName);
    boolean debugFlag = this.eventBus.isDebugFlagSet();
    boolean retry = false;
    // Continues only when eventBus reports the debug flag, the stored pair's Boolean is false and
    // its string is not empty; otherwise only a debug message is logged.
    if (debugFlag && !(Boolean) storedPair.second && !TextUtils.isEmpty((CharSequence) storedPair.first)) {
      // Without a network connection, an error is logged and no request is made.
      if (!this.getTaskRunner().isNetworkConnected()) {
        this.getLogger().error().log(NativeStringDecoder.decrypt("H2Ex"));
        return false;
      }

      StringBuilder query = new StringBuilder();
      if (DmaConsentFeature.isEnabled()
          && this.eventBus.isFlagEnabled(SettingsRegistry.dmaDeepLinkEnabled)) {
        MeasurementServiceClient serviceClient = this.getTaskRunnerHelper();
        serviceClient.assertOnQueue();
        serviceClient.ensureConnected();
        // The consent query is built only when the service is unavailable or the reported Play
        // Services version is at least 234200.
        if (!serviceClient.determineServiceAvailable()
            || serviceClient.getPlayServices().getVersion() >= 234200) {
          AppMeasurementImpl measurement = this.getLifecycleTracker();
          measurement.assertOnQueue();
          SessionParcel parcel = measurement.getBundleStore().getLatestBundle();
          Bundle consentBundle;
          if (parcel != null) {
            consentBundle = parcel.bundle;
          } else {
            consentBundle = null;
          }

          if (consentBundle == null) {
            // Post-increment: a stored count of 9 compares 9 < 10, returns true and becomes 10;
            // the next call compares 10 < 10, returns false and becomes 11.
            if (this.deferredLinkAttempts++ < 10) {
              retry = true;
            }

            LogMessage message = this.getLogger().debug();
            String outcome =
                retry
                    ? NativeStringDecoder.decrypt("H2Eh")
                    : NativeStringDecoder.decrypt("H2EU");
            message.logValue(
                new StringBuilder(NativeStringDecoder.decrypt("H2EN"))
                    .append(outcome)
                    .append(NativeStringDecoder.decrypt("H26X"))
                    .toString(),
                this.deferredLinkAttempts);
            return retry;
          }

          ConsentSettings consentSettings = ConsentSettings.fromBundle(consentBundle, 100);
          query.append(NativeStringDecoder.decrypt("H26H"));
          query.append(consentSettings.toDebugString());
          ConsentFlag consentFlag = ConsentFlag.fromBundle(consentBundle, 100);
          query.append(NativeStringDecoder.decrypt("H26a"));
          // Writes 0 only for an explicit FALSE; a TRUE or null value writes 1.
          query.append(consentFlag.getValue() == Boolean.FALSE ? 0 : 1);
          if (!TextUtils.isEmpty(consentFlag.getSource())) {
            query.append(NativeStringDecoder.decrypt("H26k"));
            query.append(consentFlag.getSource());
          }

          // Inverse mapping of the value above: TRUE writes 0, while FALSE or null writes 1.
          int flagBit = ConsentFlag.readFlag(consentBundle) == Boolean.TRUE ? 0 : 1;
          query.append(NativeStringDecoder.decrypt("H26f"));
          query.append(flagBit);
          this.getLogger().verbose().logValue(NativeStringDecoder.decrypt("H26u"), query);
        }
      }

      NetworkHelper network = this.getNetworkHelper();
      this.getConfigHelper();
      // The URL is built with the stored last attempt time minus 1 and the consent query, which is
      // empty when the DMA branch did not run.
      URL uploadUrl =
          network.buildUploadUrl(
              87000L,
              packageName,
              (String) storedPair.first,
              this.getPrefsHelper().lastAttemptTime.get() - 1L,
              query.toString());
      // When no URL can be built, nothing is enqueued, and the method still returns false.
      if (uploadUrl != null) {
        NetworkChecker checker = this.getTaskRunner();
        // The callback runs later, when UploadTask completes. Only status 200, 204 or 304 with no
        // error counts as success; anything else logs the status and error and leaves
        // deepLinkChecked unset.
        ResponseCallback callback =
            (name, status, error, body, headers) -> {
              String gbraidKey = NativeStringDecoder.decrypt("H2Er");
              String gclidKey = NativeStringDecoder.decrypt("H2Eg");
              String defaultValue = NativeStringDecoder.decrypt("H2El");
              if (status != 200 && status != 204 && status != 304 || error != null) {
                this.getLogger()
                    .error()
                    .logValues(NativeStringDecoder.decrypt("H2EF"), status, error);
                return;
              }

              // Marked as checked on any successful status, even when the body turns out to be
              // empty or unparsable.
              this.getPrefsHelper().deepLinkChecked.set(true);
              if (body != null && body.length != 0) {
                String response = new String(body);
                try {
                  JSONObject json = new JSONObject(response);
                  // Missing JSON keys fall back to the decoded default string, and timestamp falls
                  // back to 0.0.
                  String deepLink = json.optString("deeplink", defaultValue);
                  String gclid = json.optString(gclidKey, defaultValue);
                  String gbraid = json.optString(gbraidKey, defaultValue);
                  double timestamp = json.optDouble("timestamp", 0.0);
                  if (TextUtils.isEmpty(deepLink)) {
                    this.getLogger().debug().log("Deferred Deep Link is empty.");
                    return;
                  }

                  Bundle params = new Bundle();
                  // gbraid is added to the event params only when its feature and flag are on; in
                  // both paths, an invalid link logs the ids and stops before any event is logged.
                  if (GbraidFeature.isEnabled()
                      && this.eventBus.isFlagEnabled(SettingsRegistry.gbraidEnabled)) {
                    if (!this.getNetworkHelper().isValidDeepLink(deepLink)) {
                      this.getLogger()
                          .error()
                          .logFields("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                      return;
                    }

                    params.putString(gbraidKey, gbraid);
                  } else if (!this.getNetworkHelper().isValidDeepLink(deepLink)) {
                    this.getLogger()
                        .error()
                        .logValues("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                    return;
                  }

                  // The campaign event is logged through lifecycleTracker with origin "auto", name
                  // "_cmp" and "_cis" set to "ddp".
                  params.putString(gclidKey, gclid);
                  params.putString("_cis", "ddp");
                  this.lifecycleTracker.logInternalEvent("auto", "_cmp", params);
                  NetworkHelper helper = this.getNetworkHelper();
                  // The deep-link broadcast is sent only when the network helper judges the link
                  // timely against the response timestamp.
                  if (!TextUtils.isEmpty(deepLink) && helper.isDeepLinkTimely(deepLink, timestamp)) {
                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                    BroadcastSender.sendBroadcast(helper.getContext(), intent);
                  }
                  return;
                } catch (JSONException exception) {
                  this.getLogger().warning().logValue(NativeStringDecoder.decrypt("H2E3"), exception);
                  return;
                }
              }

              this.getLogger().debug().log(NativeStringDecoder.decrypt("H2Ec"));
            };
        // The request is only enqueued here, so the method returns false before any response
        // arrives.
        checker.assertOnQueue();
        checker.checkInitialized();
        Preconditions2.checkNotNull(uploadUrl);
        Preconditions2.checkNotNull(callback);
        checker.getTaskQueue().enqueue(new UploadTask(checker, packageName, uploadUrl, null, null, callback));
      }

      return false;
    }

    this.getLogger().debug().log(NativeStringDecoder.decrypt("H26L"));
    return false;
  }

  public final NetworkChecker getTaskRunner() {
    requireInitialized(this.taskRunner);
    return this.taskRunner;
  }

  public final void setUploadsEnabled(boolean enabled) {
    this.getTaskQueue().assertOnQueue();
    // Written only on the queue; getConsentLevel reads it through isUploadsEnabled.
    this.uploadsEnabled = enabled;
  }

  // Returns 0 when collection is allowed, otherwise a code telling which setting disables it
  public final int getConsentLevel() {
    // Checks run in fixed precedence. For example, with config not disabling collection,
    // remoteConsent null, uploads enabled, no stored consent and an eventBus setting of false, the
    // result is 4.
    this.getTaskQueue().assertOnQueue();
    if (this.eventBus.isDisabledByConfig()) {
      return 1;
    }
    // Only a true remote value blocks collection; null or false falls through to the next check.
    Boolean remote = this.remoteConsent;
    if (remote != null && remote) {
      return 2;
    }
    if (!this.isUploadsEnabled()) {
      return 8;
    }
    // A stored consent value overrides every source below it: true gives 0 and false gives 3.
    Boolean storedConsent = this.getPrefsHelper().getStoredConsent();
    if (storedConsent != null) {
      return storedConsent ? 0 : 3;
    }
    Boolean settingConsent = this.eventBus.getBooleanSetting(NativeStringDecoder.decrypt("H26E"));
    if (settingConsent != null) {
      return settingConsent ? 0 : 4;
    }
    Boolean manifest = this.manifestConsent;
    if (manifest != null) {
      return manifest ? 0 : 5;
    }
    if (this.adStorageAllowed != null) {
      return this.adStorageAllowed ? 0 : 7;
    }
    // With every source unset, collection is allowed.
    return 0;
  }

  public final DataCollector getEncoderHolder() {
    DataCollector collector = this.dataCollector;
    // The field is final and assigned in the constructor, so this check only guards against use
    // from within the constructor before that assignment.
    if (collector == null) {
      throw new IllegalStateException(NativeStringDecoder.decrypt("H266"));
    }
    return collector;
  }

  public final EventBus getCollectorHelper() {
    return this.eventBus;
  }

  public final AppInfoHelper getAppInfoHelper() {
    requireInitialized(this.appInfoHelper);
    return this.appInfoHelper;
  }

  public final AppInfoCollector getConfigHelper() {
    // configHelper is assigned only by initialize, so this getter throws until initialize has run.
    requireNonNull(this.configHelper);
    return this.configHelper;
  }

  @Override
  public final Context getContext() {
    return this.appContext;
  }

  @Override
  public final TimeSource getClock() {
    return this.clock;
  }
}
