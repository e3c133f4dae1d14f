package norterio;

import java.util.Arrays;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * <p>Decodes Codabar barcodes.</p>
 */
public final class CodabarReader extends OneDReader {

  /**
   * Indexed in step with CHARACTER_ENCODINGS, so one offset from toNarrowWidePattern selects both
   * the pattern and its character.
   */
  public static final char[] ALPHABET = NativeStringDecoder.decrypt("H2EiC").toCharArray();

  public static final char[] START_END_CHARS = { 'A', 'B', 'C', 'D' };

  public final StringBuilder decodedChars;
  public int[] counters;
  public int counterLength;

  public CodabarReader() {
    decodedChars = new StringBuilder(20);
    // Starts with room for 80 runs; addCounter doubles the array whenever it fills.
    counters = new int[80];
    counterLength = 0;
  }

  @Override
  public DecodeResult decodeRow(int rowNumber,
                                BitArray row,
                                Map hints) throws NotFoundException {

    // Counters left over from the previous row must not leak into this one.
    Arrays.fill(counters, 0);
    setCounters(row);
    int startOffset = findStartPattern();
    int nextStart = startOffset;

    decodedChars.setLength(0);
    do {
      // Returns -1 when fewer than eight runs remain or the seven widths match no known pattern.
      int charOffset = toNarrowWidePattern(nextStart);
      if (charOffset == -1) {
        throw NotFoundException.getInstance();
      }
      // Hack: We store the position in the alphabet table into a
      // StringBuilder, so that we can access the decoded patterns in
      // validatePattern. We'll translate to the actual characters later.
      decodedChars.append((char) charOffset);
      // Each character is seven elements plus one inter-character gap, so the next character
      // begins eight runs on.
      nextStart += 8;
      // Stop as soon as we see the end character.
      if (decodedChars.length() > 1 && contains(START_END_CHARS,
          ALPHABET[charOffset]) || nextStart >= counterLength) {
        // The first character is never taken as the end, since it is the start character.
        break;
      }
    } while (true);

    // Look for whitespace after pattern:
    int trailingWhitespace = counters[nextStart - 1];
    // The last character's seven elements sit at nextStart-8 through nextStart-2; nextStart-1 is
    // the gap after it.
    int lastPatternSize = 0;
    for (int i = -8; i < -1; i++) {
      lastPatternSize += counters[nextStart + i];
    }

    // We need to see whitespace equal to 50% of the last pattern size,
    // otherwise this is probably a false positive. The exception is if we are
    // at the end of the row. (I.e. the barcode barely fits.)
    if (nextStart < counterLength && trailingWhitespace < lastPatternSize / 2) {
      throw NotFoundException.getInstance();
    }

    // Must run before the translation below, because it indexes CHARACTER_ENCODINGS by the table
    // offsets still stored in decodedChars.
    validateWidths(startOffset);
    // Translate character table offsets to actual characters.
    for (int i = 0; i < decodedChars.length(); i++) {
      decodedChars.setCharAt(i, ALPHABET[decodedChars.charAt(i)]);
    }
    // Ensure a valid start and end character
    char startchar = decodedChars.charAt(0);
    if (!contains(START_END_CHARS, startchar)) {
      throw NotFoundException.getInstance();
    }
    char endchar = decodedChars.charAt(decodedChars.length() - 1);
    if (!contains(START_END_CHARS, endchar)) {
      throw NotFoundException.getInstance();
    }

    // remove stop/start characters character and check if a long enough string is contained
    if (decodedChars.length() <= 3) {
      // Almost surely a false positive ( start + stop + at least 1 character)
      throw NotFoundException.getInstance();
    }

    // Start and stop characters are kept only when the hint is present, whatever its value.
    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
      decodedChars.deleteCharAt(decodedChars.length() - 1);
      decodedChars.deleteCharAt(0);
    }


    // Summing every run before the start gives the x position where the barcode begins; the right
    // edge stops before the trailing gap.
    int runningCount = 0;    
    for (int i = 0; i < startOffset; i++) {
      runningCount += counters[i];
    }
    float left = (float) runningCount;
    for (int i = startOffset; i < nextStart - 1; i++) {
      runningCount += counters[i];
    }
    float right = (float) runningCount;

