/*
 * Runnable that, when run, writes one log line through the helper of the owner's SslSessionHelper;
 * the line is the helper's class name plus a fixed suffix.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DeferredDisposeTask implements Runnable {
    public final RefreshCallback owner;

    public DeferredDisposeTask(RefreshCallback refreshCallback) {
        this.owner = refreshCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SslSessionHelper outer = this.owner.owner;
        SslSessionHelper.getHelper(outer).log(SslSessionHelper.getHelper(outer).getClass().getName().concat(NativeStringDecoder.decrypt("H2HJZ")));
    }
}
