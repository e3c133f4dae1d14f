/*
 * Gathers marital, occupation, office, income and contact details as strings that default to
 * empty, plus an optional contact address.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The nullable contactAddressContact starts as a new CustomerAddressContact, so it is null only
 * when set to null explicitly.
 */
@Parcelize
data class NdidConfirmData(
    val maritalStatus: String = "",
    val occupationCode: String = "",
    val occupationName: String = "",
    val officeName: String = "",
    val officeAddress: String = "",
    val income: String = "",
    val contactPhoneNumber: String = "",
    val contactAddressContact: CustomerAddressContact? = CustomerAddressContact()
): Parcelable
