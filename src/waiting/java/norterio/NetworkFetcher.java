package norterio;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.assets.AssetStreamResolver;
import app.strings.NativeStringDecoder;

/**
 * Reads an HTTP response body into a byte array and reports whether a connected network is active,
 * using the task's context once it is started.
 */
public final class NetworkFetcher extends StartableTask {
	public NetworkFetcher(final ErrorDelegate errorDelegate) {
		super(errorDelegate);
	}

	private static byte[] readAll(final HttpURLConnection connection) throws IOException {
		InputStream stream = null;
		byte[] bytes;
		try {
			final ByteArrayOutputStream output = new ByteArrayOutputStream();
			stream = AssetStreamResolver.getInputStream(connection);
			final byte[] buffer = new byte[1024];
			int read;
			// Copies the stream in 1024-byte chunks until read returns no more bytes.
			while ((read = stream.read(buffer)) > 0) {
				output.write(buffer, 0, read);
			}
			bytes = output.toByteArray();
		} catch (final Throwable e) {
			// On any error the stream, if it was opened, is closed before the error is rethrown;
			// on success it is closed after the bytes are collected.
			if (stream != null) {
				stream.close();
			}
			throw e;
		}
		stream.close();
		return bytes;
	}

	public static byte[] readBody(final NetworkFetcher fetcher, final HttpURLConnection connection) throws IOException {
		return readAll(connection);
	}

	@Override
	public final boolean onStart() {
		return false;
	}

	public final boolean isNetworkAvailable() {
		// The started state is checked before the context is used.
		this.requireStarted();
		final ConnectivityManager connectivityManager = (ConnectivityManager) this.getContext()
				.getSystemService(NativeStringDecoder.decrypt("H2kxJ"));
		NetworkInfo activeNetworkInfo = null;
		// A missing service, or a SecurityException from getActiveNetworkInfo, leaves the info
		// null, so the result is false.
		if (connectivityManager != null) {
			try {
				activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			} catch (final SecurityException ex) {
				// without permission the network counts as unavailable
			}
		}
		// Only an active network that reports isConnected counts as available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
