/*
 * Exposes the current network kind as one of three ConnectionType values.
 */
package th.co.zaltefen.aisapp.privilege.service;

public interface ConnectionInterface {

    enum ConnectionType {
        WIFI,
        MOBILE,
        NONE
    }

    ConnectionType getConnectionType();

}
