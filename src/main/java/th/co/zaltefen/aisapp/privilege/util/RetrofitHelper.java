package th.co.zaltefen.aisapp.privilege.util;

import retrofit.RestAdapter;

/**
 * generate API interface
 *
 */

public class RetrofitHelper {

  public static String API_BASE_URL = norterio.ApiConfig.getBaseUrl();

  /**
   * API_BASE_URL is not final and is read on each call, so changing it affects only services
   * created afterwards. Each call builds a new adapter without request logging.
   */
  public static <T> T create(Class<T> service){
    RestAdapter.Builder builder = new RestAdapter.Builder()
        .setLogLevel(RestAdapter.LogLevel.NONE)
        .setEndpoint(API_BASE_URL);

    RestAdapter adapter = builder.build();

    return adapter.create(service);
  }

}
