package norterio

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult

/* The help and support graph's (res/xml/help_and_support_nav_graph.xml) arguments and actions, as Safe Args makes them. */

/** The help graph's actions from the landing page. */
object NavigationActions {
    val actionToHelpTopic = R.id.action_to_help_topic
    val actionToCaseRemark = R.id.action_to_case_remark
    val actionToAutoReboot = R.id.action_to_auto_reboot
    val actionToCaseDetail = R.id.action_to_case_status_tracking
    val actionToCaseForm = R.id.action_to_case_form
    val actionToCaseDialog = R.id.action_to_case_dialog
    val actionToIncidentDialog = R.id.action_to_incident_dialog
    val actionToIncidentAndSuspendedDialog = R.id.action_to_incident_suspended_dialog
}

data class HelpTopicArgs(val title: String? = null, val slug: String? = null, val isExternal: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("slug", slug)
        putBoolean("isExternal", isExternal)
    }
}

data class CaseRemarkArgs(val caseCategory: String? = null, val troubleType: String? = null, val accessType: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseCategory", caseCategory)
        putString("type", troubleType)
        putString("accessType", accessType)
    }
}

data class AutoRebootArgs(
    val caseCategory: String? = null,
    val flow: String? = null,
    val caseType: String? = null,
    val caseName: String? = null,
    val symptomName: String? = null,
    val accessType: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseCategory", caseCategory)
        putString("flow", flow)
        putString("caseType", caseType)
        putString("caseName", caseName)
        putString("symptomName", symptomName)
        putString("accessType", accessType)
    }

    /* The auto-reboot page reads the case under these names: its name, symptom, code, access and flow. */
    val title: String? get() = caseName
    val subtitle: String? get() = symptomName
    val question: String? get() = caseType
    val description: String? get() = accessType
    val note: String? get() = flow

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AutoRebootArgs(
            bundle.getString("caseCategory"), bundle.getString("flow"), bundle.getString("caseType"),
            bundle.getString("caseName"), bundle.getString("symptomName"), bundle.getString("accessType")
        )
    }
}

/** A listed case, opened at its status tracking. */
data class CaseDetailArgs(val caseCategory: String? = null, val caseNumber: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseCategory", caseCategory)
        putString("caseNumber", caseNumber)
    }
}

/** The status tracking page's arguments: the case number (its id) and its status title. */
data class HelpAndSupportCaseStatusViewModel(
    val caseCategory: String? = null,
    val caseNumber: String,
    val caseStatus: String? = null
) : NavArgs {
    val caseId: String
        get() = caseNumber

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpAndSupportCaseStatusViewModel {
            require(bundle.containsKey("caseNumber")) { "Required argument \"caseNumber\" is missing and does not have an android:defaultValue" }
            return HelpAndSupportCaseStatusViewModel(bundle.getString("caseCategory"), bundle.getString("caseNumber")!!, bundle.getString("caseStatus"))
        }
    }
}

/** The status tracking page's action to a step's case detail. */
object CaseStatusNavigation {
    fun actionToCaseDetail(caseId: String?, caseNumber: String, caseType: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_case_detail_page
        override val arguments = Bundle().apply {
            putString("caseId", caseId)
            putString("caseNumber", caseNumber)
            putString("caseType", caseType)
        }
    }
}

data class HelpAndSupportCaseDetailArgs(val caseId: String? = null, val caseNumber: String, val caseType: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpAndSupportCaseDetailArgs {
            require(bundle.containsKey("caseNumber")) { "Required argument \"caseNumber\" is missing and does not have an android:defaultValue" }
            return HelpAndSupportCaseDetailArgs(bundle.getString("caseId"), bundle.getString("caseNumber")!!, bundle.getString("caseType") ?: "")
        }
    }
}

/** A case dialog of the landing page: the help alert dialog, answering with [requestType] as its tag. */
data class CaseDialogArgs(
    val requestType: String,
    val title: String? = null,
    val description: String? = null,
    val positiveLabel: String? = null,
    val negativeLabel: String? = null
) : NavArgs {
    fun toBundle(): Bundle = HelpAndSupportAlertDialogFragmentArgs(
        tag = requestType,
        title = title,
        message = description,
        confirmText = positiveLabel,
        closeText = negativeLabel
    ).toBundle()
}

