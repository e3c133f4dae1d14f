package norterio;

import java.util.Map;

/** What the R+ page is opened with: its address and the headers of the session. */
public final class NavigationRequest {
    public final String url;
    public final String firstHeaderValue;
    public final String secondHeaderValue;
    public final Map<String, String> extraHeaders;

    public NavigationRequest(String url, String firstHeaderValue, String secondHeaderValue, Map<String, String> extraHeaders) {
        this.url = url;
        this.firstHeaderValue = firstHeaderValue;
        this.secondHeaderValue = secondHeaderValue;
        this.extraHeaders = extraHeaders;
    }
}
