/*
 * Decides from server responses and Retrofit errors whether a call succeeded or the session timed
 * out, and reports network availability through AISNetworkInfo. Error bodies are JSON in one of
 * two shapes. In the SSB shape a timeout is result code "SSBREST004"; in the older shape the
 * detail "SESSION_EXPIRE" or "SESSION_DUPLICATED" also counts. The RetrofitError check tries the
 * SSB shape first and then the older one, and convertResponse parses both.
 */
package com.cylatra.lib.allforone.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cylatra.lib.allforone.network.common.AISDefaultResponse;
import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;
import com.cylatra.lib.allforone.util.AISNetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

public class AISNetworkUtility {

	private static AISNetworkUtility networkUtility;

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static AISNetworkUtility getInstance() {
		if(networkUtility == null) {
			networkUtility = new AISNetworkUtility();
		}
		return networkUtility;
	}

	public boolean isSessionTimeout(AISDefaultSSBResponse response) {
		if(response != null) {
			// The code is matched without regard to case, so "ssbrest004" also counts as a
			// timeout.
			if("SSBREST004".equalsIgnoreCase(response.getResultCode())) {
				return true;
			}
		}
		return false;
	}

    public boolean isSessionTimeout(AISDefaultResponse response) {
        if(response != null) {
			if("SSBREST004".equalsIgnoreCase(response.getResultCode())
				|| "SESSION_EXPIRE".equalsIgnoreCase(response.getDetail())
				|| "SESSION_DUPLICATED".equalsIgnoreCase(response.getDetail())) {
				return true;
			}
        }
        return false;
    }
	/**
	 * Accepts the same two success codes as ResponseStatus.isSuccess, "000" and "20000".
	 */
	public boolean isSuccess(String code) {
		if (code == null) {
			return false;
		}
		return ("000".equals(code) || "20000".equals(code));
	}

	public boolean isNetworkAvailable() {
		return AISNetworkInfo.getInstance().isNetworkAvailable();
	}

	/**
	 * Parses the body as the SSB format first. It uses the older format when that attempt
	 * does not report a timeout.
	 */
	public boolean isSessionTimeout(RetrofitError error) {
		if(error == null) {
			return false;
		}
		try {
			AISDefaultSSBResponse response = getResponseFromRetrofitError(error);
			if(response != null && isSessionTimeout(response)) {
				return true;
			}
		} catch (JsonParseException err) {
			// Not the SSB format; the older format is tried below
		}
		try {
			// Fall back to the older response format
			AISDefaultResponse response = getOldResponseFromRetrofitError(error);
			return response != null && isSessionTimeout(response);
		} catch (JsonParseException err) {
			return false;
		}
	}

	/**
	 * Returns null when the error carries no HTTP response, and the caller treats that as no
	 * timeout.
	 */
	private AISDefaultResponse getOldResponseFromRetrofitError(RetrofitError error) {
		AISDefaultResponse response = null;
		if(error.getResponse() != null) {
			response = convertResponse(error.getResponse().getBody(), AISDefaultResponse.class);
		}
		return response;
	}

	public AISDefaultSSBResponse getResponseFromRetrofitError(RetrofitError error) {
		AISDefaultSSBResponse response = null;
		if(error.getResponse() != null) {
			response = convertResponse(error.getResponse().getBody(), AISDefaultSSBResponse.class);
		}
		return response;
	}

	/**
	 * Reads the whole body line by line, joins the lines with the platform line separator, then
	 * lets Gson map the text onto the given class. An IOException is printed and gives null.
	 * Gson's JsonParseException is not caught here and reaches the caller, which is why
	 * isSessionTimeout catches it.
	 */
	private <T> T convertResponse(TypedInput body, Class<T> aisDefaultResponseClass) {
		T result = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
			StringBuilder out = new StringBuilder();
			String newLine = System.getProperty("line.separator");
			String line;
			while ((line = reader.readLine()) != null) {
				out.append(line);
				out.append(newLine);
			}
			Gson gson = new Gson();
			result = gson.fromJson(out.toString(), aisDefaultResponseClass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
