/*
 * Converts a UserProfileResult to and from an Android Parcel for the Parceler library. CREATOR and
 * writeToParcel start a fresh identity map or set and hand off to the static read and write.
 * Nested wrappers call these with that same map or set, so an object reached twice is written once
 * and rebuilt as one instance. The nested Data goes to UserProfileResult$Data$$Parcelable, and the
 * three inherited response strings go through DefaultSSBResponse$$PackageHelper accessors. read
 * must consume values in exactly the order write emits them.
 */
package com.zaltefen.mimo.eservice.network.profile.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserProfileResult$$Parcelable
		implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult>
{
	private com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult userProfileResult; 
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<UserProfileResult$$Parcelable> CREATOR = new Parcelable.Creator<UserProfileResult$$Parcelable>()
	{
		
		@Override
		public UserProfileResult$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each top-level unparcel gets its own empty identity map, so identities recorded for
			// one parcel never resolve references in another.
			return new UserProfileResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
		}

		
		@Override
		public UserProfileResult$$Parcelable[] newArray(int size)
		{
			return new UserProfileResult$$Parcelable[size];
		}
		
	};
	
	public UserProfileResult$$Parcelable(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult userProfileResult)
	{
		this.userProfileResult = userProfileResult;
		
	}
	
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A fresh set per top-level write; nested writers share it so an object reached twice in
		// this graph is written in full only once.
		write(userProfileResult, parcel, flags, new HashSet<Integer>());
	}
	

	public static void write(com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult userProfileResult, Parcel parcel, int flags, Set<Integer> identitySet)
	{
		
		// identityHashCode of null is 0, so the first null is written as identity 0 followed by
		// -1, and any later null as identity 0 alone.
		int identity = System.identityHashCode(userProfileResult);
		parcel.writeInt(identity);
		// Once an identity is in the set, only the int above is written; read finds it in its map
		// and returns the cached object without reading a marker, so both sides stay aligned.
		if (!identitySet.contains(identity))
		{
			identitySet.add(identity);
			{
				if (userProfileResult == null)
				{
					// The -1 marker tells read to yield null; any other marker value means fields
					// follow.
					parcel.writeInt(-1);
				}
				else
				{
					parcel.writeInt(1);
					// Data is written before the three strings, and read takes them in this same
					// order.
					UserProfileResult$Data$$Parcelable.write(userProfileResult.data, parcel, flags, identitySet);
					// The inherited fields are read through the helper in DefaultSSBResponse's
					// package; the order developerMessage, resultCode, resultDescription must
					// match read.
					parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(userProfileResult));
					parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(userProfileResult));
					parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(userProfileResult));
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
	public UserProfileResult getParcel()
	{
		return userProfileResult;
	}
	
	/**
	 * Reads one UserProfileResult from the current parcel position, sharing identityMap with
	 * nested readers so each identity is rebuilt once.
	 */
	public static com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult read(Parcel parcel, Map<Integer, Object> identityMap)
	{
		com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult userProfileResult = null;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			userProfileResult = (com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult) identityMap.get(identity);
			// A mapped null under a nonzero identity counts as an instance loop; identity 0 is a
			// null read earlier and is returned as is.
			if (userProfileResult == null && identity != 0) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		}
		else
		{
			if (parcel.readInt() == -1)
			{
				userProfileResult = null;
				identityMap.put(identity, null);
			}
			else
			{
				
				identityMap.put(identity, null);
				userProfileResult = new com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult();
				
				// The instance is mapped before Data is read, so a nested reference back to this
				// identity resolves to this same, partly filled object.
				identityMap.put(identity, userProfileResult);
				com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult.Data data = UserProfileResult$Data$$Parcelable.read(parcel, identityMap);
				userProfileResult.data = data;
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(userProfileResult, parcel.readString());
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(userProfileResult, parcel.readString());
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(userProfileResult, parcel.readString());
			}
		}
		// Returns null for a -1 marker or a cached null, otherwise the mapped instance.
		return userProfileResult;
	}
	
}
