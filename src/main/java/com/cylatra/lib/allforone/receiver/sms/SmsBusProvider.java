/*
 * Lazily creates one shared Otto Bus on first request and returns that same instance on every
 * later call.
 */
package com.cylatra.lib.allforone.receiver.sms;

import com.squareup.otto.Bus;

public class SmsBusProvider {

  private static Bus bus;

  public static Bus getBusProvider() {
    if (bus == null) {
      bus = new Bus();
    }
    return bus;
  }
}
