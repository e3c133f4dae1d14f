/*
 * Tracks the device's current network type as a small integer code and pushes changes to weakly
 * held listeners. A lazily created singleton registers a broadcast receiver in its constructor,
 * and each broadcast recomputes the code from ConnectivityManager. On API 31+, a result of 5 is
 * passed to a one-shot TelephonyCallback, which may refine it to 10. updateNetworkType stores the
 * code under a lock and notifies listeners only when it changes. addListener posts the current
 * code to each new listener on the main thread. Entries whose listeners were garbage-collected are
 * pruned lazily.
 */
package norterio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.broadcast.BroadcastRegistrar;
import app.strings.NativeStringDecoder;

public final class NetworkTypeMonitor {

    /**
     * Starts at 0, so a listener added before the first broadcast receives 0; it is read and
     * written under lock.
     */
    public int networkType = 0;

    /**
     * Set once by getInstance; the context of the first caller is the one used to register the
     * receiver.
     */
    public static NetworkTypeMonitor instance;

    /**
     * Raw list holding WeakReference<NetworkTypeListener> entries; being copy-on-write, the
     * notification loop can remove dead entries while iterating without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * Guards only networkType; listener notification runs outside it, so callbacks never execute
     * while it is held.
     */
    public final Object lock = new Object();

    /**
     * Used by addListener to deliver the initial code on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getNetworkType(Context ctx) {
        return NetworkTypeMonitor.computeNetworkType(ctx);
    }

    /**
     * Static entry that the receiver and the telephony callback use, so every update goes through
     * updateNetworkType.
     */
    public static void setNetworkType(NetworkTypeMonitor networkTypeMonitor, int networkType) {
        networkTypeMonitor.updateNetworkType(networkType);
    }

    /**
     * Return the NetworkTypeMonitor singleton.
     */
    public synchronized static NetworkTypeMonitor getInstance(final Context  context) {
        // The method is synchronized on the class, so concurrent first calls create and register
        // only one monitor.
        if (NetworkTypeMonitor.instance == null) {
            NetworkTypeMonitor.instance = new NetworkTypeMonitor(context);
        }
        return NetworkTypeMonitor.instance;
    }

