/*
 * Lists four method kinds, each carrying its capitalised string value.
 */
package com.norterio.common.core.domain.ndid.model

enum class FRMethod(val value: String) {
    ENROLL("Enroll"),
    VERIFY("Verify"),
    FORGOT("Forgot"),
    TERMINATE("Terminate");
}
