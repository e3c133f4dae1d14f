/*
 * Tracks activity lifecycle events, shows queued toast messages on the main thread, and runs a
 * delayed exit of the current activity. Lifecycle callbacks record the current activity, run
 * one-time setup for the first activity, and forward events to the native bridge and other hooks.
 * Once the static exiting flag is set, they only record the activity. enqueueToast either holds an
 * exit message until a context exists or posts work to the main looper. There, normal messages are
 * pushed on a bounded stack, while an exit message cancels them, shows itself and finishes the
 * activity after a delay.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Stack;

import app.util.ConfigReader;
import app.util.StringUtil;
import app.broadcast.CustomToast;
import app.broadcast.LocaleStringLookup;
import display.util.ContextInitializer;
import app.modules.ModuleInitializer;
import app.motion.MotionEventRegistrar;
import app.strings.NativeStringDecoder;
import app.tracking.ActivityRouter;
import app.tracking.SessionTracker;

public class ToastManager {

    /**
     * Stack bound used when the config key is absent. The check in enqueueToast allows one entry
     * beyond it.
     */
    private static final int DEFAULT_STACK_CAPACITY = 20;
    private static final int EXIT_DELAY_MS = 4000;

    // Exit message held back until an application context becomes available
    private static ToastMessage pendingMessage = null;
    /**
     * Set by beginExit or exitAfterDelay. Once it is true, queued toasts are dropped and lifecycle
     * callbacks only record the activity.
     */
    private static boolean exiting = false;
    /**
     * The most recently created or resumed activity. exitActivity prefers it over the context it
     * is given.
     */
    private static Activity currentActivity = null;
    /**
     * Kept so that beginExit can cancel every toast shown so far. An entry is null when no context
     * existed when it was created.
     */
    private static final Stack<Toast> toastStack = new Stack<>();

    static {
        // Registered when the class is first initialized. When a context arrives, a held exit
        // message is enqueued again; if a context is now present, it takes the posting path
        // instead of being held.
        AppContextHolder.addContextSetCallback(new ContextCallback() {
            @Override
            public void onContextSet() {
                synchronized (ToastManager.class) {
                    if (pendingMessage != null) {
                        enqueueToast(
                                pendingMessage.title,
                                pendingMessage.message,
                                pendingMessage.exitImmediately,
                                pendingMessage.longDuration,
                                pendingMessage.hasLink,
                                pendingMessage.url,
                                pendingMessage.localeKey,
                                pendingMessage.formatArg
                        );
                    }
                }
            }
        });
    }

    private static class ToastMessage {
        String title;
        String message;
        boolean exitImmediately;
        boolean longDuration;
        boolean hasLink;
        String url;
        String localeKey;
        String formatArg;

        ToastMessage(String title, String message, boolean exitImmediately,
                     boolean longDuration, boolean hasLink, String url,
                     String localeKey, String formatArg) {
            this.title = title;
            this.message = message;
            this.exitImmediately = exitImmediately;
            this.longDuration = longDuration;
            this.hasLink = hasLink;
            this.url = url;
            this.localeKey = localeKey;
            this.formatArg = formatArg;
        }

        ToastMessage(ToastMessage other) {
            this(other.title, other.message, other.exitImmediately, other.longDuration, 
                 other.hasLink, other.url, other.localeKey, other.formatArg);
        }
    }

    /**
     * The task is always posted, even when called from the main thread, so it runs later rather
     * than inline.
     */
    private static void runOnUiThread(Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }

    /**
     * Initialization and session tracking run only while not exiting. During an exit, the activity
     * is only recorded so that the pending finish targets it.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppInitializer.init(activity.getApplicationContext());
        ActivityHooks.onCreated();
        if (!exiting) {
            NativeBridge.onCreated();
            SessionTracker.trackSession(activity);
            initWithActivity(activity);
        } else {
            currentActivity = activity;
            ActivityHooks.setResumedActivity(activity);
        }
    }

    public static void onActivityStarted(Activity activity) {
        ActivityRouter.dispatch(activity, true);
    }

    public static void onActivityResumed(Activity activity) {
        if (!exiting) {
            initWithActivity(activity);
            // The native resume hook runs on a new thread and this callback does not wait for it.
            Thread nativeCall = new Thread(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.onResumed();
                }
            });
            nativeCall.start();
        } else {
            currentActivity = activity;
            ActivityHooks.setResumedActivity(activity);
        }
    }

    public static void onActivityPaused(Activity activity) {
        ActivityRouter.dispatch(activity, false);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void onActivityDestroyed(Activity activity) {
        Thread nativeCall = new Thread(new Runnable() {
            @Override
            public void run() {
                NativeBridge.onDestroyed();
            }
        });
        nativeCall.start();
    }

    public static void onActivityStopped(Activity activity) {
        if (exiting)
            ActivityHooks.onExitStopped();
        ActivityHooks.onStopped();
    }

    private static void exitActivity(Context context, Boolean allowTaskRelaunch) {
        // Only an Activity context can be the target, so an application context gives null here. A
        // recorded current activity that differs replaces it. For example, with an application
        // context and activity A recorded, A is finished.
        Activity target = (context != null && context instanceof Activity) ? (Activity) context : null;
        if (currentActivity != null && currentActivity != target)
            target = currentActivity;
        ActivityHooks.finish(target, allowTaskRelaunch);
    }

    public static void exitApp(Context context) {
        exitActivity(context, false);
    }

    public static void exitProcess() {
        // The native exit hook must run first, because nothing runs after killProcess.
        NativeBridge.onExit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void enqueueToast(final String title, final String msg, final boolean exitAfter,
                                    final boolean longFlag, final boolean hasLink, final String url,
                                    final String localeId, final String param) {
        final ToastMessage toastMessage = new ToastMessage(title, msg, exitAfter, longFlag, hasLink, url, localeId, param);
        Runnable r = new Runnable() {
            public void run() {
                // Checked when the task runs, so messages posted before an exit began are dropped
                // as well.
                if (exiting) return;
                if (toastMessage.exitImmediately) {
                    beginExit(toastMessage);
                    return;
                }
                try {
                    // The test is size <= capacity. With the default of 20, a push is still
                    // allowed at size 20, leaving at most 21 entries. A message over the bound is
                    // neither shown nor stored.
                    if (toastStack.size() <= ConfigReader.getInt("set_toast_stack_capacity", DEFAULT_STACK_CAPACITY)) {
                        Toast t = createToast(toastMessage);
                        toastStack.push(t);
                    }
                } catch (NullPointerException e) {
                }
            }
        };
        synchronized (ToastManager.class) {
            // Only the first exit message sent before any context exists is held. Any later
            // message is posted even without a context, and createToast then returns null for it.
            if (AppContextHolder.get() == null && toastMessage.exitImmediately && pendingMessage == null)
                pendingMessage = toastMessage;
            else
                ToastManager.runOnUiThread(r);
        }
    }

    public static void exitAfterDelay(int delayMs) {
        // Runs on the main thread after delayMs. Tasks posted before it still run; once it runs,
        // exiting is set and exitApp finishes the activity without showing a toast.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            public void run() {
                exiting = true;
                ToastManager.exitApp(AppContextHolder.get());
            }
        }, delayMs);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static String getAppName() {
        // Requires a context in AppContextHolder. With neither a label resource nor a plain label,
        // it falls back in order to the launcher activity's label, the current activity's manifest
        // label, the current activity's title, and finally a decoded default string.
        ApplicationInfo ai = AppContextHolder.get().getApplicationInfo();
        int labelRes = ai.labelRes;
        Context ctx = AppContextHolder.get();
        if (labelRes == 0 && ai.nonLocalizedLabel == null) {
            try {
                Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
                if (intent != null) {
                    ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    CharSequence label = ri.activityInfo.loadLabel(ctx.getPackageManager());
                    if (label != null) return label.toString();
                }
                Activity act = getCurrentActivity();
                if (act != null) {
                    CharSequence actLbl = ctx.getPackageManager()
                            .getActivityInfo(act.getComponentName(), PackageManager.GET_META_DATA)
                            .loadLabel(ctx.getPackageManager());
                    if (actLbl != null) return actLbl.toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            Activity cur = getCurrentActivity();
            CharSequence title = cur != null ? cur.getTitle() : null;
            return title != null ? title.toString() : NativeStringDecoder.decrypt("HuH");
        } else {
            // The plain label is used only when there is no label resource; otherwise the resource
            // string is loaded through the context.
            return (labelRes == 0) ? ai.nonLocalizedLabel.toString() : ctx.getString(labelRes);
        }
    }

    private static void beginExit(final ToastMessage toastMessage) {
        // Set first, so that toast tasks already queued return at once.
        exiting = true;
        toastStack.size();
        while (!toastStack.isEmpty()) {
            Toast t = toastStack.pop();
            if (t != null) t.cancel();
        }
        // The exit toast is not pushed, so nothing cancels it before the delayed finish.
        createToast(toastMessage);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                // The context is read again when the delay ends, and the message's long flag is
                // passed as the relaunch argument.
                exitActivity(AppContextHolder.get(), toastMessage.longDuration);
            }
        }, EXIT_DELAY_MS);
    }

    private static Toast createToast(ToastMessage toastMessage) {
        if (AppContextHolder.get() == null) return null;
        String title = toastMessage.title;
        String msg = toastMessage.message;
        // A localized title replaces the title when it is non-empty. A localized message replaces
        // the message only when both it and the given message are non-empty, so a toast without a
        // message stays without one.
        if (!StringUtil.isNullOrEmpty(toastMessage.localeKey)) {
            String[] localized = LocaleStringLookup.getLocalizedMessage(AppContextHolder.get(), toastMessage.localeKey);
            if (localized != null) {
                String lt = localized[0];
                String lm = localized[1];
                if (!StringUtil.isNullOrEmpty(lt)) title = lt;
                if (!StringUtil.isNullOrEmpty(lm) && !StringUtil.isNullOrEmpty(msg)) msg = lm;
            }
        }
        boolean isLong = ConfigReader.getBool(NativeStringDecoder.decrypt("Huk"), false);
        // Duration starts from a config flag. Below API 31 it is forced long and the title path is
        // used. On 31 or later, a non-empty message forces long and uses the message path;
        // otherwise the config value stays and the title path is used. For example, API 30 with
        // any message gives a long toast built from the title.
        boolean isSupported = true;
        if (Build.VERSION.SDK_INT < 31) {
            isLong = true;
            isSupported = false;
        } else if (!StringUtil.isNullOrEmpty(msg)) {
            isLong = true;
        } else {
            isSupported = false;
        }
        Object[] args = null;
        String text;
        String template = NativeStringDecoder.decrypt("Huf");
        // The message text is used only on API 31+ and when it is present; otherwise the title is shown
        if (isSupported) {
            // A config flag picks the order: when it is set, the message comes first in the shared
            // template; otherwise the format argument comes first in a second template.
            boolean swapOrder = ConfigReader.getBool(NativeStringDecoder.decrypt("Huu"), false);
            if (swapOrder) {
                args = new Object[]{msg, toastMessage.formatArg};
                text = String.format(template, args);
            } else {
                args = new Object[]{toastMessage.formatArg, msg};
                text = String.format(NativeStringDecoder.decrypt("HuL"), args);
            }
        } else
            text = String.format(template, title, toastMessage.formatArg);
        Toast toast = CustomToast.makeToast(AppContextHolder.get(), text, isLong);
        toast.show();
        if (toastMessage.hasLink)
            openUrl(toastMessage.url);
        return toast;
    }

    private static void openUrl(String url) {
        Intent browser = new Intent(NativeStringDecoder.decrypt("Hua"));
        // NEW_TASK is needed because the stored context that starts the activity need not be an
        // Activity.
        browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        browser.setData(Uri.parse(url));
        AppContextHolder.get().startActivity(browser);
    }

    public static void initWithActivity(Activity activity) {
        Activity prevActivity;
        synchronized (ToastManager.class) {
            prevActivity = currentActivity;
            currentActivity = activity;
        }
        // One-time setup when the first activity becomes available
        if (prevActivity == null && activity != null) {
            // Runs whenever a non-null activity replaces a null one, so passing null and then an
            // activity repeats this setup.
            ContextInitializer.init(activity);
            MotionEventRegistrar.register();
            ModuleInitializer.initialize();
        }
    }

    // The short names some screens call.
    public static void onCreate(Activity activity, Bundle savedInstanceState) { onActivityCreated(activity, savedInstanceState); }
    public static void onStart(Activity activity) { onActivityStarted(activity); }
    public static void onResume(Activity activity) { onActivityResumed(activity); }
    public static void onPause(Activity activity) { onActivityPaused(activity); }
    public static void onStop(Activity activity) { onActivityStopped(activity); }
    public static void onDestroy(Activity activity) { onActivityDestroyed(activity); }
}
