/*
 * A DelayedTask whose start runs three steps on its o4a owner in order: x(), then j().I().a with a
 * fixed string, then b.u0().
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SyncStartTask extends DelayedTask {
    public final o4a owner;

    public SyncStartTask(o4a owner, vf9 host) {
        super(host);
        this.owner = owner;
    }

    @Override // norterio.DelayedTask
    public final void onStart() {
        this.owner.x();
        this.owner.j().I().a(NativeStringDecoder.decrypt("H2y1"));
        this.owner.b.u0();
    }
}
