package com.norterio.android.features.payment.ui.topup.select_amount

import com.norterio.android.features.payment.ui.topup.select_amount.amount.AmountDataType

/** The amount's price ("100"), as the amounts screen reads it. */
fun AmountDataType.amount(): String = price

/** The amount's message (an upsell note, in HTML), as the amounts screen reads it. */
fun AmountDataType.message(): String? = message

