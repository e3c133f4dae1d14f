/*
 * Runnable that enables the tracked session's service and records an event with the event time
 * from its TaskData.
 */
package norterio;

import android.os.Bundle;

import app.strings.NativeStringDecoder;

public final class TimedEventTask implements Runnable {

    public TaskData task;

    public TimedEventTask(TaskData taskData) {
        this.task = taskData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskData taskData = this.task;
        SessionTracker sessionTracker = taskData.owner;
        long eventTime = taskData.eventTime;
        long startTime = taskData.startTime;
        // prepare runs before the store flag and enabled state are set. Unless deferred, the timer
        // is updated and begin starts at startTime.
        sessionTracker.service.prepare();
        sessionTracker.service.getLogger().verbose().write(NativeStringDecoder.decrypt("H2Cg"));
        sessionTracker.service.getStore().flag.set(true);
        sessionTracker.service.setEnabled(true);
        if (!sessionTracker.service.getConfig().isDeferred()) {
            sessionTracker.service.timer.update(startTime);
            sessionTracker.service.begin(false, false, startTime);
        }
        // When the flag check passes, the event time is only logged; otherwise an event with an
        // empty Bundle is queued at eventTime.
        if (FlagDefaultsX.isEnabled() && sessionTracker.service.getConfig().isFlagEnabled(SettingsRegistry.falseFlagN)) {
            sessionTracker.service.getLogger().debug().writeValue(NativeStringDecoder.decrypt("H2Cl"), Long.valueOf(eventTime));
        } else {
            sessionTracker.service.getEventQueue().queueEvent(NativeStringDecoder.decrypt("H2C3"), NativeStringDecoder.decrypt("H2Cc"), eventTime, new Bundle());
        }
    }
}
