/*
 * Groups the fixed string values of the help and support domain into nested objects by kind:
 * connection types, service status codes, online and case statuses, case codes, case types, and
 * names of icons and badges. Each is a const val, so it is inlined at compile time and can serve
 * as a when branch. Matching against these values is case-sensitive, so each string must keep its
 * exact spelling.
 */
package com.norterio.common.core.domain.help_and_support.model

object HelpAndSupportCase {

    object Connection {

        const val WIFI = "WIFI"
        const val LAN = "LAN"

    }

    /**
     * Each value equals its constant name; PLAYBOX_POWER_LOW has the same text as
     * CaseCode.PLAYBOX_POWER_LOW.
     */
    object StatusCode {
        const val SERVICE_POWER_LOW = "SERVICE_POWER_LOW"
        const val SERVICE_STATUS_SUSPEND = "SERVICE_STATUS_SUSPEND"
        const val SERVICE_NO_PACKAGE = "SERVICE_NO_PACKAGE"
        const val WRONG_PORT = "WRONG_PORT"
        const val SERVICE_USER_OFFLINE = "SERVICE_USER_OFFLINE"
        const val NO_SERVICE = "NO_SERVICE"
        const val SERVICE_RETRIEVE = "SERVICE_RETRIEVE"
        const val PLAYBOX_INCIDENT = "PLAYBOX_INCIDENT"
        const val SERVICE_INCIDENT = "SERVICE_INCIDENT"
        const val SERVICE_ERROR_OTHER = "SERVICE_ERROR_OTHER"
        const val SERVICE_PON_LOS = "SERVICE_PON_LOS"
        const val SERVICE_INTERNET_LOST_12 = "SERVICE_INTERNET_LOST_12"
        const val PLAYBOX_POWER_LOW = "PLAYBOX_POWER_LOW"
        const val PLAYBOX_OLD_VERSION = "PLAYBOX_OLD_VERSION"
    }

    /**
     * The values are mixed case, so a comparison against "ONLINE" would not match ONLINE.
     */
    object OnlineStatus {
        const val ONLINE = "Online"
        const val OFFLINE = "Offline"
    }

    /**
     * The values do not always match the names: REJECTED is "Reject", OPENED is "Open", FORWARDED
     * is "Forward", and ON_PROCESS contains a space.
     */
    object CaseStatus {
        const val RESOLVED = "Resolved"
        const val REJECTED = "Reject"
        const val OPENED = "Open"
        const val ON_PROCESS = "On Process"
        const val FORWARDED = "Forward"
    }

    object CaseCode {
        const val INTERNET_HOME_DISCONNECTED = "INTERNET_HOME_DISCONNECTED"
        const val UNSTABLE_FBB = "UNSTABLE_FBB"
        const val FBB_SLOW = "FBB_SLOW"
        const val UNABLE_TO_USE_FBB = "UNABLE_TO_USE_FBB"
        const val PLAYBOX_FREEZE_LOGO = "PLAYBOX_FREEZE_LOGO"
        const val PLAYBOX_NO_DISNEY = "PLAYBOX_NO_DISNEY"
        const val PLAYBOX_NO_FREE_TV = "PLAYBOX_NO_FREE_TV"
        /**
         * The value keeps the mixed-case "iQIYI", so it differs from the uppercase constant name.
         */
        const val PLAYBOX_NO_IQIYI = "PLAYBOX_NO_iQIYI"
        const val PLAYBOX_NO_KARAOKE = "PLAYBOX_NO_KARAOKE"
        const val PLAYBOX_NO_NETFLIX = "PLAYBOX_NO_NETFLIX"
        const val PLAYBOX_NO_POWER_ON = "PLAYBOX_NO_POWER_ON"
        const val PLAYBOX_NO_VIU = "PLAYBOX_NO_VIU"
        const val PLAYBOX_NO_WETV = "PLAYBOX_NO_WETV"
        const val PLAYBOX_POWER_LOW = "PLAYBOX_POWER_LOW"
        const val PLAYBOX_TV_NO_SIGNAL = "PLAYBOX_TV_NO_SIGNAL"
        const val PLAYBOX_NO_CHANNEL_PACKAGE = "PLAYBOX_NO_CHANNEL_PACKAGE"
        const val PLAYBOX_NO_SERVICE = "PLAYBOX_NO_SERVICE"
        const val NO_INTERNET_HOME = "NO_INTERNET_HOME"
        const val INTERNET_HOME_SLOW = "INTERNET_HOME_SLOW"

    }

    /**
     * Each icon name shares the "norterio-help-report-" prefix and ends in "-icon".
     */
    object CaseIcon {
        const val PLAYBOX = "norterio-help-report-playbox-icon"
        const val FIBRE = "norterio-help-report-fibre-icon"
        const val FIXEDLINE = "norterio-help-report-fixedline-icon"
    }

    /**
     * Each value joins a state and a sub-state with a hyphen, so PENDING is "Pending-Response"
     * rather than "Pending".
     */
    object CaseBadgeIcon {
        const val PENDING_ASSIGNED = "Pending-Assigned"
        const val ASSIGNED = "Assigned"
        const val PENDING = "Pending-Response"
        const val RESOLVED = "Resolved-Completed"
        const val REJECTED = "Resolved-Rejected"
    }

    object TicketStatusIcons {
        const val OPENED = "norterio-help-report-received-icon"
        const val REJECTED = "norterio-help-report-rejected-icon"
        const val RESOLVED = "norterio-help-report-resolved-icon"
        const val ON_PROCESS = "norterio-help-report-in-progress-icon"
        const val FORWARDED = "norterio-help-report-forwarded-icon"
        const val RE_OPEN = "norterio-help-report-re-open-icon"
    }

    /**
     * Two forms are mixed here: REJECTED, RESOLVED, IN_PROGRESS and FORWARDED are prefixed badge
     * names, while OPEN, APPOINTMENT_MADE, INSUFFICIENT_DETAIL and RE_OPEN are short lowercase
     * words.
     */
    object BadgeIcon {
        const val OPEN = "open"
        const val REJECTED = "norterio-help-report-badge-rejected"
        const val RESOLVED = "norterio-help-report-badge-resolved"
        /**
         * IN_PROGRESS maps to the "pending" badge and FORWARDED to the "assigned" badge.
         */
        const val IN_PROGRESS = "norterio-help-report-badge-pending"
        const val APPOINTMENT_MADE = "appointment_made"
        const val FORWARDED = "norterio-help-report-badge-assigned"
        const val INSUFFICIENT_DETAIL = "insufficient_detail"
        const val RE_OPEN = "reopen"
    }

    object CaseType {
        const val PLAYBOX = "playbox"
        const val INTERNET = "internet"
    }

    /**
     * This object reuses the same four badge names as BadgeIcon, but pairs them differently:
     * SCHEDULED takes "pending" and IN_PROGRESS takes "assigned".
     */
    object CaseStatusTrackingBadgeIcon {
        const val SCHEDULED = "norterio-help-report-badge-pending"
        const val IN_PROGRESS = "norterio-help-report-badge-assigned"
        const val RESOLVED = "norterio-help-report-badge-resolved"
        const val REJECTED = "norterio-help-report-badge-rejected"
    }

}
