/*
 * Client proxy for a binder interface. Each method fills a parcel from obtainParcel and sends it
 * with a fixed transaction code: 3 for queryItems, 1 for startAction and 2 for stopAction.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class ServiceProxy2 extends ProxyBase implements IInterface {

    public ServiceProxy2(IBinder binder) {
        super(binder, NativeStringDecoder.decrypt("H21TN"));
    }

    public final List queryItems(Task2 params, QueryParams querySpec) throws RemoteException {
        Parcel data = this.obtainParcel();
        // Parcels are read in the order they are written, so the task comes first and the query
        // params second.
        ParcelHelper.writeTask(data, params);
        ParcelHelper.writeParams(data, querySpec);
        Parcel reply = this.transact(3, data);
        // The reply is read fully into a typed QueryItem list before it is recycled, so the
        // returned list does not depend on the parcel.
        ArrayList result = reply.createTypedArrayList(QueryItem.CREATOR);
        reply.recycle();
        return result;
    }

    public final void startAction() throws RemoteException {
        this.transactVoid(1, this.obtainParcel());
    }


    public final void stopAction() throws RemoteException {
        this.transactVoid(2, this.obtainParcel());
    }

}
