/*
 * Intercepts an HTTP call and chooses between a cached and a network response using a CachePlan.
 * With neither available it synthesizes a 504 response, with only a cached one it returns that,
 * and otherwise it proceeds down the chain. A 304 network reply alongside a cached response merges
 * the two header sets into the cached response, while any other reply is returned with body-less
 * copies of both responses attached.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ContentHeaderFilter implements Interceptor2 {
  public ContentHeaderFilter(CacheStore cache) {}
  
  /**
   * Copies a response without its body so it can be attached as cacheResponse or networkResponse;
   * null or body-less responses come back unchanged.
   */
  public static HttpCall stripBody(HttpCall response) {
    return (response != null && response.body() != null) ? response.newBuilder().body(null).build() : response;
  }
  
  /**
   * Matches three fixed header names case-insensitively; in a 304 merge these come only from the
   * cached response.
   */
  public static boolean isContentHeader(String name) {
    return (NativeStringDecoder.decrypt("H2HBz").equalsIgnoreCase(name) || NativeStringDecoder.decrypt("H2HBB").equalsIgnoreCase(name) || NativeStringDecoder.decrypt("H2HBW").equalsIgnoreCase(name));
  }
  
  /**
   * False for eight fixed names, matched case-insensitively, and true for any other name; only
   * names passing this test can come from the network response during a merge.
   */
  public static boolean isEndToEndHeader(String name) {
    return (!NativeStringDecoder.decrypt("H2HB4").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HBx").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HBh").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HBU").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HBN").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HWX").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HWH").equalsIgnoreCase(name) && !NativeStringDecoder.decrypt("H2HWa").equalsIgnoreCase(name));
  }
  
  @Override
  public HttpCall intercept(Interceptor2.Chain chain) {
    System.currentTimeMillis();
    HttpRequest request = chain.request();
    // A request limited to cached data can't go to the network, so the plan is cleared, which
    // leads to the 504 below.
    CachePlan plan = new CachePlan(request, null);
    if (plan.networkRequest != null && request.cacheControl().onlyIfCached)
      plan = new CachePlan(null, null); 
    HttpRequest networkRequest = plan.networkRequest;
    HttpCall cacheResponse = plan.cacheResponse;
    // Synthesized failure: code 504, an empty body, -1 as the sent time and the current time as
    // the received time.
    if (networkRequest == null && cacheResponse == null)
      return (new HttpCall.ResponseBuilder()).request(chain.request()).protocol(HttpProtocol.DEFAULT).code(504).message(NativeStringDecoder.decrypt("H2HWk")).body(HttpUtil.EMPTY_BODY).sentRequestAtMillis(-1L).receivedResponseAtMillis(System.currentTimeMillis()).build(); 
    // Cache-only answer: the response keeps its body and records a body-less copy of itself as
    // cacheResponse.
    if (networkRequest == null)
      return cacheResponse.newBuilder().cacheResponse(stripBody(cacheResponse)).build(); 
    HttpCall networkResponse = chain.proceed(networkRequest);
    if (cacheResponse != null) {
      // Not modified: the cached body is reused while headers and timestamps come from both
      // responses, and the unused network body is closed.
      if (networkResponse.code() == 304) {
        HttpCall.ResponseBuilder builder = cacheResponse.newBuilder();
        HeaderList cachedHeaders = cacheResponse.headers();
        HeaderList networkHeaders = networkResponse.headers();
        HeaderList.Builder headersBuilder = new HeaderList.Builder();
        int count = cachedHeaders.size();
        int i = 0;
        for (int k = 0; k < count; k++) {
          String name = cachedHeaders.name(k);
          String value = cachedHeaders.value(k);
          // Keeps a cached header unless it is one fixed name whose value starts with a fixed
          // prefix; of the rest it keeps content headers, names that aren't end-to-end, and names
          // absent from the network response. Example: an end-to-end name present in both is
          // skipped here and taken from the network loop below.
          if ((!NativeStringDecoder.decrypt("H2HWf").equalsIgnoreCase(name) || !value.startsWith(NativeStringDecoder.decrypt("H2HWu"))) && (
            isContentHeader(name) || !isEndToEndHeader(name) || networkHeaders.get(name) == null))
            ModuleBridge.instance.addLenient(headersBuilder, name, value); 
        } 
        int networkCount = networkHeaders.size();
        while (i < networkCount) {
          String name = networkHeaders.name(i);
          // Adds the network's end-to-end, non-content headers, standing in for the cached values
          // dropped above.
          if (!isContentHeader(name) && isEndToEndHeader(name))
            ModuleBridge.instance.addLenient(headersBuilder, name, networkHeaders.value(i)); 
          i++;
        } 
        HttpCall response = builder.headers(new HeaderList(headersBuilder)).sentRequestAtMillis(networkResponse.sentRequestAtMillis()).receivedResponseAtMillis(networkResponse.receivedResponseAtMillis()).cacheResponse(stripBody(cacheResponse)).networkResponse(stripBody(networkResponse)).build();
        networkResponse.body().close();
        return response;
      } 
      // Any other status supersedes the cached response, so its body is closed before the network
      // response is returned.
      HttpUtil.closeQuietly(cacheResponse.body());
    } 
    HttpCall.ResponseBuilder responseBuilder = networkResponse.newBuilder().cacheResponse(stripBody(cacheResponse));
    return responseBuilder.networkResponse(stripBody(networkResponse)).build();
  }
}
