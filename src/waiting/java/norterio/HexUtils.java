/*
 * Converts between hex text and byte arrays. fromHex returns an empty array on empty input or on
 * any failure while converting, and logs the failure under a decoded tag. toHex writes each byte
 * as two lowercase digits.
 */
package norterio;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public abstract class HexUtils
{
  public static byte[] fromHex(String hex)
  {
    String tag = NativeStringDecoder.decrypt("H2fYq");
    String prefix = NativeStringDecoder.decrypt("H2fYs");
    String charsetName = NativeStringDecoder.decrypt("H2fYj");
    // TextUtils.isEmpty is true for both null and an empty string, so either yields an empty
    // array.
    if (TextUtils.isEmpty(hex)) {
      return new byte[0];
    }
    String upperHex;
    try
    {
      upperHex = hex.toUpperCase(Locale.ENGLISH);
    }
    catch (Throwable error)
    {
      Logger3.log(tag, NativeStringDecoder.decrypt("H2fY5") + error.getMessage());
      return new byte[0];
    }
    // An odd length drops the last digit; for example, five characters give two bytes.
    byte[] result = new byte[upperHex.length() / 2];
    try
    {
      byte[] digits = upperHex.getBytes(charsetName);
      // Each pair of hex digits becomes one byte.
      for (int i = 0; i < result.length; i++) {
        // The value decoded from the first digit of each pair is shifted left four bits and XORed
        // with the value from the second. For example, 3 and 15 give 48 ^ 15 = 63.
        result[i] = ((byte)(Byte.decode(prefix + new String(new byte[] { digits[(i * 2)] }, charsetName)).byteValue() << 4 ^ Byte.decode(prefix + new String(new byte[] { digits[(i * 2 + 1)] }, charsetName)).byteValue()));
      }
      return result;
    }
    catch (UnsupportedEncodingException | NumberFormatException error)
    {
      // A bad digit or an unknown charset discards the whole result rather than returning a
      // partial array.
      Logger3.log(tag, NativeStringDecoder.decrypt("H2fYY") + error.getMessage());
      return new byte[0];
    }
  }
  
  public static String toHex(byte[] bytes)
  {
    if ((bytes == null) || (bytes.length == 0)) {
      return NativeStringDecoder.decrypt("H2fYT");
    }
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < bytes.length; i++)
    {
      // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff"; single digits such as
      // "a" are padded to "0a".
      String str = Integer.toHexString(bytes[i] & 0xFF);
      if (str.length() == 1) {
        builder.append('0');
      }
      builder.append(str);
    }
    return builder.toString();
  }
}
