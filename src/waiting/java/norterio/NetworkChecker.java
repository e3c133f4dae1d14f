/*
 * Reports whether the device has a connected active network, and reads a whole HTTP response body
 * into a byte array.
 */
package norterio;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.strings.NativeStringDecoder;
import app.assets.AssetStreamResolver;

/**
 * Network connectivity checks and reading of HTTP responses.
 */
public final class NetworkChecker extends ManagedComponent {

    public NetworkChecker(MeasurementManager context) {
        super(context);
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

    /**
     * Checks whether there is an active network connection.
     *
     * @return {@code true} if the device is connected to a network, {@code false} otherwise.
     */
    public final boolean isNetworkConnected() {
        checkInitialized();
        // The system service name is decoded at run time. A missing manager or a SecurityException
        // from the query leaves networkInfo null, which counts as not connected.
        ConnectivityManager connectivityManager =
                (ConnectivityManager)
                        getContext().getSystemService(NativeStringDecoder.decrypt("H2LjX"));
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // ignore
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public static byte[] readResponseBytes(HttpURLConnection connection) throws IOException {
        // Read the response.
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
            inputStream = AssetStreamResolver.getInputStream(connection);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream and cannot return 0 with a 1024-byte buffer, so the
            // loop stops only at the end.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                responseStream.write(buffer, 0, bytesRead);
            }
            return responseStream.toByteArray();
        } finally {
            // Closing in finally releases the stream whether reading finished or threw.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public static byte[] readBytesFor(NetworkChecker checker, HttpURLConnection connection) throws IOException {
        return readResponseBytes(connection);
    }
}
