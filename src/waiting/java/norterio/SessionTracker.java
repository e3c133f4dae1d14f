/*
 * Tracks app sessions from activity lifecycle callbacks registered once by startTracking. A resume
 * increments resumedCount and cancels any pending timeout. It then queues logActivityResume, which
 * starts a session, replaces one after a gap longer than the timeout, or records an interruption.
 * A pause decrements the count and queues scheduleSessionEnd, which updates the last event time,
 * logs the visible duration and, when nothing is resumed, schedules endSession after the
 * configured timeout. All state is static; timeoutFuture is written under lock, and session work
 * runs on the single background thread.
 */
package norterio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.NativeStringDecoder;

public final class SessionTracker {

    public static final String tag;
    /**
     * A single thread runs queued resume, pause and restore tasks and the delayed endSession, so
     * their session updates never overlap.
     */
    public static final ScheduledExecutorService backgroundExecutor;
    /**
     * Flushes go to a separate thread so they do not delay session work on backgroundExecutor.
     */
    public static final ScheduledExecutorService flushExecutor;
    public static final SessionTracker instance;
    public static volatile ScheduledFuture timeoutFuture;

    static {

        // The block only writes lock, resumedCount and initialized, which is why it may assign
        // them before their declarations below.
        final String canonicalName = SessionTracker.class.getCanonicalName();
        tag = canonicalName == null ? NativeStringDecoder.decrypt("H2HI6") : canonicalName;
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
        instance = new SessionTracker();
        flushExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        resumedCount = new AtomicInteger(0);
        initialized = new AtomicBoolean(false);
    }


    public static final Object lock;
    public static WeakReference currentActivityRef;
    public static final AtomicInteger resumedCount;
    /**
     * Stays 0 until the first resume, which makes scheduleSessionEnd log a duration of 0.
     */
    public static long lastResumeMillis;
    public static String previousActivityName;
    public static volatile AppSession currentSession;
    public static String appId;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; isInBackground reports true
     * when it is 0.
     */
    public static int startedCount;
    public static final AtomicBoolean initialized;


    public SessionTracker() {
    }


    public final void cancelPendingTimeout() {
        // cancel(false) does not interrupt an endSession already running; endSession rechecks
        // resumedCount for that case.
        synchronized (lock) {
            if (timeoutFuture != null) {
                Future future = timeoutFuture;
                if (future != null) {
                    future.cancel(false);
                }
            }
            timeoutFuture = null;
            ri6 unit = ri6.a;
        }
    }

    public static final void onCodelessChanged(boolean isCodelessEnabled) {
        if (isCodelessEnabled) {
            bk0.f();
        } else {
            bk0.e();
        }
    }

    public static final UUID getCurrentSessionId() {
        AppSession session = currentSession;
        return (session != null && currentSession != null)
                ? currentSession.getSessionId()
                : null;
    }

    /**
     * Falls back to DefaultSettings when the loader returns no settings.
     */
    public final int getSessionTimeoutSeconds() {
        AppSettings settings = AppSettingsLoader.loadAppSettings(com.facebook.e.m());
        return settings == null

                ? DefaultSettings.getDefaultSessionTimeout()
                : settings.getSessionTimeout();
    }

    public final void onActivityDestroyed2(final Activity activity) {
        bk0.j(activity);
    }

    public final void onActivityPaused2(final Activity activity) {
        int count = resumedCount.decrementAndGet();
        // A pause without a matching resume would make the count negative, so it is clamped to 0
        // and a warning is logged.
        if (count < 0) {
            resumedCount.set(0);
            Log.w(tag, NativeStringDecoder.decrypt("H2HIR"));
        }

        cancelPendingTimeout();

        // Time and name are captured on the calling thread so the queued task uses the moment of
        // the pause, not when it runs.
        final long pauseTime = System.currentTimeMillis();
        final String activityName = ActivityNames.getActivityName(activity);

        bk0.k(activity);
        Runnable runnable = () -> scheduleSessionEnd(pauseTime, activityName);
        backgroundExecutor.execute(runnable);
    }

    public static final boolean isInBackground() {
        return startedCount == 0;
    }

