/*
 * Carries one category entry decoded by Gson; its first five fields are declared non-null, while
 * both deep-link fields default to null.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

data class CategoryPackage(
    @yq9("id")
    val id: String,
    @yq9("catLable")
    val catLable: String,
    @yq9("icon")
    val icon: String,
    @yq9("action")
    val action: String,
    @yq9("ntype")
    val ntype: String,
    @yq9("deepLink")
    val deepLink: String?=null,
    @yq9("deepLinkCloud")
    val deepLinkCloud: String?=null
)
