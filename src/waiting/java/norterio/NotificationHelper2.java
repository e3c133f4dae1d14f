/*
 * Posts, cancels and checks this app's notifications through the system NotificationManager, and
 * hands notifications whose extras carry a decoded boolean flag to side-channel services instead.
 * notifyWithTag routes such a notification into dispatchTask, which lazily creates one static
 * ServiceConnectionManager and enqueues a QueuedNotification on its HandlerThread. It then cancels
 * any system copy with the same tag and id. On that thread the manager rebuilds its list of target
 * services from the packages named in a secure setting, queues the task for each, binds, and sends
 * once the binder arrives, retrying with growing delays. Its entry points reach its maps and
 * records only through handler messages.
 */
package norterio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;

public final class NotificationHelper2 {
    public final NotificationManager notificationManager;

    public final Context context;

    /**
     * Carries the component and its binder together through the single obj slot of a Message.
     */
    public static class ServiceBinding {
        public final ComponentName componentName;

        public final IBinder binder;

        public ServiceBinding(ComponentName componentName, IBinder iBinder) {
            this.componentName = componentName;
            this.binder = iBinder;
        }
    }

    public static class ServiceConnectionManager implements ServiceConnection, Handler.Callback {
        /**
         * The what codes select the branch in handleMessage; retry messages carry the component
         * name as obj, so hasMessages can test for a pending retry per service.
         */
        private static final int MSG_ENQUEUE_TASK = 0;

        private static final int MSG_RETRY_CONNECTION = 3;

        private static final int MSG_SERVICE_CONNECTED = 1;

        private static final int MSG_SERVICE_DISCONNECTED = 2;

        public final Context context;
        public final Handler handler;

        public final HandlerThread thread;
        /**
         * One record per service currently targeted, keyed by component; updateListenerMap adds
         * and removes entries.
         */
        public final Map<ComponentName, ServiceRecord> bindings = new HashMap<>();

        /**
         * The package set from the last refresh; when a new read equals it, updateListenerMap does
         * nothing.
         */
        public Set<String> enabledSet = new HashSet<>();

        public static class ServiceRecord {

            public final ComponentName componentName;

            /**
             * True from a successful bindService until ensureServiceUnbound.
             */
            public boolean bound = false;

            /**
             * Set only when the connection arrives, so it can be null while bound is already true.
             */
            public NotificationSideChannel service;

            /**
             * Tasks waiting for this service in FIFO order; the head is removed only after it has
             * been sent.
             */
            public ArrayDeque<RemoteTask> pendingTasks = new ArrayDeque<>();

            /**
             * Retries scheduled in a row; reset to 0 by a successful bind or a new connection.
             */
            public int retryCount = 0;

            public ServiceRecord(ComponentName componentName) {
                this.componentName = componentName;
            }
        }

        public ServiceConnectionManager(Context context) {
            this.context = context;
            HandlerThread handlerThread = new HandlerThread(NativeStringDecoder.decrypt("H26dY"));
            this.thread = handlerThread;
            handlerThread.start();
            // The handler uses the dedicated thread's looper with this object as callback, so
            // handleMessage and everything it calls run on that thread.
            this.handler = new Handler(handlerThread.getLooper(), this);
        }

