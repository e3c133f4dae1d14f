/*
 * Helpers for dumping a Retrofit response body to a text file on external storage: printResponse
 * reads the body into one string and writeToSD writes a string to
 * roaming_log/<url>/<filename>.txt.
 */
package com.cylatra.aisroaming.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import retrofit.client.Response;

public class Logger {

	public static void saveLogToSD(Response response, String urlMethod, String baseUrl) {
	}

	private static String printResponse(Response response) {
		BufferedReader reader;
		StringBuilder builder = new StringBuilder();
		try {
			// Lines are joined without separators, and on an IOException the text read so far is
			// returned.
			reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
			String line = "";
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	private static void writeToSD(String data, String filename, String url) {

		try {
			File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/roaming_log/" + url + "/");
			File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/roaming_log/" + url + "/" + filename + ".txt");
			// Creates any missing parent folders before the file; the stream then truncates an
			// existing file rather than appending, and every exception is printed and swallowed.
			myDirectory.mkdirs();
			myFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(data);
			myOutWriter.close();
			fOut.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
