package norterio;

import android.content.SharedPreferences;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the R+ session of the last page tag in the preferences: a page opened again with the same
 * tag reuses it, another tag opens a new session through the login client.
 */
public final class PreferenceStore {
    private final SharedPreferences preferences;
    private final LoginClient loginClient;

    public PreferenceStore(SharedPreferences preferences, LoginClient loginClient) {
        this.preferences = preferences;
        this.loginClient = loginClient;
    }

    public NavigationRequest navigationRequest(String tag, String lr, String ld) throws IOException, JSONException {
        if (!tag.equals(preferences.getString("tag", null))) {
            JSONObject session = loginClient.login(tag, lr, ld);
            preferences.edit()
                    .putString("tag", tag)
                    .putString("url", session.getString("url"))
                    .putString("token", session.getString("token"))
                    .putString("sessionId", session.getString("sessionId"))
                    .commit();
        }
        return new NavigationRequest(preferences.getString("url", null), preferences.getString("token", null),
                preferences.getString("sessionId", null), null);
    }
}
