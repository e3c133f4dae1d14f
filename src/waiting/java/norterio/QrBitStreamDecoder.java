package norterio;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * Decodes the textual payload from a parsed QR code bit stream.
 */
public abstract class QrBitStreamDecoder {
  /**
   * Lookup table indexed by decoded values. toAlphanumericChar throws FormatException for any
   * index at or beyond its length.
   */
  public static final char[] ALPHANUMERIC_CHARS = NativeStringDecoder.decrypt("H2dK").toCharArray();
  /**
   * Only a Hanzi segment whose subset value equals this is decoded and appended.
   */
  private static final int GB2312_SUBSET = 1;

  /**
   * Reads mode-tagged segments until a terminator or until fewer than 4 bits remain, appending all
   * text to one buffer. A bit underrun inside readBits surfaces as FormatException. Raw bytes of
   * BYTE segments are kept in order; the result gets null when there were none.
   */
  public static SentenceData decode(byte[] bytes, Version version, DecodeHints hints, Map map) throws FormatException {
    BitSource bits = new BitSource(bytes);
    StringBuilder result = new StringBuilder(50);
    List<byte[]> byteSegments = new ArrayList<>(1);
    boolean fc1InEffect = false;
    boolean hasFnc1First = false;
    boolean hasFnc1Second = false;
    // A value of -1 in symbolSequence and parityData means no structured-append header was read.
    int symbolSequence = -1;
    int parityData = -1;
    // An ECI applies to every later BYTE segment until another ECI replaces it.
    CharacterSetEci currentCharacterSetECI = null;
    try {
      Mode mode;
      do {
        // While still another segment to read...
        if (bits.available() < 4) {
          // Fewer than 4 bits left: treat as TERMINATOR
          mode = Mode.TERMINATOR;
        } else {
          mode = Mode.forBits(bits.readBits(4)); // mode is encoded by 4 bits
        }
        switch (mode) {
          case TERMINATOR:
            break;
          case FNC1_FIRST_POSITION:
            // FNC1 only alters how the parsed result is rendered
            fc1InEffect = true;
            hasFnc1First = true;
            break;
          case FNC1_SECOND_POSITION:
            fc1InEffect = true;
            hasFnc1Second = true;
            break;
          case STRUCTURED_APPEND:
            if (bits.available() < 16) {
              throw FormatException.getFormatInstance();
            }
            // Read next 8 bits (symbol sequence #) and 8 bits (parity data), then
            // continue
            symbolSequence = bits.readBits(8);
            parityData = bits.readBits(8);
            break;
          case ECI:
            // Count doesn't apply to this mode. All we do is turn on a bit identifying
            // encoding for an upcoming sequence
            int value = readEci(bits);
            currentCharacterSetECI = CharacterSetEci.getCharacterSetECIByValue(value);
            if (currentCharacterSetECI == null) {
              throw FormatException.getFormatInstance();
            }
            break;
          case HANZI:
            // First handle Hanzi mode which does not start with character count
            int subset = bits.readBits(4);
            int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
            if (subset == GB2312_SUBSET) {
              decodeHanzi(bits, result, countHanzi);
            }
            break;
          default:
            // "Normal" QR code modes:
            // How many characters will follow, encoded in this mode?
            int count = bits.readBits(mode.getCharacterCountBits(version));
            switch (mode) {
              case NUMERIC:
                decodeNumeric(bits, result, count);
                break;
              case ALPHANUMERIC:
                decodeAlphanumeric(bits, result, count, fc1InEffect);
                break;
              case BYTE:
                decodeByte(bits, result, count, currentCharacterSetECI, byteSegments, map);
                break;
              case KANJI:
                decodeKanji(bits, result, count);
                break;
              default:
                throw FormatException.getFormatInstance();
            }
            break;
        }
      } while (mode != Mode.TERMINATOR);
    } catch (IllegalArgumentException iae) {
      // from readBits() calls
      throw FormatException.getFormatInstance();
    }
    // Modifier 1 is plain, 3 is FNC1 first and 5 is FNC1 second, each one higher when an ECI was
    // seen. For example, ECI plus FNC1 first gives 4. FNC1 first wins when both flags are set.
    int identifer = currentCharacterSetECI == null
        ? (hasFnc1First ? 3 : hasFnc1Second ? 5 : 1)
        : (hasFnc1First ? 4 : hasFnc1Second ? 6 : 2);
    return new SentenceData(bytes,
        result.toString(),
        byteSegments.isEmpty() ? null : byteSegments,
        hints == null ? null : hints.toString(),
        symbolSequence, parityData, identifer);
  }


