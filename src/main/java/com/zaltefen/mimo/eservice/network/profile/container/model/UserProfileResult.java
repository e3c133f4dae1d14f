/*
 * Holds the profile response body: UserProfileResult adds one Data to the fields it inherits from
 * DefaultSSBResponse. Data carries several strings, a flag and one NumberData, and NumberData
 * carries more strings and a flag. All three are marked for Parceler, whose wrappers in this
 * package read and write the package-private fields directly and create instances through the
 * no-argument constructors. Apart from isDataAvailable, every method is a plain getter or setter.
 */
package com.zaltefen.mimo.eservice.network.profile.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

/**
 * The fields stay package-private, so the wrapper in this package can assign them during read
 * without setters.
 */
@Parcel
public class UserProfileResult extends DefaultSSBResponse {
	
	/**
	 * May be null, for example after read meets a -1 marker; check isDataAvailable before using
	 * it.
	 */
	Data data;

	/**
	 * True only when data is set; it says nothing about the fields inside Data.
	 */
	public boolean isDataAvailable() {
		return data != null;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
	/**
	 * Data's implicit no-argument constructor is what its wrapper's read calls before filling the
	 * fields.
	 */
	@Parcel
	public static class Data {
		
		/**
		 * This declaration order differs from the wire order in the Data wrapper, which starts at
		 * lastLogin; only that wire order matters to parcels.
		 */
		String currentDate;
		String lastLogin;
		String holderName;
		String welcomeTitle;
		String holderTitle;
		String welcomeName;
		/**
		 * The only nested object; null is parcelled as identity 0 plus -1 and restored as null.
		 */
		NumberData numberData;
		String currentNetworkType;
		String object;
		/**
		 * Defaults to false and is parcelled as 1 or 0.
		 */
		boolean firstTimeLoginFlag;

		public String getObject() {
			return object;
		}

		public void setObject(String object) {
			this.object = object;
		}

		public String getCurrentNetworkType() {
			return currentNetworkType;
		}

		public void setCurrentNetworkType(String currentNetworkType) {
			this.currentNetworkType = currentNetworkType;
		}

		public NumberData getNumberData() {
			return numberData;
		}

		public void setNumberData(NumberData numberData) {
			this.numberData = numberData;
		}

		public boolean isFirstTimeLoginFlag() {
			return firstTimeLoginFlag;
		}

		public void setFirstTimeLoginFlag(boolean firstTimeLoginFlag) {
			this.firstTimeLoginFlag = firstTimeLoginFlag;
		}

		public String getLastLogin() {
			return lastLogin;
		}

		public void setLastLogin(String lastLogin) {
			this.lastLogin = lastLogin;
		}

		public String getWelcomeName() {
			return welcomeName;
		}

		public void setWelcomeName(String welcomeName) {
			this.welcomeName = welcomeName;
		}

		public String getWelcomeTitle() {
			return welcomeTitle;
		}

		public void setWelcomeTitle(String welcomeTitle) {
			this.welcomeTitle = welcomeTitle;
		}

		public String getCurrentDate() {
			return currentDate;
		}

		public void setCurrentDate(String currentDate) {
			this.currentDate = currentDate;
		}

		public String getHolderName() {
			return holderName;
		}

		public void setHolderName(String holderName) {
			this.holderName = holderName;
		}

		public String getHolderTitle() {
			return holderTitle;
		}

		public void setHolderTitle(String holderTitle) {
			this.holderTitle = holderTitle;
		}
		
	}
	/**
	 * NumberData has no nested objects; its wrapper writes the nine fields in an order independent
	 * of this declaration order.
	 */
	@Parcel
	public static class NumberData {
		
		
		String object;
		String registeredName;
		String privilegeStatus;
		String registeredOn;
		String mobileServiceYear;
		String emailAddress;
		String internetChargeType;
		/**
		 * Parcelled as an int, so only 1 restores true.
		 */
		boolean suspensionStatusFlag;
		String privilegeType;

		public String getObject() {
			return object;
		}

		public void setObject(String object) {
			this.object = object;
		}

		public String getRegisteredName() {
			return registeredName;
		}

		public void setRegisteredName(String registeredName) {
			this.registeredName = registeredName;
		}

		public String getPrivilegeType() {
			return privilegeType;
		}

		public void setPrivilegeType(String privilegeType) {
			this.privilegeType = privilegeType;
		}

		public String getPrivilegeStatus() {
			return privilegeStatus;
		}

		public void setPrivilegeStatus(String privilegeStatus) {
			this.privilegeStatus = privilegeStatus;
		}

		public String getRegisteredOn() {
			return registeredOn;
		}

		public void setRegisteredOn(String registeredOn) {
			this.registeredOn = registeredOn;
		}

		public String getMobileServiceYear() {
			return mobileServiceYear;
		}

		public void setMobileServiceYear(String mobileServiceYear) {
			this.mobileServiceYear = mobileServiceYear;
		}

		public String getInternetChargeType() {
			return internetChargeType;
		}

		public void setInternetChargeType(String internetChargeType) {
			this.internetChargeType = internetChargeType;
		}

		public boolean isSuspensionStatusFlag() {
			return suspensionStatusFlag;
		}

		public void setSuspensionStatusFlag(boolean suspensionStatusFlag) {
			this.suspensionStatusFlag = suspensionStatusFlag;
		}

		public String getEmailAddress() {
			return emailAddress;
		}

		public void setEmailAddress(String emailAddress) {
			this.emailAddress = emailAddress;
		}
		
	}

}
