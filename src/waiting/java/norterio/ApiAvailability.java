/*
 * Singleton that turns Play services error codes into something the user can act on: a dialog
 * hosted in a fragment, a status bar notification, or a retry receiver. The availability checks
 * and intent lookups pass straight through to ApiAvailabilityBase. On the dialog path,
 * createErrorDialog builds an AlertDialog and showDialog hosts it, using the androidx fragment
 * manager when that class is present and the platform one otherwise. On the notification path,
 * postNotification handles code 18 by scheduling a retry, builds the notification for the device
 * type and, on Android O and later, makes sure a channel exists. channelId is read under the
 * shared lock.
 */
package norterio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.strings.NativeStringDecoder;

public class ApiAvailability extends ApiAvailabilityBase {
    /**
     * Shared instance that getInstance hands out.
     */
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    public static final int playServicesVersion = ApiAvailabilityBase.PLAY_SERVICES_VERSION;
    public static final Object lock = new Object();
    /**
     * Optional notification channel ID; while it is null, postNotification uses a fixed channel
     * that it creates or renames on demand.
     */
    public String channelId;

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public Intent getErrorResolutionIntent(Context context, int errorCode, String feature) {
        return super.getErrorResolutionIntent(context, errorCode, feature);
    }

    @Override
    public PendingIntent getErrorPendingIntent(Context context, int requestCode, int i) {
        return super.getErrorPendingIntent(context, requestCode, i);
    }

    @Override
    public final String getErrorString(int i) {
        return super.getErrorString(i);
    }

    @Override
    public int checkAvailability(Context context) {
        return super.checkAvailability(context);
    }

    @Override
    public int checkAvailabilityForVersion(Context context, int minApkVersion) {
        return super.checkAvailabilityForVersion(context, minApkVersion);
    }

    @Override
    public final boolean isUserResolvableError(int i) {
        return super.isUserResolvableError(i);
    }

    /**
     * Builds an error dialog whose positive button gets a listener made from the activity, the
     * resolution intent for this code and request code i2; the result is null for code 0.
     */
    public Dialog getErrorDialog(Activity activity, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        return createErrorDialog(activity, i, ErrorDialogListener.forActivity(activity, getErrorResolutionIntent(activity, i, NativeStringDecoder.decrypt("H2ub2")), i2), onCancelListener, null);
    }

    /**
     * Prefers a resolution already attached to the result, and otherwise builds one from the error
     * code with request code 0.
     */
    public PendingIntent getErrorResolutionPendingIntent(Context context, ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            return connectionResult.getResolution();
        }
        return getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    /**
     * Returns false when no dialog is built, which happens only for code 0; otherwise shows the
     * dialog as a fragment under a fixed tag.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (errorDialog == null) {
            return false;
        }
        showDialog(activity, errorDialog, NativeStringDecoder.decrypt("H2ubS"), cancelListener);
        return true;
    }

    public void showErrorNotification(Context context, int errorCode) {
        // Posts with a null string argument and a tagged PendingIntent that uses request code 0.
        postNotification(context, errorCode, null, getTaggedErrorPendingIntent(context, errorCode, 0, NativeStringDecoder.decrypt("H2ubr")));
    }

    /**
     * Returns null for code 0. Otherwise the dialog gets the error message, a positive button
     * labelled with the getErrorTitle string, and a dialog title from the getErrorDescription
     * string. The button is added only when that title string exists, and a non-null
     * errorDialogListener takes the place of onClickListener on it.
     */
    public final Dialog createErrorDialog(Context context, int errorCode, ErrorDialogListener errorDialogListener, DialogInterface.OnCancelListener onCancelListener, DialogInterface.OnClickListener onClickListener) {
        if (errorCode == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        String resourceEntryName = context.getResources().getResourceEntryName(typedValue.resourceId);
        // When the theme's alertDialogTheme resolves to a resource entry with one specific name,
        // the builder uses theme 5; any other entry gets the default builder.
        AlertDialog.Builder builder = NativeStringDecoder.decrypt("H2ubg").equals(resourceEntryName) ? new AlertDialog.Builder(context, 5) : null;
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(PlayServicesErrorStrings.getErrorMessage(context, errorCode));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String errorTitle = PlayServicesErrorStrings.getErrorTitle(context, errorCode);
        if (errorTitle != null) {
            if (errorDialogListener != null) {
                onClickListener = errorDialogListener;
            }
            builder.setPositiveButton(errorTitle, onClickListener);
        }
        String errorDescription = PlayServicesErrorStrings.getErrorDescription(context, errorCode);
        if (errorDescription != null) {
            builder.setTitle(errorDescription);
        }
        final String messageFormat = NativeStringDecoder.decrypt("H2ubl");
        final String logTag = NativeStringDecoder.decrypt("H2ub3");
        // Logs the code with a new exception attached, which records the calling stack trace; the
        // dialog is still built and returned.
        Log.w(logTag, String.format(messageFormat, Integer.valueOf(errorCode)), new IllegalArgumentException());
        return builder.create();
    }

    /**
     * Unlike createErrorDialog, this shows the dialog at once: a large indeterminate spinner, the
     * message for code 18, and a positive button with no listener, which only dismisses.
     */
    public final Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(PlayServicesErrorStrings.getErrorMessage(activity, 18));
        builder.setPositiveButton(NativeStringDecoder.decrypt("H2ubc"), null);
        AlertDialog create = builder.create();
        final String dialogTag = NativeStringDecoder.decrypt("H2ubF");
        showDialog(activity, create, dialogTag, onCancelListener);
        return create;
    }

