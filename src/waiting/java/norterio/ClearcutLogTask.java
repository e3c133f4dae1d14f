/*
 * A Runnable that defers one log call: it captures a logger, an event code and a message, and on
 * run passes the code and message to the object that DynamiteClearcutLogger.zza returns for that
 * logger.
 */
package norterio;

import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogTask implements Runnable {
    public final DynamiteClearcutLogger logger;
    public final int eventCode;
    public final ConfigMessage2 event;

    public ClearcutLogTask(DynamiteClearcutLogger dynamiteClearcutLogger, int i, ConfigMessage2 configMessage2) {
        this.logger = dynamiteClearcutLogger;
        this.eventCode = i;
        this.event = configMessage2;
    }

    @Override
    public final void run() {
        DynamiteClearcutLogger.zza(this.logger).zza(this.eventCode, this.event);
    }
}
