/*
 * Moves a UserProfileResult.NumberData through an Android Parcel. The Data wrapper reaches it with
 * its shared identity set and map, and CREATOR and writeToParcel parcel it alone with fresh ones.
 * Each object is written as an identity int, then -1 for null or 1 and nine fields: eight strings
 * and one boolean stored as an int. It has no nested objects, so the identity map here only
 * resolves repeated or null references. read must take values in exactly the order write emits
 * them.
 */
package com.zaltefen.mimo.eservice.network.profile.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserProfileResult$NumberData$$Parcelable
		implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData>
{
	private com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData numberData; 
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<UserProfileResult$NumberData$$Parcelable> CREATOR = new Parcelable.Creator<UserProfileResult$NumberData$$Parcelable>()
	{
		
		@Override
		public UserProfileResult$NumberData$$Parcelable createFromParcel(Parcel parcel)
		{
			// A new map per standalone unparcel keeps its identities separate from any other
			// parcel.
			return new UserProfileResult$NumberData$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
		}

		
		@Override
		public UserProfileResult$NumberData$$Parcelable[] newArray(int size)
		{
			return new UserProfileResult$NumberData$$Parcelable[size];
		}
		
	};
	
	public UserProfileResult$NumberData$$Parcelable(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData numberData)
	{
		this.numberData = numberData;
		
	}
	
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(numberData, parcel, flags, new HashSet<Integer>());
	}
	

	public static void write(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData numberData, Parcel parcel, int flags, Set<Integer> identitySet)
	{
		
		// For null this is 0, so a second null in the same write emits only the 0.
		int identity = System.identityHashCode(numberData);
		parcel.writeInt(identity);
		// Example: if two Data objects share one NumberData, the first write emits the identity, 1
		// and the fields, and the second only the identity. read then returns the same rebuilt
		// NumberData for both.
		if (!identitySet.contains(identity))
		{
			identitySet.add(identity);
			{
				if (numberData == null)
				{
					parcel.writeInt(-1);
				}
				else
				{
					parcel.writeInt(1);
					// The order from here, mobileServiceYear through privilegeStatus, is the wire
					// format that read mirrors field for field.
					parcel.writeString(numberData.mobileServiceYear);
					parcel.writeString(numberData.emailAddress);
					parcel.writeString(numberData.internetChargeType);
					parcel.writeString(numberData.registeredName);
					// The flag is fifth in the stream, encoded as 1 or 0.
					parcel.writeInt((numberData.suspensionStatusFlag)?1:0);
					parcel.writeString(numberData.registeredOn);
					parcel.writeString(numberData.privilegeType);
					parcel.writeString(numberData.object);
					parcel.writeString(numberData.privilegeStatus);
				}
			}
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public UserProfileResult.NumberData getParcel()
	{
		return numberData;
	}
	
	public static com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData read(Parcel parcel, Map<Integer, Object> identityMap)
	{
		com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData numberData = null;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			numberData = (com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData) identityMap.get(identity);
			// A null under a nonzero identity is treated as an instance loop and aborts with
			// ParcelerRuntimeException.
			if (numberData == null && identity != 0) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		}
		else
		{
			// After the identity comes the marker: -1 records null for this identity, and anything
			// else means the fields follow.
			if (parcel.readInt() == -1)
			{
				numberData = null;
				identityMap.put(identity, null);
			}
			else
			{
				
				identityMap.put(identity, null);
				numberData = new com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData();
				
				// Mapped before the fields are read, matching the other wrappers.
				identityMap.put(identity, numberData);
				numberData.mobileServiceYear = parcel.readString();
				numberData.emailAddress = parcel.readString();
				numberData.internetChargeType = parcel.readString();
				numberData.registeredName = parcel.readString();
				// Only an int of 1 restores true.
				numberData.suspensionStatusFlag = parcel.readInt()==1?true:false;
				numberData.registeredOn = parcel.readString();
				numberData.privilegeType = parcel.readString();
				numberData.object = parcel.readString();
				numberData.privilegeStatus = parcel.readString();
			}
		}
		return numberData;
	}
	
}
