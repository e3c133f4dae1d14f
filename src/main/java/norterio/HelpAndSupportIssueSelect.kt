package norterio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseReportResult
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyRetrieveCaseDataResult
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.util.QualtricsManager
import kotlinx.coroutines.launch
import javax.inject.Inject

/* Choosing the internet (or Playbox) issue: its arguments, view model, list and dialog. */

/** The issue page opened from the landing page for [type] ("internet" or "playbox"), with the access and case category. */
data class HelpAndSupportInternetIssueSelectFragmentArgs(
    val type: String = "internet",
    val deviceTypeSelected: String? = null,
    val topicId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportInternetIssueSelectFragmentArgs(
            bundle.getString("type") ?: "internet", bundle.getString("accessType"), bundle.getString("caseCategory")
        )
    }
}

/** The case form for the issue page's [type]; the Playbox's serial ([stbNumber]) goes with it. */
data class ReportSubmitArgs(val type: String?, val stbNumber: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseType", type ?: "internet")
        putString("stbNumber", stbNumber)
    }
}

/** The case form for [type], reported for the number [userNumber]. */
data class ReportEnableArgs(val type: String?, val userNumber: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("caseType", type ?: "internet")
        putString("userNumber", userNumber)
    }
}

/** An issue's support page: its code, name and address. */
data class InternetIssueDetailArgs(
    val type: String?,
    val issueCode: String,
    val issueName: String,
    val url: String,
    val remark: String,
    val caseName: String?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("type", type)
        putString("issueCode", issueCode)
        putString("issueName", issueName)
        putString("url", url)
        putString("remark", remark)
        putString("caseName", caseName)
    }
}

/** The Playbox restart's question in the asking sheet. */
data class AunjaiPlayboxArgs(val titleText: String?, val contentDetailText: String?, val buttonText: String?) : NavArgs {
    fun toBundle(): Bundle = AunjaiAskingArgs(titleText, contentDetailText, buttonText).toBundle()
}

/** The Playbox flow's answers (activity scope): report the error, resolved now, back to help. */
class AunjaiViewModel : ViewModel() {
    val mReportDeviceError = SingleLiveEvent<Unit>()
    val mResolveNow = SingleLiveEvent<Unit>()
    val mGoToHASMainPage = SingleLiveEvent<Unit>()
}

/**
 * The issues of a type (the server's symptoms for it) and the check of the one chosen against the
 * signed-in number: a case of it already open asks to report again (on to the case form), one the
 * router's restart may fix offers the restart's page, anything else (incident, suspended, no fibre
 * account) is told in a dialog.
 */
class HelpAndSupportInternetIssueSelectViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val qualtricsManager = QualtricsManager()
    val mCaseList = MutableLiveData<List<HelpAndSupportCaseReportResult>>()
    val mAlreadyReportDialogData = SingleLiveEvent<HelpAndSupportVerifyRetrieveCaseDataResult?>()
    val mNormalDialogData = SingleLiveEvent<HelpAndSupportVerifyRetrieveCaseDataResult?>()
    val mHelpAndSupportVerifyRetrieveCaseDataResult = SingleLiveEvent<HelpAndSupportVerifyRetrieveCaseDataResult?>()
    val mUnusableAutoReboot = SingleLiveEvent<Unit>()
    val mFbbSlowAutoReboot = SingleLiveEvent<Unit>()
    val mUnstableAutoReboot = SingleLiveEvent<Unit>()
    val mPlayboxNoPowerDialog = SingleLiveEvent<Unit>()
    val mPlayboxLowPowerDialog = SingleLiveEvent<Unit>()
    val mPlayboxTvNoSignalDialog = SingleLiveEvent<Unit>()
    val mPlayboxRestartDialog = SingleLiveEvent<Unit>()
    val mNavigateToQualtricIssueDetail = SingleLiveEvent<Triple<String, String, String>>()
    val mQualtricsCaseName = MutableLiveData<String?>()

    private var selectedItemText: String = ""
    private var knowledgeUrl: String = ""
    private var webToLoad: String = ""
    private var caseName: String = ""
    private var stbNumber: String? = null
    private var deviceErrorReported = false

    fun setSelectedItemText(type: String) {
        selectedItemText = type
    }

    fun getSelectedItemText(): String = selectedItemText

    fun qualtricsCaseNameConverter(deviceType: String?) {
        mQualtricsCaseName.value = listOfNotNull(deviceType, selectedItemText).joinToString("_").lowercase()
    }

    fun getKnowelUrlByTopicID(topicId: String?) {
        knowledgeUrl = UrlUtils.WEB_VIEW + "?url=help/topic/" + topicId.orEmpty()
    }

    fun fetchIssueList() {
        val number = session.activeNumber.orEmpty()
        viewModelScope.launch {
            try {
                val form = api.getHelpCaseForm(number, selectedItemText)
                stbNumber = form.playboxList.firstOrNull { it.selected }?.serialNo
                mCaseList.value = form.symptoms.map { HelpAndSupportCaseReportResult(it.name, it.value) }
            } catch (e: Exception) {
                mCaseList.value = emptyList()
            }
        }
    }

    fun verifyRetrieveCaseCode(caseCode: String, caseName: String) {
        this.caseName = caseName
        val number = session.activeNumber ?: return mNormalDialogData.setValue(HelpAndSupportVerifyRetrieveCaseDataResult(statusCode = "NOT_SIGNED_IN", topic = caseName))
        viewModelScope.launch {
            val first = try {
                api.verifyHelpCase(HelpAndSupportVerifyRequest(number, caseCode)).firstOrNull()
            } catch (e: Exception) {
                null
            } ?: return@launch mNormalDialogData.setValue(HelpAndSupportVerifyRetrieveCaseDataResult(statusCode = "ERROR", topic = caseName))
            val data = HelpAndSupportVerifyRetrieveCaseDataResult(statusCode = first.statusCode, resultDesc = first.resultDesc, topic = first.caseName, caseCode = caseCode)
            when (first.statusCode) {
                "OK" -> mAlreadyReportDialogData.value = data
                "AUTO_REBOOT" -> when (caseCode) {
                    "INTERNET_DOWN" -> mUnusableAutoReboot.call()
                    "INTERNET_SLOW" -> mFbbSlowAutoReboot.call()
                    "PLAYBOX_NO_SIGNAL" -> mPlayboxTvNoSignalDialog.call()
                    else -> if (caseCode.startsWith("PLAYBOX")) mPlayboxRestartDialog.call() else mUnstableAutoReboot.call()
                }
                else -> mNormalDialogData.value = data
            }
        }
    }

    /** The support page of [error] for the device [type], opened as the issue's detail. */
    fun openSTBSupportPageURLByErrors(error: String, type: String) {
        webToLoad = UrlUtils.WEB_VIEW + "?url=help/support/" + type + "/" + error
        mNavigateToQualtricIssueDetail.value = Triple(error, caseName, webToLoad)
    }

    fun getStbNumber(): String? = stbNumber

    fun getUserAIS(): String? = session.activeNumber

    fun getWebToLoad(): String = webToLoad.ifEmpty { knowledgeUrl }

    fun setDeviceErrorReported(reported: Boolean) {
        deviceErrorReported = reported
    }

    fun getCaseName(): String = caseName

    fun getUser(): UserInfo? = session.userInfo

    fun getLoginNumber(context: Context): String? = session.activeNumber
}

/** The issues to choose from: each issue's name; a tap chooses it. */
class IssueAdapter : RecyclerView.Adapter<IssueAdapter.Holder>() {
    private var items: List<HelpAndSupportCaseReportResult> = emptyList()
    private var onItemClick: (HelpAndSupportCaseReportResult) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.issueNameText)
    }

    fun setData(list: List<HelpAndSupportCaseReportResult>) {
        items = list
        notifyDataSetChanged()
    }

    fun updateItemClick(listener: (HelpAndSupportCaseReportResult) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_issue_select, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.caseName
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}

/**
 * The issue page's dialog ([DialogArgs]): its title, text and positive button; the positive tap
 * closes it and reports the dialog's type to the activity's [DialogViewModel].
 */
class HelpAndSupportTypedDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = DialogArgs.fromBundle(requireArguments())
        isCancelable = args.cancelable
        return inflater.inflate(R.layout.dialog_help_and_support, container, false).apply {
            findViewById<TextView>(R.id.titleText).text = args.typeMessage
            findViewById<TextView>(R.id.messageText).text = args.description
            findViewById<TextView>(R.id.positiveButton).apply {
                text = args.positiveLabel
                setOnClickListener {
                    findNavController().popBackStack()
                    ViewModelProvider(requireActivity())[DialogViewModel::class.java].onPositiveClick(args.type.orEmpty())
                }
            }
        }
    }
}
