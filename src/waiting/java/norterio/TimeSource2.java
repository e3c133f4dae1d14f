/*
 * Time source contract with an offset, a current time and a priority, plus a default
 * implementation that returns fixed values.
 */
package norterio;

public interface TimeSource2 extends SeekMap {
    long offset(long j);

    long now();

    int priority();

    class DefaultTimeSource extends SeekMap.Base implements TimeSource2 {
        @Override
        public int priority() {
            // Integer.MIN_VALUE + 1, one above the lowest int.
            return -2147483647;
        }

        public DefaultTimeSource() {
            // Passes Long.MIN_VALUE + 1 to the base class.
            super(-9223372036854775807L);
        }

        @Override
        public long now() {
            return -1L;
        }

        @Override
        public long offset(long j) {
            return 0L;
        }
    }
}
