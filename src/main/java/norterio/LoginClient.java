package norterio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens an R+ session on the server for a page tag and its two launch values; the answer holds
 * the page address, the session token and the session id.
 */
public final class LoginClient {

    public JSONObject login(String tag, String lr, String ld) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + "rplus/session").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "tag=" + URLEncoder.encode(tag, "UTF-8") + "&lr=" + URLEncoder.encode(lr, "UTF-8")
                    + "&ld=" + URLEncoder.encode(ld, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[1024];
                    for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.size() > 0 ? body.toString("UTF-8") : "{}");
            if (status >= 400) throw new IOException(answer.optString("error", "HTTP " + status));
            return answer;
        } finally {
            connection.disconnect();
        }
    }
}
