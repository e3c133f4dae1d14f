/*
 * Looks up localized error messages from the app's string resources: no internet, server
 * unavailable, session expired and invalid ID card.
 */
package com.cylatra.lib.allforone.network;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.constant.Contextor;

public class NetworkResource {

	public static String getNoInternetConnectionMessage() {
		// Each call fetches the context from Contextor again, so the text comes from that
		// context's current resources.
		return Contextor.getInstance().getContext().getString(R.string.error_no_internet_connection);
	}
	public static String getServiceUnavailableMessage() {
		return Contextor.getInstance().getContext().getString(R.string.error_server_unavailable);
	}
	public static String getSessionExpireMessage() {
		return Contextor.getInstance().getContext().getString(R.string.error_session_expire);
	}

	public static String getIdCardInvalidMessage() {
		return Contextor.getInstance().getContext().getString(R.string.error_id_card_invalid);
	}
}
