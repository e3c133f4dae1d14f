/*
 * Declares only a log tag, set to the simple class name.
 */
package com.cylatra.lib.allforone.network.push;

public class PushNotificationManager {

    private static final String TAG = PushNotificationManager.class.getSimpleName();
}
