/*
 * Copies an UpPackResult into and out of an Android Parcel for Parceler, with the same identity
 * scheme as the UpPackCDATA wrapper: an identity hash, then on first sight a -1 or 1 marker and
 * the fields. Besides plain strings, it carries the nwType list as a length prefix followed by its
 * elements. CDATA travels as one raw string, not as parsed records. read and write must agree
 * exactly on field order.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpPackResult$$Parcelable implements Parcelable, ParcelWrapper<UpPackResult> {
   /**
    * Static CREATOR that Android uses to rebuild the wrapper; it reads through read with a new
    * identity map.
    */
   public static final UpPackResult$$Parcelable$Creator$$3 CREATOR = new UpPackResult$$Parcelable$Creator$$3();
   private UpPackResult upPackResult$$0;

   public UpPackResult$$Parcelable(UpPackResult result) {
      this.upPackResult$$0 = result;
   }

   /**
    * Mirrors write: a repeated identity returns the object already built, a null hit for a nonzero
    * identity throws, and a -1 marker yields null.
    */
   public static UpPackResult read(Parcel parcel, Map<Integer, Object> identityMap) {
      UpPackResult result;
      int identity = parcel.readInt();
      if(identityMap.containsKey(Integer.valueOf(identity))) {
         result = (UpPackResult)identityMap.get(Integer.valueOf(identity));
         if(result == null && identity != 0) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
      } else {
         int marker = parcel.readInt();
         if(marker == -1) {
            identityMap.put(Integer.valueOf(identity), (Object)null);
            result = null;
         } else {
            // A null placeholder and then the real instance go into the map before any field is
            // read, so a back-reference resolves to this object.
            identityMap.put(Integer.valueOf(identity), (Object)null);
            UpPackResult packResult = new UpPackResult();
            identityMap.put(Integer.valueOf(identity), packResult);
            packResult.detailTh = parcel.readString();
            packResult.portaltId = parcel.readString();
            packResult.lastUpdate = parcel.readString();
            ArrayList<String> nwTypeList;
            // Length prefix for nwType: a negative value (write uses -1) restores null and 0
            // restores an empty list, so null and empty stay distinct. Example: a list ["x","y"]
            // arrives as 2 followed by two strings.
            int size = parcel.readInt();
            if(size < 0) {
               nwTypeList = null;
            } else {
               // Presized to the count read; an element may itself be null, because Parcel strings
               // round-trip null.
               nwTypeList = new ArrayList<String>(size);

               for(int index = 0; index < size; ++index) {
                  nwTypeList.add(parcel.readString());
               }
            }

            packResult.nwType = nwTypeList;
            packResult.detail = parcel.readString();
            packResult.userLastUpdate = parcel.readString();
            packResult.msisdn = parcel.readString();
            packResult.CDATA = parcel.readString();
            packResult.email = parcel.readString();
            packResult.status = parcel.readString();
            packResult.sid = parcel.readString();
            result = packResult;
         }
      }

      return result;
   }

   /**
    * Writes the identity, then on first sight the marker and fields; the order here is the
    * contract read depends on.
    */
   public static void write(UpPackResult result, Parcel parcel, int flags, Set<Integer> identitySet) {
      int identity = System.identityHashCode(result);
      parcel.writeInt(identity);
      if(!identitySet.contains(Integer.valueOf(identity))) {
         identitySet.add(Integer.valueOf(identity));
         if(result == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(1);
            parcel.writeString(result.detailTh);
            parcel.writeString(result.portaltId);
            parcel.writeString(result.lastUpdate);
            // -1 for a null list, so read can tell it apart from an empty list written as 0.
            if(result.nwType == null) {
               parcel.writeInt(-1);
            } else {
               parcel.writeInt(result.nwType.size());
               // The list's iteration order becomes the element order in the parcel, and read
               // rebuilds it in that order.
               Iterator<String> iterator = result.nwType.iterator();

               while(iterator.hasNext()) {
                  String nwType = iterator.next();
                  parcel.writeString(nwType);
               }
            }

            parcel.writeString(result.detail);
            parcel.writeString(result.userLastUpdate);
            parcel.writeString(result.msisdn);
            parcel.writeString(result.CDATA);
            parcel.writeString(result.email);
            parcel.writeString(result.status);
            parcel.writeString(result.sid);
         }
      }
   }

   public int describeContents() {
      return 0;
   }

   public UpPackResult getParcel() {
      return this.upPackResult$$0;
   }

   /**
    * A fresh identity set per call, so every writeToParcel writes the whole object.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.upPackResult$$0, parcel, flags, new HashSet<Integer>());
   }
}
