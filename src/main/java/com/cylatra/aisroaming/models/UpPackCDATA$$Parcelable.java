/*
 * Copies an UpPackCDATA into and out of an Android Parcel for the Parceler library, through a
 * wrapper that holds one instance. writeToParcel calls the static write with a new identity set,
 * and CREATOR reads back through the static read with a new identity map. Each object is written
 * as its identity hash. Only the first time that identity appears in the set, a marker follows (-1
 * for null, 1 otherwise), and for a non-null object its 40 string fields. read must consume the
 * fields in exactly the order write emits them, or every later string lands in the wrong field.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpPackCDATA$$Parcelable implements Parcelable, ParcelWrapper<UpPackCDATA> {
   /**
    * Android looks up this static CREATOR field to rebuild the wrapper from a parcel, and it
    * delegates to read with a fresh identity map.
    */
   public static final UpPackCDATA$$Parcelable$Creator$$2 CREATOR = new UpPackCDATA$$Parcelable$Creator$$2();
   /**
    * The wrapped instance, which may be null; write handles null by emitting the -1 marker and no
    * fields.
    */
   private UpPackCDATA upPackCDATA$$0;

   public UpPackCDATA$$Parcelable(UpPackCDATA cdata) {
      this.upPackCDATA$$0 = cdata;
   }

   /**
    * Returns the instance for the next identity in the parcel, reusing any object already rebuilt
    * under that identity in identityMap, so a shared reference comes back as one object. A map hit
    * holding null is allowed only for identity 0, which is what System.identityHashCode gives for
    * null. Any other null hit throws.
    */
   public static UpPackCDATA read(Parcel parcel, Map<Integer, Object> identityMap) {
      UpPackCDATA result;
      int identity = parcel.readInt();
      if(identityMap.containsKey(Integer.valueOf(identity))) {
         result = (UpPackCDATA)identityMap.get(Integer.valueOf(identity));
         if(result == null && identity != 0) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
      } else {
         // Reached only for an identity not yet seen in this read; a marker of -1 means the writer
         // had null here and no fields follow.
         int marker = parcel.readInt();
         if(marker == -1) {
            // Records the null so a repeat of this identity later in the same read returns null
            // without reading another marker.
            identityMap.put(Integer.valueOf(identity), (Object)null);
            result = null;
         } else {
            // Reserves the identity with a null placeholder, then stores the new instance before
            // any field is read. A later back-reference to this identity then resolves to this
            // object instead of tripping the loop check.
            identityMap.put(Integer.valueOf(identity), (Object)null);
            UpPackCDATA cdata = new UpPackCDATA();
            identityMap.put(Integer.valueOf(identity), cdata);
            // Fields are read in write's order, which differs from both the declaration order and
            // cdataFormatUpPack; reordering only one side misaligns every following string.
            cdata.countryEn = parcel.readString();
            cdata.integrationName = parcel.readString();
            cdata.diffTime = parcel.readString();
            cdata.effEndDt = parcel.readString();
            cdata.amountEn = parcel.readString();
            cdata.discountEn = parcel.readString();
            cdata.amountTh = parcel.readString();
            cdata.type = parcel.readString();
            cdata.iRCountry = parcel.readString();
            cdata.packageType = parcel.readString();
            cdata.fCode = parcel.readString();
            cdata.fSubCode = parcel.readString();
            cdata.productName = parcel.readString();
            cdata.countryId = parcel.readString();
            cdata.is3g = parcel.readString();
            cdata.isPrepaid = parcel.readString();
            cdata.rate = parcel.readString();
            cdata.outGoingCall = parcel.readString();
            cdata.packCode = parcel.readString();
            cdata.discountTh = parcel.readString();
            cdata.networkCoverageEn = parcel.readString();
            cdata.otherInfo = parcel.readString();
            cdata.packageEn = parcel.readString();
            cdata.checkListPage = parcel.readString();
            cdata.accessNum = parcel.readString();
            cdata.expireTh = parcel.readString();
            cdata.showOnApp = parcel.readString();
            cdata.networkCoverageTh = parcel.readString();
            cdata.packId = parcel.readString();
            cdata.packageTh = parcel.readString();
            cdata.coverageEn = parcel.readString();
            cdata.voucherName = parcel.readString();
            cdata.sendSMS = parcel.readString();
            cdata.effStartDt = parcel.readString();
            cdata.countryTh = parcel.readString();
            cdata.expireEn = parcel.readString();
            cdata.lastUpdate = parcel.readString();
            cdata.groupFeature = parcel.readString();
            cdata.validity = parcel.readString();
            cdata.coverageTh = parcel.readString();
            result = cdata;
         }
      }

      return result;
   }

   /**
    * Writes the identity hash of cdata, then the marker and fields only if that identity is not
    * yet in identitySet. Example: with one shared set, writing the same instance twice emits the
    * identity, 1 and 40 strings the first time and only the identity the second time, and read
    * with one map then returns the same object for both.
    */
   public static void write(UpPackCDATA cdata, Parcel parcel, int flags, Set<Integer> identitySet) {
      int identity = System.identityHashCode(cdata);
      parcel.writeInt(identity);
      if(!identitySet.contains(Integer.valueOf(identity))) {
         identitySet.add(Integer.valueOf(identity));
         if(cdata == null) {
            // null has identity 0, so the first null written with a set becomes 0 then -1; a
            // second null with the same set writes only 0, which read resolves to the null already
            // stored.
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(1);
            parcel.writeString(cdata.countryEn);
            parcel.writeString(cdata.integrationName);
            parcel.writeString(cdata.diffTime);
            parcel.writeString(cdata.effEndDt);
            parcel.writeString(cdata.amountEn);
            parcel.writeString(cdata.discountEn);
            parcel.writeString(cdata.amountTh);
            parcel.writeString(cdata.type);
            parcel.writeString(cdata.iRCountry);
            parcel.writeString(cdata.packageType);
            parcel.writeString(cdata.fCode);
            parcel.writeString(cdata.fSubCode);
            parcel.writeString(cdata.productName);
            parcel.writeString(cdata.countryId);
            parcel.writeString(cdata.is3g);
            parcel.writeString(cdata.isPrepaid);
            parcel.writeString(cdata.rate);
            parcel.writeString(cdata.outGoingCall);
            parcel.writeString(cdata.packCode);
            parcel.writeString(cdata.discountTh);
            parcel.writeString(cdata.networkCoverageEn);
            parcel.writeString(cdata.otherInfo);
            parcel.writeString(cdata.packageEn);
            parcel.writeString(cdata.checkListPage);
            parcel.writeString(cdata.accessNum);
            parcel.writeString(cdata.expireTh);
            parcel.writeString(cdata.showOnApp);
            parcel.writeString(cdata.networkCoverageTh);
            parcel.writeString(cdata.packId);
            parcel.writeString(cdata.packageTh);
            parcel.writeString(cdata.coverageEn);
            parcel.writeString(cdata.voucherName);
            parcel.writeString(cdata.sendSMS);
            parcel.writeString(cdata.effStartDt);
            parcel.writeString(cdata.countryTh);
            parcel.writeString(cdata.expireEn);
            parcel.writeString(cdata.lastUpdate);
            parcel.writeString(cdata.groupFeature);
            parcel.writeString(cdata.validity);
            parcel.writeString(cdata.coverageTh);
         }
      }
   }

   /**
    * 0 means this parcelable carries no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Satisfies Parceler's ParcelWrapper by returning the held instance, either the one given to
    * the constructor or the one rebuilt by read.
    */
   public UpPackCDATA getParcel() {
      return this.upPackCDATA$$0;
   }

   /**
    * A fresh identity set per call means each writeToParcel writes the whole object, independent
    * of earlier writes.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.upPackCDATA$$0, parcel, flags, new HashSet<Integer>());
   }
}
