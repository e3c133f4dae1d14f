/*
 * Runnable that sends measurement data through a remote service obtained from
 * MeasurementServiceClient, then schedules a disconnect. In direct mode it hands pending events to
 * the client, passing no event config when clearData is set; otherwise it uploads one event, with
 * or without an origin app id, and logs a RemoteException instead of propagating it.
 */
package norterio;

import android.os.RemoteException;
import android.text.TextUtils;

import app.strings.NativeStringDecoder;

public final class UploadTask implements Runnable {
    public final boolean isDirect;
    public final ParcelableEntry appMetadata;
    public final boolean clearData;
    public final EventParams eventConfig;
    public final String originAppId;
    public final MeasurementServiceClient service;

    public UploadTask(MeasurementServiceClient measurementServiceClient, boolean z, ParcelableEntry parcelableEntry, boolean z2, EventParams eventParams, String str) {
        this.isDirect = z;
        this.appMetadata = parcelableEntry;
        this.clearData = z2;
        this.eventConfig = eventParams;
        this.originAppId = str;
        this.service = measurementServiceClient;
    }

    @Override
    public final void run() {
        RemoteService upload = MeasurementServiceClient.getService(this.service);
        // A missing service logs and returns before scheduleDisconnectFrom, so no disconnect is
        // scheduled on this path.
        if (upload == null) {
            this.service.getLogger().error().log(NativeStringDecoder.decrypt("H2aHV"));
            return;
        }
        if (this.isDirect) {
            Preconditions2.checkNotNull(this.appMetadata);
            this.service.uploadPendingEvents(upload, this.clearData ? null : this.eventConfig, this.appMetadata);
        } else {
            try {
                // An empty origin sends the app metadata, which must be non-null; a non-empty
                // origin sends the origin and the logger's origin id instead.
                if (TextUtils.isEmpty(this.originAppId)) {
                    Preconditions2.checkNotNull(this.appMetadata);
                    upload.uploadEvent(this.eventConfig, this.appMetadata);
                } else {
                    upload.uploadEventWithOrigin(this.eventConfig, this.originAppId, this.service.getLogger().getOriginAppId());
                }
            } catch (RemoteException e) {
                this.service.getLogger().error().log(NativeStringDecoder.decrypt("H2aH8"), e);
            }
        }
        MeasurementServiceClient.scheduleDisconnectFrom(this.service);
    }
}
