/*
 * Holds a key, an int type, an optional value and a MatchMode. The two-argument constructor uses a
 * null value and MatchMode.ANY.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class MatchRule implements MatchCondition {
    public final String key;
    public final MatchMode matchMode;
    public final int type;
    public final Object value;

    public MatchRule(String str, int i) {
        this(str, i, null, MatchMode.ANY);
    }

    public MatchRule(String str, int i, Object obj, MatchMode matchMode2) {
        this.key = str;
        this.type = i;
        this.value = obj;
        // A MatchMode passed as the value is rejected with IllegalArgumentException.
        if (!(obj instanceof MatchMode)) {
            this.matchMode = matchMode2;
            return;
        }
        throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2u26"));
    }
}
