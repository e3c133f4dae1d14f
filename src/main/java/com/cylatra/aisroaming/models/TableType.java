/*
 * Lists five table kinds, with UNKNOWN as the last constant.
 */
package com.cylatra.aisroaming.models;

public enum TableType {
    ALL_ASIA,
    ALL_EUROPE,
    ONLY_COUNTRY_NAME,
    COUNTRY_NAME_WITH_NETWORK,
    UNKNOWN
}
