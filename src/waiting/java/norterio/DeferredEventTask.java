/*
 * Runs one deferred call on the measurement service with the bundle and timestamp captured when
 * the task was built. The bundle is handed to handleConsentBundle only while the data helper
 * reports no app id; otherwise an error is logged and the bundle is dropped.
 */
package norterio;

import android.os.Bundle;
import android.text.TextUtils;

import app.strings.NativeStringDecoder;

public final class DeferredEventTask implements Runnable {

    public AppMeasurementImpl service;
    public Bundle bundle;
    public long timestamp;

    public DeferredEventTask(final AppMeasurementImpl service, final Bundle bundle, final long timestamp) {
        this.service = service;
        this.bundle = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final AppMeasurementImpl service = this.service;
        final Bundle bundle = this.bundle;
        final long timestamp = this.timestamp;
        // TextUtils.isEmpty treats both null and "" as empty. In that case the bundle is handled
        // with a fixed 0 argument and the captured timestamp.
        if (TextUtils.isEmpty(service.getDataHelper().getAppId())) {
            service.handleConsentBundle(bundle, 0, timestamp);
        } else {
            service.getLogger().getError().log(NativeStringDecoder.decrypt("H2L1g"));
        }
    }
}
