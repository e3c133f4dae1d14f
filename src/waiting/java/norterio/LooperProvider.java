/*
 * Supplies the Looper of a wrapped GoogleApi object, and passes a fixed decoded string to the
 * LooperBase constructor.
 */
package norterio;

import android.os.Looper;

import app.strings.NativeStringDecoder;

public final class LooperProvider extends LooperBase {
    public final GoogleApi looperSource;

    public LooperProvider(GoogleApi looperSource) {
        super(NativeStringDecoder.decrypt("H21"));
        this.looperSource = looperSource;
    }

    @Override
    public final Looper getLooper() {
        return this.looperSource.getLooper();
    }
}
