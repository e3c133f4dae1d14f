/*
 * Builds the OkHttp logging interceptor for a client: full logging through RequestLogger when
 * isDebug is true, and no logging otherwise.
 */
package th.co.bribeza.kyc_lib.network.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.RequestLogger;

public final class DefaultHttpLoggerInterceptor {
  public static final DefaultHttpLoggerInterceptor INSTANCE = new DefaultHttpLoggerInterceptor();

  private DefaultHttpLoggerInterceptor() {
  }

  public final HttpLoggingInterceptor getInterceptor(boolean isDebug) {
    HttpLoggingInterceptor interceptor;
    if (isDebug) {
      interceptor = new HttpLoggingInterceptor(new RequestLogger());
    } else {
      interceptor = new HttpLoggingInterceptor();
    }

    // BODY logs request and response lines, headers and bodies. NONE logs nothing, so the
    // non-debug interceptor passes traffic through untouched.
    interceptor.level(isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }
}
