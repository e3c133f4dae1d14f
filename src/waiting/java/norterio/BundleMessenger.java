/*
 * Serializes an event name and its Bundle parameters into JSON and posts the text, prefixed with
 * "$A$:", to an attached MessageChannel. attach must run before send has any effect: while channel
 * is null, send drops events without logging. attach replaces any earlier channel and logs an info
 * line.
 */
package norterio;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public class BundleMessenger implements EventSender, ChannelReceiver {

    /**
     * Channel that receives the serialized events.
     */
    public MessageChannel channel;

    /**
     * Copies every Bundle entry into a nested object, then stores the name and that object under
     * two decoded keys of the outer object; a JSONException from put propagates to the caller.
     */
    public static String toJson(String eventName, Bundle parameters) throws JSONException {
        JSONObject params = new JSONObject();
        JSONObject map = new JSONObject();

        for (String key : parameters.keySet()) {
            map.put(key, parameters.get(key));
        }

        params.put(NativeStringDecoder.decrypt("H2H4t"), eventName);
        params.put(NativeStringDecoder.decrypt("H2H4K"), map);

        return params.toString();
    }

    @Override
    public void attach(MessageChannel channel) {
        this.channel = channel;
        Logger.getInstance().info(NativeStringDecoder.decrypt("H2H4I"));
    }

    @Override
    public void send(String eventName, Bundle parameters) {
        if (channel != null) {
            try {
                final String json = toJson(eventName, parameters);
                // The fixed prefix is joined to the JSON, so the channel receives the prefix and
                // the body as one string.
                channel.post("$A$:" + json);
            } catch (JSONException e) {
                // A serialization failure is logged and the event is lost; send itself never
                // throws it.
                Logger.getInstance().warning(NativeStringDecoder.decrypt("H2H49"));
            }
        }
    }
}
