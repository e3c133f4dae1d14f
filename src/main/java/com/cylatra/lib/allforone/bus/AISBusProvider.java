/*
 * Keeps one static Otto Bus, created on the first getBusProvider call and reused afterwards;
 * setBus replaces it, and setting null makes the next request create a new one.
 */
package com.cylatra.lib.allforone.bus;

import com.squareup.otto.Bus;

public class AISBusProvider {
    private static Bus bus;

    public AISBusProvider() {
    }

    public static Bus getBusProvider() {
        if(bus == null) {
            bus = new Bus();
        }
        return bus;
    }

    public static void setBus(Bus bus) {
        AISBusProvider.bus = bus;
    }
}