    public static final Activity getCurrentActivity() {
        final Reference reference = currentActivityRef;
        return (reference != null && currentActivityRef != null)

                ? (Activity) currentActivityRef.get()
                : null;
    }

    public static final int getStartedCount() {
        return startedCount;
    }

    public static final void setStartedCount(int count) {
        startedCount = count;
    }

    public static final void handleActivityPaused(SessionTracker instance, Activity activity) {
        instance.onActivityPaused2(activity);
    }

    public static final void handleActivityDestroyed(SessionTracker instance, Activity activity) {
        instance.onActivityDestroyed2(activity);
    }

    public static final void initializeSessionAsync(Activity activity) {
        // Loads a stored session on the background thread only when none is current.
        backgroundExecutor.execute(() -> restoreSession());
    }

    public static final void restoreSession() {
        if (currentSession == null) {
            currentSession = AppSession.store.load();
        }
    }

    /**
     * Runs on the background thread. A pause at 10,999 ms after a resume at 4,000 ms logs 6
     * seconds, because integer division truncates. With a 60-second timeout, endSession is queued
     * to run 60 seconds later unless a resume cancels it.
     */
    public static final void scheduleSessionEnd(long pauseTime, String activityName) {
        Preconditions3.checkNotNullParameter(activityName, NativeStringDecoder.decrypt("H2HI1"));
        if (currentSession == null) {
            currentSession = new AppSession(Long.valueOf(pauseTime), null, null, 4, null);
        }
        AppSession session = currentSession;
        if (session != null) {
            session.setLastEventTime(pauseTime);
        }
        // End the session only if no activity is resumed before the timeout
        if (resumedCount.get() <= 0) {
            Runnable runnable = () -> endSession(pauseTime, activityName);
            // The future is stored under lock so that cancelPendingTimeout, called from a later
            // resume, sees it.
            synchronized (lock) {
                timeoutFuture =
                        backgroundExecutor.schedule(
                                runnable,
                                (long) instance.getSessionTimeoutSeconds(),
                                TimeUnit.SECONDS);
                ri6 unit = ri6.a;
            }
        }

        long durationSecs = 0;
        if (lastResumeMillis > 0L) {
            durationSecs = (pauseTime - lastResumeMillis) / 1000;
        }

        SessionLogger.logDuration(activityName, durationSecs);
        AppSession persistSession = currentSession;
        if (persistSession != null) {
            persistSession.persistSession();
        }
    }

    /**
     * resumedCount is rechecked because an activity may have resumed after scheduling; in that
     * case the session is kept and only the future reference is cleared.
     */
    public static final void endSession(long pauseTime, String activityName) {
        Preconditions3.checkNotNullParameter(activityName, NativeStringDecoder.decrypt("H2HIy"));
        if (currentSession == null) {
            currentSession = new AppSession(Long.valueOf(pauseTime), null, null, 4, null);
        }
        if (resumedCount.get() <= 0) {
            SessionEventLogger.logSessionEnd(activityName, currentSession, appId);
            AppSession.store.clear();
            currentSession = null;
        }
        synchronized (lock) {
            timeoutFuture = null;
            ri6 unit = ri6.a;
        }
    }

    public static final void onActivityResumed2(Activity activity) {
        Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2HIn"));
        currentActivityRef = new WeakReference(activity);
        // Incrementing before cancelling means an endSession already running sees a positive count
        // and keeps the session.
        resumedCount.incrementAndGet();
        instance.cancelPendingTimeout();
        lastResumeMillis = System.currentTimeMillis();
        final long resumeTime = lastResumeMillis;
        final String activityName = ActivityNames.getActivityName(activity);
        bk0.l(activity);
        SourceTracker.recordSource(activity);
        ActivityInfoCollector.collect(activity);

        String prevName = previousActivityName;
        if (prevName != null) {
            String prefix = NativeStringDecoder.decrypt("H2HIG");
            // A flush is queued when the previous activity name starts with the decoded prefix and
            // the new name is not exactly that prefix.
            if (StringExtensions.startsWith(prevName, prefix, false, 2, null) && !Preconditions3.areEqual(activityName, prefix)) {

                flushExecutor.execute(() -> flushSessionEvents());
            }
        }

        final Context appContext = activity.getApplicationContext();

        Runnable resumeEventRunnable = () -> logActivityResume(resumeTime, activityName, appContext);
        backgroundExecutor.execute(resumeEventRunnable);
        // Updated last, so the prefix check above compares against the activity resumed before
        // this one.
        previousActivityName = activityName;
    }