    public NetworkTypeMonitor(Context ctx) {
        listeners = new CopyOnWriteArrayList();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NativeStringDecoder.decrypt("H2f90"));
        // The receiver is a non-static inner class, so each broadcast updates this monitor's own
        // state.
        BroadcastRegistrar.registerReceiver(ctx, new NetworkChangeReceiver(),
                intentFilter);
    }

    /**
     * Maps the active connection to a code: 0 when there is no ConnectivityManager or on a
     * SecurityException, 1 when nothing is connected, 2 for Wi-Fi, mobile types via mapSubtype, 5
     * for WiMAX, 7 for Ethernet, and 8 otherwise.
     */
    public static int computeNetworkType(Context ctx) {
        final ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(NativeStringDecoder.decrypt("H2f9e"));
        if (cm == null) {
            return 0;
        }
        try {
            final NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that exists but is not connected is treated the same as no network.
            if (info == null || !info.isConnected()) {
                return 1;
            }

            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    // Get Telephony Network type.
                    return mapSubtype(info);
                case ConnectivityManager.TYPE_WIMAX:
                    return 5;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 7;
                default:
                    return 8;
            }

        } catch (SecurityException ex) {
            // Without the permission to read the network state, fall through to the default.
        }
        return 0;
    }

    /**
     * Maps the subtype of a mobile NetworkInfo to a network type code.
     */
    public static int mapSubtype(NetworkInfo  networkInfo) {
        // Example: a mobile connection with subtype LTE (13) returns 5, HSPA (10) returns 4, and
        // an unlisted subtype such as 16 returns the fallback 6.
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS: // 1
            case TelephonyManager.NETWORK_TYPE_EDGE: // 2
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS: // 3
            case TelephonyManager.NETWORK_TYPE_CDMA: // 4
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
            case TelephonyManager.NETWORK_TYPE_1xRTT: // 7
            case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
            case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
            case TelephonyManager.NETWORK_TYPE_HSPA: // 10
            case TelephonyManager.NETWORK_TYPE_IDEN: // 11
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
            case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
            case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // 17
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE: // 13
                return 5;
            // IWLAN reports the same code as Wi-Fi.
            case TelephonyManager.NETWORK_TYPE_IWLAN: // 18
                return 2;
            case TelephonyManager.NETWORK_TYPE_NR: // 20
                if (BuildInfo.SDK_INT >= 29) {
                    return 9;
                }
                return 0;
            default:
                return 6;
        }
    }

    /**
     * A receiver monitoring network and connectivity configuration change intents.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputes from the system state on every broadcast instead of reading the intent's
            // extras.
            int newNetworkType = NetworkTypeMonitor.getNetworkType(context);
            // On API 31+, a code of 5 is not stored here; it is stored only when the display-info
            // callback runs or registration throws.
            if ( BuildInfo.SDK_INT >= 31
                    && newNetworkType == 5) {
                // On API 31+ this type is refined through the display info callback.
                TelephonyCallbackHelper.registerDisplayInfoCallback(context, NetworkTypeMonitor.this);
            } else {
                // Don't need to post a task here because network change notifications are
                // delivered on the thread with the main looper.
                NetworkTypeMonitor.setNetworkType(NetworkTypeMonitor.this,newNetworkType);
            }
        } // onReceive
    } // NetworkChangeReceiver

    // Registers a one-shot display info listener on API 31+.
    public abstract static class TelephonyCallbackHelper {

        /**
         * Registers a DisplayInfoCallback on the main executor and then unregisters it. Any
         * RuntimeException during lookup or registration falls back to storing 5, the code
         * computed before refinement.
         */
        public static void registerDisplayInfoCallback(final Context context,
                                                       final NetworkTypeMonitor networkTypeMonitor) {
            try {
                TelephonyManager telephonyManager =
                        Assertions2.checkNotNull((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                DisplayInfoCallback callback = new DisplayInfoCallback(networkTypeMonitor);

                telephonyManager.registerTelephonyCallback(
                        context.getMainExecutor(),
                        callback);
                // The callback is only needed once, so it is unregistered right away.
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                // Registering the callback failed; keep the type found so far.
                NetworkTypeMonitor.setNetworkType(
                        networkTypeMonitor, 5);
            }
        }

        /* Reports the refined network type from the display info. */
        public static final class DisplayInfoCallback extends TelephonyCallback
                implements TelephonyCallback.DisplayInfoListener {
            /**
             * Monitor that receives the refined code.
             */
            public final NetworkTypeMonitor monitor;
            public DisplayInfoCallback(NetworkTypeMonitor monitor) {
                this.monitor = monitor;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                // Any of the three NR override types (NSA, NSA mmWave, advanced) yields 10; every
                // other override value keeps 5.
                int type =
                        ((telephonyDisplayInfo.getOverrideNetworkType()
                                == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA)
                                || (telephonyDisplayInfo.getOverrideNetworkType()
                                == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE))
                                || (telephonyDisplayInfo.getOverrideNetworkType()
                                == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED)
                                ? 10
                                : 5;
                NetworkTypeMonitor.setNetworkType(monitor, type);
            }
        }
    }

    /**
     * Reads under lock so callers on any thread see the last value written by updateNetworkType.
     */
    public int getCurrentNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    /**
     * Drops entries whose listener has been garbage-collected; it runs before each add so dead
     * references don't pile up.
     */
    public final void pruneListeners() {
        Iterator<WeakReference<NetworkTypeListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<NetworkTypeListener> weakReference = iterator.next();
            if (weakReference.get() == null) {
                listeners.remove(weakReference);
            }
        }
    }

    /**
     * Adds |listener| to the list of listeners and posts the current state to it.
     * @param listener to be added.
     */
    public void addListener(final NetworkTypeListener listener) {
        pruneListeners();
        // Only a weak reference is kept, so the caller must hold the listener strongly, or it may
        // stop receiving updates without notice.
        listeners.add(new WeakReference<>(listener));
        // The value is read when the posted task runs, so the listener gets the code current at
        // that moment, not at the time it was added.
        mainHandler.post(() -> {
            notifyListener(listener);
        });
    }

    public final void updateNetworkType(int newNetworkType) {
        synchronized (lock) {
            // Repeated codes are ignored, so listeners hear only real changes; e.g. updates 2 then
            // 2 notify once.
            if (networkType == newNetworkType) {
                return;
            }
            networkType = newNetworkType;
        }
        // Iterates outside the lock and hands newNetworkType itself to each listener, removing
        // collected entries along the way.
        Iterator<WeakReference<NetworkTypeListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<NetworkTypeListener> weakReference = iterator.next();
            NetworkTypeListener listener = weakReference.get();
            if (listener == null) {
                listeners.remove(weakReference);
                continue;
            }
            listener.onNetworkTypeChanged(newNetworkType);
        }
    }

    /**
     * Delivers the value current at call time; addListener uses it for the initial post.
     */
    public final void notifyListener(NetworkTypeListener listener) {
        listener.onNetworkTypeChanged(getCurrentNetworkType());
    }

    /** Interface for observers of the NetworkTypeMonitor.  */
    public interface NetworkTypeListener {

        void onNetworkTypeChanged(int i);
    }
}
