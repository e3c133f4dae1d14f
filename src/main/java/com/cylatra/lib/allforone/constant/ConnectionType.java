/*
 * Enumerates three connection kinds: Wi-Fi, mobile and UNKNOWN.
 */
package com.cylatra.lib.allforone.constant;

public enum  ConnectionType {
    WIFI, MOBILE, UNKNOWN
}
