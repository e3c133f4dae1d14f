/*
 * Wraps an upstream source and decrypts its bytes as they are read. open builds and initialises a
 * decrypting cipher from the stored key and IV, wraps the upstream and spec as a stream feeding a
 * CipherInputStream, then opens that wrapper. read only pulls from the cipher stream, so open must
 * run first; close drops the stream and closes the upstream.
 */
package norterio;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.NativeStringDecoder;

public class AesDataSource implements DataSource3 {

  public final DataSource3 upstream;
  public final byte[] key;
  public final byte[] iv;

  /**
   * Null until open and again after close; the check in read relies on this.
   */
  public CipherInputStream cipherStream;

  public AesDataSource(DataSource3 upstream, byte[] key, byte[] iv) {
    this.upstream = upstream;
    this.key = key;
    this.iv = iv;
  }

  @Override
  public final void addTransferListener(TransferListener transferListener) {
    Assertions2.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, SessionIoException, ParserException {
    Cipher cipher;
    try {
      // Checked crypto failures during setup are rethrown unchecked, so callers see no
      // cipher-specific exception types.
      cipher = createCipher();
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new RuntimeException(e);
    }
    SecretKeySpec cipherKey = new SecretKeySpec(key, NativeStringDecoder.decrypt("H2153"));
    IvParameterSpec iv = new IvParameterSpec(this.iv);
    try {
      cipher.init(Cipher.DECRYPT_MODE, cipherKey, iv);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
      throw new RuntimeException(e);
    }
    DataSourceWrapper wrappedDataSpec = new DataSourceWrapper(upstream, dataSpec);
    // The stream is assigned before the wrapper opens, so if opening fails a later close still
    // closes the upstream.
    cipherStream = new CipherInputStream(wrappedDataSpec, cipher);
    wrappedDataSpec.open();
    // Returns -1 instead of a byte count for the decrypted data.
    return -1L;
  }

  /**
   * Returns the {@link Cipher} used to decrypt the upstream data.
   *
   * @return The cipher to use.
   * @throws NoSuchAlgorithmException If the cipher algorithm isn't available.
   * @throws NoSuchPaddingException If the cipher padding isn't available.
   */
  public Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    return Cipher.getInstance(NativeStringDecoder.decrypt("H215c"));
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws IOException {
    Assertions2.checkNotNull(cipherStream);
    int bytesRead = cipherStream.read(buffer, offset, readLength);
    // Any negative result from the stream is reported as -1, the end of input.
    if (bytesRead < 0) {
      return -1;
    }
    return bytesRead;
  }

  @Override
  public final Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public final Map getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws FileDataSourceException, SourceException, LoadException, ContentDataSourceException, ParsingException {
    if (cipherStream != null) {
      cipherStream = null;
      upstream.close();
    }
  }
}
