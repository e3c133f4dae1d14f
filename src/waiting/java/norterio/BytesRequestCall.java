/*
 * Serializes an evaluation request's message payload to bytes and submits the request to the bound
 * service, turning serialization failures into a failed status instead.
 */
package norterio;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.strings.NativeStringDecoder;

public final class BytesRequestCall extends BaseImplementation.ApiMethodImpl {
    public final EvaluationRequest request;

    public BytesRequestCall(EvaluationRequest evaluationRequest, Listener listener) {
        super(ApiSpec.API, listener);
        this.request = evaluationRequest;
    }

    @Override
    public final Result3 createFailedResult(Status status) {
        // The failure Status itself serves as the result object.
        return status;
    }

    @Override
    public final void doExecute(ApiClient.AnyClient anyClient) throws RemoteException {
        BaseClient client = (Client) anyClient;
        ResultCallback6 callback = new ResultCallback6(this);
        // Bytes are stored on the request before submit so the service gets them with it; a
        // RuntimeException logs, sets a status with code 10 and returns without calling the
        // service.
        try {
            EvaluationRequest request = this.request;
            ProtoMessage message = request.payload;
            int size = message.getSerializedSize();
            byte[] bytes = new byte[size];
            ProtoMessage.toByteArray(message, bytes, 0, size);
            request.payloadBytes = bytes;
        } catch (RuntimeException e) {
            Log.e(NativeStringDecoder.decrypt("H2ubO"), NativeStringDecoder.decrypt("H2ubC"), e);
            setFailedResult(new Status(10, NativeStringDecoder.decrypt("H2ubQ")));
            return;
        }
        ((ServiceInterface) client.getService()).submit(callback, this.request);
    }
}