    DecodeResult result = new DecodeResult(
        decodedChars.toString(),
        null,
        new ResultPoint[] { new ResultPoint(left, (float) rowNumber), new ResultPoint(right, (float) rowNumber) },
        BarcodeFormat.CODABAR);
    result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, NativeStringDecoder.decrypt("H2EiQ")); 
    return result;
  }

  public static boolean contains(char[] array, char key) {
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Rejects the row unless every element's width fits the range measured for its category across
   * the whole barcode.
   */
  public final void validateWidths(int startPattern) throws NotFoundException {
    // Width sums and counts per category: index = (space ? 1 : 0) + (wide ? 2 : 0)
    int[] sizes = { 0, 0, 0, 0 };
    int[] counts = { 0, 0, 0, 0 };

    int endPattern = decodedChars.length() - 1;
    int offset = startPattern;

    for (int i = 0; i <= endPattern; i++) {
      int pattern = CHARACTER_ENCODINGS[decodedChars.charAt(i)];
      for (int j = 6; j >= 0; j--) {
        // Even j is a bar and odd j a space; the low bit of the shifted pattern is element j,
        // because the loop walks from element 6 back to 0.
        int category = (j & 1) + (pattern & 1) * 2;
        sizes[category] += counters[offset + j];
        counts[category]++;
        pattern >>= 1;
      }
      offset += 8;
    }

    float[] maxes = new float[4];
    float[] mins = new float[4];

    // Narrow elements may be as small as zero; the boundary between narrow and
    // wide lies halfway between their averages.
    for (int i = 0; i < 2; i++) {
      mins[i] = 0.0F;
      float narrowAverage = (float) sizes[i] / counts[i];
      int wideSum = sizes[i + 2];
      int wideCount = counts[i + 2];
      // Narrow average 4 and wide average 10 put the boundary at 7.
      maxes[i] = mins[i + 2] = (narrowAverage + (float) wideSum / wideCount) / 2.0F;
      // Allows a little over twice the wide average: wide widths 10, 10, 10 give (60 + 1.5) / 3 =
      // 20.5.
      maxes[i + 2] = (wideSum * 2.0F + 1.5F) / wideCount;
    }

    // Every element must lie within the bounds of its category
    for (int i = 0; i <= endPattern; i++) {
      int pattern = CHARACTER_ENCODINGS[decodedChars.charAt(i)];
      for (int j = 6; j >= 0; j--) {
        int category = (j & 1) + (pattern & 1) * 2;
        float size = counters[startPattern + j];
        if (size < mins[category] || size > maxes[category]) {
          throw NotFoundException.getInstance();
        }
        pattern >>= 1;
      }
      startPattern += 8;
    }
  }

  /**
   * The first pixel found is set, so the loop first records the white run before it; counters[0] is
   * the leading margin, bars sit at odd indices and spaces at even ones.
   */
  public final void setCounters(BitArray row) throws NotFoundException {
    counterLength = 0;
    int i = row.getNextSet(0);
    int end = row.getSize();
    // A row with no set pixel holds no barcode.
    if (i >= end) {
      throw NotFoundException.getInstance();
    }
    boolean isWhite = true;
    int count = i;
    while (i < end) {
      if (row.get(i) != isWhite) {
        count++;
      } else {
        addCounter(count);
        count = 1;
        isWhite = !isWhite;
      }
      i++;
    }
    addCounter(count);
  }

  /**
   * Grows once the array becomes full, so the next write always fits.
   */
  public final void addCounter(int count) {
    counters[counterLength] = count;
    counterLength++;
    if (counterLength >= counters.length) {
      int[] tmp = new int[counterLength * 2];
      System.arraycopy(counters, 0, tmp, 0, counterLength);
      counters = tmp;
    }
  }

  public final int findStartPattern() throws NotFoundException {
    // Only odd indices are tried, because bars sit at odd indices.
    for (int i = 1; i < counterLength; i += 2) {
      int charOffset = toNarrowWidePattern(i);
      if (charOffset != -1 && contains(START_END_CHARS, ALPHABET[charOffset])) {
        // Look for whitespace before start pattern, >= 50% of width of start pattern
        // We make an exception if the whitespace is the first element.
        int patternSize = 0;
        for (int j = i; j < i + 7; j++) {
          patternSize += counters[j];
        }
        // At i == 1 the preceding run is the row's leading margin from setCounters, which is
        // accepted whatever its width.
        if (i == 1 || counters[i-1] >= patternSize / 2) {
          return i;
        }
      }
    }
    throw NotFoundException.getInstance();
  }

  /**
   * Classifies seven runs as narrow or wide, with separate midpoints for bars and spaces: bars 2,
   * 2, 6, 2 give threshold 4, so only the 6 is wide.
   */
  public final int toNarrowWidePattern(int position) {
    int end = position + 7;
    // Needs the run after the seventh element to exist as well.
    if (end >= counterLength) {
      return -1;
    }

    int[] theCounters = counters;

    int maxBar = 0;
    int minBar = Integer.MAX_VALUE;
    for (int j = position; j < end; j += 2) {
      int currentCounter = theCounters[j];
      if (currentCounter < minBar) {
        minBar = currentCounter;
      }
      if (currentCounter > maxBar) {
        maxBar = currentCounter;
      }
    }
    int thresholdBar = (minBar + maxBar) / 2;

    int maxSpace = 0;
    int minSpace = Integer.MAX_VALUE;
    for (int j = position + 1; j < end; j += 2) {
      int currentCounter = theCounters[j];
      if (currentCounter < minSpace) {
        minSpace = currentCounter;
      }
      if (currentCounter > maxSpace) {
        maxSpace = currentCounter;
      }
    }
    int thresholdSpace = (minSpace + maxSpace) / 2;

    // Shifted before each use, so element 0 lands in bit 6 and element 6 in bit 0.
    int bitmask = 1 << 7;
    int pattern = 0;
    for (int i = 0; i < 7; i++) {
      int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
      bitmask >>= 1;
      if (theCounters[position + i] > threshold) {
        pattern |= bitmask;
      }
    }

    for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
      if (CHARACTER_ENCODINGS[i] == pattern) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Seven-bit patterns, one bit per element, set for wide, element 0 in bit 6.
   */
  public static final int[] CHARACTER_ENCODINGS = {
      0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
      0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E
  };

}
