/*
 * Reads a byte range of a local file within the AbstractDataSource transfer lifecycle. open
 * resolves the path from the spec's Uri, seeks to dataSpec.g and sets the byte budget; read drains
 * that budget in chunks; close releases the file. Calls go open, read, close, with
 * transferInitializing, transferStarted, bytesTransferred and transferEnded reporting progress in
 * that order. Each failure is wrapped in a FileDataSourceException whose numeric code depends on
 * the cause.
 */
package norterio;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.strings.NativeStringDecoder;

public final class FileDataSource extends AbstractDataSource {

  public static class FileDataSourceException extends SessionIoException {
    public FileDataSourceException(Throwable cause, int errorCode) {
      super(cause, errorCode);
    }

    public FileDataSourceException(String message, Throwable cause, int errorCode) {
      super(message, cause, errorCode);
    }
  }

  public RandomAccessFile file;
  public Uri uri;
  public long bytesRemaining;
  public boolean opened;

  public FileDataSource() {
    super(false);
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    Uri uri = dataSpec.a;
    // The Uri is stored before the file is opened, so getUri still reports it if opening fails.
    this.uri = uri;

    transferInitializing(dataSpec);

    RandomAccessFile file = openFile(uri);
    this.file = file;
    try {
      file.seek(dataSpec.g);
      // A length of -1 means read to the end of the file; for example, a 1000-byte file opened at
      // position 200 gives 800 bytes.
      bytesRemaining = dataSpec.h == -1L
              ? file.length() - dataSpec.g
              : dataSpec.h;
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    }

    // A negative budget, such as a start position of 1200 on a 1000-byte file, fails with code
    // 2008.
    if (bytesRemaining < 0) {
      throw new FileDataSourceException(
              /* message= */ null, /* cause= */ null,
              2008);
    }

    // opened is set before transferStarted so that close knows to report transferEnded once for
    // this open.
    opened = true;
    transferStarted(dataSpec);

    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    // A zero-length request returns 0 even when the file is exhausted; only non-zero requests
    // report -1 at the end.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // The request is clamped to the remaining budget; with 100 bytes left and a readLength of
      // 4096, at most 100 bytes are read.
      bytesRead = BuildInfo.castNonNull(file).read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    }

    // Only positive counts reduce the budget; a -1 from the file is returned as is and not
    // counted.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      bytesTransferred(bytesRead);
    }

    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws FileDataSourceException {
    // The Uri is cleared first, and the finally block nulls the file and ends the transfer even
    // when closing throws.
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    } finally {
      file = null;
      if (opened) {
        opened = false;
        transferEnded();
      }
    }
  }

  public static RandomAccessFile openFile(Uri uri) throws FileDataSourceException {
    try {
      return new RandomAccessFile(Assertions2.checkNotNull(uri.getPath()), "");
    } catch (FileNotFoundException e) {
      // A missing file whose Uri has a query or fragment gets code 1004, since getPath leaves
      // those parts out of the name that was opened.
      if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
        throw new FileDataSourceException(
                String.format(
                        NativeStringDecoder.decode(""),
                        uri.getPath(), uri.getQuery(), uri.getFragment()),
                e,
                1004);
      }
      // An EACCES cause (permission denied) maps to 2006, and any other cause of a missing file
      // maps to 2005.
      int errorCode = !(e.getCause() instanceof ErrnoException) || ((ErrnoException) e.getCause()).errno != OsConstants.EACCES
              ? 2005
              : 2006;
      throw new FileDataSourceException(e, errorCode);
    } catch (SecurityException e) {
      // A SecurityException also maps to 2006, while other runtime failures map to 2000.
      throw new FileDataSourceException(e, 2006);
    } catch (RuntimeException e) {
      throw new FileDataSourceException(e, 2000);
    }
  }
}
