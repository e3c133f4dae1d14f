package norterio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implemented by types that can serialize themselves to a JSONObject.
 */
public interface JsonConvertible {

    /**
     * Serializes this object as a JSON object.
     */
    JSONObject toJsonObject() throws JSONException;
}
