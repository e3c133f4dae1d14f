package norterio;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.strings.NativeStringDecoder;

/**
 * An object that can contribute data to a digest computation.
 */
public interface DigestContributor {
  /**
   * One charset shared by every implementation. It is resolved when the interface initializes, so
   * an unsupported name fails that initialization.
   */
  Charset CHARSET = Charset.forName(NativeStringDecoder.decrypt("H2uo7"));

  /**
   * Update a digest with contribution data.
   */
  void updateDigest(MessageDigest digest);

  /**
   * Redeclared from Object so implementations are held to value equality together with hashCode.
   */
  @Override
  boolean equals(Object other);

  @Override
  int hashCode();
}
