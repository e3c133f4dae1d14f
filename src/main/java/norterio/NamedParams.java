/*
 * Holds a name and an optional parameter map; the single-argument constructor leaves the map null,
 * so getParams may return null.
 */
package norterio;

import java.util.Map;

public final class NamedParams {
    public String name;
    public Map params;

    public NamedParams(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public NamedParams(String name, Map params) {
        this.name = name;
        this.params = params;
    }

    public final Map getParams() {
        return this.params;
    }
}
