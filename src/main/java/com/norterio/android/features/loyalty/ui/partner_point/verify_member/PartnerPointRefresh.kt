package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import com.norterio.android.features.loyalty.ui.partner_point.PartnerPointFragment

private var replaceRequested = false

/** Asks the partner page to refresh once it shows again (set before a partner's own page opens). */
var PartnerPointFragment.Companion.partnerPointReplaceFragment: Boolean
    get() = replaceRequested
    set(value) {
        replaceRequested = value
        PartnerPointFragment.requestRefresh(value)
    }

/** Asks the partner page to refresh once it shows again (set before a partner's page opens from the K Point form). */
var PartnerPointFragment.Companion.enableNavigateAppPartner: Boolean
    get() = replaceRequested
    set(value) {
        PartnerPointFragment.Companion.partnerPointReplaceFragment = value
    }
