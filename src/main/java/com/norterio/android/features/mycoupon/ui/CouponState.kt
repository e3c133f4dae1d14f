/*
 * Lists the three coupon states; each one backs one pager tab.
 */
package com.norterio.android.features.mycoupon.ui

import androidx.annotation.Keep

@Keep
enum class CouponState {
    VALID,
    USED,
    EXPIRED
}
