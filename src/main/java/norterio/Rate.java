/*
 * Holds an event count over a period in a TimeUnit and converts it to events per second.
 */
package norterio;

import java.util.concurrent.TimeUnit;

public class Rate {
    public long count = 0;
    public long period = 0;
    public TimeUnit unit = null;

    public Rate(long count, long period, TimeUnit unit) {
        this.count = count;
        this.period = period;
        this.unit = unit;
    }

    /**
     * Sub-second units scale count/period up by the unit's ticks per second, and coarser units
     * divide by the period converted to seconds. Example: 5 over 250 MILLISECONDS gives 5/250*1000
     * = 20.0, and 30 over 2 MINUTES gives 30/120 = 0.25.
     */
    public double perSecond() {
        switch (this.unit) {
            case NANOSECONDS:
                return ((double) this.count / this.period) * TimeUnit.SECONDS.toNanos(1L);
            case MICROSECONDS:
                return ((double) this.count / this.period) * TimeUnit.SECONDS.toMicros(1L);
            case MILLISECONDS:
                return ((double) this.count / this.period) * TimeUnit.SECONDS.toMillis(1L);
            default:
                // The cast on count keeps this a floating-point division even though toSeconds
                // returns a long.
                return (double) this.count / this.unit.toSeconds(this.period);
        }
    }
}
