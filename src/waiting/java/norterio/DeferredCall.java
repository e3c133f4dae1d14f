/*
 * Captures an am7 owner, a name and a delay so the static call am7.y(owner, name, delay) can run
 * later as a Runnable.
 */
package norterio;

public final class DeferredCall implements Runnable {
    public final long delay;
    public final am7 owner;
    public final String name;

    public DeferredCall(am7 owner, String name, long delay) {
        this.owner = owner;
        this.name = name;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        am7.y(this.owner, this.name, this.delay);
    }
}
