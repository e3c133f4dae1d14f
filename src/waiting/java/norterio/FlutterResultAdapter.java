/*
 * Bridges a boolean result callback to a Flutter MethodChannel.Result, reporting each value
 * through success as a boxed Boolean.
 */
package norterio;

import io.flutter.plugin.common.MethodChannel;

public final class FlutterResultAdapter implements AsyncCallbacks.ResultCallback {
    public final MethodChannel.Result result;

    public FlutterResultAdapter(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onSuccess(boolean value) {
        this.result.success(Boolean.valueOf(value));
    }
}
