/*
 * Holds only a per-instance log tag, taken from the simple class name.
 */
package com.cylatra.lib.allforone.network.push;

public class PushNotificationReceiver {

    private final String TAG = PushNotificationReceiver.class.getSimpleName();
}
