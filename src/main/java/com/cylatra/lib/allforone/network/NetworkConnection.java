/*
 * Builds Retrofit service proxies from an interface class. Each create method assembles a new
 * RestAdapter through createRestAdapter, sets its log level from NetworkConstant.LOG_LEVEL and
 * asks it for the proxy. The methods differ in the converter, Gson for JSON and SimpleXML for XML,
 * and in whether the caller supplies the HTTP client.
 */
package com.cylatra.lib.allforone.network;

import com.google.gson.Gson;
import com.cylatra.lib.allforone.config.NetworkConstant;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.converter.SimpleXMLConverter;

public class NetworkConnection {
	
	public static <T> T createJsonService(final Class<T> jsonServiceClass, DynamicEndpoint endPoint, RequestInterceptor requestInterceptor, Client client) {
		RestAdapter restAdapter = createRestAdapter(endPoint, requestInterceptor, client, new GsonConverter(new Gson()));
		restAdapter.setLogLevel(NetworkConstant.LOG_LEVEL);
		return restAdapter.create(jsonServiceClass);
	}

	/**
	 * Uses the cached cookie-storing client from DefaultOkHttpClient, so every service made here
	 * shares that client, its cookie handler and its timeouts.
	 */
	public static <T> T createJSONServiceInstance(final Class<T> jsonServiceClass, DynamicEndpoint endPoint, RequestInterceptor requestInterceptor) {
		RestAdapter restAdapter = createRestAdapter(endPoint, requestInterceptor, DefaultOkHttpClient.getClient(DefaultCookieHandler.getCookieHandler()), new GsonConverter(new Gson()));
		restAdapter.setLogLevel(NetworkConstant.LOG_LEVEL);
		return restAdapter.create(jsonServiceClass);
	}

	public static <T> T createXmlService(final Class<T> xmlServiceClass, DynamicEndpoint endPoint, RequestInterceptor requestInterceptor, Client client) {
		RestAdapter restAdapter = createRestAdapter(endPoint, requestInterceptor, client, new SimpleXMLConverter());
		restAdapter.setLogLevel(NetworkConstant.LOG_LEVEL);
		return restAdapter.create(xmlServiceClass);
	}

	/**
	 * Sets no log level; the create methods above set it afterwards, so adapters built directly
	 * here keep Retrofit's default.
	 */
	public static RestAdapter createRestAdapter(DynamicEndpoint endPoint, RequestInterceptor requestInterceptor, Client client, Converter converter) {
		return new RestAdapter.Builder()
				.setClient(client)
				.setEndpoint(endPoint)
				.setConverter(converter)
				.setRequestInterceptor(requestInterceptor)
				.build();
	}

}
