package norterio;

/** A clock that reads wall-clock time in microseconds. */
public final class MicrosClock implements TimeSource {
    public static final MicrosClock INSTANCE = new MicrosClock();

    @Override
    public long currentMicros() {
        // Millisecond precision only, e.g. 1500 ms reads as 1500000 µs.
        return System.currentTimeMillis() * 1000L;
    }
}
