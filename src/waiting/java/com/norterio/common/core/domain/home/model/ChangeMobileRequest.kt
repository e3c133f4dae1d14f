package com.norterio.common.core.domain.home.model

import norterio.yq9

/**
 * mobileNumber cannot be null here, unlike the response models.
 */
data class ChangeMobileRequest (@yq9("mobileNumber") val mobileNumber: String)
