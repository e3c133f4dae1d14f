/*
 * Declares one method that builds a Params from a raw Map.
 */
package norterio;

import java.util.Map;

public interface ParamsFactory {
    Params create(Map map);
}
