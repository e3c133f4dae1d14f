/*
 * Request parameters for a privilege category, with incMerchant defaulting to "Y".
 */
package com.norterio.common.core.domain.loyalty.model

class PrivilegeTypeBasedRequest(
    val categoryType: PrivilegeCategoryType,
    val incMerchant: String = "Y"
)
