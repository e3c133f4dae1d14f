/*
 * Interceptor step that opens a connection for the current exchange and hands on to the next link.
 * It first checks under the exchange lock that the exchange is not released and has no open
 * response. It then asks the route finder for a connection using the chain's timeouts and the
 * client's ping and retry settings, and gets a codec from it. Finally it publishes a new response
 * on the exchange and proceeds down the chain.
 */
package norterio;

import java.io.IOException;
import java.net.InetSocketAddress;

import app.strings.NativeStringDecoder;

public final class ConnectInterceptor
  implements Interceptor2
{
  public final HttpClient client;
  
  public ConnectInterceptor(HttpClient client)
  {
    this.client = client;
  }
  
		   @Override
		   public HttpCall intercept(Interceptor2.Chain chain)
		   {
		     RealChain realChain = (RealChain)chain;
		     HttpRequest request = realChain.request();
		     Exchange exchange = realChain.getExchange();
		     boolean checkHealth;
		     // checkHealth is false only for the one method name compared here; every other method
		     // asks findConnection to check health.
		     if (!request.method().equals(NativeStringDecoder.decrypt("H2a3D"))) {
		       checkHealth = true;
		     } else {
		       checkHealth = false;
		     }
		     // A new exchange may only start once the previous response has been closed.
		     synchronized (exchange.lock)
		     {
		       if (exchange.released) {
		         throw new IllegalStateException("released");
		       }
		       if (exchange.response != null) {
		         throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
		       }
		     }
		     RouteFinder routeFinder = exchange.routeFinder;
		     HttpClient exchangeClient = exchange.client;
		     // Timeouts come from the chain, while ping interval and retry policy come from the
		     // exchange's own client.
		     int connectTimeout = chain.connectTimeoutMillis();
		     int readTimeout = chain.readTimeoutMillis();
		     int writeTimeout = chain.writeTimeoutMillis();
		     int pingInterval = exchangeClient.pingIntervalMillis();
		     boolean retryOnFailure = exchangeClient.retryOnFailure();
		     HttpCodec codec;
		     try
		     {
		         codec = routeFinder.findConnection(connectTimeout, readTimeout, writeTimeout, pingInterval, retryOnFailure, checkHealth).newCodec(exchangeClient, chain);
		     }
		     catch (IoWrapperException wrapped)
		     {
		       routeFinder.trackFailure();
		       throw wrapped;
		     }
		     catch (IOException catchIo)
		     {
		         // A plain IOException is recorded and then wrapped, so callers see a single
		         // exception type either way.
		         routeFinder.trackFailure();
		         throw new IoWrapperException(catchIo);
		     }
		     InetSocketAddress address = codec.connection().route.socketAddress;
		     if (address != null) {
		         LogService.getInstance().logWarning(NativeStringDecoder.decrypt("H2a3b") + address);
		     }
		     RealResponse response = new RealResponse(exchange, exchange.call, exchange.listener, exchange.routeFinder, codec);
		     synchronized (exchange.lock)
		     {
		       exchange.response = response;
		       exchange.requestDone = false;
		       exchange.responseDone = false;
		     }
		     return realChain.proceed(request, exchange, response);
		   }

}
