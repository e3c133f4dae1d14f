package norterio;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Locale;
import java.util.regex.Pattern;

import app.strings.NativeStringDecoder;

/**
 * Static helpers for key size validation, prefix handling, bounds checks and
 * pattern definitions.
 */
public abstract class CryptoUtils {
  /** Pattern built from a format with four copies of the same part. */
  public static final Pattern fourPartPattern;

  /** Pattern built from a format with five copies of the same part. */
  public static final Pattern fivePartPattern;

  static {
    // The same part fills every slot of both formats.
    Object[] fiveParts = new Object[5];
    Object[] fourParts = new Object[4];
    String part = NativeStringDecoder.decrypt("H2kKD");
    fourParts[0] = part;
    fourParts[1] = part;
    fourParts[2] = part;
    fourParts[3] = part;
    fiveParts[0] = part;
    fiveParts[1] = part;
    fiveParts[2] = part;
    fiveParts[3] = part;
    fiveParts[4] = part;
    fourPartPattern = Pattern.compile(
        String.format(NativeStringDecoder.decrypt("H2kKb"), fourParts), Pattern.CASE_INSENSITIVE);
    fivePartPattern = Pattern.compile(
        String.format(NativeStringDecoder.decrypt("H2kKi"), fiveParts), Pattern.CASE_INSENSITIVE);
  }

  /**
   * Throws unless {@code keySizeBytes} is 16 or 32.
   */
  public static void checkKeySize(int keySizeBytes) throws InvalidAlgorithmParameterException {
    // Sizes are in bytes but the message reports bits, so 24 bytes is reported as 192.
    if (keySizeBytes != 16 && keySizeBytes != 32) {
      Object[] args = new Object[]{keySizeBytes * 8};
      String message = String.format(NativeStringDecoder.decrypt("H2kKw"), args);
      throw new InvalidAlgorithmParameterException(message);
    }
  }

  /**
   * Throws a {@link GeneralSecurityException} unless {@code 0 <= value <= max}.
   */
  public static void checkRange(int value, int max) throws GeneralSecurityException {
    // Both bounds are inclusive: value equal to max passes, any negative value fails.
    if (value < 0 || value > max) {
      Object[] args = new Object[]{value, max};
      String message = String.format(NativeStringDecoder.decrypt("H2kKq"), args);
      throw new GeneralSecurityException(message);
    }
  }

  /**
   * Returns {@code value} with {@code prefix} removed; the prefix is matched
   * against the lower-cased value.
   *
   * @throws IllegalArgumentException if {@code value} does not start with
   *                                  {@code prefix}
   */
  public static String stripPrefix(String prefix, String value) {
    // Only the value is lower-cased, so a prefix with upper-case letters never matches. The
    // remainder keeps the value's original case, and an empty prefix returns the value unchanged.
    if (!value.toLowerCase(Locale.US).startsWith(prefix)) {
      throw new IllegalArgumentException(String.format(NativeStringDecoder.decrypt("H2kKT"), prefix));
    } else {
      return value.substring(prefix.length());
    }
  }
}
