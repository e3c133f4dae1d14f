/*
 * Decodes a row's text by appending a fixed prefix, then four digits from the decoder, then more
 * digits through the parent's appendDigits. The rest is handed to decodeRemaining, starting at
 * position 48.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ReportBuilder extends CheckDigitWriter {

  public ReportBuilder(BitArray row) {
    super(row);
  }

  @Override
  public String decodeText() throws FormatException, NotFoundException {
    StringBuilder buff = new StringBuilder();
    buff.append(NativeStringDecoder.decrypt("H26JJ"));
    int lastAIdigit = buff.length();
    buff.append(getDecoder().extractNumeric(4, 4));
    appendDigits(buff, 8, lastAIdigit);

    return getDecoder().decodeRemaining(buff, 48);
  }
}
