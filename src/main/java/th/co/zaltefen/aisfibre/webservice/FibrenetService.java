package th.co.zaltefen.aisfibre.webservice;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

import th.co.zaltefen.aisfibre.UrlConfig;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsRequest;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;

/**
 * The fibre net service (JSON over HTTP POST) at UrlConfig.API_URL.
 */
public class FibrenetService {

    public interface FibreNetClient {
        @POST("/ListPmMobileDetails")
        void listPmMobileDetails(@Body ListPmMobileDetailsRequest request, Callback<ListPmMobileDetailsResponse> callback);
    }

    public static FibreNetClient getFibreNetClient() {
        return new RestAdapter.Builder()
                .setEndpoint(UrlConfig.API_URL)
                .build()
                .create(FibreNetClient.class);
    }
}