        /**
         * Returns true at once when already bound. Otherwise it binds with BIND_AUTO_CREATE, which
         * starts the service if needed, and BIND_WAIVE_PRIORITY, which keeps the bind from raising
         * the service's priority. A successful bind resets the retry count.
         */
        public final boolean ensureServiceBound(ServiceRecord record) {
            if (record.bound) {
                return true;
            }
            Intent service = new Intent(NativeStringDecoder.decrypt("H26d5")).setComponent(record.componentName);
            record.bound = this.context.bindService(service, this, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
            if (record.bound) {
                record.retryCount = 0;
            } else {
                Log.w(NativeStringDecoder.decrypt("H26d2"), NativeStringDecoder.decrypt("H26dd") + record.componentName);
                // The framework can keep the connection registered even when bindService returns
                // false, so it is released here.
                this.context.unbindService(this);
            }
            return record.bound;
        }

        /**
         * Unbinds only when bound but always drops the service reference, so the next
         * processListenerQueue must rebind and wait for a new connection before sending.
         */
        public final void ensureServiceUnbound(ServiceRecord record) {
            if (record.bound) {
                this.context.unbindService(this);
                record.bound = false;
            }
            record.service = null;
        }

        // Syncs the known services with the packages currently allowed to listen to notifications
        public final void updateListenerMap() {
            Set<String> enabledPackages = getEnabledPackages(this.context);
            // When the enabled set is unchanged, no package query runs and existing records keep
            // their queues and bindings.
            if (enabledPackages.equals(this.enabledSet)) {
                return;
            }
            this.enabledSet = enabledPackages;
            // Services are found by a decoded intent action across all installed packages and then
            // filtered to the enabled packages. Example: with enabled {p1, p2} and services p1/A,
            // p2/B declaring a permission, and p3/C, only p1/A is kept.
            List<ResolveInfo> resolvedServices = this.context
                    .getPackageManager()
                    .queryIntentServices(new Intent().setAction(NativeStringDecoder.decrypt("H26dP")), 0);
            Set<ComponentName> set = new HashSet<>();
            Iterator<ResolveInfo> iterator = resolvedServices.iterator();
            while (iterator.hasNext()) {
                ResolveInfo info = iterator.next();
                if (!enabledPackages.contains(info.serviceInfo.packageName)) {
                    continue;
                }
                ComponentName componentName = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
                // A service that declares any permission is skipped with a warning and is never
                // targeted.
                if (info.serviceInfo.permission != null) {
                    Log.w(
                            NativeStringDecoder.decrypt("H26dt"),
                            NativeStringDecoder.decrypt("H26dK")
                                    + componentName
                                    + NativeStringDecoder.decrypt("H26dI")
                    );
                } else {
                    set.add(componentName);
                }
            }

            Iterator<ComponentName> nameIterator = set.iterator();
            while (nameIterator.hasNext()) {
                ComponentName componentName = nameIterator.next();
                // Components already in bindings keep their existing record, queue and binding;
                // only new ones get a fresh record.
                if (this.bindings.containsKey(componentName)) {
                    continue;
                }
                if (Log.isLoggable(NativeStringDecoder.decrypt("H26dt"), Log.DEBUG)) {
                    Log.d(NativeStringDecoder.decrypt("H26dt"), NativeStringDecoder.decrypt("H26d9") + componentName);
                }
                this.bindings.put(componentName, new ServiceRecord(componentName));
            }
            // Records whose component dropped out are unbound and removed through the iterator,
            // which allows removing entries from the map while iterating over it.
            Iterator<Map.Entry<ComponentName, ServiceRecord>> entryIterator = this.bindings.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<ComponentName, ServiceRecord> entry = entryIterator.next();
                if (set.contains(entry.getKey())) {
                    continue;
                }
                if (Log.isLoggable(NativeStringDecoder.decrypt("H26dt"), Log.DEBUG)) {
                    Log.d(NativeStringDecoder.decrypt("H26dt"), NativeStringDecoder.decrypt("H26dO") + entry.getKey());
                }
                ensureServiceUnbound(entry.getValue());
                entryIterator.remove();
            }
        }

        /**
         * The same task is queued on every current record, so one notification reaches each
         * targeted service; with no records, the task is not kept anywhere.
         */
        public final void handleQueueTask(RemoteTask remoteTask) {
            updateListenerMap();
            Iterator<ServiceRecord> iterator = this.bindings.values().iterator();
            while (iterator.hasNext()) {
                ServiceRecord record = iterator.next();
                record.pendingTasks.add(remoteTask);
                processListenerQueue(record);
            }
        }

