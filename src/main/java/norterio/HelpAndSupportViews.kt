package norterio

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseStatusTracking

/** A text to show: null shows as empty. */
fun String?.toDisplayText(): String = this.orEmpty()

object StringUtils {
    @JvmStatic
    fun toDisplayText(text: String?): String = text.toDisplayText()
}

/** Shows a case's badge (its status word); no badge hides the view. */
fun TextView.setBadge(badge: String?) {
    text = badge
    visibility = if (badge.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** The drawable of a case's icon name: the internet or the Playbox icon. */
object IconResolver {
    fun getIconDrawable(icon: String?, context: Context): Drawable? =
        ContextCompat.getDrawable(context, if (icon?.contains("playbox", ignoreCase = true) == true) R.drawable.ic_playbox else R.drawable.ic_internet)
}

/** A remark with its highlighted part (where the remark holds it) in bold. */
object RemarkFormatter {
    fun format(remark: String, highlight: String): CharSequence {
        val text = SpannableString(remark)
        val start = remark.indexOf(highlight)
        if (highlight.isNotEmpty() && start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}

/** Prepares an activity before its layout is set (the help host needs nothing more). */
object ActivityInitializer {
    @JvmStatic
    fun initialize(activity: Activity) {
        activity.title = activity.title
    }
}

/** A dialog whose view model is its base's. */
abstract class BaseViewModelDialogFragment<VM : ViewModel> : BaseDialogFragment<VM>()

/** The landing page's reported cases: topic, number and badge; a tap opens the case. */
class HelpAndSupportCaseListAdapter : RecyclerView.Adapter<HelpAndSupportCaseListAdapter.Holder>() {
    private var items: List<HelpAndSupportCaseListResponse> = emptyList()
    private var onCaseItemClick: (HelpAndSupportCaseListResponse) -> Unit = {}
    private var onCaseRemarkClick: (String) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val topic: TextView = view.findViewById(R.id.caseTopicText)
        val number: TextView = view.findViewById(R.id.caseNumberText)
        val badge: TextView = view.findViewById(R.id.caseBadgeText)
        val remark: TextView = view.findViewById(R.id.caseRemarkText)
    }

    fun setOnCaseItemClick(listener: (HelpAndSupportCaseListResponse) -> Unit) {
        onCaseItemClick = listener
    }

    fun setOnCaseRemarkClick(listener: (String) -> Unit) {
        onCaseRemarkClick = listener
    }

    fun setItems(list: List<HelpAndSupportCaseListResponse>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_case_list, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.topic.text = item.caseTopic
        holder.number.text = item.serviceCaseID
        holder.badge.setBadge(item.badge)
        holder.remark.text = item.remark
        holder.remark.visibility = if (item.isHideButton == false && item.remark.isNotBlank()) View.VISIBLE else View.GONE
        holder.remark.setOnClickListener { onCaseRemarkClick(item.url) }
        holder.itemView.setOnClickListener { onCaseItemClick(item) }
    }
}

/** A case's progress steps, newest first; a tap opens the step's case detail. */
class CaseTimelineAdapter : RecyclerView.Adapter<CaseTimelineAdapter.Holder>() {
    private var items: List<HelpAndSupportCaseStatusTracking.CaseProgress> = emptyList()
    private var onItemClick: (HelpAndSupportCaseStatusTracking.CaseProgress) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.timelineCaseNameText)
        val status: TextView = view.findViewById(R.id.timelineStatusText)
        val date: TextView = view.findViewById(R.id.timelineDateText)
    }

    fun setOnItemClickListener(listener: (HelpAndSupportCaseStatusTracking.CaseProgress) -> Unit) {
        onItemClick = listener
    }

    fun setItems(list: List<HelpAndSupportCaseStatusTracking.CaseProgress>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_case_status_tracking, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.caseName
        holder.status.text = item.caseStatus
        holder.date.text = item.getCreateDateDisplay()
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
