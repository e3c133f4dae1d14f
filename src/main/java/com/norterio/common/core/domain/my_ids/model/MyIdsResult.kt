package com.norterio.common.core.domain.my_ids.model

/**
 * status is a var starting at UNKNOWN, so it can be set after construction.
 */
data class MyIdsResult(
    val code: String = "",
    val verificationResult: String = "",
    var status: MyIdsResultStatus = MyIdsResultStatus.UNKNOWN
) {
    /** The OTP confirm step's names: [result] is the [status], [addAsNewUser] the [verificationResult]. */
    constructor(result: MyIdsResultStatus, addAsNewUser: String) : this(verificationResult = addAsNewUser, status = result)
}
