/*
 * Lists the sign-in states the usage dashboard header can take.
 */
package com.norterio.android.library_usage_dashboard_header.model

enum class UsageHeaderState {
    NO_STATE,
    NOT_SIGN_IN,
    LAST_SIGN_IN,
    SIGNED_IN,
    DETERMINING
}
