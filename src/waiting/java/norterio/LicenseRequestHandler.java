/*
 * Sends provisioning and license requests through ml1.a, using data sources made by the stored
 * factory. The license URL is either a configured default or the URL carried by each key request.
 * Extra headers set through setKeyRequestProperty are added to every key request.
 */
package norterio;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.strings.NativeStringDecoder;

public final class LicenseRequestHandler implements pk3 {
    public final DataSource3.Factory dataSourceFactory;
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final Map<String, String> keyRequestProperties;

    public LicenseRequestHandler(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, DataSource3.Factory dataSourceFactory) {
        // Forcing the default URL requires a non-empty default, because the request's own URL is
        // then never used.
        Assertions2.a(!forceDefaultLicenseUrl || !TextUtils.isEmpty(defaultLicenseUrl));
        this.dataSourceFactory = dataSourceFactory;
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.keyRequestProperties = new HashMap<>();
    }

    @Override
    public byte[] b(UUID uuid, MediaDrmApi.ProvisionRequest provisionRequest) throws qk3 {
        // Provisioning uses only the request's default URL, with a decoded piece and the result of
        // BuildInfo.J on the request data appended; it passes a null body and an empty header map.
        String url = provisionRequest.getDefaultUrl() + NativeStringDecoder.decrypt("H2kFt") + BuildInfo.J(provisionRequest.getData());
        return ml1.a(this.dataSourceFactory.create(), url, (byte[]) null, Collections.emptyMap());
    }

    @Override
    public byte[] a(UUID uuid, MediaDrmApi.KeyRequest keyRequest) throws qk3 {
        String defaultUrl = keyRequest.getDefaultUrl();
        // Example: with forcing off, a request URL that is null or empty falls back to
        // defaultLicenseUrl, while a non-empty one is used as it is; with forcing on, the default
        // is always used.
        String licenseUrl = this.forceDefaultLicenseUrl || TextUtils.isEmpty(defaultUrl) ? this.defaultLicenseUrl : defaultUrl;
        if (!TextUtils.isEmpty(licenseUrl)) {
            HashMap hashMap = new HashMap();
            // The header value depends on which z00 scheme id the uuid matches, and a third value
            // covers any other uuid.
            String headerValue = z00.e.equals(uuid) ? NativeStringDecoder.decrypt("H2kFv") : z00.c.equals(uuid) ? NativeStringDecoder.decrypt("H2kFm") : NativeStringDecoder.decrypt("H2kFA");
            hashMap.put(NativeStringDecoder.decrypt("H2kFo"), headerValue);
            if (z00.e.equals(uuid)) {
                hashMap.put(NativeStringDecoder.decrypt("H2kF0"), NativeStringDecoder.decrypt("H2kFe"));
            }
            synchronized (this.keyRequestProperties) {
                // User properties are copied last, under the same lock that setKeyRequestProperty
                // takes, so a user property overrides a built-in header of the same name.
                hashMap.putAll(this.keyRequestProperties);
            }
            return ml1.a(this.dataSourceFactory.create(), licenseUrl, keyRequest.getData(), hashMap);
        }
        // Reaching this point means no non-empty URL was found, which is reported as qk3 wrapping
        // an IllegalStateException.
        throw new qk3(new l21.b().i(Uri.EMPTY).a(), Uri.EMPTY, dw2.j(), 0L, new IllegalStateException(NativeStringDecoder.decrypt("H2kFP")));
    }

    public void setKeyRequestProperty(String name, String value) {
        Assertions2.e(name);
        Assertions2.e(value);
        synchronized (this.keyRequestProperties) {
            this.keyRequestProperties.put(name, value);
        }
    }
}
