/*
 * Ends foreground sessions. When the session state reports expiry at a given time, the foreground
 * flag is raised, and logSessionEnd records the end and clears the flag. checkForegroundSession
 * tests expiry against the elapsed-realtime clock and ends the session only if the process has
 * foreground importance. onActivityResumed tests the passed time, may flush the scheduler, records
 * that time as the last resume, then ends the session whenever the flag is set.
 */
package norterio;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.strings.NativeStringDecoder;

public final class SessionTracker2 {
  public final MeasurementContext measurement;

  public SessionTracker2(MeasurementContext measurement) {
    this.measurement = measurement;
  }

  public final void checkForegroundSession() {
    this.measurement.ensureInitialized();
    if (this.measurement.getSessionState().isSessionExpired(
        this.measurement.getClock().elapsedRealtimeMicros())) {
      this.measurement.getSessionState().foregroundFlag.set(true);
      ActivityManager.RunningAppProcessInfo recentAppInfo = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(recentAppInfo);
      if (recentAppInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        this.measurement.getLogger().getInfo()
            .log(NativeStringDecoder.decrypt("H2fef"));
        this.logSessionEnd(this.measurement.getClock().elapsedRealtimeMicros(), false);
      }
    }
  }

  public final void onActivityResumed(long slice, boolean onScreenOrientationChange) {
    this.measurement.ensureInitialized();
    MeasurementContext.resumeSession(this.measurement);

    if (this.measurement.getSessionState().isSessionExpired(slice)) {
      this.measurement.getSessionState().foregroundFlag.set(true);
      if (FeatureFlags3.isFeatureOneEnabled()
          && this.measurement.getConfig()
          .isEnabled(SettingsRegistry.trueFlagF)) {
        this.measurement.getScheduler().flush();
      }
    }

    this.measurement.getSessionState().lastResumeTime.set(slice);

    // The flag can still be set from earlier, for example by checkForegroundSession while the
    // process was not in the foreground or by an early return of logSessionEnd. This check
    // therefore does not depend on the expiry test above.
    if (this.measurement.getSessionState().foregroundFlag.get()) {
      this.logSessionEnd(slice, onScreenOrientationChange);
    }
  }

  public final void logSessionEnd(long sliceUs, boolean onScreenOrientationChange) {
    this.measurement.ensureInitialized();
    // This returns before foregroundFlag is cleared, so while collection is disabled the flag
    // stays set and the next resume tries again.
    if (!this.measurement.collectionControl.isEnabled()) {
      return;
    }

    this.measurement.getSessionState().lastResumeTime.set(sliceUs);

    long unixtimeMicro = this.measurement.getClock().getCurrentMicros();
    this.measurement.getLogger().getInfo()
        .log(NativeStringDecoder.decrypt("H2feu"), unixtimeMicro);

    // Integer division truncates, so 1 234 567 passed in becomes 1234.
    long unixtimeMs = sliceUs / 1000;
    this.measurement.getEvents().logEvent(NativeStringDecoder.decrypt("H2feL"),
        NativeStringDecoder.decrypt("H2feE"),
        unixtimeMs,
        sliceUs);
    this.measurement.getSessionState().lastSessionEnd.set(unixtimeMs);
    this.measurement.getSessionState().foregroundFlag.set(false);
    Bundle params = new Bundle();
    params.putLong(NativeStringDecoder.decrypt("H2fe6"), unixtimeMs);
    this.measurement.getEvents()
        .logEventWithBundle(NativeStringDecoder.decrypt("H2fe1"),
            NativeStringDecoder.decrypt("H2fey"),
            sliceUs,
            params);
    String name = this.measurement.getSessionState().sessionName.get();
    // The session-name event is logged only for a non-null, non-empty name, and it uses a fresh
    // Bundle.
    if (!TextUtils.isEmpty(name)) {
      params = new Bundle();
      params.putString(NativeStringDecoder.decrypt("H2fen"), name);
      this.measurement.getEvents().logEventWithBundle(NativeStringDecoder.decrypt("H2feG"),
          NativeStringDecoder.decrypt("H2fe7"),
          sliceUs,
          params);
    }
  }
}
