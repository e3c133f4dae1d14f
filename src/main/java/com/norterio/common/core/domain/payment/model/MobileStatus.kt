/*
 * Lists the states a mobile line can report, each mapped by the Gson annotation to its exact JSON
 * string, some with spaces. Renaming a constant leaves JSON unchanged but breaks parcels, because
 * NetworkTypeResponse stores name().
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName as yq9

enum class MobileStatus {
    @yq9("Active")
    ACTIVE,

    @yq9("SuspendFraud")
    SUSPEND_FRAUD,

    @yq9("SuspendDebt")
    SUSPEND_DEBT,

    @yq9("Terminated")
    TERMINATED,

    @yq9("Disconnected")
    DISCONNECTED,

    @yq9("PendingMigrate")
    PENDING_MIGRATE,

    @yq9("PendingPrematch")
    PENDING_PREMATCH,
    @yq9("Prematch")
    PREMATCH,
    @yq9("Pending Prepaid Iden")
    PENDING_PREPAID_IDENTITY,
    @yq9("Prepaid Iden")
    PREPAID_IDENTITY,

    @yq9("Registered")
    REGISTERED,

    @yq9("Cancelled")
    CANCELLED,

    @yq9("Expired PortOut")
    EXPIRED_PORT_OUT,

    @yq9("Available")
    AVAILABLE,

    @yq9("Pending Reserved")
    PENDING_RESERVED,

    @yq9("Reserved")
    RESERVED
}
