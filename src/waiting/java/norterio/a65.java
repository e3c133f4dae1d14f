/*
 * Regex helpers: finding a match from an index wraps the matcher and input in a qh3, and
 * whole-match or group start and end positions are turned into an n03 through k45.k. Each public
 * entry point delegates to a same-shaped implementation method.
 */
package norterio;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class a65
{
    public static final Node findNextMatch(Matcher $this$findNextMatch, int startIndex, CharSequence input)
    {
        return findMatchAt($this$findNextMatch, startIndex, input);
    }

    public static final n03 matchRange(MatchResult $this$range)
    {
        return wholeMatchRange($this$range);
    }

    public static final n03 groupRangeOf(MatchResult $this$groupRange, int index)
    {
        return groupRangeAt($this$groupRange, index);
    }

    public static final Node findMatchAt(Matcher $this$findMatchAt, int start, CharSequence input)
    {
        // find(start) resets the matcher before searching; when nothing matches from start onward,
        // the result is null.
        return !$this$findMatchAt.find(start) ? null : new qh3($this$findMatchAt, input);
    }

    public static final n03 wholeMatchRange(MatchResult $this$wholeMatchRange)
    {
        return k45.k($this$wholeMatchRange.start(), $this$wholeMatchRange.end());
    }

    public static final n03 groupRangeAt(MatchResult $this$groupRangeAt, int index)
    {
        // For a group that took no part in the match, start and end are both -1, and these values
        // are passed on unchanged.
        return k45.k($this$groupRangeAt.start(index), $this$groupRangeAt.end(index));
    }

}
