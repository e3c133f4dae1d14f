/*
 * Static stream, array and file descriptor helpers. Each copy moves data through its own 8192-byte
 * buffer. FileDescriptorOps passes calls straight to android.system.Os, so its ErrnoException
 * reaches the caller, and MediaSourceHelper hands a MediaDataSource to a MediaMetadataRetriever.
 */
package norterio;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.strings.NativeStringDecoder;

public abstract class IoUtils {
    public static void closeFileDescriptor(FileDescriptor fd) {
        try {
            // An Exception from closing is logged and dropped, so the caller does not see a close
            // failure.
            FileDescriptorOps.closeFd(fd);
        } catch (Exception ex) {
            Log.e(NativeStringDecoder.decrypt("H2HTH"), NativeStringDecoder.decrypt("H2HTa"));
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null closeable is ignored, checked exceptions from close are swallowed, and
            // runtime exceptions are rethrown below.
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rex) {
            throw rex;
        } catch (Exception ignored) {
        }
    }

    /**
     * An int[] is widened into a new long[], so {1, -2} becomes {1L, -2L}; a long[] comes back as
     * the same instance, and anything else, null included, gives null.
     */
    public static long[] toLongArray(Object array) {
        if (array instanceof int[]) {
            int[] src = (int[]) array;
            long[] dest = new long[src.length];

            for (int i = 0; i < src.length; ++i) {
                dest[i] = (long) src[i];
            }

            return dest;
        } else {
            return array instanceof long[] ? (long[]) array : null;
        }
    }

    /**
     * Reads until end of stream and returns the number of bytes copied; neither stream is closed.
     */
    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        int count = 0;
        final byte[] buf = new byte[8192];

        while (true) {
            int bytesRead = in.read(buf);
            if (bytesRead == -1) {
                break;
            }

            count += bytesRead;
            out.write(buf, 0, bytesRead);
        }

        return count;
    }

    public static void copyExactly(InputStream in, OutputStream out, int bytesToCopy) throws IOException {
        final byte[] buf = new byte[8192];
        int read;

        while (bytesToCopy > 0) {
            // Asks for at most one buffer per read, so 10000 bytes go as 8192 and then 1808, and
            // any shorter read throws, even one that is not end of stream.
            final int bytesRead = Math.min(bytesToCopy, buf.length);
            if ((read = in.read(buf, 0, bytesRead)) != bytesRead) {
                throw new IOException(NativeStringDecoder.decrypt("H2HTk"));
            }

            bytesToCopy -= read;
            out.write(buf, 0, read);
        }
    }

    public static boolean startsWithBytes(byte[] data, byte[] prefix) {
        // A null array on either side gives false; an empty prefix matches any non-null data.
        if (data != null && prefix != null) {
            if (data.length < prefix.length) {
                return false;
            }

            for (int i = 0; i < prefix.length; ++i) {
                if (data[i] != prefix[i]) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public abstract static class FileDescriptorOps {
        public static void closeFd(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dupFd(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        public static long seekFd(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }

    public abstract static class MediaSourceHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }
}
