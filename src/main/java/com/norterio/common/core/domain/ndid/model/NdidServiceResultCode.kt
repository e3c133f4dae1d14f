/*
 * Pairs each numeric-string service result code with a readable message; SUCCESS is 20000 and the
 * others fall in the 30xxx range.
 */
package com.norterio.common.core.domain.ndid.model

enum class NdidServiceResultCode(val code: String, val message: String) {
	SUCCESS("20000", "Success"),
	INVALID_ID("30200", "Invalid ID"),
	FAILED_AUTHENTICATION("30500", "Failed authentication"),
	INVALID_PIN("30510", "Invalid PIN"),
	INVALID_FR("30520", "Invalid FR"),
	CANCEL_BY_USER("30600", "Cancel by User"),
	REFUSE_TERM_AND_CON("30610", "Refuse T&C"),
	UN_ENROLLED_USER("30800", "Unenrolled User");
}
