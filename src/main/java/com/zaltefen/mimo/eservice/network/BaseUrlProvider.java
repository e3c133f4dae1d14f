package com.zaltefen.mimo.eservice.network;

import norterio.ApiConfig;

public class BaseUrlProvider {
	/**
	 * Read once when the class loads, from the one server setting.
	 */
	public static final String URL_BASE = ApiConfig.getBaseUrl() + "ws";
	public static final String URL_WEB_CONTAINER = ApiConfig.getBaseUrl();
}
