/*
 * A UDP time client that finds the offset between a server's clock and
 * SystemClock.elapsedRealtime. requestSync reports success at once when the stored result is
 * fresh; otherwise it starts a SyncTask on a TaskLoader. The task runs queryOffset and stores the
 * offset, the time and the synced flag together under stateLock. SyncTaskCallback then re-checks
 * freshness to report success or failure.
 */
package norterio;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.ConcurrentModificationException;

import app.strings.NativeStringDecoder;

public abstract class NtpClient {
    /**
     * Held for the whole load so that a second SyncTask waits, then sees synced and returns
     * without another query.
     */
    public static final Object syncLock;
    public static final Object stateLock;
    public static String serverHost;
    public static int timeoutMillis;
    public static long maxAgeMillis;
    public static boolean synced;
    public static long lastSyncElapsed;
    public static long offsetMillis;

    static {
        syncLock = new Object();
        stateLock = new Object();
        serverHost = NativeStringDecoder.decrypt("H268q");
        timeoutMillis = 1_000;
        // This value marks "unset" here; while maxAgeMillis or lastSyncElapsed holds it, isFresh
        // leaves synced unchanged.
        maxAgeMillis = -9223372036854775807L;
        lastSyncElapsed = -9223372036854775807L;
    }

    public static void requestSync(TaskLoader loader, final SyncCallback callback) {
        // A fresh result calls onSuccess right away on the caller's thread without starting a
        // load.
        if (isFresh()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (loader == null) {
                loader = new TaskLoader(NativeStringDecoder.decrypt("H268d"));
            }

            loader.startLoading(new SyncTask(), new SyncTaskCallback(callback), 1);
        }
    }

    public static boolean isFresh() {
        synchronized (stateLock) {
            if (lastSyncElapsed != -9223372036854775807L && maxAgeMillis != -9223372036854775807L) {
                long elapsed = SystemClock.elapsedRealtime() - lastSyncElapsed;
                // Once the result is as old as maxAgeMillis, synced is cleared, so the next load
                // queries again; with maxAgeMillis 60000, a sync 60000 ms ago is stale.
                synced = synced && elapsed < maxAgeMillis;
            }

            return synced;
        }
    }

    public static long queryOffset() throws IOException {
        long responseElapsed;
        long responseTime;
        long finalOffset;
        try (DatagramSocket socket = new DatagramSocket()) {
            // The same timeout applies to each receive, so one address can block for up to that
            // long, 1000 ms by default.
            socket.setSoTimeout(getTimeoutMillis());
            InetAddress[] addresses = InetAddress.getAllByName(getServerHost());
            IOException timeoutException = null;
            int index = 0;
            int retry = 0;

            // Each timeout moves on to the next resolved address
            while (true) {
                // Running out of resolved addresses rethrows the first timeout with the later ones
                // attached as suppressed.
                if (index >= addresses.length) {
                    throw (SocketTimeoutException) Assertions2.checkNotNull(timeoutException);
                }
                InetAddress address = addresses[index];
                byte[] buffer = new byte[48];
                // Port 123 is the standard NTP port; the same 48-byte buffer is sent and then
                // overwritten by the reply.
                DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
                // NTP client request: version 3, mode 3
                buffer[0] = 27;
                long requestTime = System.currentTimeMillis();
                long elapsedSinceRequest = SystemClock.elapsedRealtime();
                writeTimestamp(buffer, 40, requestTime);
                socket.send(request);
                DatagramPacket response = new DatagramPacket(buffer, buffer.length);

                try {
                    socket.receive(response);
                } catch (final SocketTimeoutException timeout) {
                    if (timeoutException == null) {
                        timeoutException = timeout;
                    } else {
                        timeoutException.addSuppressed(timeout);
                    }

                    // The eleventh timeout throws, so at most 11 addresses are tried even when
                    // more were resolved.
                    if (retry++ >= 10) {
                        throw (SocketTimeoutException) Assertions2.checkNotNull(timeoutException);
                    }
                    index++;
                    continue;
                }

                responseElapsed = SystemClock.elapsedRealtime();
                // Receive time is the request's wall-clock time plus the elapsed round trip, so a
                // wall-clock change during the exchange does not shift it.
                responseTime = requestTime + (responseElapsed - elapsedSinceRequest);
                int header = buffer[0];
                int stratum = buffer[1] & 255;
                // The server copies the request's transmit time into the originate field at offset
                // 24, so this reads back the request time.
                long originateTimestamp = readTimestamp(buffer, 24);
                long receiveTimestamp = readTimestamp(buffer, 32);
                long transmitTimestamp = readTimestamp(buffer, 40);
                // Passes the top two bits of the first byte, its low three bits, the second byte
                // and the transmit time; validateResponse decides which values are accepted.
                validateResponse((byte) (header >> 6 & 3),
                        (byte) (header & 7), stratum, transmitTimestamp);
                // The standard clock offset ((T2 - T1) + (T3 - T4)) / 2: T1 1000, T2 1600, T3 1610
                // and T4 1020 give (600 + 590) / 2 = 595 ms.
                finalOffset = (receiveTimestamp - originateTimestamp + (transmitTimestamp - responseTime)) / 2L;
                break;
            }
        }
        // Server time relative to elapsedRealtime
        return responseTime + finalOffset - responseElapsed;
    }

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value; each set high bit is turned into
     * its unsigned byte value, so bytes 0x80 00 00 01 give 2147483649.
     */
    public static long readInt32(byte[] data, int offset) {
        int int0 = data[offset];
        int int1 = data[offset + 1];
        int int2 = data[offset + 2];
        int int3 = data[offset + 3];

        if ((int0 & 128) == 128) {
            int0 = 128 + (int0 & 127);
        }

        if ((int1 & 128) == 128) {
            int1 = 128 + (int1 & 127);
        }

        if ((int2 & 128) == 128) {
            int2 = 128 + (int2 & 127);
        }

        if ((int3 & 128) == 128) {
            int3 = 128 + (int3 & 127);
        }

        return ((long) int0 << 24)
                + ((long) int1 << 16)
                + ((long) int2 << 8)
                + (long) int3;
    }

