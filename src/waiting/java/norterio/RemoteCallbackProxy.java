/*
 * Client-side proxy that turns each interface method into a binder transaction on the remote
 * object. Methods that return a value send a request, wait for the reply, read an int, string or
 * boolean and recycle the reply. The other methods write their argument and send one-way without
 * waiting. Each method uses its own fixed transaction code, and the remote side must handle the
 * same codes.
 */
package norterio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class RemoteCallbackProxy extends RemoteProxyBase implements IPolyline {
   public RemoteCallbackProxy(IBinder binder) {
      super(binder, NativeStringDecoder.decrypt("H2HRg"));
   }

   @Override
   public final int fetchInt() throws RemoteException {
      // Sends an empty request with code 20 and reads one int; the reply is recycled right after
      // reading and must not be touched afterwards.
      Parcel reply = this.transactForReply(20, this.obtainParcel());
      int value = reply.readInt();
      reply.recycle();
      return value;
   }

   @Override
   public final String fetchString() throws RemoteException {
      Parcel reply = this.transactForReply(2, this.obtainParcel());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   @Override
   public final boolean isSameRemote(IPolyline other) throws RemoteException {
      Parcel data = this.obtainParcel();
      // Writes the other interface as a strong binder, then reads the boolean answer returned for
      // code 19.
      ParcelUtils.writeStrongInterface(data, other);
      Parcel reply = this.transactForReply(19, data);
      boolean result = ParcelUtils.readBooleanValue(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final void sendEmpty() throws RemoteException {
      // Sends code 1 with no arguments and does not wait for a reply.
      this.transactOneWay(1, this.obtainParcel());
   }

   @Override
   public final void sendList(List list) throws RemoteException {
      Parcel data = this.obtainParcel();
      // writeList writes untyped elements while sendTypedList uses writeTypedList, so the two
      // calls use different wire formats as well as different codes, 5 and 3.
      data.writeList(list);
      this.transactOneWay(5, data);
   }

   @Override
   public final void sendInt11(int value) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(value);
      this.transactOneWay(11, data);
   }

   @Override
   public final void sendInt9(int value) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(value);
      this.transactOneWay(9, data);
   }

   @Override
   public final void sendFloat13(float value) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeFloat(value);
      this.transactOneWay(13, data);
   }

   @Override
   public final void sendFloat7(float value) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeFloat(value);
      this.transactOneWay(7, data);
   }

   @Override
   public final void sendTypedList(List list) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeTypedList(list);
      this.transactOneWay(3, data);
   }

   @Override
   public final void sendBoolean15(boolean value) throws RemoteException {
      Parcel data = this.obtainParcel();
      ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
      byte flag;
      if (value) {
         flag = 1;
      } else {
         flag = 0;
      }

      // Booleans are sent as an int, 1 for true and 0 for false; for example sendBoolean15(true)
      // writes 1 under code 15.
      data.writeInt(flag);
      this.transactOneWay(15, data);
   }

   @Override
   public final void sendBoolean17(boolean value) throws RemoteException {
      Parcel data = this.obtainParcel();
      ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
      byte flag;
      if (value) {
         flag = 1;
      } else {
         flag = 0;
      }

      data.writeInt(flag);
      this.transactOneWay(17, data);
   }

   @Override
   public final void sendBoolean21(boolean value) throws RemoteException {
      Parcel data = this.obtainParcel();
      ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
      byte flag;
      if (value) {
         flag = 1;
      } else {
         flag = 0;
      }

      data.writeInt(flag);
      this.transactOneWay(21, data);
   }
}
