/*
 * Holds the event-log path; {mobileNumber} is filled by the @Path argument of logEvent.
 */
package com.cylatra.lib.allforone.network.eventlog;

public class EventLogUrl {
    public static final String LOG_EVENT = "/service/mobile/{mobileNumber}/eventlogs";
}
