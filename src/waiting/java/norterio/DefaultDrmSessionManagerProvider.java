/*
 * Supplies the DRM session manager for a media item and caches one manager together with the DRM
 * configuration it was built for. getSessionManager returns DrmSessionManager.DUMMY when the item
 * has no DRM settings. It reuses the cached manager while the configuration stays equal, and
 * otherwise builds a new one under the lock.
 */
package norterio;

import java.util.Iterator;
import java.util.Map;

public final class DefaultDrmSessionManagerProvider implements DrmSessionManagerProvider {
    public DataSource.Factory drmCallbackFactory;
    public DrmConfig drmConfig;
    public MediaItem.Drm drmConfiguration;
    public DrmSessionManager drmSessionManager;
    public final Object lock = new Object();
    public String userAgent;

    @Override
    public DrmSessionManager getSessionManager(MediaItem mediaItem) {
        Assertions2.checkNotNull(mediaItem.localConfiguration);
        MediaItem.Drm drm = mediaItem.localConfiguration.drmConfiguration;
        if (drm == null) {
            return DrmSessionManager.DUMMY;
        }
        DrmSessionManager drmSessionManager;
        synchronized (this.lock) {
            // A new manager is built only when areEqual reports a change; both fields are replaced
            // together inside the lock, so the cached manager always matches the cached
            // configuration.
            if (!BuildInfo.areEqual(drm, this.drmConfiguration)) {
                this.drmConfiguration = drm;
                this.drmSessionManager = createSessionManager(drm);
            }
            drmSessionManager = (DrmSessionManager) Assertions2.checkNotNull(this.drmSessionManager);
        }
        return drmSessionManager;
    }

    public final DrmSessionManager createSessionManager(MediaItem.Drm drm) {
        DataSource.Factory factory = this.drmCallbackFactory;
        if (factory == null) {
            // Without an injected factory, license requests go through an HTTP factory carrying
            // userAgent, which stays null unless assigned.
            factory = new HttpDataSourceFactory.Builder().setUserAgent(this.userAgent);
        }
        LicenseRequestHandler licenseRequestHandler = new LicenseRequestHandler(drm.licenseUri == null ? null : drm.licenseUri.toString(), drm.forceDefaultLicenseUri, factory);
        // Each DRM request header becomes a key request property on the license handler before the
        // manager is built.
        Iterator iterator = drm.requestHeaders.entrySet().unmodifiableIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            licenseRequestHandler.setKeyRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        DefaultDrmSessionManager.Builder sessionForClearTypes = new DefaultDrmSessionManager.Builder().setUuid(drm.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER).setMultiSession(drm.multiSession).setPlayClearContentWithoutKey(drm.playClearContentWithoutKey).setSessionForClearTypes(Bits.toArray(drm.forcedSessionTrackTypes));
        DrmConfig drmConfig = this.drmConfig;
        if (drmConfig != null) {
            sessionForClearTypes.setDrmConfig(drmConfig);
        }
        DefaultDrmSessionManager build = sessionForClearTypes.build(licenseRequestHandler);
        build.setMode(0, drm.getKeySetId());
        return build;
    }
}
