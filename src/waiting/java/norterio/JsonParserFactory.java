package norterio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSONObject into a JsonModel within a ParserContext, possibly throwing JSONException.
 */
public interface JsonParserFactory {

	JsonModel parse(ParserContext context, JSONObject json)
			throws JSONException;
}
