/*
 * Bridges Flutter to the platform EuiccManager so a Dart caller can download and install an eSIM
 * profile from an activation code. Calls arrive on the method channel and are answered at once.
 * The install outcome arrives later as a broadcast from the system and reaches Flutter as an event
 * on the event channel, tagged with the caller's executionId. The engine attach callback must run
 * first, since it supplies the context, both channels and the manager. Activity attach supplies
 * the Activity that the resolution flow needs when the system asks the user for input. Detaching
 * clears these references, after which events are only logged.
 */
package norterio;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.strings.NativeStringDecoder;
import app.broadcast.ReceiverCompat;

/**
 * EsimInstallPlugin: Flutter Plugin for eSIM management using Android's EuiccManager.
 * Implements the Flutter Embedding V2 APIs and the EuiccManager Resolution Flow.
 */
public final class EsimInstallPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    public static final Companion Companion = new Companion();

    public MethodChannel methodChannel;

    public EventChannel eventChannel;
    /**
     * Sole route for events back to Dart; emitEvent logs and then drops every event while this is
     * null, as it is after engine detach.
     */
    public EventStreamHandler streamHandler;
    /**
     * Left null when the system service is absent or is not an EuiccManager; onMethodCall then
     * refuses every method.
     */
    public EuiccManager euiccManager;

    // Used to hold a reference to the Activity for startResolutionActivity
    public Activity activity;

    // Used to hold a reference to the Context for EuiccManager operations
    public Context context;

    /**
     * Set by each installProfile call and cleared only by a successful unregister, so
     * unregisterReceiver never tries to remove a receiver that was never added.
     */
    public boolean receiverRegistered = false;

    // Request code for the next install callback, so each install keeps its own pending intent.
    private int nextInstallRequestCode = 1000;

    // Defines logic for handling EuiccManager commands
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        String method = call.method;
        // Identifies the request in the events sent back to Flutter
        String executionId = call.argument(NativeStringDecoder.decode("H2ESc"));
        String tag = NativeStringDecoder.decode("H2ESm");

        Log.d(tag, NativeStringDecoder.decode("H2ESF") + method + NativeStringDecoder.decode("H2ESv") + executionId);

        // Checked before dispatch, so with no enabled eUICC no method runs, isSupportEsim
        // included. The caller gets success(null) rather than an error, and the reason arrives
        // only as an event tagged with executionId; a null executionId, when the argument is
        // absent, is passed through as is.
        if (euiccManager == null || !euiccManager.isEnabled()) {
            Map<String, String> arguments = MapBuilders.mapOf(Pair3.of(NativeStringDecoder.decode("H2ESe"), NativeStringDecoder.decode("H2ESP")));
            emitEvent(executionId, NativeStringDecoder.decode("H2ESt"), arguments);
            result.success(null);
            return;
        }

        try {
            switch (method) {
                case "isSupportEsim":
                    // Only reached once the manager is present and enabled, so true here means the
                    // eUICC is usable, while the unavailable case answers null.
                    result.success(true);
                    break;

                case "installEsimProfile":

                    // Parameter name matches the Flutter key
                    String activationCode = call.argument("profile");
                    // Returns before any receiver is registered or pending intent is created, so a
                    // bad call leaves no state behind.
                    if (activationCode == null) {
                        result.error("INVALID_ARGS", "Profile (activation code) is missing.", null);
                        return;
                    }

                    // installProfile sends its own reply, so nothing more is sent here.
                    installProfile(activationCode, executionId, euiccManager, result);
                    break;

                default:
                    result.notImplemented();
            }
        } catch (Exception e) {
            // Handle any unexpected errors
            Log.e(tag, NativeStringDecoder.decode("H2ESA") + method + NativeStringDecoder.decode("H2ESo") + e.getMessage(), e);
            // Covers exceptions thrown before a reply was sent, such as from receiver registration
            // or the download request; the stack trace travels as the error details.
            result.error(NativeStringDecoder.decode("H2ES0"), e.getMessage(), ExceptionUtils.stackTraceToString(e));
        }
    }

    /**
     * Success here means the download request was handed to the system, not that a profile is
     * installed; the real outcome reaches resultReceiver through the callback pending intent.
     * Requires the context set on engine attach.
     */
    public final void installProfile(@NonNull String activationCode, String executionId, EuiccManager euiccManager, MethodChannel.Result result) {
        // Ensure context is available before trying to register the receiver.
        if (context == null) {
            result.error(NativeStringDecoder.decode("H2ESy"), NativeStringDecoder.decode("H2ESn"), null);
            return;
        }

        final String ACTION_RESULT = NativeStringDecoder.decode("H2ESG");
        IntentFilter intentFilter = new IntentFilter(ACTION_RESULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback intent is addressed to this package, so the receiver need not be
            // exported for the system to deliver it.
            ReceiverCompat.registerReceiver(context, resultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ReceiverCompat.registerReceiver(context, resultReceiver, intentFilter);
        }
        // Tells the engine-detach path that a receiver must be removed.
        receiverRegistered = true;

        // Use the DownloadableSubscription object with the activation code
        DownloadableSubscription subscription = DownloadableSubscription.forActivationCode(activationCode);

        Intent callbackIntent = new Intent(ACTION_RESULT);
        // Restricting the broadcast to this package keeps other apps from receiving the
        // executionId and result.
        callbackIntent.setPackage(context.getPackageName());
        // Pack the executionId in the intent extras
        callbackIntent.putExtra(NativeStringDecoder.decode("H2ES7"), executionId);

        PendingIntent callbackPendingIntent;
        // Mutable so the system can add its result extras to the delivered intent.
        // Each install uses its own request code, so every pending intent carries its own
        // executionId.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        // The post-increment gives each call a fresh code, e.g. 1000, then 1001. startResolution
        // draws from the same counter, so an install, a resolution and another install use 1000,
        // 1001 and 1002. Reusing a code with FLAG_UPDATE_CURRENT would overwrite the extras of a
        // pending intent still in flight.
        callbackPendingIntent = PendingIntent.getBroadcast(context, nextInstallRequestCode++, callbackIntent, flags);

        // Start the download/install
        euiccManager.downloadSubscription(subscription, true, callbackPendingIntent);
        result.success(null);
    }

    /**
     * Every event is logged; it reaches Dart only while a stream handler is attached.
     */
    public final void emitEvent(String executionId, @NonNull String type, @NonNull Map<String, String> args) {
        Log.d(NativeStringDecoder.decode("H2ESZ"), NativeStringDecoder.decode("H2ESp") + type + NativeStringDecoder.decode("H2ESM") + executionId + NativeStringDecoder.decode("H2ESR") + args);

        if (streamHandler != null) {
            streamHandler.sendEvent(executionId, type, args);
        }
    }

    /**
     * Needs the context to unregister, so it must run before the context is cleared. If
     * unregistering throws, the flag stays set and the failure is only logged, letting a later
     * call try again.
     */
    public final void unregisterReceiver() {
        if (this.receiverRegistered && this.context != null) {
            String tag = NativeStringDecoder.decode("H2ESD");
            try {
                ReceiverCompat.unregisterReceiver(this.context, resultReceiver);
                this.receiverRegistered = false;
                Log.d(tag, "BroadcastReceiver unregistered.");
            } catch (Exception e) {
                Log.w(tag, NativeStringDecoder.decode("H2ESb") + e.getMessage());
            }
        }
    }

    /**
     * Turns the result code the system attached to the callback broadcast into an event for Dart.
     * Resolvable errors instead go to startResolution with the intent unchanged, so the system can
     * open its resolution screen.
     */
    public final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The executionId is passed via the intent extras
            String executionId = intent.getStringExtra(NativeStringDecoder.decode("H2eB"));
            String action = intent.getAction();
            String expectedAction = NativeStringDecoder.decode("H2eW");

            // Broadcasts with any other action are ignored without an event.
            if (!Objects.equals(action, expectedAction)) {
                return;
            }

            Map<String, String> arguments = new LinkedHashMap<>();
            // Set by the system when it fires the callback pending intent.
            int actionResultCode = getResultCode();
            String resultKey = NativeStringDecoder.decode("H2e4");
            String tag = NativeStringDecoder.decode("H2ex");
            String eventType;

            // A result code of 0 emits the success event after the switch, while 2 and every
            // unknown code emit their own event at once. A code of 1 emits nothing here because
            // startResolution reports its own status.
            switch (actionResultCode) {
                case EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR:
                    // RESULT_RESOLVABLE_ERROR (1): Error requires user intervention.
                    Log.i(tag, NativeStringDecoder.decode("H2Pf") + executionId);
                    startResolution(intent, executionId);
                    return;

                case EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK:
                    // RESULT_OK (0): Success.
                    Log.i(tag, NativeStringDecoder.decode("H2Pu") + executionId);
                    arguments.put(resultKey, NativeStringDecoder.decode("H2PL"));
                    eventType = NativeStringDecoder.decode("H2PE");
                    break;

                case EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR:
                    // RESULT_ERROR (2): The operation failed.
                    Log.e(tag, NativeStringDecoder.decode("H2PH") + getResultCode() + NativeStringDecoder.decode("H2eh") + executionId);
                    arguments.put(resultKey, NativeStringDecoder.decode("H2Pa"));
                    eventType = NativeStringDecoder.decode("H2Pk");
                    emitEvent(executionId, eventType, arguments);
                    return;

                default:
                    // Other unknown error codes
                    Log.w(tag, NativeStringDecoder.decode("H2eU") + getResultCode() + NativeStringDecoder.decode("H2eh") + executionId);
                    arguments.put(resultKey, NativeStringDecoder.decode("H2eN"));
                    eventType = NativeStringDecoder.decode("H2PX");
                    emitEvent(executionId, eventType, arguments);
                    return;
            }
            emitEvent(executionId, eventType, arguments);
        }
    };

    /**
     * Needs both the Activity and the context; without either, such as while the Activity is
     * detached, it emits an error event and shows nothing. Otherwise it emits a status event
     * first, then launches the system resolution screen. Any exception from the launch becomes a
     * further error event rather than escaping the receiver.
     */
    public final void startResolution(Intent receivedIntent, String executionId) {
        Activity currentActivity = activity;
        Context context = this.context;

        Map<String, String> arguments = new LinkedHashMap<>();
        String errorEventType = NativeStringDecoder.decode("H2E2h");
        String errorKey = NativeStringDecoder.decode("H2E2U");
        if (currentActivity == null || context == null) {
            arguments.put(errorKey, NativeStringDecoder.decode("H2ES1"));
            emitEvent(executionId, errorEventType, arguments);
            return;
        }

        String detailKey = NativeStringDecoder.decode("H2ESX");
        Map<String, String> statusMap = MapBuilders.mapOf(Pair3.of(detailKey, NativeStringDecoder.decode("H2E2N")));
        emitEvent(executionId, NativeStringDecoder.decode("H2ESH"), statusMap);

        String tag = NativeStringDecoder.decode("H2ESk");
        Log.d(tag, NativeStringDecoder.decode("H2ESa"));

        Intent resultIntent = new Intent(NativeStringDecoder.decode("H2ESf"));
        resultIntent.setPackage(context.getPackageName());
        resultIntent.putExtra(NativeStringDecoder.decode("H2ESu"), executionId);

        PendingIntent pendingIntent;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // FLAG_MUTABLE exists only from API 31, where a pending intent must declare its
        // mutability; being mutable lets the system add result extras when it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // Shares the install counter, so this pending intent never reuses the code of an install
        // still waiting.
        pendingIntent = PendingIntent.getBroadcast(
                context,
                nextInstallRequestCode++, // requestCode
                resultIntent,
                flags
        );

        try {
            // Start the native EuiccManager resolution UI.
            EuiccManager manager = euiccManager;
            // With a null manager the launch is skipped and no further event follows the status
            // event.
            if (manager != null) {
                // receivedIntent is the broadcast that carried the resolvable error; the system
                // reads the resolution data from it.
                manager.startResolutionActivity(
                        currentActivity,
                        999,
                        receivedIntent, // Pass the Intent received in onReceive
                        pendingIntent
                );
            }
        } catch (Exception e) {
            Log.e(tag, NativeStringDecoder.decode("H2ESL") + e.getMessage(), e);

            Map<String, String> failureArguments = new LinkedHashMap<>();

            failureArguments.put(errorKey, NativeStringDecoder.decode("H2ESE"));
            failureArguments.put(detailKey, NativeStringDecoder.decode("H2ES6") + e.getMessage());

            String eventType = errorEventType;
            emitEvent(executionId, eventType, failureArguments);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The application context outlives Activity changes, so receivers and pending intents
        // built from it stay valid while Activities come and go.
        this.context = binding.getApplicationContext();

        // Method Channel (Action Dispatch)
        this.methodChannel = new MethodChannel(binding.getBinaryMessenger(), NativeStringDecoder.decode("H2EST"));
        this.methodChannel.setMethodCallHandler(this);

        // Event Stream Channel (Completion Callbacks)
        this.eventChannel = new EventChannel(binding.getBinaryMessenger(), NativeStringDecoder.decode("H2ESq"));
        this.streamHandler = new EventStreamHandler();
        this.eventChannel.setStreamHandler(this.streamHandler);

        // Initialize EuiccManager
        Object systemService = context != null ? context.getSystemService(NativeStringDecoder.decode("H2ESj")) : null;
        if (systemService instanceof EuiccManager) {
            this.euiccManager = (EuiccManager) systemService;
        } else {
            this.euiccManager = null;
        }

        Log.i(NativeStringDecoder.decode("H2ESY"), NativeStringDecoder.decode("H2ES5"));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Handlers are cleared first so no call or event can use the plugin while it is being torn
        // down.
        this.methodChannel.setMethodCallHandler(null);
        this.eventChannel.setStreamHandler(null);
        this.streamHandler = null;

        // Unregister receiver on detach
        unregisterReceiver();

        // Cleared only after unregisterReceiver, which needs the context to remove the receiver.
        this.context = null;
        Log.i(NativeStringDecoder.decode("H2ESr"), NativeStringDecoder.decode("H2ESg"));
    }

    // ActivityAware methods to manage the Activity context
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // The Activity is null between a configuration change and reattachment; a resolvable error
        // arriving then gets an error event instead of the resolution screen.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        public Companion() {}
    }
}
