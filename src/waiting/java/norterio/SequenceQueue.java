package norterio;

import java.util.TreeSet;

/**
 * Manages incoming message list for sequence reordering
 * Thread-safe implementation
 */
public final class SequenceQueue {
    /**
     * Ordered by compareEntries, so two entries with the same sequence count as one and the later
     * add is dropped.
     */
    public final TreeSet queue;
    public boolean initialized;
    public int currentSequence;
    public int lastSequence;

    /**
     * lastSequence follows the latest item even when the set already holds that sequence.
     */
    public final synchronized void enqueue(Entry entry) {
        this.lastSequence = entry.item.sequence;
        this.queue.add(entry);
    }

    /**
     * A sequence close to the last queued one is accepted only if it is ahead of the
     * current one; a distant sequence restarts the numbering and drops the queue.
     */
    public synchronized boolean offer(SequencedItem item, long timestamp) {
        // More than 5000 pending entries are refused by throwing, not by dropping items.
        if (this.queue.size() >= 5000) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        } else {
            int sequence = item.sequence;
            // The first item after construction or reset fixes the starting point and is always
            // accepted.
            if (!this.initialized) {
                this.reset();
                this.currentSequence = SequencedItem.wrapSequence(sequence);
                this.initialized = true;
                this.enqueue(new Entry(item, timestamp));
                return true;
            } else if (Math.abs(circularDiff(sequence, SequencedItem.unwrapSequence(this.lastSequence))) < 1000) {
                if (circularDiff(sequence, this.currentSequence) > 0) {
                    this.enqueue(new Entry(item, timestamp));
                    return true;
                } else {
                    return false;
                }
            } else {
                this.currentSequence = SequencedItem.wrapSequence(sequence);
                this.queue.clear();
                this.enqueue(new Entry(item, timestamp));
                return true;
            }
        }
    }

    /**
     * Returns the head if it is the expected sequence, or once currentTime reaches its timestamp
     * even with a gap before it. Otherwise it returns null.
     */
    public synchronized SequencedItem poll(long currentTime) {
        if (this.queue.isEmpty()) {
            return null;
        } else {
            Entry next = (Entry) this.queue.first();
            int nextSeq = next.item.sequence;
            int expected = SequencedItem.unwrapSequence(this.currentSequence);
            if (nextSeq != expected && currentTime < next.timestamp) {
                return null;
            } else {
                this.queue.pollFirst();
                // The released sequence becomes the reference point for later offers.
                this.currentSequence = nextSeq;
                return next.item;
            }
        }
    }

    public synchronized void reset() {
        this.queue.clear();
        this.initialized = false;
        // -1 marks both positions as unset until the next first offer.
        this.currentSequence = -1;
        this.lastSequence = -1;
    }

    /**
     * Calculate circular difference between sequences
     */
    public static int circularDiff(int a, int b) {
        // Differences above 1000 are checked for wraparound at 65535. Example: a=65530, b=5 gives
        // inverseDiff 5-65530+65536=11, so the result is -11.
        int diff = a - b;
        if (Math.abs(diff) > 1000) {
            int inverseDiff = Math.min(a, b) - Math.max(a, b) + 65536;
            if (inverseDiff < 1000) {
                diff = a >= b ? -inverseDiff : inverseDiff;
            }
        }

        return diff;
    }

    public static int compareEntries(Entry a, Entry b) {
        return circularDiff(a.item.sequence, b.item.sequence);
    }

    public SequenceQueue() {
        // Ordering by circular difference keeps iteration in sequence order across wraparound.
        this.queue = new TreeSet<Entry>(SequenceQueue::compareEntries);
        this.reset();
    }

    /**
     * Queued item with the time from which it may be released even when out of sequence.
     */
    public static final class Entry {
        public final SequencedItem item;
        public final long timestamp;

        public Entry(SequencedItem item, long timestamp) {
            super();
            this.item = item;
            this.timestamp = timestamp;
        }
    }
}
