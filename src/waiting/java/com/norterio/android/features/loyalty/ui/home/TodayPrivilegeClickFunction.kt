/*
 * Click callback that passes the clicked TodayPrivilege straight to the fragment's
 * onTodayPrivilegeClicked handler.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.TodayPrivilege

class TodayPrivilegeClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<TodayPrivilege, Unit> {

    override fun invoke(todayPrivilege: TodayPrivilege) {
        fragment.onTodayPrivilegeClicked(todayPrivilege)
    }
}
