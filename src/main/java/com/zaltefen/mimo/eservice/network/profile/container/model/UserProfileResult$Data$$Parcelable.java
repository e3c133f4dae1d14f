/*
 * Converts a UserProfileResult.Data between object form and an Android Parcel, using the same
 * identity scheme as the outer result wrapper. Each object is written as an identity int, then -1
 * for null or 1 followed by its fields. The outer wrapper calls write and read directly with its
 * shared set or map, while CREATOR and writeToParcel start fresh ones when Data is parcelled
 * alone. The nested NumberData is handed to its own wrapper with that same set or map. Fields are
 * written in a fixed order that differs from their declaration order, and read follows that order.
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

public class UserProfileResult$Data$$Parcelable
		implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data>
{
	private com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data data; 
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<UserProfileResult$Data$$Parcelable> CREATOR = new Parcelable.Creator<UserProfileResult$Data$$Parcelable>()
	{
		
		@Override
		public UserProfileResult$Data$$Parcelable createFromParcel(Parcel parcel)
		{
			// A standalone unparcel starts its own map, so its identities never mix with another
			// parcel's.
			return new UserProfileResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
		}

		
		@Override
		public UserProfileResult$Data$$Parcelable[] newArray(int size)
		{
			return new UserProfileResult$Data$$Parcelable[size];
		}
		
	};
	
	public UserProfileResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data data)
	{
		this.data = data;
		
	}
	
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(data, parcel, flags, new HashSet<Integer>());
	}
	

	public static void write(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data data, Parcel parcel, int flags, Set<Integer> identitySet)
	{
		
		// identityHashCode of null is 0, so a null Data still writes an identity before its -1
		// marker.
		int identity = System.identityHashCode(data);
		parcel.writeInt(identity);
		// An already-seen Data writes only its identity, and read returns the instance already
		// mapped under it.
		if (!identitySet.contains(identity))
		{
			identitySet.add(identity);
			{
				if (data == null)
				{
					parcel.writeInt(-1);
				}
				else
				{
					parcel.writeInt(1);
					// This string order, lastLogin first and currentDate sixth, is the wire
					// format; reordering one side alone misaligns every later value.
					parcel.writeString(data.lastLogin);
					parcel.writeString(data.holderName);
					parcel.writeString(data.welcomeTitle);
					parcel.writeString(data.holderTitle);
					parcel.writeString(data.welcomeName);
					parcel.writeString(data.currentDate);
					// NumberData sits between currentDate and currentNetworkType and shares
					// identitySet, so a NumberData seen earlier in the graph is written only once.
					UserProfileResult$NumberData$$Parcelable.write(data.numberData, parcel, flags, identitySet);
					parcel.writeString(data.currentNetworkType);
					parcel.writeString(data.object);
					// The boolean travels as an int, 1 for true and 0 for false.
					parcel.writeInt((data.firstTimeLoginFlag)?1:0);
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
	public UserProfileResult.Data getParcel()
	{
		return data;
	}
	
	public static com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data read(Parcel parcel, Map<Integer, Object> identityMap)
	{
		com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data data = null;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			data = (com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data) identityMap.get(identity);
			// After a first null read, identity 0 maps to null, so a later null is returned
			// without error; a null under any other identity aborts.
			if (data == null && identity != 0) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		}
		else
		{
			if (parcel.readInt() == -1)
			{
				data = null;
				identityMap.put(identity, null);
			}
			else
			{
				
				identityMap.put(identity, null);
				data = new com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data();
				
				// Mapped before the fields are read, so a nested reference to this identity gets
				// this instance.
				identityMap.put(identity, data);
				data.lastLogin = parcel.readString();
				data.holderName = parcel.readString();
				data.welcomeTitle = parcel.readString();
				data.holderTitle = parcel.readString();
				data.welcomeName = parcel.readString();
				data.currentDate = parcel.readString();
				com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.NumberData numberData = UserProfileResult$NumberData$$Parcelable.read(parcel, identityMap);
				data.numberData = numberData;
				data.currentNetworkType = parcel.readString();
				data.object = parcel.readString();
				// Only 1 reads as true; any other int, including 0, gives false.
				data.firstTimeLoginFlag = parcel.readInt()==1?true:false;
			}
		}
		return data;
	}
	
}
