/*
 * Sends one event to the event-log service when the network is available, building the body from
 * three IDs and deriving the path and header from it. The Retrofit interface comes from
 * EventLogNetworkService, or is the one stored through setNetworkInterface when one was set.
 */
package com.cylatra.lib.allforone.network.eventlog;

import com.google.gson.Gson;
import com.cylatra.lib.allforone.common.BaseServiceManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.eventlog.model.EventLogParam;
import com.cylatra.lib.allforone.network.eventlog.model.EventLogResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventLogServiceManager extends BaseServiceManager {

    private static EventLogServiceManager serviceManager;

    public static EventLogServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new EventLogServiceManager();
        }
        return serviceManager;
    }

    /**
     * Static, so a value set through any instance applies to all of them; while it is null, the
     * default service is built.
     */
    private static EventLogNetworkInterface networkInterface;

    public void setNetworkInterface(EventLogNetworkInterface networkInterface) {
        EventLogServiceManager.networkInterface = networkInterface;
    }

    public void logEvent(String eventNameID, String menuID, String eventID) {
        if (isNetworkAvailable()) {
            EventLogParam param = new EventLogParam(eventNameID, menuID, eventID);
            String firstEventLog;
            // The constructor always adds one entry, so here that entry is normally serialised to
            // JSON for the header.
            if (param.getFirstEventLog() == null) {
                firstEventLog = "";
            } else {
                firstEventLog = new Gson().toJson(param.getFirstEventLog());
            }
            // Ten zeros fill the path when nobody is logged in.
            String mobileNumber = "0000000000";
            if (Mobile.isLoggedIn()) {
                mobileNumber = Mobile.getMobileNumber();
            }
            // The call is asynchronous: logEvent returns before it completes and hands no result
            // to its caller.
            EventLogNetworkService.getInstance().getConnection(networkInterface).logEvent(mobileNumber, firstEventLog, param, new Callback<EventLogResult>() {
                @Override
                public void success(EventLogResult eventLogResult, Response response) {

                }

                @Override
                public void failure(RetrofitError error) {

                }
            });

        }
    }
}
