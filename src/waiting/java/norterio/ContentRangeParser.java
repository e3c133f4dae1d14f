package norterio;

import static app.strings.NativeStringDecoder.decrypt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentRangeParser {
  public static final Pattern PATTERN =
          Pattern.compile(decrypt("H26WI"));

  /**
   * A value of -1 means unset; isValid needs both values set.
   */
  public int major = -1;

  public int minor = -1;

  /**
   * Returns whether both values have been set.
   */
  public boolean isValid() {
    return major != -1 && minor != -1;
  }

  /**
   * Reads the two hexadecimal groups matched by the pattern; the values are stored only if at
   * least one of them is positive.
   */
  public final boolean parse(String headerContentRange) {
    Matcher matcher = PATTERN.matcher(headerContentRange);
    if (matcher.find()) {
      try {
        // Both groups are read as base 16, so "1f" gives 31. A value above 7fffffff throws
        // NumberFormatException, and parse then returns false.
        int start = Integer.parseInt((String) BuildInfo.checkNotNull(matcher.group(1)), 16);
        int length = Integer.parseInt((String) BuildInfo.checkNotNull(matcher.group(2)), 16);
        // A pair of zeros counts as absent and leaves the stored values unchanged.
        if (start > 0 || length > 0) {
          major = start;
          minor = length;
          return true;
        }
      } catch (NumberFormatException e) {
        // Ignore the NumberFormatException and return false.
      }
    }
    return false;
  }

  /**
   * Returns whether any matching entry of the given list could be parsed.
   */
  public boolean containsRange(MetadataList metadata)  {
    // Stops at the first entry that parses; comment entries are matched by description alone.
    for (int i = 0; i < metadata.length(); i++) {
      MetadataList.Entry entry =
              metadata.get(i);
      if (entry instanceof CommentEntry) {
        CommentEntry comment = (CommentEntry) entry;
        if (decrypt("H26W9").equals(comment.description)
                && parse(comment.text)) {
          return true;
        }
      } else if (entry instanceof InternalEntry) {
        InternalEntry internal = (InternalEntry) entry;
        // Internal entries must also match a domain, not just the description.
        if (decrypt("H26WO").equals(
                internal.domain)
                && decrypt("H26W9").equals(internal.description)
                && parse(internal.text)) {
          return true;
        }
      }
    }
    return false;
  }
}
