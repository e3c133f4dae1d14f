/*
 * Forwards measurement operations to a bound remote service. Each operation is wrapped as a task
 * that runs at once when connected and is otherwise queued while a connection is started. Public
 * entry points first assert the main thread and that the component is started, so the queue and
 * the service field are used from one thread. setService stores a newly connected service,
 * restarts the delayed uploadTimer and then runs the queued tasks in order.
 * determineServiceAvailable works out once whether the remote service should be used and caches
 * the answer; connectToService, isFeatureSupported and isServiceUpToDate all depend on it.
 */
package norterio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class UploadService extends MeasurementBase {
    /**
     * Tasks waiting for a connection; runOrQueue caps the list at 1000 and drainPendingTasks
     * empties it.
     */
    public final List pendingTasks;
    public final Throttle throttle;
    public final ServiceConnection2 connection;
    public final DelayedTask uploadTimer;
    public final DelayedTask reconnectTimer;
    public RemoteService service;
    /**
     * Cached result of determineServiceAvailable, null until first computed; volatile, so
     * getServiceAvailable on another thread sees the latest value.
     */
    public volatile Boolean serviceAvailable;

    public UploadService(MeasurementManager manager) {
        super(manager);
        this.pendingTasks = new ArrayList();
        this.throttle = new Throttle(manager.getClock());
        this.connection = new ServiceConnection2(this);
        this.uploadTimer = new EngineRunnable(this, manager);
        this.reconnectTimer = new ReconnectTask(this, manager);
    }

    private final void runOrQueue(Runnable task) {
        this.assertMainThread();
        // When a service is already bound, the task runs inline and is never queued.
        if (this.isConnected()) {
            task.run();
        } else if (this.pendingTasks.size() >= 1000L) {
            this.getLogger().getError().log(NativeStringDecoder.decrypt("H26aV"));
        } else {
            this.pendingTasks.add(task);
            // Each queued task restarts the reconnect timer with a 60-second delay;
            // drainPendingTasks cancels it.
            this.reconnectTimer.startDelayed(60000L);
            this.connectToService();
        }
    }

    public static void onServiceDisconnected(UploadService uploadService, ComponentName name) {
        uploadService.assertMainThread();
        // A reconnect is started only if a service was set, so a repeated disconnect callback does
        // not reconnect twice.
        if (uploadService.service != null) {
            uploadService.service = null;
            uploadService.getLogger().getInfo().log(NativeStringDecoder.decrypt("H26a8"), name);
            uploadService.assertMainThread();
            uploadService.connectToService();
        }
    }

    public static void onServiceConnected(UploadService uploadService, RemoteService remoteService) {
        uploadService.service = null;
    }

    private final void drainPendingTasks() {
        this.assertMainThread();
        this.getLogger().getInfo().log(NativeStringDecoder.decrypt("H26aJ"), this.pendingTasks.size());

        // A RuntimeException from one task is logged and the loop moves on, so the remaining tasks
        // still run.
        for (Runnable task : (List<Runnable>) this.pendingTasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                this.getLogger().getError().log(NativeStringDecoder.decrypt("H26az"), e);
            }
        }

        // The list is cleared after the loop, not during it, because removing items while
        // iterating would throw ConcurrentModificationException.
        this.pendingTasks.clear();
        this.reconnectTimer.cancel();
    }

    private final void scheduleDisconnect() {
        this.assertMainThread();
        // Resets the throttle and restarts uploadTimer with the configured DISCONNECT_DELAY, so
        // each successful use of the service pushes the timer back.
        this.throttle.reset();
        long delay = (Long) ConfigFlags.DISCONNECT_DELAY.get(null);
        this.uploadTimer.startDelayed(delay);
    }

    public final void storeBundle(Bundle bundle) {
        this.assertMainThread();
        this.checkStarted();
        // Passing false builds the request info with no logger; write operations such as
        // storeEvent pass true.
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new StoreBundleTask(this, requestInfo, bundle));
    }

    public final void fetchAppInstanceId(AtomicReference reference) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new FetchAppInstanceIdTask(this, reference, requestInfo));
    }

    public final void fetchFilteredProperties(AtomicReference reference, Bundle bundle) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new FetchFilteredPropertiesTask(this, reference, requestInfo, bundle));
    }

    public final void fetchConditionalProperties(AtomicReference reference, String appId, String origin, String name) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new FetchConditionalPropertiesTask(this, reference, appId, origin, name, requestInfo));
    }

    public final void fetchUserProperties(AtomicReference reference, String appId, String origin, String name, boolean includeInternal) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new FetchUserPropertiesTask(this, reference, appId, origin, name, requestInfo, includeInternal));
    }

    public final void storeEvent(EventRecord2 event) {
        Preconditions2.checkNotNull(event);
        this.assertMainThread();
        this.checkStarted();
        // The event is first written to the local data store; the returned flag and a copy of the
        // event are passed to the task.
        boolean stored = this.getDataStore().addEvent(event);
        EventRecord2 copy = new EventRecord2(event);
        ParcelableEntry requestInfo = this.getRequestInfo(true);
        this.runOrQueue(new StoreEventTask(this, true, requestInfo, stored, copy, event));
    }

    public final void storeEventBundle(EventParams params, String name) {
        Preconditions2.checkNotNull(params);
        this.assertMainThread();
        this.checkStarted();
        boolean stored = this.getDataStore().addEventParams(params);
        ParcelableEntry requestInfo = this.getRequestInfo(true);
        this.runOrQueue(new UploadTask(this, true, requestInfo, stored, params, name));
    }

    public final void requestAppInstanceId(DataSource2 source) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new RequestAppInstanceIdTask(this, requestInfo, source));
    }

    public final void requestConditionalProperties(DataSource2 source, String origin, String name) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new RequestConditionalPropertiesTask(this, origin, name, requestInfo, source));
    }

    public final void requestUserProperties(DataSource2 source, String origin, String name, boolean includeInternal) {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.runOrQueue(new UserPropertiesTask(this, origin, name, requestInfo, includeInternal, source));
    }

    public final void requestEventUpload(DataSource2 source, EventParams params, String name) {
        this.assertMainThread();
        this.checkStarted();
        // Any non-zero status from the availability check sends an empty response to the caller at
        // once instead of queuing the upload.
        if (this.getPlayServices().isGooglePlayAvailable(12451000) != 0) {
            this.getLogger().getWarning().log(NativeStringDecoder.decrypt("H26aW"));
            this.getPlayServices().sendResponse(source, new byte[0]);
        } else {
            this.runOrQueue(new RequestEventUploadTask(this, params, name, source));
        }
    }

    public final void setService(RemoteService remoteService) {
        this.assertMainThread();
        Preconditions2.checkNotNull(remoteService);
        this.service = remoteService;
        // The service is assigned before draining so the queued tasks can reach it when they run.
        this.scheduleDisconnect();
        this.drainPendingTasks();
    }

    public final void uploadPendingEvents(RemoteService remoteService, AbstractSafeParcelable extra, ParcelableEntry requestInfo) {
        this.assertMainThread();
        this.checkStarted();
        // batchSize starts at the page size of 100 so that the first round always runs.
        int batchSize = 100;

        // Runs at most 1001 rounds of up to 100 stored items each; a batch smaller than 100 ends
        // the loop in the next round.
        for (int round = 0; round < 1001; ++round) {
            // Stop once a batch comes back smaller than the page size.
            if (batchSize != 100) {
                return;
            }

            ArrayList items = new ArrayList();
            List stored = this.getDataStore().getEvents(100);
            if (stored != null) {
                items.addAll(stored);
                batchSize = stored.size();
            } else {
                batchSize = 0;
            }

            // extra is added only to a batch smaller than 100, which is always the last one, e.g.
            // 37 stored items plus extra gives 38 uploads.
            if (extra != null && batchSize < 100) {
                items.add(extra);
            }

            int count = items.size();

            for (int index = 0; index < count; ++index) {
                AbstractSafeParcelable item = (AbstractSafeParcelable) items.get(index);
                // Items are dispatched by runtime type; a RemoteException is logged for that item
                // and the rest of the batch still uploads, while unknown types are logged and
                // skipped.
                if (item instanceof EventParams) {
                    try {
                        remoteService.uploadEvent((EventParams) item, requestInfo);
                    } catch (RemoteException e) {
                        this.getLogger().getError().log(NativeStringDecoder.decrypt("H26a4"), e);
                    }
                } else if (item instanceof UserPropertyRecord) {
                    try {
                        remoteService.uploadUserProperty((UserPropertyRecord) item, requestInfo);
                    } catch (RemoteException e) {
                        this.getLogger().getError().log(NativeStringDecoder.decrypt("H26ax"), e);
                    }
                } else if (item instanceof EventRecord2) {
                    try {
                        remoteService.uploadEventRecord((EventRecord2) item, requestInfo);
                    } catch (RemoteException e) {
                        this.getLogger().getError().log(NativeStringDecoder.decrypt("H26ah"), e);
                    }
                } else {
                    this.getLogger().getError().log(NativeStringDecoder.decrypt("H26aU"));
                }
            }
        }

    }

    public final void setConsent(TimestampedEntry consent) {
        this.assertMainThread();
        this.checkStarted();
        this.runOrQueue(new SetConsentTask(this, consent));
    }

    public final void storeUserProperty(UserPropertyRecord property) {
        this.assertMainThread();
        this.checkStarted();
        boolean stored = this.getDataStore().addUserProperty(property);
        ParcelableEntry requestInfo = this.getRequestInfo(true);
        this.runOrQueue(new StoreUserPropertyTask(this, requestInfo, stored, property));
    }

    public final void setMeasurementEnabled(boolean clearData) {
        this.assertMainThread();
        this.checkStarted();
        // clearData wipes the local store even when the remote call below is skipped.
        if (clearData) {
            this.getDataStore().clear();
        }

        // The remote call is queued only when the service version meets the configured minimum, or
        // when the remote service is not used at all.
        if (this.isServiceUpToDate()) {
            ParcelableEntry requestInfo = this.getRequestInfo(false);
            this.runOrQueue(new SetMeasurementEnabledTask(this, requestInfo));
        }

    }

    public final BundleParcelable getAppInstanceId() {
        this.assertMainThread();
        this.checkStarted();
        RemoteService remoteService = this.service;
        // With no bound service, this starts a connection and returns null at once instead of
        // queuing, so callers must handle null.
        if (remoteService == null) {
            this.connectToService();
            this.getLogger().getDebug().log(NativeStringDecoder.decrypt("H26aN"));
            return null;
        }

        ParcelableEntry requestInfo = this.getRequestInfo(false);
        Preconditions2.checkNotNull(requestInfo);

        try {
            BundleParcelable result = remoteService.getAppInstanceId(requestInfo);
            // A successful call restarts the disconnect timer.
            this.scheduleDisconnect();
            return result;
        } catch (RemoteException e) {
            this.getLogger().getError().log(NativeStringDecoder.decrypt("H26kX"), e);
            return null;
        }
    }

    public final Boolean getServiceAvailable() {
        return this.serviceAvailable;
    }

    public final void resetData() {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(true);
        // Local data is reset right away; the remote reset runs now or once connected.
        this.getDataStore().reset();
        this.runOrQueue(new ResetDataTask(this, requestInfo));
    }

    public final void connectToService() {
        this.assertMainThread();
        this.checkStarted();
        if (!this.isConnected()) {
            // Uses the connection object when the remote service is chosen; otherwise, and only
            // when the network check reports unavailable, it binds to a service class in this
            // app's package.
            if (this.determineServiceAvailable()) {
                this.connection.connect();
            } else if (!this.getNetwork().isAvailable()) {
                PackageManager packageManager = this.getContext().getPackageManager();
                Intent intent = new Intent();
                Context context = this.getContext();
                String className = NativeStringDecoder.decrypt("H26kH");
                List<ResolveInfo> services = packageManager.queryIntentServices(intent.setClassName(context, className), 65536);
                // Binds only if the package manager resolves that service; otherwise it logs an
                // error and stays disconnected.
                if (services != null && !services.isEmpty()) {
                    Intent bindIntent = new Intent(NativeStringDecoder.decrypt("H26ka"));
                    bindIntent.setComponent(new ComponentName(this.getContext(), className));
                    this.connection.bind(bindIntent);
                } else {
                    this.getLogger().getError().log(NativeStringDecoder.decrypt("H26kk"));
                }
            }
        }
    }

    public final void disconnect() {
        this.assertMainThread();
        this.checkStarted();
        // Unbinds locally first, then through ConnectionTracker; its IllegalStateException and
        // IllegalArgumentException are swallowed so the service field is still cleared.
        this.connection.unbind();

        try {
            ConnectionTracker.getInstance().unbindService(this.getContext(), this.connection);
        } catch (IllegalStateException e) {
            // Ignored: the connection may not be bound.
        } catch (IllegalArgumentException e) {
            // Ignored: the connection may not be bound.
        }

        this.service = null;
    }

    public final void clearStoredData() {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(false);
        this.getDataStore().clear();
        this.runOrQueue(new ClearStoredDataTask(this, requestInfo));
    }

    public final void uploadEvents() {
        this.assertMainThread();
        this.checkStarted();
        ParcelableEntry requestInfo = this.getRequestInfo(true);
        this.runOrQueue(new UploadEventsTask(this, requestInfo));
    }

    public final boolean isConnected() {
        this.assertMainThread();
        this.checkStarted();
        boolean connected;
        if (this.service != null) {
            connected = true;
        } else {
            connected = false;
        }

        return connected;
    }

    public final boolean isFeatureSupported() {
        this.assertMainThread();
        this.checkStarted();
        boolean supported;
        // If the remote service is not used, the feature counts as supported without any version
        // check.
        if (!this.determineServiceAvailable()) {
            supported = true;
        } else {
            supported = this.getPlayServices().getVersion() >= 200900;
        }

        return supported;
    }

    public final boolean isServiceUpToDate() {
        this.assertMainThread();
        this.checkStarted();
        boolean upToDate;
        if (!this.determineServiceAvailable()) {
            upToDate = true;
        } else {
            upToDate = this.getPlayServices().getVersion() >= (Integer) ConfigFlags.MIN_SERVICE_VERSION.get(null);
        }

        return upToDate;
    }

    public final boolean determineServiceAvailable() {
        this.assertMainThread();
        this.checkStarted();
        // Computed on the first call and cached; this class never sets the field back to null.
        if (this.serviceAvailable == null) {
            this.assertMainThread();
            this.checkStarted();
            Boolean measurementEnabled = this.getAnalytics().getMeasurementEnabled();
            boolean available = true;
            // Measurement explicitly enabled skips every check, leaving available true and
            // persisting nothing.
            if (measurementEnabled == null || !measurementEnabled) {
                int status = this.getConfig().getStatus();
                boolean persist = false;
                boolean canPersist;
                // Config status 1 skips the availability check and allows persisting, with
                // available staying true.
                if (status != 1) {
                    this.getLogger().getInfo().log(NativeStringDecoder.decrypt("H26kf"));
                    int playStatus = this.getPlayServices().isGooglePlayAvailable(12451000);
                    // Trace: status 0 or 18 gives available true and allows persisting; 1 gives
                    // false and allows persisting; 3, 9 and any unknown status give false and do
                    // not persist.
                    switch (playStatus) {
                        case 0:
                            this.getLogger().getInfo().log(NativeStringDecoder.decrypt("H26kn"));
                            canPersist = true;
                            break;
                        case 1:
                            this.getLogger().getInfo().log(NativeStringDecoder.decrypt("H26ky"));
                            canPersist = true;
                            available = false;
                            break;
                        case 2:
                            this.getLogger().getDebug().log(NativeStringDecoder.decrypt("H26k1"));
                            // For status 2, a version of at least 17443 keeps available true only
                            // when measurementEnabled is null and never persists; older versions
                            // persist available false.
                            if (this.getPlayServices().getVersion() >= 17443) {
                                if (measurementEnabled != null) {
                                    available = false;
                                }
                                canPersist = false;
                            } else {
                                canPersist = true;
                                available = false;
                            }
                            break;
                        case 3:
                            this.getLogger().getWarning().log(NativeStringDecoder.decrypt("H26k6"));
                            canPersist = false;
                            available = false;
                            break;
                        case 9:
                            this.getLogger().getWarning().log(NativeStringDecoder.decrypt("H26kE"));
                            canPersist = false;
                            available = false;
                            break;
                        case 18:
                            this.getLogger().getWarning().log(NativeStringDecoder.decrypt("H26kL"));
                            canPersist = true;
                            break;
                        default:
                            this.getLogger().getWarning().log(NativeStringDecoder.decrypt("H26ku"), playStatus);
                            canPersist = false;
                            available = false;
                            break;
                    }
                } else {
                    canPersist = true;
                }

                // An unavailable result is not persisted when the network check reports available;
                // it is only logged as an error.
                if (!available && this.getNetwork().isAvailable()) {
                    this.getLogger().getError().log(NativeStringDecoder.decrypt("H26kG"));
                } else {
                    persist = canPersist;
                }

                if (persist) {
                    // Stores the decision only when allowed, e.g. status 1 stores uploads as
                    // disabled.
                    this.getAnalytics().setUploadsEnabled(available);
                }
            }

            // The result is cached whether or not it was persisted.
            this.serviceAvailable = available;
        }

        return this.serviceAvailable;
    }

    public final ParcelableEntry getRequestInfo(boolean withLogger) {
        // true attaches the verbose logger to the entry; false passes null.
        return this.getConfig().getEntry(withLogger ? this.getLogger().getVerbose() : null);
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
