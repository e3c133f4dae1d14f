/*
 * Click callback that passes the clicked Privilege to the fragment's onPrivilegeClicked.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.Privilege

class PrivilegeClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<Privilege,Unit> {

    override fun invoke(privilege: Privilege) {
        fragment.onPrivilegeClicked(privilege)
    }
}