        /**
         * Sends queued tasks in order while the service is bound and connected. A task is removed
         * only after execute returns, so a failed one stays at the head for the next attempt. A
         * not-yet-connected binding, a failure or leftover tasks all lead to
         * scheduleListenerRetry.
         */
        public final void processListenerQueue(ServiceRecord record) {
            if (Log.isLoggable(NativeStringDecoder.decrypt("H26dS"), Log.DEBUG)) {
                Log.d(
                        NativeStringDecoder.decrypt("H26dS"),
                        NativeStringDecoder.decrypt("H26dr")
                                + record.componentName
                                + NativeStringDecoder.decrypt("H26dg")
                                + record.pendingTasks.size()
                                + NativeStringDecoder.decrypt("H26dl")
                );
            }
            if (record.pendingTasks.isEmpty()) {
                return;
            }
            if (ensureServiceBound(record) && record.service != null) {
                while (true) {
                    RemoteTask task = record.pendingTasks.peek();
                    if (task == null) {
                        break;
                    }
                    try {
                        if (Log.isLoggable(NativeStringDecoder.decrypt("H26dS"), Log.DEBUG)) {
                            Log.d(NativeStringDecoder.decrypt("H26dS"), "Sending task " + task);
                        }
                        task.execute(record.service);
                        record.pendingTasks.remove();
                        continue;
                    } catch (DeadObjectException e) {
                        if (Log.isLoggable(NativeStringDecoder.decrypt("H26dS"), Log.DEBUG)) {
                            Log.d(
                                    NativeStringDecoder.decrypt("H26dS"),
                                    NativeStringDecoder.decrypt("H26dc") + record.componentName
                            );
                        }
                    } catch (RemoteException e) {
                        Log.w(
                                NativeStringDecoder.decrypt("H26dS"),
                                NativeStringDecoder.decrypt("H26d3") + record.componentName,
                                e
                        );
                    }
                    break;
                }
                if (!record.pendingTasks.isEmpty()) {
                    scheduleListenerRetry(record);
                }
            } else {
                scheduleListenerRetry(record);
            }
        }

        // Retries with exponential backoff and drops the queue after too many attempts
        public final void scheduleListenerRetry(ServiceRecord record) {
            // A retry already pending for this component suppresses a new one, so each service has
            // at most one retry message waiting.
            if (this.handler.hasMessages(MSG_RETRY_CONNECTION, record.componentName)) {
                return;
            }
            int previousCount = record.retryCount;
            record.retryCount = previousCount + 1;
            // Calls one to six wait 1, 2, 4, 8, 16 and 32 seconds, since previousCount runs 0 to
            // 5; the seventh clears the queue. The count stays above 6 until a bind or connection
            // resets it, so later failed attempts clear at once too.
            if (record.retryCount > 6) {
                Log.w(
                        NativeStringDecoder.decrypt("H26dF"),
                        NativeStringDecoder.decrypt("H26dv")
                                + record.pendingTasks.size()
                                + NativeStringDecoder.decrypt("H26dm")
                                + record.componentName + NativeStringDecoder.decrypt("H26dA") + record.retryCount
                                + NativeStringDecoder.decrypt("H26do")
                );
                record.pendingTasks.clear();
                return;
            }
            // The shift reaches at most 1 << 5 here, so the delay cannot overflow.
            int delayMs = (1 << previousCount) * 1000;
            if (Log.isLoggable(NativeStringDecoder.decrypt("H26dF"), Log.DEBUG)) {
                Log.d(
                        NativeStringDecoder.decrypt("H26dF"),
                        NativeStringDecoder.decrypt("H26d0") + delayMs + NativeStringDecoder.decrypt("H26de")
                );
            }
            this.handler.sendMessageDelayed(this.handler.obtainMessage(MSG_RETRY_CONNECTION, record.componentName), delayMs);
        }