    /**
     * Registers the receiver before checking a package. If that package is unavailable, the
     * listener is told at once that the retry failed, the receiver is unregistered and null is
     * returned, so callers get a live receiver only when the check passes. The data scheme limits
     * matches to intents whose data URI uses that scheme.
     */
    public final RetryReceiver registerRetryListener(Context context, RetryListener retryListener) {
        IntentFilter data = new IntentFilter(NativeStringDecoder.decrypt("H2ubv"));
        data.addDataScheme(NativeStringDecoder.decrypt("H2ubm"));
        RetryReceiver retryReceiver = new RetryReceiver(retryListener);
        ReceiverUtils.registerReceiver(context, retryReceiver, data);
        retryReceiver.register(context);
        if (!isPackageAvailable(context, NativeStringDecoder.decrypt("H2ubA"))) {
            retryListener.onRetryFailed();
            retryReceiver.unregister();
            return null;
        }
        return retryReceiver;
    }

    public final void showDialog(Activity activity, Dialog dialog, String str, DialogInterface.OnCancelListener onCancelListener) {
        // The support library may be missing at runtime; fall back to the platform fragment manager.
        boolean isFragmentActivity;
        // The instanceof test is what loads the androidx class, so the error is caught around it,
        // and a missing class counts as not a FragmentActivity.
        try {
            isFragmentActivity = activity instanceof androidx.fragment.app.FragmentActivity;
        } catch (NoClassDefFoundError unused) {
            isFragmentActivity = false;
        }
        // Both branches show the dialog inside a fragment under tag str and pass the cancel
        // listener along.
        if (isFragmentActivity) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager();
            SupportDialogFragment.newInstance(dialog, onCancelListener).show(supportFragmentManager, str);
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        ProxyDialogFragment.wrap(dialog, onCancelListener).show(fragmentManager, str);
    }

