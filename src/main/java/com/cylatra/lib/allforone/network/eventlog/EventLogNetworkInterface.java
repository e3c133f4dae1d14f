/*
 * Declares the asynchronous Retrofit call that posts event logs. The mobile number fills the path
 * template, the first event goes in the X-EVENTINFO header and the parameter object is the request
 * body.
 */
package com.cylatra.lib.allforone.network.eventlog;

import com.cylatra.lib.allforone.network.eventlog.model.EventLogParam;
import com.cylatra.lib.allforone.network.eventlog.model.EventLogResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface EventLogNetworkInterface {
    @POST(EventLogUrl.LOG_EVENT)
    void logEvent(@Path(value = "mobileNumber") String mobileNumber,
                  @Header("X-EVENTINFO") String firstEventLog,
                  @Body EventLogParam eventLogParam,
                  Callback<EventLogResult> callback);
}
