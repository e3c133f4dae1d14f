/*
 * Contract for a DRM engine: sessions are opened as byte arrays and closed, key requests are built
 * and their responses applied, provisioning requests are produced and answered, and keys can be
 * restored or removed. It also reports the maximum HDCP level and whether a MIME type needs a
 * secure decoder, and delivers events to a registered OnEventListener. Factory creates an instance
 * for a UUID, and KeyRequest and ProvisionRequest carry request data with a default URL.
 */
package norterio;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface MediaDrmApi {
    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] scope, List schemes, int keyType, HashMap optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    ProvisionRequest getProvisionRequest();

    DrmCryptoConfig provideProvisionResponse(byte[] sessionId);

    Map getKeyRequestProperties(byte[] sessionId);

    void setOnEventListener(OnEventListener listener);

    /**
     * Default does nothing, so implementations need not override it.
     */
    default public void onSessionEvent(byte[] sessionId, RendererConfig event) {
    }

    int getMaxHdcpLevel();

    boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

    void release();

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void removeKeys(byte[] response) throws DeniedByServerException;

    public static interface OnEventListener {
        public void onEvent(MediaDrmApi mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    public static interface Factory {
        public MediaDrmApi createMediaDrm(UUID uuid);
    }

    public final class KeyRequest {
        public final byte[] data;
        public final String defaultUrl;
        public final int requestType;

        /**
         * Keeps the given array reference without copying; requestType has no getter and is read
         * through the public field.
         */
        public KeyRequest(byte[] data, String defaultUrl, int requestType) {
            this.data = data;
            this.defaultUrl = defaultUrl;
            this.requestType = requestType;
        }

        public byte[] getData() {
            return this.data;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }

    public final class ProvisionRequest {
        public final byte[] data;
        public final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return this.data;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }

}
