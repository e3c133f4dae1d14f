/*
 * Builds the JSON body for an event-log request: a list under the key eventLogs holding one entry
 * made from the three IDs, plus an ID and a date taken from AISEventLogUtil when the entry is
 * constructed.
 */
package com.cylatra.lib.allforone.network.eventlog.model;

import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISEventLogUtil;

import java.util.ArrayList;
import java.util.List;

public class EventLogParam {
    @SerializedName("eventLogs")
    List<EventLog> eventLogList = new ArrayList<>();

    public EventLogParam(String eventNameID, String menuID, String eventID) {
        EventLog eventLog = new EventLog(eventNameID, menuID, eventID);
        eventLogList.add(eventLog);
    }

    public EventLog getFirstEventLog() {
        // Guards against a list that was set to null or emptied after construction; a freshly
        // constructed param always holds exactly one entry.
        if (eventLogList == null || eventLogList.size() <= 0) {
            return null;
        } else {
            return eventLogList.get(0);
        }
    }

    public class EventLog {
        String eventName;
        String menuId;
        String eventId;
        String eventLogId;
        long eventDate;

        public EventLog(String eventNameID, String menuID, String eventID) {
            eventName = eventNameID;
            menuId = menuID;
            eventId = eventID;
            eventLogId = AISEventLogUtil.getInstance().getEventLogId();
            eventDate = AISEventLogUtil.getInstance().getEventDate();
        }
    }
}
