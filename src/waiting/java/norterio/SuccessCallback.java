/*
 * Passes the subscription id from a successful SubscriptionTask straight to a Flutter
 * MethodChannel result as its success value.
 */
package norterio;

import io.flutter.plugin.common.MethodChannel;

public final class SuccessCallback implements SubscriptionTask.SuccessListener {
    public final MethodChannel.Result callback;

    public SuccessCallback(MethodChannel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int subscriptionId) {
        callback.success(subscriptionId);
    }
}