        public final void handleServiceConnected(ComponentName componentName, IBinder binder) {
            // A binder for a component no longer in bindings is ignored; otherwise the stored
            // service is replaced, the retry count reset and the queue flushed.
            ServiceRecord serviceRecord = this.bindings.get(componentName);
            if (serviceRecord != null) {
                serviceRecord.service = NotificationSideChannel.Stub.asInterface(binder);
                serviceRecord.retryCount = 0;
                processListenerQueue(serviceRecord);
            }
        }

        public void enqueue(RemoteTask remoteTask) {
            // Only posts the task, so enqueue may be called from any thread while processing stays
            // on the handler thread.
            this.handler.obtainMessage(MSG_ENQUEUE_TASK, remoteTask).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_ENQUEUE_TASK:
                    handleQueueTask((RemoteTask) message.obj);
                    return true;
                case MSG_SERVICE_CONNECTED:
                    ServiceBinding serviceBinding = (ServiceBinding) message.obj;
                    handleServiceConnected(serviceBinding.componentName, serviceBinding.binder);
                    return true;
                case MSG_SERVICE_DISCONNECTED:
                    handleServiceDisconnected((ComponentName) message.obj);
                    return true;
                case MSG_RETRY_CONNECTION:
                    handleRetry((ComponentName) message.obj);
                    return true;
                default:
                    // Returning false for an unknown code lets Handler fall back to its own
                    // handleMessage.
                    return false;
            }
        }

        public final void handleServiceDisconnected(ComponentName componentName) {
            ServiceRecord serviceRecord = this.bindings.get(componentName);
            if (serviceRecord != null) {
                // The record stays in bindings with its queued tasks; the next enqueue or pending
                // retry rebinds and waits for a new connection.
                ensureServiceUnbound(serviceRecord);
            }
        }

        public final void handleRetry(ComponentName componentName) {
            ServiceRecord serviceRecord = this.bindings.get(componentName);
            if (serviceRecord != null) {
                processListenerQueue(serviceRecord);
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (Log.isLoggable(NativeStringDecoder.decrypt("H26dC"), Log.DEBUG)) {
                Log.d(
                        NativeStringDecoder.decrypt("H26dC"),
                        NativeStringDecoder.decrypt("H26dQ") + componentName
                );
            }
            // Binding callbacks arrive on the main thread, so they are forwarded to the handler
            // thread that owns the records.
            this.handler.obtainMessage(MSG_SERVICE_CONNECTED, new ServiceBinding(componentName, iBinder)).sendToTarget();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (Log.isLoggable(NativeStringDecoder.decrypt("H26dV"), Log.DEBUG)) {
                Log.d(
                        NativeStringDecoder.decrypt("H26dV"),
                        NativeStringDecoder.decrypt("H26d8") + componentName
                );
            }
            this.handler.obtainMessage(MSG_SERVICE_DISCONNECTED, componentName).sendToTarget();
        }
    }

    public static abstract class ChannelHelper {
        public static void createChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        public static List<NotificationChannel> getChannels(NotificationManager notificationManager) {
            return notificationManager.getNotificationChannels();
        }
    }

