/*
 * Server side of a binder interface for creating barcode scanners. The constructor registers a
 * decoded descriptor with BinderStubBase. asInterface turns a client's IBinder into a
 * BarcodeScannerService. dispatchTransaction unpacks transaction 1 into a call to
 * newBarcodeScanner and writes the resulting binder back.
 */
package norterio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class BarcodeScannerStub extends BinderStubBase implements BarcodeScannerService {

    public BarcodeScannerStub() {
        super(NativeStringDecoder.decrypt("H2aPU"));
    }

    /**
     * A null binder yields null. When queryLocalInterface gives a BarcodeScannerService, that
     * same-process object is used directly; any other binder is wrapped in a ServiceProxy.
     */
    public static BarcodeScannerService asInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface(NativeStringDecoder.decrypt("H2aPN"));
        return queryLocalInterface instanceof BarcodeScannerService
                ? (BarcodeScannerService) queryLocalInterface
                : new ServiceProxy(iBinder);
    }

    /**
     * Arguments are read in the order Task2 binder, then ScanCallback parcelable, so the sender
     * must write them in that same order or the parcel is misread.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        IInterface service;
        // Any code other than 1 returns false, which reports the transaction as not handled.
        if (i != 1) {
            return false;
        }
        Task2 wrapper = Task2.Stub.asInterface(parcel.readStrongBinder());
        ScanCallback scanCallback = (ScanCallback) ParcelHelper.readParcelable(parcel,
                ScanCallback.CREATOR);
        ParcelHelper.ensureFullyRead(parcel);
        service = newBarcodeScanner(wrapper, scanCallback);
        // writeNoException is written before the binder because the reply is read as a status
        // followed by the result.
        parcel2.writeNoException();
        // A null scanner is still answered with a null binder and true, so the call succeeds with
        // an empty result.
        if (service == null) {
            parcel2.writeStrongBinder(null);
            return true;
        }
        parcel2.writeStrongBinder(service.asBinder());
        return true;
    }
}
