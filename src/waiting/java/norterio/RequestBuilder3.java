/*
 * Collects a request source, id and callback through chained setters and passes itself to Builder2
 * on build; the static getters read the fields back.
 */
package norterio;

public final class RequestBuilder3 {
    public RequestSource source;
    public Integer requestId;
    public Callback6 callback;

    public static RequestSource getSource(RequestBuilder3 builder) {
        return builder.source;
    }

    public static Callback6 getCallback(RequestBuilder3 builder) {
        return builder.callback;
    }

    public static Integer getRequestId(RequestBuilder3 builder) {
        return builder.requestId;
    }

    public final RequestBuilder3 setRequestId(Integer requestId) {
        // Keeps the id non-negative.
        this.requestId = requestId.intValue() & 0x7FFFFFFF;
        return this;
    }

    public final RequestBuilder3 setCallback(Callback6 callback) {
        this.callback = callback;
        return this;
    }

    public final RequestBuilder3 setSource(RequestSource source) {
        this.source = source;
        return this;
    }

    public final Builder2 build() {
        return new Builder2(this, null);
    }
}
