/*
 * Country record with names, nationality labels and alpha2/alpha3 codes; every field defaults to
 * empty, and only name and nationality can be reassigned.
 */
package com.norterio.common.core.domain.country.model

data class CountryIso(
    var name: String = "",
    val nameEn: String = "",
    val nameTh: String = "",
    val alpha2: String = "",
    val alpha3: String = "",
    var nationality: String = "",
    val nationalityEn: String = "",
    val nationalityTh: String = "",
)
