/*
 * Client-side Binder proxy for a remote service. requestInfo writes its two arguments into a
 * request parcel and sends transaction code 1. It then reads a binder from the reply and turns it
 * into a ServiceResult.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public final class ServiceProxy3 extends AbstractBinderProxy implements ServiceInterface {
  public ServiceProxy3(IBinder binder) {
    super(binder, NativeStringDecoder.decrypt("H21w7"));
  }

  @Override
  public final ServiceResult requestInfo(Task2 task2, ParcelableSettings2 parcelableSettings2) throws RemoteException {
    Parcel acquireParcel = obtainParcel();
    // The remote side must read the task binder first and the settings second.
    ParcelUtils.writeStrongInterface(acquireParcel, task2);
    ParcelUtils.writeParcelable(acquireParcel, parcelableSettings2);
    Parcel finishTransaction = transact(1, acquireParcel);
    IBinder readStrongBinder = finishTransaction.readStrongBinder();
    ServiceResult queryLocalInterface = null;
    // A null binder in the reply yields a null result.
    if (readStrongBinder != null) {
      IInterface queryLocalInterface2 = readStrongBinder.queryLocalInterface(NativeStringDecoder.decrypt("H21wp"));
      // An object that lives in the same process is returned directly; otherwise the binder is
      // wrapped in a ServiceResultProxy.
      if (queryLocalInterface2 instanceof ServiceResult) {
        queryLocalInterface = (ServiceResult) queryLocalInterface2;
      } else {
        queryLocalInterface = new ServiceResultProxy(readStrongBinder);
      }
    }
    // The reply is recycled only after the binder has been read from it.
    finishTransaction.recycle();
    return queryLocalInterface;
  }
}
