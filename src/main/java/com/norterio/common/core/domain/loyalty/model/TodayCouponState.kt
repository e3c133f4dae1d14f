/*
 * Three coupon states: valid, expired, or expiring within one day.
 */
package com.norterio.common.core.domain.loyalty.model

enum class TodayCouponState {
    EXPIRE_IN_ONE_DAY,
    VALID,
    EXPIRE
}
