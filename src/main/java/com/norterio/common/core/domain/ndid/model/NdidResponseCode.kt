/*
 * Pairs each named outcome with the string code stored in code.
 */
package com.norterio.common.core.domain.ndid.model

enum class NdidResponseCode(val code: String) {
    SUCCESS("20000"),
    INCORRECT_FACE_RECOGNIZE_5_TIMES("07")
}
