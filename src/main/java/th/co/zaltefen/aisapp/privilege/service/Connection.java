/*
 * Maps the network type reported by the library's network info singleton onto this package's WIFI,
 * MOBILE or NONE.
 */
package th.co.zaltefen.aisapp.privilege.service;

import android.content.Context;

import com.cylatra.lib.allforone.util.AISNetworkInfo;

import java.util.HashMap;

public class Connection implements ConnectionInterface {

    Context context;

    public Connection(Context context) {
        this.context = context;

    }

    @Override
    public ConnectionType getConnectionType() {

        com.cylatra.lib.allforone.constant.ConnectionType current = AISNetworkInfo.getInstance().getCurrentNetwork();

        // Rebuilt on each call. The library's UNKNOWN maps to NONE, and a current value outside
        // the three keys, including null, makes get return null.
        HashMap<com.cylatra.lib.allforone.constant.ConnectionType, ConnectionType> connectionTypes = new HashMap<>();
        connectionTypes.put(com.cylatra.lib.allforone.constant.ConnectionType.WIFI, ConnectionType.WIFI);
        connectionTypes.put(com.cylatra.lib.allforone.constant.ConnectionType.MOBILE, ConnectionType.MOBILE);
        connectionTypes.put(com.cylatra.lib.allforone.constant.ConnectionType.UNKNOWN, ConnectionType.NONE);

        return connectionTypes.get(current);
    }
}
