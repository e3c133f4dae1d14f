/*
 * Maps the event-log reply; Data declares no fields, so Gson keeps none of the data object's
 * content.
 */
package com.cylatra.lib.allforone.network.eventlog.model;

public class EventLogResult {
    String resultCode;
    String developerMessage;
    String resultDesc;
    Data data;

    public class Data {

    }
}
