/*
 * Holds a user profile payload that Gson fills from JSON, with each field bound to the key named
 * in its annotation. Every field is nullable and defaults to null, so a key that is absent from
 * the JSON leaves its property null rather than failing. The JSON key object is read into
 * userObject.
 */
package com.norterio.common.core.domain.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Parcelize generates the Parcel read and write code, so an instance can be placed in a Bundle or
 * Intent as a whole, nested numberData included.
 */
@Parcelize
public data class UserProfileResponse public constructor(
  @JsonField("lastLogin")
  public val lastLogin: String? = null,

  @JsonField("holderName")
  public val holderName: String? = null,

  @JsonField("welcomeTitle")
  public val welcomeTitle: String? = null,

  @JsonField("holderTitle")
  public val holderTitle: String? = null,

  @JsonField("firstLoginFlag")
  public val firstLoginFlag: Boolean? = null,

  @JsonField("welcomeName")
  public val welcomeName: String? = null,

  @JsonField("currentDate")
  public val currentDate: String? = null,

  @JsonField("numberData")
  public val numberData: NumberData? = null,

  @JsonField("currentNetworkType")
  public val currentNetworkType: String? = null,

  @JsonField("object")
  public val userObject: String? = null,

  @JsonField("firstTimeLoginFlag")
  public val firstTimeLoginFlag: Boolean? = null,
) : Parcelable
