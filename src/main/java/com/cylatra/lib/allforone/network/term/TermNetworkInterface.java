/*
 * Retrofit interface for the terms endpoints: a GET for the general terms, plus a GET and a POST
 * for the terms of one number. Each delivers its result asynchronously through a Callback rather
 * than a return value.
 */
package com.cylatra.lib.allforone.network.term;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface TermNetworkInterface {

    @GET(TermURL.TERM)
    void getTermCondition(Callback<TermResult> cb);

    /**
     * mobileNumber fills the {mobileNumber} segment of TermURL.SSB_TERM, and the POST below reuses
     * the same path.
     */
    @GET(TermURL.SSB_TERM)
    void getTermOfConditionSSB(@Path("mobileNumber") String mobileNumber,
                               Callback<TermSSBResult> cb);

    @POST(TermURL.SSB_TERM)
    void updateTermOfConditionSSB(@Path("mobileNumber") String mobileNumber,
                                  @Body TermUpdateBody body,
                                  Callback<TermSSBResult> cb);

}
