/*
 * A shared singleton handle that does nothing. dispose is empty, getParent returns null, and
 * handleException declines every exception by returning false.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NoOpJob implements DisposableHandle, ChildHandle {
    public static final NoOpJob INSTANCE = new NoOpJob();

    @Override
    public void dispose() {
    }

    @Override
    public Producer getParent() {
        return null;
    }

    @Override
    public boolean handleException(Throwable th) {
        return false;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2fxb");
    }
}
