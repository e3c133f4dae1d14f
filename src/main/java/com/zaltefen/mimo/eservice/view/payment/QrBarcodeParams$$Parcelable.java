/*
 * Lets a QrBarcodeParams travel in a Bundle or Parcel by wrapping it and writing its four strings.
 * Each write begins with the object's identity hash, and an object already written in the same
 * pass is written as that hash alone. Reads keep a map from hash to instance so repeated hashes
 * give back the same object. The field order in write and read must match.
 */
package com.zaltefen.mimo.eservice.view.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QrBarcodeParams$$Parcelable
    implements Parcelable, ParcelWrapper<QrBarcodeParams>
{

  private QrBarcodeParams qrBarcodeParams$$0;
  /**
   * The Parcelable creator; createFromParcel starts each read with an empty identity map.
   */
  public static final QrBarcodeParams$$Parcelable.Creator$$295 CREATOR = new QrBarcodeParams$$Parcelable.Creator$$295();

  public QrBarcodeParams$$Parcelable(QrBarcodeParams qrBarcodeParams$$2) {
    qrBarcodeParams$$0 = qrBarcodeParams$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new set per top-level write, so identities are tracked only within one parcel.
    QrBarcodeParams$$Parcelable.write(qrBarcodeParams$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(QrBarcodeParams qrBarcodeParams$$1, Parcel parcel$$1, int flags, Set<Integer> set$$2) {
    // System.identityHashCode(null) is 0, so a null params is written with identity 0 and then the
    // -1 marker.
    int identity$$2 = System.identityHashCode(qrBarcodeParams$$1);
    parcel$$1 .writeInt(identity$$2);
    // A repeat identity writes only the hash; read then finds it in its map and reuses that
    // instance.
    if (set$$2 .contains(identity$$2)) {
      return;
    }
    set$$2 .add(identity$$2);
    // The -1 or 1 marker tells read whether field strings follow.
    if (qrBarcodeParams$$1 == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      // Order written: amount, mobileNumber, billingAccountNumber, taxNumber; read takes them in
      // the same order.
      parcel$$1 .writeString(qrBarcodeParams$$1.amount);
      parcel$$1 .writeString(qrBarcodeParams$$1.mobileNumber);
      parcel$$1 .writeString(qrBarcodeParams$$1.billingAccountNumber);
      parcel$$1 .writeString(qrBarcodeParams$$1.taxNumber);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public QrBarcodeParams getParcel() {
    return qrBarcodeParams$$0;
  }

  public static QrBarcodeParams read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
    int identity$$0 = parcel$$3 .readInt();
    QrBarcodeParams qrBarcodeParams$$4;
    // A known identity returns its stored instance; a null stored under a non-zero identity means
    // that object is still being built, so the read fails.
    if (map$$0 .containsKey(identity$$0)) {
      qrBarcodeParams$$4 = ((QrBarcodeParams) map$$0 .get(identity$$0));
      // Identity 0 is where null is stored, so a stored null there is allowed.
      if ((qrBarcodeParams$$4 == null)&&(identity$$0 != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if ((parcel$$3 .readInt()) == (-1)) {
        qrBarcodeParams$$4 = null;
        map$$0 .put(identity$$0, null);
      } else {
        // Null is stored first to mark the object as being built, then replaced by the new
        // instance before its fields are read.
        map$$0 .put(identity$$0, null);
        QrBarcodeParams qrBarcodeParams$$2 = new QrBarcodeParams();
        map$$0 .put(identity$$0, qrBarcodeParams$$2);
        qrBarcodeParams$$2 .amount = parcel$$3 .readString();
        qrBarcodeParams$$2 .mobileNumber = parcel$$3 .readString();
        qrBarcodeParams$$2 .billingAccountNumber = parcel$$3 .readString();
        qrBarcodeParams$$2 .taxNumber = parcel$$3 .readString();
        qrBarcodeParams$$4 = qrBarcodeParams$$2;
      }
    }
    return qrBarcodeParams$$4;
  }

  public static final class Creator$$295
      implements Creator<QrBarcodeParams$$Parcelable>
  {


    @Override
    public QrBarcodeParams$$Parcelable createFromParcel(Parcel parcel$$6) {
      // Each call reads one object graph with a new map, and the result is held in a new wrapper.
      return new QrBarcodeParams$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public QrBarcodeParams$$Parcelable[] newArray(int size) {
      return new QrBarcodeParams$$Parcelable[size] ;
    }

  }

}
