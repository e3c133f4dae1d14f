/*
 * Maps a JSON roaming-packages response where the package list sits two levels down, under
 * currentPackage and then ir, beside a title. Every class is Parcelable, so the whole tree can be
 * passed in one Bundle.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoamingPackagesResponse (

	@SerializedName("currentPackage") val currentPackage : CurrentPackage? = null,
	@SerializedName("currentTime") val currentTime : String
): Parcelable {

	@Parcelize
	data class CurrentPackage(

		@SerializedName("ir") val ir : Ir? = null
	): Parcelable {

		@Parcelize
		data class Ir(

			@SerializedName("packages") val packages : List<PackageData>? = null,
			@SerializedName("title") val title : String? = null
		): Parcelable
	}
}
