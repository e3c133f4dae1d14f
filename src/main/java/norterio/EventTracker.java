package norterio;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpResponseHandler;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** Logs the root-level KYC screens' events (page, event) and page ends, and sends the log kept so far. */
public final class EventTracker {
    private static final String TAG = "KycEvent";
    private static final List<String> events = new ArrayList<>();

    public void track(Context context, String page, String event) {
        Log.i(TAG, page + " " + event);
        synchronized (events) {
            events.add(page + " " + event);
        }
    }

    public void endPage(String page) {
        Log.i(TAG, page + " end");
    }

    /** Posts the transaction's events to the library's detect-log path; the handler gets the reply and its status. */
    public void sendLog(HttpResponseHandler handler) {
        JSONObject body = new JSONObject();
        try {
            body.put("transactionId", ValueTemp.transactionId);
            synchronized (events) {
                body.put("events", new JSONArray(events));
                events.clear();
            }
        } catch (Exception ignored) {
        }
        new AsyncHttpClient().httpResponsePost(ValueTemp.rootUrlApi + new HttpService().getApiKycDetectLog(), body, handler);
    }
}