data class HelpAndSupportAlertDialogFragmentArgs(
    val tag: String? = null,
    val title: String? = null,
    val message: String? = null,
    val description: String? = null,
    val confirmText: String? = null,
    val closeText: String? = null,
    val submitText: String? = null,
    val cancelable: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("tag", tag)
        putString("title", title)
        putString("message", message)
        putString("description", description)
        putString("confirmText", confirmText)
        putString("closeText", closeText)
        putString("submitText", submitText)
        putBoolean("cancelable", cancelable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportAlertDialogFragmentArgs(
            bundle.getString("tag"), bundle.getString("title"), bundle.getString("message"),
            bundle.getString("description"), bundle.getString("confirmText"), bundle.getString("closeText"),
            bundle.getString("submitText"), bundle.getBoolean("cancelable", true)
        )
    }
}

/** The incident dialog opened for [requestType] with the verification's [result]. */
data class IncidentDialogArgs(val requestType: String, val result: HelpAndSupportVerifyCaseDataResult? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseData", requestType)
        putParcelable("verifyResult", result)
    }
}

data class HelpAndSupportIncidentArgs(val verifyResult: HelpAndSupportVerifyCaseDataResult? = null, val caseData: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportIncidentArgs(
            BundleCompat.getParcelable(bundle, "verifyResult", HelpAndSupportVerifyCaseDataResult::class.java),
            bundle.getString("caseData")
        )
    }
}

/** The incident-and-suspended dialog opened for [requestType] with both results. */
data class IncidentAndSuspendedDialogArgs(
    val requestType: String,
    val incidentResult: HelpAndSupportVerifyCaseDataResult? = null,
    val suspendedResult: HelpAndSupportVerifyCaseDataResult? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("selection", requestType)
        putParcelable("firstResult", incidentResult)
        putParcelable("secondResult", suspendedResult)
    }
}

data class HelpAndSupportIncidentSuspendedDialogArgs(
    val firstResult: HelpAndSupportVerifyCaseDataResult? = null,
    val secondResult: HelpAndSupportVerifyCaseDataResult? = null,
    val selection: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportIncidentSuspendedDialogArgs(
            BundleCompat.getParcelable(bundle, "firstResult", HelpAndSupportVerifyCaseDataResult::class.java),
            BundleCompat.getParcelable(bundle, "secondResult", HelpAndSupportVerifyCaseDataResult::class.java),
            bundle.getString("selection")
        )
    }
}

/** The image dialog opened for [tag]: its title ([label]), message ([hint]) and image ([isEnabled], a drawable). */
data class HelpAndSupportImageDialogArgs(val tag: String? = null, val label: String? = null, val hint: String? = null, val isEnabled: Int = 0) : NavArgs {
    val title: String? get() = label
    val message: String? get() = hint
    val imageResource: Int get() = isEnabled

    fun toBundle(): Bundle = Bundle().apply {
        putString("tag", tag)
        putString("label", label)
        putString("hint", hint)
        putInt("isEnabled", isEnabled)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportImageDialogArgs(
            bundle.getString("tag"), bundle.getString("label"), bundle.getString("hint"), bundle.getInt("isEnabled")
        )
    }
}

data class HelpAndSupportAdditionalHintArgs(val title: String? = null, val subtitle: String? = null, val text: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("subtitle", subtitle)
        putString("text", text)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportAdditionalHintArgs(
            bundle.getString("title"), bundle.getString("subtitle"), bundle.getString("text")
        )
    }
}

object HelpAndSupportLandingFragmentDirections {
    /** The verification's results for [caseCategory]. */
    fun actionToVerifyCaseResult(caseCategory: String?, cases: Array<HelpAndSupportVerifyCaseDataResult>): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_verify_case_result
        override val arguments = Bundle().apply {
            putString("caseCategory", caseCategory)
            putParcelableArray("cases", cases)
        }
    }
}

/** A page in the web view: its address, full screen or under the app's bar. */
data class WebViewArgs(val url: String? = null, val isFullScreen: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putBoolean("isFullScreen", isFullScreen)
    }
}
