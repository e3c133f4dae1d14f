/*
 * Sends a query to a remote service: it writes the task interface and the options, waits for the
 * reply to code 1, and turns the returned binder into a ServiceProxy2.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeStringDecoder;

public final class RemoteQueryProxy extends ServiceProxyBase implements IQueryService {
   public RemoteQueryProxy(IBinder binder) {
      super(binder, NativeStringDecoder.decrypt("H2kFg"));
   }

   @Override
   public final ServiceProxy2 query(Task2 task, QueryOptions options) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeInterface(data, task);
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(1, data);
      IBinder binder = reply.readStrongBinder();
      ServiceProxy2 result;
      // A null binder yields null. A binder whose local interface is already a ServiceProxy2 is
      // reused as that object; otherwise a new ServiceProxy2 wraps it.
      if (binder == null) {
         result = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface(NativeStringDecoder.decrypt("H2kFl"));
         if (localInterface instanceof ServiceProxy2) {
            result = (ServiceProxy2) localInterface;
         } else {
            result = new ServiceProxy2(binder);
         }
      }

      reply.recycle();
      return result;
   }
}
