package com.zaltefen.mimo.eservice.network;

public class BaseUrlProvider {
	/**
	 * Compile-time constants, inlined into callers, so changing them needs a full rebuild. Neither
	 * ends with a slash.
	 */
	public static final String URL_BASE = "https://api.backend.example/ws";
	public static final String URL_WEB_CONTAINER = "https://web.backend.example";
}
