/*
 * Holds an int in an AtomicInteger so threads can read and change it without locks; increment and
 * decrement return the new value, while getThenIncrement returns the old one.
 */
package norterio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps an AtomicInteger counter.
 */
public final class AtomicCounter {

    public AtomicCounter(int initialValue) {
        this.counter = new AtomicInteger(initialValue);
    }

    public final AtomicInteger counter;

    public final int decrement() {
        return counter.decrementAndGet();
    }

    public final int getValue() {
        return counter.get();
    }

    public final int getThenIncrement() {
        return counter.getAndIncrement();
    }

    public final int increment() {
        return counter.incrementAndGet();
    }
}
