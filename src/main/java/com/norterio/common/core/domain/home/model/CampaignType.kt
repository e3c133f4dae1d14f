/*
 * Lists the actions a campaign can take, with Gson names equal to the constant names. Classes that
 * hold it parcel it by its name.
 */
package com.norterio.common.core.domain.home.model

import com.google.gson.annotations.SerializedName as JsonName

enum class CampaignType {
    @JsonName("LINK_INTERNAL")
    LINK_INTERNAL,

    @JsonName("LINK_EXTERNAL")
    LINK_EXTERNAL,

    @JsonName("INFO_OK")
    INFO_OK,

    @JsonName("LINK_EXTERNAL_APP")
    LINK_EXTERNAL_APP,

    @JsonName("INFO_BUY")
    INFO_BUY,

    @JsonName("INFO_CLOSE")
    INFO_CLOSE
}
