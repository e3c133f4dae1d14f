package app.broadcast;

import android.content.Context;
import android.content.Intent;

/** Sends a broadcast through the context. */
public final class BroadcastSender {
    private BroadcastSender() {}

    public static void sendBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
