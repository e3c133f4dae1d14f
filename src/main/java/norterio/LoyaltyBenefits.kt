package norterio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.Benefit
import com.norterio.common.core.domain.loyalty.model.BenefitDetail
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.LoadState
import javax.inject.Inject

/** The loyalty profile's resources under the names its screens use. */
object LoyaltyProfileR {
    object string {
        val benefit_list_title = R.string.benefit_list_title
    }
}

/** The benefit list's arguments: every tier's benefits and the tier to show first. */
data class BenefitListFragmentArgs(val benefits: Array<Benefit>, val privilegeType: PrivilegeType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("benefits", benefits)
        putParcelable("privilegeType", privilegeType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitListFragmentArgs {
            bundle.classLoader = BenefitListFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val benefits = bundle.getParcelableArray("benefits")?.map { it as Benefit }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"benefits\" is missing and does not have an android:defaultValue")
            @Suppress("DEPRECATION")
            val type = bundle.getParcelable<PrivilegeType>("privilegeType") ?: PrivilegeType.AIS_CUSTOMER
            return BenefitListFragmentArgs(benefits, type)
        }
    }
}

/** The benefits of every tier, and the tier chosen: [benefit] is the chosen tier's (none: empty). */
class BenefitListViewModel @Inject constructor() : ViewModel() {
    private val benefits = MutableLiveData<List<Benefit>>(emptyList())
    val privilegeType = MutableLiveData<PrivilegeType>()
    val benefit: LiveData<Benefit> = MediatorLiveData<Benefit>().apply {
        fun pick() {
            val type = privilegeType.value ?: return
            value = benefits.value.orEmpty().firstOrNull { it.serenadeLevel == type } ?: Benefit(type.values, emptyList())
        }
        addSource(benefits) { pick() }
        addSource(privilegeType) { pick() }
    }

    fun setBenefits(list: List<Benefit>) {
        benefits.value = list
    }

    fun onPrivilegeTypeSelected(type: PrivilegeType) {
        if (privilegeType.value != type) privilegeType.value = type
    }
}

/** The tiers in a row (the loyalty profile's benefit categories); the chosen one is checked, a tap chooses another. */
typealias BenefitCategoryAdapter = BenefitHeaderAdapter

/** The tiers in a row; the chosen one is checked, a tap chooses another. */
class BenefitHeaderAdapter(onSelect: (PrivilegeType) -> Unit) : ChoiceAdapter<PrivilegeType>(onSelect) {
    init {
        choices = PrivilegeType.values().toList()
    }

    override fun label(item: PrivilegeType, view: View): String =
        item.values.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedType(type: PrivilegeType?) {
        chosen = type
        notifyDataSetChanged()
    }

    /** The same, under the loyalty profile's name. */
    fun selectCategory(type: PrivilegeType?) = setSelectedType(type)

    /** The tiers show once the benefits loaded (none while loading or after a failure). */
    @SuppressLint("NotifyDataSetChanged")
    fun setLoadState(state: LoadState) {
        choices = if (state is LoadState.Done) PrivilegeType.values().toList() else emptyList()
        notifyDataSetChanged()
    }
}

/** A tier's benefits, one a row: its title and description; a tap opens its link. */
class BenefitDetailAdapter(private val onClick: (BenefitDetail) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var details: List<BenefitDetail> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setBenefitDetails(list: List<BenefitDetail>?) {
        details = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = details.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_item_benefit, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detail = details[position]
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = detail.title
        holder.itemView.findViewById<TextView>(R.id.textDescription).text = detail.description
        holder.itemView.setOnClickListener { onClick(detail) }
    }
}

/**
 * The chosen tier's benefits: its name (with [showTitle]) over the rows of [details] (the
 * adapter the screen fills).
 */
class BenefitItemAdapter(private val details: BenefitDetailAdapter, private val showTitle: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var benefit: Benefit? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setBenefit(value: Benefit?) {
        benefit = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (benefit == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loyalty_item_benefit_section, parent, false)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            setup()
            adapter = details
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textTitle).apply {
            text = benefit?.serenadeLevel?.values ?: benefit?.serenadeLevelString
            visibility = if (showTitle) View.VISIBLE else View.GONE
        }
    }
}
