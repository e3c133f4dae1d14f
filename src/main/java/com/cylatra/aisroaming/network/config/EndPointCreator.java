/*
 * Builds the XML REST adapter from RoamingServiceRequest and returns a new RoamingService proxy on
 * each call.
 */
package com.cylatra.aisroaming.network.config;

import com.cylatra.aisroaming.network.RoamingService;
import com.cylatra.aisroaming.network.RoamingServiceRequest;

public class EndPointCreator {
	public static RoamingService prepareEndPoint() {
		return RoamingServiceRequest.createXMLRestAdapterBuilder().build().create(RoamingService.class);
	}
}
