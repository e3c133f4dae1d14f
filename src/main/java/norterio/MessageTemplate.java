/*
 * Splits a template string once into literal segments and typed placeholders, then fills those
 * placeholders on each format call from one text value, two longs and an int. parseInto fills
 * three parallel lists: strings always holds one more entry than types, so literal i comes before
 * placeholder i and the last literal follows them all. formats holds one entry per placeholder,
 * with the format string for numeric kinds. The constructor keeps the lists it is given rather
 * than copies.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public final class MessageTemplate {

  public final List strings;
  public final List types;
  public final List formats;

  public MessageTemplate(List strings, List types, List formats) {
    this.strings = strings;
    this.types = types;
    this.formats = formats;
  }

  public static MessageTemplate parse(String template) {
    final List strings = new ArrayList();
    final List types = new ArrayList();
    final List formats = new ArrayList();
    parseInto(template, strings, types, formats);
    return new MessageTemplate(strings, types, formats);
  }

  /**
   * Walks the template with index i, and each pass does one of three things: it adds plain text up
   * to the next delimiter, adds one delimiter for the two-character escape, or consumes a spec
   * that runs up to the closing delimiter.
   */
  public static void parseInto(String template, List strings, List types, List formats) {
    final int ARG_TEXT = 1;
    final int ARG_FIRST_LONG = 2;
    final int ARG_INT = 3;
    final int ARG_SECOND_LONG = 4;

    final String initialPart = NativeStringDecoder.decrypt("H2yP");

    // Seeds the first literal slot, and each placeholder adds another, so text always goes into
    // the slot at index types.size().
    strings.add(initialPart);

    // Break the template string into a sequence of string literals and format place-holders.
    // The values for the place-holders are passed separately.
    for (int i = 0; i < template.length(); ) {
      final String delimiter = NativeStringDecoder.decrypt("H2yt");
      int j = template.indexOf(delimiter, i);
      if (j == -1) {
        // No delimiter is left, so the rest of the template joins the current literal and parsing
        // stops.
        strings.set(types.size(), (String) strings.get(types.size()) + template.substring(i));
        break;
      }
      // Text before the delimiter joins the current literal, and the loop then restarts at the
      // delimiter itself.
      if (j != i) {
        strings.set(types.size(), (String) strings.get(types.size()) + template.substring(i, j));
        i = j;
        continue;
      }
      if (template.startsWith(NativeStringDecoder.decrypt("H2yK"), i)) {
        strings.set(
            types.size(), (String) strings.get(types.size()) + delimiter);
        i += 2;
        continue;
      }
      // Reserves this placeholder's formats slot first so formats stays index-aligned with types;
      // numeric kinds overwrite it below, and text placeholders keep the seed value.
      formats.add(initialPart);
      // An unterminated placeholder leaves j at -1, so the substring call below throws
      // StringIndexOutOfBoundsException.
      j =
          template.indexOf(delimiter, (i + 1));
      String fmtSpec = template.substring((i + 1), j);
      if (fmtSpec.equals(NativeStringDecoder.decrypt("H2yI"))) {
        types.add(ARG_TEXT);
      } else {
        String f;
        // A marker inside the spec splits it into a kind name before the marker and a format from
        // the marker onward; a default ending is appended to the format unless it already ends
        // with one of the three accepted endings.
        int fi = fmtSpec.indexOf(NativeStringDecoder.decrypt("H2y9"));
        if (fi != -1) {
          f = fmtSpec.substring(fi);
          final String appendedSuffix = NativeStringDecoder.decrypt("H2yO");
          if (!(f.endsWith(appendedSuffix)
              || f.endsWith(NativeStringDecoder.decrypt("H2yC"))
              || f.endsWith(NativeStringDecoder.decrypt("H2yQ")))) {
            f = f + appendedSuffix;
          }
          fmtSpec = fmtSpec.substring(0, fi);
        } else {
          f = NativeStringDecoder.decrypt("H2yV");
        }
        int kind;
        if (fmtSpec.equals(NativeStringDecoder.decrypt("H2yz"))) {
          kind = ARG_FIRST_LONG;
        } else if (fmtSpec.equals(NativeStringDecoder.decrypt("H2yJ"))) {
          kind = ARG_SECOND_LONG;
        } else if (fmtSpec.equals(NativeStringDecoder.decrypt("H2y8"))) {
          kind = ARG_INT;
        } else {
          // An unknown kind name rejects the whole template, which is appended to the message.
          throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2yB") + template);
        }
        types.add(kind);
        // types.size() - 1 is the index of the placeholder just added, for example 0 for the first
        // one.
        formats.set(types.size() - 1, f);
      }
      strings.add(initialPart);
      i = (j + 1);
    }
  }

  /**
   * Emits literal i and then value i for each placeholder, then the trailing literal. Numbers go
   * through String.format with Locale.US so the output does not depend on the device locale. Every
   * placeholder of one kind gets the same argument, so a template may repeat any kind or leave it
   * out.
   */
  public String format(String text, long first, int middle, long last) {
    final int ARG_TEXT = 1;
    final int ARG_FIRST_LONG = 2;
    final int ARG_INT = 3;
    final int ARG_SECOND_LONG = 4;

    final StringBuilder sb = new StringBuilder();
    for (int i = 0; i < types.size(); i++) {
      sb.append((String) strings.get(i));
      if ((Integer) types.get(i) == ARG_TEXT) {
        sb.append(text); // literal String.
      } else if ((Integer) types.get(i) == ARG_FIRST_LONG) {
        sb.append(String.format(Locale.US, (String) formats.get(i), first));
      } else if ((Integer) types.get(i) == ARG_INT) {
        sb.append(String.format(Locale.US, (String) formats.get(i), middle));
      } else if ((Integer) types.get(i) == ARG_SECOND_LONG) {
        sb.append(String.format(Locale.US, (String) formats.get(i), last));
      }
    }
    sb.append((String) strings.get(types.size()));
    return sb.toString();
  }
}
