/*
 * Lists five eKYC languages, each keeping its code as a string.
 */
package com.norterio.common.core.domain.ekyc.model

import androidx.annotation.Keep

@Keep
enum class LanguageEkyc(val value: String) {
   TH("TH"),
   ZH("ZH"),
   MY("MY"),
   KM("KM"),
   EN("EN")
}
