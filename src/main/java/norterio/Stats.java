/*
 * Accumulates public counters plus a running tick total and step total, and renders all twelve
 * values through one format string in a fixed order.
 */
package norterio;

import okhttp3.internal.Util;

import app.strings.NativeStringDecoder;

public final class Stats {
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public int countE;
    public int countF;
    public int countG;
    public int countH;
    public int countI;
    public int countJ;
    public long totalTicks;
    public int totalSteps;

    /**
     * Counts each call as one step, so n calls add n ticks' worth to totalTicks and n to
     * totalSteps.
     */
    public void addTicks(long ticks) {
        add(ticks, 1);
    }

    /**
     * Neither sum is synchronized, so callers must serialize access; totalSteps is an int and
     * wraps on overflow.
     */
    public final void add(long ticks, int steps) {
        totalTicks += ticks;
        totalSteps += steps;
    }


    public synchronized void reset() {

    }

    @Override
    public String toString() {
        // The order here decides which format placeholder each value fills.
        Object[] values = {
                countA,
                countB,
                countC,
                countD,
                countE,
                countF,
                countG,
                countH,
                countI,
                countJ,
                totalTicks,
                totalSteps,
        };
        return Util.format(NativeStringDecoder.decrypt("H2aWD"), values);
    }
}
