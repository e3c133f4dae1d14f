/*
 * Selection callback that passes the chosen TodayVoucher straight to the fragment's
 * onTodayVoucherSelected handler.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.TodayVoucher

class TodayVoucherSelectFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<TodayVoucher, Unit> {

    override fun invoke(todayVoucher: TodayVoucher) {
        fragment.onTodayVoucherSelected(todayVoucher)
    }
}
