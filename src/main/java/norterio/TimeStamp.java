/*
 * Pairs a wall-clock time with a monotonic elapsed-realtime reading, both in microseconds, so
 * durations come from the elapsed clock while the wall value anchors them to calendar time.
 * getCurrentMicros adds the time elapsed since capture to the captured wall time, giving a current
 * wall time that ignores wall-clock changes made after capture. Parcels carry the two longs in
 * field order.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeStamp implements Parcelable {
    public static final Creator<TimeStamp> CREATOR = new Creator<TimeStamp>() {
        @Override
        public TimeStamp createFromParcel(Parcel source) {
            return new TimeStamp(source);
        }

        @Override
        public TimeStamp[] newArray(int size) {
            return new TimeStamp[size];
        }
    };

    public long wallClockMicros;
    public long elapsedMicros;

    public TimeStamp() {
        this(currentWallMicros(), elapsedRealtimeMicros());
    }

    public TimeStamp(long wallClockMicros, long elapsedMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public static TimeStamp fromMillis(long millis) {
        // Interprets millis as an elapsed-realtime value and derives the matching wall-clock time.
        long timeMicros = TimeUnit.MILLISECONDS.toMicros(millis);
        // Example: millis 5000 with elapsed realtime now at 8,000,000 µs gives an offset of
        // -3,000,000, so the wall time is three seconds before now.
        long elapsedMicros = timeMicros - elapsedRealtimeMicros();
        long realElapsedMicros = currentWallMicros() + elapsedMicros;
        return new TimeStamp(realElapsedMicros, timeMicros);
    }

    public static long currentWallMicros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long elapsedRealtimeMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public long getCurrentMicros() {
        return wallClockMicros + elapsedSince();
    }

    public long elapsedSince() {
        return differenceTo(new TimeStamp());
    }

    /**
     * Positive when other was captured later; wall times play no part.
     */
    public long differenceTo(TimeStamp other) {
        return other.elapsedMicros - elapsedMicros;
    }

    public long getWallMicros() {
        return wallClockMicros;
    }

    public void refresh() {
        this.wallClockMicros = currentWallMicros();
        this.elapsedMicros = elapsedRealtimeMicros();
    }

    public TimeStamp(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow writeToParcel's order: wall
        // time first, then elapsed time.
        this(in.readLong(), in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.wallClockMicros);
        dest.writeLong(this.elapsedMicros);
    }
}
