package th.co.zaltefen.aisapp.privilege.services;

import retrofit.Callback;
import retrofit.http.GET;

import th.co.zaltefen.aisapp.privilege.model.Advertise;

/**
 * The advertising content of the privilege home (reward banner and experience slides). API_URL is
 * also the base of the banner image paths the content names.
 */
public class ApiAdvAIS {

    public static final String API_URL = norterio.ApiConfig.getBaseUrl() + "privilege/adv/";

    public interface MenusAPI {
        @GET("/advertise.json")
        void getAdv(Callback<Advertise> callback);
    }
}