    public static abstract class EnabledCheck {
        public static boolean isEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }
    }

    /**
     * Holds the arguments of one notify call and forwards them to the side channel in execute;
     * toString feeds the debug log before sending.
     */
    public static class QueuedNotification implements RemoteTask {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public QueuedNotification(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }

        @Override
        public void execute(NotificationSideChannel notificationSideChannel) throws RemoteException {
            notificationSideChannel.notify(this.packageName, this.id, this.tag, this.notification);
        }

        @Override
        public String toString() {
            StringBuilder append = new StringBuilder(NativeStringDecoder.decrypt("H27H")).append(NativeStringDecoder.decrypt("H27a"))
                    .append(this.packageName)
                    .append(NativeStringDecoder.decrypt("H27k"))
                    .append(this.id)
                    .append(NativeStringDecoder.decrypt("H27f"))
                    .append(this.tag)
                    .append(NativeStringDecoder.decrypt("H27u"));
            return append.toString();
        }
    }

    public interface RemoteTask {
        void execute(NotificationSideChannel notificationSideChannel) throws RemoteException;
    }

    /**
     * Shared by all helper instances, created once under taskLock from the application context.
     */
    public static ServiceConnectionManager serviceManager;

    /**
     * Raw setting string from the last parse; an equal string skips reparsing.
     */
    public static String lastEnabledListeners;

    public static final Object taskLock = new Object();

    public static final Object enabledListenersLock = new Object();

    /**
     * Package names parsed from lastEnabledListeners, read and replaced under
     * enabledListenersLock.
     */
    public static Set<String> enabledPackages = new HashSet<>();

    public NotificationHelper2(Context context) {
        this.context = context;
        // The system service is looked up by a decoded name and cast to NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService(NativeStringDecoder.decrypt("H2Lg8"));
    }

    public static NotificationHelper2 create(Context context) {
        return new NotificationHelper2(context);
    }

    /**
     * Reparses the secure setting only when it differs from the last string. The limit of -1 keeps
     * empty parts, entries that do not parse as a component are skipped, and only package names
     * are kept. Example: "p1/.A:p2/.B:p1/.C" gives {p1, p2}. A null setting keeps the previous
     * set, empty at first. The shared set instance is returned.
     */
    public static Set<String> getEnabledPackages(Context context) {
        String string = Settings.Secure.getString(
                context.getContentResolver(),
                NativeStringDecoder.decrypt("H2LgJ")
        );
        Set<String> result;
        synchronized (enabledListenersLock) {
            if (string != null && !string.equals(lastEnabledListeners)) {
                String[] split = string.split(":", -1);
                Set<String> hashSet = new HashSet<>(split.length);
                for (String entry : split) {
                    ComponentName componentName = ComponentName.unflattenFromString(entry);
                    if (componentName != null) {
                        hashSet.add(componentName.getPackageName());
                    }
                }
                enabledPackages = hashSet;
                lastEnabledListeners = string;
            }
            result = enabledPackages;
        }
        return result;
    }

    /**
     * A notification counts as local-only only when it has extras holding true under a decoded
     * key; missing extras or a missing key count as false.
     */
    public static boolean isLocalOnly(Notification notification) {
        BaseBundle bundle = NotificationUtils.getExtras(notification);
        return bundle != null && bundle.getBoolean(NativeStringDecoder.decrypt("H2Lgz"));
    }

    public void cancel(int i) {
        cancelWithTag(null, i);
    }

    public void cancelAll() {
        this.notificationManager.cancelAll();
    }

    public void cancelWithTag(String str, int i) {
        this.notificationManager.cancel(str, i);
    }

    public void notify(int id, Notification notification) {
        notifyWithTag(null, id, notification);
    }

    // Local-only notifications go to the bound side-channel services instead of the system
    public void notifyWithTag(String tag, int id, Notification notification) {
        if (isLocalOnly(notification)) {
            dispatchTask(new QueuedNotification(this.context.getPackageName(), id, tag, notification));
            // After handing the notification to the side channel, any system notification with the
            // same tag and id is removed.
            cancelWithTag(tag, id);
        } else {
            this.notificationManager.notify(tag, id, notification);
        }
    }

    public final void dispatchTask(RemoteTask remoteTask) {
        // The lock makes lazy creation happen once across threads and helper instances; the
        // application context keeps the long-lived manager from holding the caller's context.
        synchronized (taskLock) {
            if (serviceManager == null) {
                serviceManager = new ServiceConnectionManager(this.context.getApplicationContext());
            }
            serviceManager.enqueue(remoteTask);
        }
    }

    public boolean areNotificationsEnabled() {
        return EnabledCheck.isEnabled(this.notificationManager);
    }

    public void createChannel(NotificationChannel channel) {
        ChannelHelper.createChannel(this.notificationManager, channel);
    }

    public List<NotificationChannel> getChannels() {
        return ChannelHelper.getChannels(this.notificationManager);
    }
}
