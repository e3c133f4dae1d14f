/*
 * Streams bytes from a Uri opened through a ContentResolver. open normalizes the Uri, opens an
 * asset file descriptor, skips to the requested position and works out how many bytes may still be
 * read. read serves at most that many and counts down. close releases the stream and the
 * descriptor and reports the end of the transfer. remaining is -1 whenever the length is unknown,
 * and failures surface as ContentDataSourceException with a reason code.
 */
package norterio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentUriDataSource extends AbstractDataSource {

  /**
   * Carries a cause and a reason code; this class passes 2005 for FileNotFoundException, 2008 for
   * positions that cannot be reached and 2000 for other failures.
   */
  public static class ContentDataSourceException extends SessionIoException {

    public ContentDataSourceException(IOException cause, int reason) {

      super(cause, reason);
    }
  }

  public final ContentResolver resolver;

  public Uri uri;

  public AssetFileDescriptor descriptor;

  public FileInputStream stream;

  /**
   * Bytes still allowed to be read, or -1 when unknown; read returns -1 once this reaches 0.
   */
  public long remaining;

  /**
   * Set only after open succeeds, so close calls onTransferEnded only for a transfer that actually
   * started.
   */
  public boolean opened;

  public ContentUriDataSource(Context context) {

    super(false);
    resolver = context.getContentResolver();
  }

  @Override
  public long open(DataSpec dataSpec) throws ContentDataSourceException {

    try {
      uri = dataSpec.uri.normalizeScheme();

      onTransferInitializing(dataSpec);

      // Content Uris are opened as a typed descriptor, with an extra asking for the original media
      // format; other schemes use a plain read-mode open.
      if ("content".equals(uri.getScheme())) {

        Bundle bundle = new Bundle();

        bundle.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);

        descriptor =
            resolver.openTypedAssetFileDescriptor(uri, "*/*", bundle);

      } else {

        descriptor = resolver.openAssetFileDescriptor(uri, "r");
      }

      // The resolver can return null instead of throwing, which is reported with code 2000.
      if (descriptor == null) {

        throw new ContentDataSourceException(
            new IOException("Could not open file descriptor for: " + uri), 2000);
      }

      long length = descriptor.getLength();

      FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());

      stream = fileInputStream;

      // Example: a length of 100 and a position of 150 fail here, before any skip.
      if (length != -1 && dataSpec.position > length) {

        throw new ContentDataSourceException(null, 2008);
      }

      long startOffset = descriptor.getStartOffset();

      // The skip covers the descriptor's start offset plus the position, and subtracting the
      // offset leaves the bytes skipped inside this asset. Example: offset 40 and position 10 skip
      // 50, which yields 10; a short skip fails the check below.
      long skipped = fileInputStream.skip(startOffset + dataSpec.position) - startOffset;

      if (skipped != dataSpec.position) {

        throw new ContentDataSourceException(null, 2008);
      }

      if (length == -1) {

        FileChannel channel = fileInputStream.getChannel();

        long size = channel.size();

        // A channel size of 0 is treated as an unknown length, so reads stay unbounded until end
        // of stream.
        if (size == 0) {

          remaining = -1;

        } else {

          remaining = size - channel.position();

          if (remaining < 0) {

            throw new ContentDataSourceException(null, 2008);
          }
        }

      } else {

        // Example: a length of 100 with 30 bytes skipped leaves 70.
        remaining = length - skipped;

        if (remaining < 0) {

          throw new ContentDataSourceException(null, 2008);
        }
      }

    } catch (ContentDataSourceException e) {

      // Passes the failures raised above through unchanged, keeping their reason codes.
      throw e;

    } catch (IOException e) {

      throw new ContentDataSourceException(
          e, (e instanceof FileNotFoundException) ? 2005 : 2000);
    }

    // A requested length caps remaining, and it replaces an unknown remaining outright. Example:
    // remaining 70 and a request of 20 give 20.
    if (dataSpec.length != -1) {

      remaining = (remaining == -1) ? dataSpec.length : Math.min(remaining, dataSpec.length);
    }

    opened = true;

    onTransferStarted(dataSpec);

    return (dataSpec.length != -1) ? dataSpec.length : remaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws ContentDataSourceException {

    // A zero-length request returns 0 even when nothing remains; otherwise a count of 0 ends the
    // stream with -1.
    if (length == 0) {

      return 0;

    } else if (remaining == 0) {

      return -1;

    } else {

      int bytesToRead;

      try {

        if (remaining == -1) {

          bytesToRead = length;

        } else {

          // The result fits in an int because it is at most length.
          bytesToRead = (int) Math.min(remaining, length);
        }

        FileInputStream s = (FileInputStream) Util.castNonNull(stream);

        int bytesRead = s.read(buffer, offset, bytesToRead);

        if (bytesRead == -1) {

          return -1;
        }

        // Only a known count is decremented; -1 stays as the unknown marker.
        if (remaining != -1) {

          remaining -= bytesRead;
        }

        onBytesTransferred(bytesRead);

        return bytesRead;

      } catch (IOException e) {

        throw new ContentDataSourceException(e, 2000);
      }
    }
  }

  @Override
  public Uri getUri() {

    return uri;
  }

  @Override
  public void close() throws ContentDataSourceException {

    // Cleared before anything can throw, so getUri returns null after any close.
    uri = null;

    try {

      FileInputStream s = stream;

      if (s != null) {

        s.close();
      }

    } catch (IOException e) {

      throw new ContentDataSourceException(e, 2000);

    } finally {

      // The nested finally blocks clear the stream and the descriptor and fire onTransferEnded
      // even when a close throws; clearing opened first keeps a repeated close from reporting the
      // end twice.
      stream = null;
      try {

        AssetFileDescriptor d = descriptor;

        if (d != null) {

          d.close();
        }

      } catch (IOException e) {

        throw new ContentDataSourceException(e, 2000);

      } finally {

        descriptor = null;

        if (opened) {

          opened = false;
          onTransferEnded();
        }
      }
    }
  }
}
