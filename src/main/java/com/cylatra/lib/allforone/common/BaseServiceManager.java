/*
 * Lets service code check connectivity before making a call. isNetworkAvailable returns false when
 * Contextor.getInstance() is null or the device reports no network, and in either case posts a
 * NetworkErrorEvent with the no-connection message on the shared bus.
 */
package com.cylatra.lib.allforone.common;

import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.network.NetworkResource;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.util.AISNetworkInfo;

public class BaseServiceManager {

    public boolean isNetworkAvailable() {
        // The null Contextor check comes first, so the network query is skipped when it fails.
        if(Contextor.getInstance() == null || !AISNetworkInfo.getInstance().isNetworkAvailable()) {
            NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent().setMessage(NetworkResource.getNoInternetConnectionMessage());
            AISBusProvider.getBusProvider().post(networkErrorEvent);
            return false;
        }
        return true;
    }
}