    // 2208988800 seconds lie between the NTP epoch (1900) and the Unix epoch (1970)
    public static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readInt32(buffer, offset);
        long subSeconds = readInt32(buffer, offset + 4);
        // All-zero fields give 0; otherwise the fraction counts 1/2^32 of a second, so a fraction
        // of 2147483648 adds 500 ms.
        return seconds == 0L && subSeconds == 0L
                ? 0L
                : (seconds - 2208988800L) * 1000L + subSeconds * 1000L / 4294967296L;
    }

    public static void writeTimestamp(byte[] buffer, int offset, long timestamp) {
        if (timestamp == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
        } else {
            long seconds = timestamp / 1000L;
            long ntpSeconds = seconds + 2208988800L;
            buffer[offset++] = (byte) ((int) (ntpSeconds >> 24));
            buffer[offset++] = (byte) ((int) (ntpSeconds >> 16));
            buffer[offset++] = (byte) ((int) (ntpSeconds >> 8));
            buffer[offset++] = (byte) ((int) ntpSeconds);
            // Converts the leftover milliseconds to 1/2^32 units; 1500 ms gives seconds 1 and a
            // fraction of 500 * 4294967296 / 1000 = 2147483648.
            long subSeconds = (timestamp - seconds * 1000L) * 4294967296L / 1000L;
            buffer[offset++] = (byte) ((int) (subSeconds >> 24));
            buffer[offset++] = (byte) ((int) (subSeconds >> 16));
            buffer[offset++] = (byte) ((int) (subSeconds >> 8));
            // Only the top three fraction bytes are written; the last byte gets a random value.
            buffer[offset] = (byte) ((int) (Math.random() * 255.0D));
        }
    }

    public static void validateResponse(byte leapIndicator, byte version, int mode, long transmitTimestamp) throws IOException {

        // Rejects the reply when the first argument is 3, when the second is not 4 or 5, when the
        // third is 0 or above 15, or when the transmit time is 0.
        if (leapIndicator == 3) {
            throw new IOException(NativeStringDecoder.decrypt("H2685"));
        } else if (version != 4 && version != 5) {
            throw new IOException(NativeStringDecoder.decrypt("H268s") + version);
        } else if (mode != 0 && mode <= 15) {
            if (transmitTimestamp == 0L) {
                throw new IOException(NativeStringDecoder.decrypt("H268j"));
            }
        } else {
            throw new IOException(NativeStringDecoder.decrypt("H268Y") + mode);
        }
    }

    public static int getTimeoutMillis() {
        synchronized (stateLock) {
            return timeoutMillis;
        }
    }

    public static String getServerHost() {
        synchronized (stateLock) {
            return serverHost;
        }
    }

    public static boolean isSynced() {
        return synced;
    }

    public static long getOffsetMillis() {
        synchronized (stateLock) {
            return synced ? offsetMillis : -9223372036854775807L;
        }
    }

    public interface SyncCallback {
        void onSuccess();

        void onFailure(IOException exception);
    }

    public static final class SyncTaskCallback
            implements TaskLoader.Callback {

        public final SyncCallback callback;

        public SyncTaskCallback(SyncCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadCanceled(TaskLoader.Task loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {

        }

        /**
         * After a load, the result is re-checked with isFresh; a stale or missing result is
         * reported as an IOException wrapping ConcurrentModificationException.
         */
        @Override
        public void onLoadCompleted(TaskLoader.Task loadable, long elapsedRealtimeMs, long loadDurationMs) {
            if (callback != null) {
                if (!isFresh()) {
                    callback.onFailure(new IOException(
                            new ConcurrentModificationException()));
                } else {
                    callback.onSuccess();
                }

            }
        }

        @Override
        public TaskLoader.RetryAction onLoadError(TaskLoader.Task loadable, long elapsedRealtimeMs,
                                                  long loadDurationMs, IOException error, int errorCount) {
            if (callback != null) {
                callback.onFailure(error);
            }

            return TaskLoader.NO_RETRY;
        }

    }


    public static final class SyncTask
            implements TaskLoader.Task {

        public SyncTask() {
        }

        @Override
        public void cancelLoad() {

        }

        @Override
        public void load() throws IOException {
            synchronized (syncLock) {
                final long offset;
                synchronized (stateLock) {
                    // isSynced reads the flag without the age check, so a synced result here ends
                    // the load without a query.
                    if (isSynced()) {
                        return;
                    }
                }
                offset = queryOffset();
                synchronized (stateLock) {
                    // Time, offset and flag are set under one lock, so readers holding stateLock
                    // do not see a new flag with an old offset.
                    lastSyncElapsed = SystemClock.elapsedRealtime();
                    offsetMillis = offset;
                    synced = true;
                }
            }
        }
    }
}
