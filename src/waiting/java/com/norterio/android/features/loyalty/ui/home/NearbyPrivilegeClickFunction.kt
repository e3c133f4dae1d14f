/*
 * Click callback that passes the clicked NearbyPrivilege straight to the fragment's
 * onNearByPrivilegeClicked handler.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege

class NearbyPrivilegeClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<NearbyPrivilege, Unit> {

    override fun invoke(nearbyPrivilege: NearbyPrivilege) {
        fragment.onNearByPrivilegeClicked(nearbyPrivilege)
    }
}
