/*
 * Background task that posts a byte body to a URL with headers built from the session id, request
 * id and tag. A response number other than 200 queues a RecordCacheTask that carries the stored
 * headers list and the same ids; a 200 is logged with those ids and the number.
 */
package norterio;

import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class HttpRequestTask implements BackgroundTask {
    public byte[] body;
    public String sessionId;
    public List headers;
    public String requestId;
    public String tag;
    public String url;


    public HttpRequestTask(byte[] body, String url, String sessionId, String requestId, String tag, List headers) {
        // Copies the body so later changes to the caller's array do not alter what is sent; a null
        // body throws here.
        this.body = body.clone();
        this.url = url;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.tag = tag;
        this.headers = headers;
    }

    public final Map buildHeaders() {
        return RecordFactory.mergeParams(sessionId, requestId, tag);
    }

    public final IntStringPair execute(Map map) {
        return HttpExecutor.execute(url, body, map);
    }

    public final void notifyFailure() {
        TaskQueue.getInstance().enqueue(new RecordCacheTask(headers, sessionId, tag, requestId));
    }

    @Override
    public void run() {
        String decrypt = NativeStringDecoder.decrypt("H26wM");
        String decrypt1 = NativeStringDecoder.decrypt("H26wR");
        LeveledLog.info(decrypt1, decrypt);
        // Only exactly 200 counts as success; any other number, such as 204, goes through
        // notifyFailure.
        int number = execute(buildHeaders()).getNumber();
        if (number != 200) {
            notifyFailure();
        } else {
            LeveledLog.errorFormat(decrypt1, NativeStringDecoder.decrypt("H26wZ") + tag, requestId, sessionId, number);
        }
    }
}