    /**
     * Each call logs first. Code 18 only schedules a retry, and a null intent posts nothing, with
     * an extra log line for code 6; all other cases build and post a notification.
     */
    public final void postNotification(Context context, int i, String str, PendingIntent pendingIntent) {
        final String messageFormat = NativeStringDecoder.decrypt("H2ubo");
        final String logTag = NativeStringDecoder.decrypt("H2ub0");
        Log.w(logTag, String.format(messageFormat, Integer.valueOf(i), null), new IllegalArgumentException());
        if (i == 18) {
            scheduleRetry(context);
            return;
        }
        if (pendingIntent == null) {
            if (i == 6) {
                Log.w(NativeStringDecoder.decrypt("H2ube"), NativeStringDecoder.decrypt("H2ubP"));
            }
            return;
        }
        String errorTitle = PlayServicesErrorStrings.getErrorString(context, i);
        String errorMessage = PlayServicesErrorStrings.getShortErrorMessage(context, i);
        Resources resources = context.getResources();
        // checkNotNull guards the lookup because getSystemService can return null.
        NotificationManager notificationManager = (NotificationManager) StateChecks.checkNotNull(context.getSystemService(NativeStringDecoder.decrypt("H2ubt")));
        NotificationSupport.Builder localOnly = new NotificationSupport.Builder(context).setLocalOnly(true)
                .setAutoCancel(true).setContentTitle(errorTitle).setStyle(new NotificationSupport.BigTextStyle().bigText(errorMessage));
        // Wearables get the app icon, priority 2 and the intent either as an action button or as
        // the content intent; other devices get the platform warning icon, a ticker, a timestamp,
        // content text and the content intent.
        if (ConnectivityChecker.isWearable(context)) {
            StateChecks.checkState(BuildChecks.isAtLeastKitKatWatch());
            localOnly.setSmallIcon(context.getApplicationInfo().icon).setPriority(2);
            if (ConnectivityChecker.isWearableWithoutPlayStore(context)) {
                localOnly.addAction(ActionIcons.ICON, resources.getString(ErrorStrings.ACTION_TITLE), pendingIntent);
            } else {
                localOnly.setContentIntent(pendingIntent);
            }
        } else {
            localOnly.setSmallIcon(android.R.drawable.stat_sys_warning).setTicker(resources.getString(ErrorStrings.TITLE)).setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent).setContentText(errorMessage);
        }
        if (BuildChecks.isAtLeastO()) {
            StateChecks.checkState(BuildChecks.isAtLeastO());
            String str2;
            // Only the read of channelId is done under the lock; the channel work below happens
            // outside it.
            synchronized (lock) {
                str2 = channelId;
            }
            // With no configured ID, a fixed channel is created with importance 4 on first use, or
            // renamed and registered again when its stored name differs from the current localized
            // name; createNotificationChannel on an existing channel updates it.
            if (str2 == null) {
                str2 = NativeStringDecoder.decrypt("H2ubK");
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(str2);
                String string = context.getResources().getString(ErrorStrings.CHANNEL_NAME);
                if (notificationChannel == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(str2, string, 4));
                } else if (!string.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(string);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            localOnly.setChannelId(str2);
        }
        Notification notification = localOnly.build();
        int notificationId;
        // Codes 1, 2 and 3 share one notification ID and clear NotificationState.active, while all
        // other codes share a second ID; each group therefore shows at most one notification, and
        // a new post replaces the old one.
        if (i == 1 || i == 2 || i == 3) {
            NotificationState.active.set(false);
            notificationId = 10436;
        } else {
            notificationId = 39789;
        }
        notificationManager.notify(notificationId, notification);
    }

    public final void scheduleRetry(Context context) {
        // Sends message 1 after 120000 ms, that is two minutes, to a RetryHandler bound to this
        // instance and the context.
        new RetryHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * Works like showErrorDialog, but the button listener comes from the request holder with
     * request code 2; returns false for code 0.
     */
    public final boolean showDialogForRequest(Activity activity, RequestHolder requestHolder, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        Dialog createErrorDialog = createErrorDialog(activity, i, ErrorDialogListener.forRequest(requestHolder, getErrorResolutionIntent(activity, i, NativeStringDecoder.decrypt("H2ubI")), 2), onCancelListener, null);
        if (createErrorDialog == null) {
            return false;
        }
        showDialog(activity, createErrorDialog, NativeStringDecoder.decrypt("H2ub9"), onCancelListener);
        return true;
    }

    /**
     * Returns false without posting for instant apps or when no resolution PendingIntent exists.
     * Otherwise it wraps the resolution in a GoogleApiActivity launch intent with request code 0
     * and posts that as the notification's intent.
     */
    public final boolean notifyResolution(Context context, ConnectionResult connectionResult, int i) {
        if (InstantApps.isInstantApp(context)) {
            return false;
        }
        PendingIntent errorResolutionPendingIntent = getErrorResolutionPendingIntent(context, connectionResult);
        if (errorResolutionPendingIntent == null) {
            return false;
        }
        postNotification(context, connectionResult.getErrorCode(), null, PendingIntent.getActivity(context, 0, GoogleApiActivity.a(context, errorResolutionPendingIntent, i, true), PendingFlags.BASE_FLAGS | 134217728));
        return true;
    }
}
