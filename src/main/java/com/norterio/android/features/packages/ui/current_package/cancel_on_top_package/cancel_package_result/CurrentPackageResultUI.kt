/*
 * Holds the texts for the package-cancellation result screen and carries them between components
 * as a Parcelable, with a hand-written writeToParcel and CREATOR. writeToParcel writes every field
 * as a string in declaration order, and createFromParcel reads them back in the same order.
 * Adding, removing or reordering a field therefore means changing both lists together.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result

data class CurrentPackageResultUI(
	val titlePackage: String?,
	val pricePackage: String?,
	val validityDate: String?,
	val cancelDescPackage: String?,
	val cancelDate: String
): android.os.Parcelable {

	/**
	 * Zero, because no field is a file descriptor.
	 */
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: android.os.Parcel, i: Int) {
		out.writeString(this.titlePackage)
		out.writeString(this.pricePackage)
		out.writeString(this.validityDate)
		out.writeString(this.cancelDescPackage)
		out.writeString(this.cancelDate)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI> = object : android.os.Parcelable.Creator<com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI> {
			override fun createFromParcel(parcel: android.os.Parcel): com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI {
				// The fifth read is asserted non-null to fit cancelDate, so a parcel holding null
				// in that position throws NullPointerException.
				return com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!
				)
			}

			override fun newArray(i: Int): Array<com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI?> {
				// Returns an array of i nulls for the platform to fill.
				return arrayOfNulls(i)
			}
		}
	}
}