  /**
   * Each 11-bit group holds two characters as first * 45 + second. For example, 779 gives 17 and
   * 14. A trailing odd character takes 6 bits. The FNC1 rewrite touches only characters appended
   * by this call.
   */
  public static void decodeAlphanumeric(BitSource bits,
                                        StringBuilder result,
                                        int count,
                                        boolean fc1InEffect) throws FormatException {
    int start = result.length();
    while (count > 1) {
      if (bits.available() < 11) {
        throw FormatException.getFormatInstance();
      }
      int nextTwoCharsBits = bits.readBits(11);
      result.append(toAlphanumericChar(nextTwoCharsBits / 45));
      result.append(toAlphanumericChar(nextTwoCharsBits % 45));
      count -= 2;
    }
    if (count == 1) {
      // special case: one character left
      if (bits.available() < 6) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(bits.readBits(6)));
    }
    if (fc1InEffect) {
      // We need to massage the result a bit if in an FNC1 mode:
      for (int i = start; i < result.length(); i++) {
        if (result.charAt(i) == '%') {
          // After the second % is deleted the loop moves past the kept one, so "%%%" becomes "%"
          // followed by 0x1D.
          if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
            // %% is rendered as %
            result.deleteCharAt(i + 1);
          } else {
            // In alpha mode, % should be converted to FNC1 separator 0x1D
            result.setCharAt(i, '\u001d');
          }
        }
      }
    }
  }

  /**
   * All 8 * count bits must be available before reading starts. A count of 0 appends an empty
   * string but still adds an empty array to byteSegments.
   */
  public static void decodeByte(BitSource bits,
                                StringBuilder result,
                                int count,
                                CharacterSetEci currentCharacterSetECI,
                                Collection<byte[]> byteSegments,
                                Map hints) throws FormatException {
    if (8 * count > bits.available()) {
      throw FormatException.getFormatInstance();
    }
    byte[] readBytes = new byte[count];
    for (int i = 0; i < count; i++) {
      readBytes[i] = (byte) bits.readBits(8);
    }
    Charset encoding;
    if (currentCharacterSetECI == null) {
      // No ECI given: guess the charset from the bytes
      encoding = StringCharsets.guessCharset(readBytes, hints);
    } else {
      encoding = currentCharacterSetECI.getCharset();
    }
    result.append(new String(readBytes, encoding));
    byteSegments.add(readBytes);
  }

  /**
   * Each character is 13 bits. For example, 100 gives 1 and 4, so 0x0104, plus 0xA1A1 is 0xA2A5.
   * Those two bytes are decoded with the Hanzi charset.
   */
  public static void decodeHanzi(BitSource bits, StringBuilder result, int count) throws FormatException {
    if (count * 13 > bits.available()) {
      throw FormatException.getFormatInstance();
    }

    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each character will require 2 bytes. Read the characters as 2-byte pairs
      // and decode afterwards
      int twoBytes = bits.readBits(13);
      int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
      // Values below 0x0A00 take the first offset and all others take the second, matching the two
      // ranges noted below.
      if (assembledTwoBytes < 0x00A00) {
        // In the 0xA1A1 to 0xAAFE range
        assembledTwoBytes += 0x0A1A1;
      } else {
        // In the 0xB0A1 to 0xFAFE range
        assembledTwoBytes += 0x0A6A1;
      }
      buffer[offset] = (byte) (assembledTwoBytes >> 8);
      buffer[offset + 1] = (byte) assembledTwoBytes;
      offset += 2;
      count--;
    }

    result.append(new String(buffer, StringCharsets.HANZI_CHARSET));
  }

  /**
   * Each character is 13 bits split by 0xC0. For example, 200 gives 1 and 8, so 0x0108, plus
   * 0x8140 is 0x8248.
   */
  public static void decodeKanji(BitSource bits, StringBuilder result, int count) throws FormatException {
    if (count * 13 > bits.available()) {
      throw FormatException.getFormatInstance();
    }
    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each character will require 2 bytes. Read the characters as 2-byte pairs
      // and decode afterwards
      int twoBytes = bits.readBits(13);
      int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
      if (assembledTwoBytes < 0x01F00) {
        // In the 0x8140 to 0x9FFC range
        assembledTwoBytes += 0x08140;
      } else {
        // In the 0xE040 to 0xEBBF range
        assembledTwoBytes += 0x0C140;
      }
      buffer[offset] = (byte) (assembledTwoBytes >> 8);
      buffer[offset + 1] = (byte) assembledTwoBytes;
      offset += 2;
      count--;
    }
    result.append(new String(buffer, StringCharsets.KANJI_CHARSET));
  }

  /**
   * Digits come three per 10 bits, then two per 7 bits or one per 4 bits. Out-of-range groups
   * (1000 or more, 100 or more, 10 or more) are rejected. For example, count 5 reads 10 + 7 = 17
   * bits.
   */
  public static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws FormatException {
    while (count >= 3) {
      if (bits.available() < 10) {
        throw FormatException.getFormatInstance();
      }
      int threeDigitsBits = bits.readBits(10);
      if (threeDigitsBits >= 1000) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(threeDigitsBits / 100));
      result.append(toAlphanumericChar((threeDigitsBits / 10) % 10));
      result.append(toAlphanumericChar(threeDigitsBits % 10));
      count -= 3;
    }
    if (count == 2) {
      if (bits.available() < 7) {
        throw FormatException.getFormatInstance();
      }
      int twoDigitsBits = bits.readBits(7);
      if (twoDigitsBits >= 100) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(twoDigitsBits / 10));
      result.append(toAlphanumericChar(twoDigitsBits % 10));
    } else if (count == 1) {
      if (bits.available() < 4) {
        throw FormatException.getFormatInstance();
      }
      int digitBits = bits.readBits(4);
      if (digitBits >= 10) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(digitBits));
    }
  }

  /**
   * The leading bits select the length: 0 gives 7 bits, 10 gives 14 bits and 110 gives 21 bits. A
   * 111 prefix is rejected. For example, bytes 0x81 0x23 give (0x01 << 8) | 0x23 = 291.
   */
  public static int readEci(BitSource bits) throws FormatException {
    int firstByte = bits.readBits(8);
    if ((firstByte & 0x80) == 0) {
      // just one byte
      return firstByte & 0x7F;
    }
    if ((firstByte & 0xC0) == 0x80) {
      // two bytes
      int secondByte = bits.readBits(8);
      return ((firstByte & 0x3F) << 8) | secondByte;
    }
    if ((firstByte & 0xE0) == 0xC0) {
      // three bytes
      int secondThirdBytes = bits.readBits(16);
      return ((firstByte & 0x1F) << 16) | secondThirdBytes;
    }
    throw FormatException.getFormatInstance();
  }

  public static char toAlphanumericChar(int value) throws FormatException {
    if (value >= ALPHANUMERIC_CHARS.length) {
      throw FormatException.getFormatInstance();
    }
    return ALPHANUMERIC_CHARS[value];
  }
}
