/*
 * Message configured with setType and setPayload, then handed off once by send, which marks it
 * sent and reports it to sentCallback. Another thread can block in waitUntilProcessed until
 * markProcessed records whether delivery succeeded and wakes the waiting threads; both synchronize
 * on this object. The setters and send check that sent is still false, so a message can be
 * configured only before it goes out.
 */
package norterio;

import android.os.Looper;

import java.util.concurrent.TimeoutException;

/**
 * A message that can be delivered to a {@link MessageHandler}.
 */
public final class TimedMessage {

    public interface SentCallback {
        public void onSent(TimedMessage message);
    }
	public interface MessageHandler {
		public void handleMessage(int type, Object payload);
	}

    public final PlaybackParams timeline;
    public final SentCallback sentCallback;
    public final MessageHandler handler;
    public Object payload;
    public boolean enabled;
    public Looper looper;
    public final StreamInfo clock;
    public int index;
    public int type;

    public long positionMs;

    public boolean sent;
    public boolean processed;
    public boolean canceled;
    public boolean result;

    public TimedMessage(TimedMessage.SentCallback sentCallback, TimedMessage.MessageHandler handler, PlaybackParams timeline, int index, StreamInfo clock, Looper looper) {
        this.sentCallback = sentCallback;
        this.handler = handler;
        this.timeline = timeline;
        this.looper = looper;
        this.clock = clock;
        this.index = index;
        // positionMs starts at this fixed value, and send checks for it.
        this.positionMs = -9223372036854775807L;
        this.enabled = true;
    }
    /**
     * Requires send to have been called and the caller to be off the looper's thread. Returns
     * result as left by markProcessed, or throws TimeoutException if processed is still false when
     * the time runs out.
     */
    public synchronized boolean waitUntilProcessed(long timeoutMs) throws InterruptedException, TimeoutException {
        Assertions2.checkState((this.sent));
        Assertions2.checkState((this.looper.getThread() != Thread.currentThread()));
        // The deadline is fixed up front, so the remaining time is recomputed after each wake-up.
        // With 500 ms and a return after 200 ms, the next wait gets 300 ms.
        long deadlineMs = clock.elapsedRealtime() + timeoutMs;
        boolean doneProcessing = processed;
        // The loop stops once timeoutMs reaches 0 or less. This also keeps wait from being called
        // with 0, which would wait with no limit.
        while (!doneProcessing && timeoutMs > 0) {
            this.clock.onThreadBlocked();
            wait(timeoutMs);
            timeoutMs = deadlineMs - this.clock.elapsedRealtime();
            doneProcessing = this.processed;
        }
        if (!doneProcessing) {
            throw new TimeoutException("Message delivery timed out.");
        }
        return result;
    }
    public boolean isEnabled() {
        return this.enabled;
    }
    public Looper getLooper() {
        return this.looper;
    }
    public int getIndex() {
        return this.index;
    }
    public Object getPayload() {
        return this.payload;
    }
    public long getPositionMs() {
        return this.positionMs;
    }
    public MessageHandler getHandler() {
        return this.handler;
    }
    public PlaybackParams getTimeline() {
        return this.timeline;
    }
    public int getType() {
        return this.type;
    }
    public synchronized boolean isCanceled() {
        return this.canceled;
    }
    public synchronized void markProcessed(boolean isDelivered) {
        // The OR keeps result true once any call reports delivery, and notifyAll wakes every
        // thread in waitUntilProcessed.
        this.result = this.result || isDelivered;
        this.processed = true;
        notifyAll();
    }
    public TimedMessage send() {
        Assertions2.checkState((!this.sent));
        // Only while positionMs still holds its initial value must enabled be true.
        if (this.positionMs == -9223372036854775807L) {
            Assertions2.checkArgument((this.enabled));
        }
        this.sent = true;
        this.sentCallback.onSent(this);
        return this;
    }
    public TimedMessage setPayload(Object payload) {
        Assertions2.checkState((!this.sent));
        this.payload = payload;
        return this;
    }
    public TimedMessage setType(int type) {
        Assertions2.checkState((!this.sent));
        this.type = type;
        return this;
    }
}
