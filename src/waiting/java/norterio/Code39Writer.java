/*
 * Turns a string into Code 39 modules, where true marks a bar. encode checks the length and falls
 * back to the extended encoding from encodeFullAscii when any character is missing from the
 * pattern string. It then lays out a start pattern, each character's nine elements as expanded by
 * fillWidths, and an end pattern, with a one-module gap after every pattern but the last.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

import java.util.Collection;
import java.util.Collections;

/**
 * Renders Code 39 contents as a row of bar and space modules.
 */
public final class Code39Writer extends OneDimensionalCodeWriter {

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();

    String errorPrefix = decrypt("H2kXs");

    // The limit applies to the raw text: 80 characters give 25 + 13 × 80 = 1065 modules.
    if (length > 80) {
      throw new IllegalArgumentException(errorPrefix + length);
    }

    String JJI_PATTERNS = decrypt("H2kXj");
    // A single character outside the pattern string causes the whole text to be re-encoded.
    // Extended pairs can double the length, so 50 lowercase letters become 100 characters and fail
    // the second check.
    for (int i = 0; i < length; i++) {
      if (JJI_PATTERNS.indexOf(contents.charAt(i)) < 0) {
        contents = encodeFullAscii(contents);
        length = contents.length();
        if (length > 80) {
          throw new IllegalArgumentException(errorPrefix + length + decrypt("H2kXY"));
        }
        break;
      }
    }

    // Each character takes 13 modules; the start and end patterns with their gap take 25 more.
    int[] widths = new int[9];
    boolean[] result = new boolean[25 + 13 * length];

    // Start pattern
    fillWidths(148, widths);
    // appendPattern alternates colours starting with a bar and returns the number of modules it
    // wrote, so pos moves on to the next free slot.
    int pos = OneDimensionalCodeWriter.appendPattern(result, 0, widths, true);
    int[] narrowWhite = {1};
    pos += OneDimensionalCodeWriter.appendPattern(result, pos, narrowWhite, false);

    for (int i = 0; i < length; i++) {
      // The position in the pattern string is used as the index into CHARACTER_ENCODINGS, so both
      // must list the characters in the same order.
      int indexInString = JJI_PATTERNS.indexOf(contents.charAt(i));
      fillWidths(Code39Reader.CHARACTER_ENCODINGS[indexInString], widths);
      pos += OneDimensionalCodeWriter.appendPattern(result, pos, widths, true);
      pos += OneDimensionalCodeWriter.appendPattern(result, pos, narrowWhite, false);
    }

    // End pattern
    fillWidths(148, widths);
    OneDimensionalCodeWriter.appendPattern(result, pos, widths, true);

    return result;
  }

  /**
   * Element i reads bit 8 - i: a set bit makes it wide (2) and a clear bit narrow (1). For 148,
   * elements 1, 4 and 6 are wide, giving {1,2,1,1,2,1,2,1,1}, which is 12 modules.
   */
  public static void fillWidths(int bitPattern, int[] widths) {
    for (int i = 0; i < 9; i++) {
      widths[i] = (bitPattern & (1 << (8 - i))) == 0 ? 1 : 2;
    }
  }

  /**
   * Encode top ASCII characters using the Code 39 extended mode
   */
  public static String encodeFullAscii(String contents) {
    int length = contents.length();
    StringBuilder encoded = new StringBuilder();
    for (int i = 0; i < length; i++) {
      int character = contents.charAt(i);
      switch (character) {
        case 0:
          encoded.append(decrypt("H2kXq"));
          break;
        case ' ':
        case '-':
        case '.':
          encoded.append((char) character);
          break;
        case '@':
          encoded.append(decrypt("H2kXT"));
          break;
        case '`':
          encoded.append(decrypt("H2kXw"));
          break;
        // Worked values: 1 becomes "$A", 27 becomes "%A", '!' becomes "/A", ':' becomes "/Z", ';'
        // becomes "%F", '[' becomes "%K", 'a' becomes "+A" and '{' becomes "%P". Anything above
        // 127 throws.
        default:
          if (character <= 26) {
            encoded.append('$');
            encoded.append((char) (character + ('A' - 1)));
          } else if (character < ' ') {
            encoded.append('%');
            encoded.append((char) (character + ('A' - 27)));
          } else if (character <= ',' || character == '/' || character == ':') {
            encoded.append('/');
            encoded.append((char) (character + ('A' - 33)));
          } else if (character <= '9') {
            encoded.append((char) character);
          } else if (character <= '?') {
            encoded.append('%');
            encoded.append((char) (character + ('F' - ';')));
          } else if (character <= 'Z') {
            encoded.append((char) (character + ('A' - 'A')));
          } else if (character <= '_') {
            encoded.append('%');
            encoded.append((char) (character + ('K' - '[')));
          } else if (character <= 'z') {
            encoded.append('+');
            encoded.append((char) (character + ('A' - 'a')));
          } else if (character <= 127) {
            encoded.append('%');
            encoded.append((char) (character + ('P' - '{')));
          } else {
            throw new IllegalArgumentException(decrypt("H2kXb") + contents.charAt(i) + decrypt("H2kXi"));
          }
      }
    }
    return encoded.toString();
  }

  @Override
  public Collection getSupportedWriteFormats() {
    return Collections.singleton(BarcodeFormat.CODE_39);
  }

}
