/*
 * Supplies the GCM-specific pieces that CipherProvider asks for: an algorithm name, a new Cipher,
 * a 12-byte IV length and a parameter spec with a 128-bit tag.
 */
package norterio;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import app.strings.NativeStringDecoder;

public class GcmCipherProvider extends CipherProvider {

  public GcmCipherProvider(Context context, KeyWrapper keyWrapper)
      throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
      NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
      IllegalBlockSizeException, NoSuchPaddingException {
    super(context, keyWrapper);
  }

  @Override
  public String getAlgorithmName() {
    return NativeStringDecoder.decrypt("H2ked");
  }

  @Override
  public Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    // Returns a new Cipher on each call, since Cipher instances hold per-operation state.
    return Cipher.getInstance(NativeStringDecoder.decrypt("H2ke2"));
  }

  @Override
  public int getIvLength() {
    // Twelve bytes is the nonce size that GCM uses directly, without an extra hashing step.
    return 12;
  }

  @Override
  public AlgorithmParameterSpec createParameterSpec(byte[] iv) {
    // The first argument is the tag length in bits, so each ciphertext carries a 16-byte
    // authentication tag.
    return new GCMParameterSpec(128, iv);
  }

}