    public static final void flushSessionEvents() {
        AppEventsFlusher.flush();
    }

    /**
     * With a 60-second timeout, a last event at 100,000 ms and a resume at 200,000 ms give a
     * 100,000 ms gap, so the old session is ended and a new one started. A 5,000 ms gap records an
     * interruption. A gap of 1,000 ms or less changes only the timestamp.
     */
    public static final void logActivityResume(long resumeTime, String activityName, Context context) {
        Preconditions3.checkNotNullParameter(activityName, NativeStringDecoder.decrypt("H2HI7"));

        AppSession lastSession = currentSession;
        // Captured before currentSession may be replaced below, so the gap is measured from the
        // previous session.
        Long lastEventTime = lastSession != null ? lastSession.getLastEventTime() : null;

        String contextKey = NativeStringDecoder.decrypt("H2HIp");
        if (currentSession == null) {
            currentSession = new AppSession(Long.valueOf(resumeTime), null, null, 4, null);

            String appIdAtStart = appId;
            Preconditions3.checkNotNullExpressionValue(context, contextKey);
            SessionEventLogger.logSessionStart(activityName, null, appIdAtStart, context);
        } else if (lastEventTime != null) {
            long elapsed = resumeTime - lastEventTime;
            int timeoutSeconds = instance.getSessionTimeoutSeconds();
            // A gap longer than the timeout starts a new session
            if (elapsed > timeoutSeconds * 1000) {

                SessionEventLogger
                        .logSessionEnd(activityName, currentSession, appId);
                String appIdStart = appId;
                Preconditions3.checkNotNullExpressionValue(context, contextKey);
                SessionEventLogger.logSessionStart(activityName, null, appIdStart, context);
                // Replaced only after the end event is logged, so that log still receives the old
                // session.
                currentSession = new AppSession(resumeTime, null, null, 4, null);
            } else if (elapsed > 1000) {
                AppSession session = currentSession;
                if (session != null) {
                    session.recordInterruption();
                }
            }
        }
        // Whichever branch ran, the current session gets the resume time and is persisted.
        AppSession sessionFinal = currentSession;
        if (sessionFinal != null) {
            sessionFinal.setLastEventTime(resumeTime);
        }
        AppSession persist = currentSession;
        if (persist != null) {
            persist.persistSession();
        }
    }

    public static final void startTracking(Application application, String appId2) {
        Preconditions3.checkNotNullParameter(application, NativeStringDecoder.decrypt("H2HIM"));

        // Only the first call registers callbacks; later calls return early and do not change
        // appId.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        // Passes the CodelessEvents feature and onCodelessChanged to y02.a.
        y02.a(y02.b.CodelessEvents, enabled -> onCodelessChanged(enabled));


        SessionTracker.appId = appId2;


        // Every callback logs its event. Created triggers restoreSession, resumed and paused drive
        // the session logic, and started and stopped maintain startedCount.
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2Wp"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2WM"));
                CompatUtils.noOpFirst();
                initializeSessionAsync(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2WR"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2WZ"));
                handleActivityDestroyed(instance, activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2WD"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2Wb"));
                CompatUtils.noOpFirst();
                handleActivityPaused(instance, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2Wi"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2Ww"));
                CompatUtils.noOpFirst();
                onActivityResumed2(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2WT"));
                Preconditions3.checkNotNullParameter(outState,
                        NativeStringDecoder.decrypt("H2Wq"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2Ws"));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2Wj"));
                setStartedCount(getStartedCount() + 1);
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2WY"));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Preconditions3.checkNotNullParameter(activity, NativeStringDecoder.decrypt("H2W5"));
                InternalLoggerRegistry.logger.log(LoggingCategory.APP_EVENTS, getTag(),
                        NativeStringDecoder.decrypt("H2Wd"));
                // LifecycleTracker is stopped before startedCount is lowered.
                LifecycleTracker.instance.stop();
                setStartedCount(getStartedCount() - 1);
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    public static final String getTag() {
        return tag;
    }
}
