/*
 * Handles an incoming intent by logging its action. For one specific action, it builds an explicit
 * intent to a fixed class name in the caller's context, gives it the same action and hands it to
 * the injected launcher. A second recognized action is only logged as an error, and any other
 * action is logged and otherwise ignored.
 */
package norterio;

import android.content.Context;
import android.content.Intent;

import app.strings.NativeStringDecoder;

public final class ActionReceiverDelegate {

    /**
     * Callback that launches the intent built by the delegate.
     */
    public interface IntentLauncher {

        /**
         * Launch an intent.
         */
        void launch(Context context, Intent t);
    }

    /**
     * Required non-null at construction; handleIntent sends built intents out only through this
     * launcher.
     */
    public final IntentLauncher launcher;

    public ActionReceiverDelegate( IntentLauncher launcher) {
        Preconditions2.checkNotNull(launcher);
        this.launcher = launcher;
    }

    public final void handleIntent(Context context, Intent rawIntent) {
        MeasurementManager measurementManager = MeasurementManager.create(context, null, null);
        ServiceLogger logger = measurementManager.getLogger();

        // A null intent is logged as an error and dropped before getAction could be called on it.
        if (rawIntent == null) {
            logger.getErrorLogger().log(NativeStringDecoder.decrypt("H2aRQ"));
            return;
        }

        String intentAction = rawIntent.getAction();
        logger.getDebugLogger().logWithArg(NativeStringDecoder.decrypt("H2aRV"), intentAction);
        if (NativeStringDecoder.decrypt("H2aR8").equals(intentAction)) {
            Intent intent =
                    new Intent()
                            .setClassName(context, NativeStringDecoder.decrypt("H2aRJ"));
            intent.setAction(NativeStringDecoder.decrypt("H2aR8"));
            logger.getDebugLogger().log(NativeStringDecoder.decrypt("H2aRz"));
            launcher.launch(context, intent);
        } else if (NativeStringDecoder.decrypt("H2aRB").equals(intentAction)) {
            logger.getErrorLogger().log(NativeStringDecoder.decrypt("H2aRW"));
        }
    }
}
