/*
 * Abstract service stub. asInterface returns the RemoteService registered in this process under a
 * decoded descriptor, and otherwise wraps the binder in RemoteServiceProxy. remote must be
 * non-null, since queryLocalInterface is called on it directly.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.NativeStringDecoder;

public abstract class ServiceStub5 extends RemoteStub implements RemoteService {
   public static RemoteService asInterface(IBinder remote) {
      IInterface localInterface = remote.queryLocalInterface(NativeStringDecoder.decode("H21uP"));
      if (localInterface instanceof RemoteService) {
         return (RemoteService)localInterface;
      } else {
         return new RemoteServiceProxy(remote);
      }
   }

   protected ServiceStub5() {
      super(null);
   }
}
