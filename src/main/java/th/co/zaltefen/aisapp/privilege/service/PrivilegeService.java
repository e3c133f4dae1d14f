/*
 * Retrofit GET for the privilege category list; max is sent as a query parameter and the parsed
 * result arrives through the callback.
 */
package th.co.zaltefen.aisapp.privilege.service;

import retrofit.http.GET;
import retrofit.http.Query;

import th.co.zaltefen.aisapp.privilege.model.PrivilegeResponseGson;

public interface PrivilegeService {

    @GET("/digital-fe/rest/category/all-categories/privilege/1")
    void getPrivilege(@Query("max") int max,
                      retrofit.Callback<PrivilegeResponseGson> mPrivilegeListItemGsonCallback);
}
