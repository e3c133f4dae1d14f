/*
 * Builds JSON event-log strings through one lazily created shared instance. Each log id joins the
 * configured audit log id, the current time in milliseconds and a zero-padded six-digit random
 * number.
 */
package com.cylatra.lib.allforone.util;

import android.util.Log;

import com.cylatra.lib.allforone.config.Mobile;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AISEventLogUtil {

  private static AISEventLogUtil util;

  public static AISEventLogUtil getInstance() {
    if (util == null) {
      util = new AISEventLogUtil();
    }
    return util;
  }

  public String getEventLog(String eventName, int menuId) {
    String eventLogId = getEventLogId();
    long eventDate = getEventDate();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("eventLogId", eventLogId);
      jsonObject.put("eventName", eventName);
      jsonObject.put("eventDate", eventDate);
      jsonObject.put("menuId", menuId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }

  private String randomNumber6Digits() {
    int random6Digits = new Random().nextInt(1000000);
    // Pads to six digits by prefixing six zeros and cutting as many leading characters as the
    // number has digits. For example, 42 becomes "00000042", and dropping 2 characters leaves
    // "000042".
    return ("000000" + random6Digits).substring(("" + random6Digits).length());
  }

  public long getEventDate() {
    return System.currentTimeMillis();
  }

  public String getEventLogId() {
    if (Mobile.getAuditLogId().isEmpty()) {
      Log.v(
          "getEventLogId", "You haven't setAuditLogId. Do it with Mobile.setAuditLogId(id)"
      );
    }
    return Mobile.getAuditLogId() + "-" + System.currentTimeMillis() + "-" + randomNumber6Digits();
  }
}
