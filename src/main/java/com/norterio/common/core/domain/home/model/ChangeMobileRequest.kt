/*
 * Request body where mobileNumber is required and nType defaults to null.
 */
package com.norterio.common.core.domain.home.model

import com.google.gson.annotations.SerializedName as yq9

data class ChangeMobileRequest (@yq9("mobileNumber") val mobileNumber: String, @yq9("nType") val nType: String? = null)
