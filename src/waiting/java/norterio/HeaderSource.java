/*
 * Supplies a header map. EMPTY always returns an immutable empty map, and DEFAULT comes from a
 * default-built HeaderBuilder.
 */
package norterio;

import java.util.Collections;
import java.util.Map;

public interface HeaderSource {
    Map getHeaders();

    HeaderSource EMPTY = new HeaderSource() {
        @Override
        public Map getHeaders() {
            return Collections.emptyMap();
        }
    };

    HeaderSource DEFAULT = new HeaderBuilder.Builder().build();
}
