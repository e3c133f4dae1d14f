package norterio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norterio.android.feature.usage_dashboard.ui.dashboard.InternetRecommendedAction
import com.norterio.android.feature.usage_dashboard.ui.dashboard.UsageDashboardFragment
import com.norterio.android.feature.usage_dashboard.ui.dashboard.VoiceRecommendedAction
import com.norterio.android.feature.usage_dashboard.ui.dashboard.roaming.model.RoamingPackageUI
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartState
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartType
import com.norterio.common.core.domain.shared.model.LoadState
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.CurrentUsageItem
import com.norterio.common.core.domain.usage.model.CurrentUsageResponse
import com.norterio.common.core.domain.usage.model.ExcessRoaming
import com.norterio.common.core.domain.usage.model.currentpackage.CurrentPackageResponse
import com.norterio.common.core.domain.usage.model.currentpackage.PackageItem
import com.norterio.common.core.domain.usage.model.roaming.Status

/**
 * One row of the usage dashboard's list, in [layoutId]: shown while loading and once loaded, left
 * out after a failed load.
 */
abstract class SectionAdapter<B : ViewDataBinding>(private val layoutId: Int) : RecyclerView.Adapter<BindingHolder<B>>() {
    var loadState: LoadState = LoadState.Done
        private set

    open fun setLoadState(state: LoadState) {
        loadState = state
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (loadState is LoadState.Error) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(f11.e<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) = bind(holder.binding)

    abstract fun bind(binding: B)
}

/** A section's title, with its "see all" link when it has one. */
class SectionItem(
    private var titleRes: Int,
    private val showSeeAll: Boolean = false,
    private val onSeeAll: () -> Unit = {},
    private val topMarginRes: Int = 0,
    private val iconRes: Int = 0
) : SectionAdapter<ViewholderUsageDashboardHeaderBinding>(R.layout.viewholder_usage_dashboard_header) {

    fun setTitle(titleRes: Int) {
        this.titleRes = titleRes
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderUsageDashboardHeaderBinding) {
        binding.textTitle.setText(titleRes)
        if (topMarginRes != 0) {
            binding.root.setPadding(0, binding.root.resources.getDimensionPixelSize(topMarginRes), 0, 0)
        }
        binding.imageIcon.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        if (iconRes != 0) binding.imageIcon.setImageResource(iconRes)
        binding.textSeeAll.visibility = if (showSeeAll) View.VISIBLE else View.GONE
        binding.textSeeAll.setOnClickListener { onSeeAll() }
    }
}

/** "used / max unit" of a usage item, "Unlimited" for an unlimited one. */
private fun CurrentUsageItem.describe(name: String) =
    if (unlimitedFlag) "$name: Unlimited" else "$name: $remaining / $max $unit"

/** A list's header: its title (the packages' lists), or the current usage with its voice and bill links. */
open class HeaderAdapter(
    private val onVoiceClick: () -> Unit = {},
    private val onBillClick: () -> Unit = {}
) : SectionAdapter<ViewholderCurrentUsageSectionBinding>(R.layout.viewholder_current_usage_section) {
    private var usage: CurrentUsageResponse? = null
    var title: CharSequence? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setCurrentUsage(usage: CurrentUsageResponse?) {
        this.usage = usage
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderCurrentUsageSectionBinding) {
        val current = usage
        binding.textInternet.text = title ?: current?.volumeBasedInternet?.describe("Internet")
        binding.textCall.text = current?.localCall?.describe("Calls")
        binding.textSms.text = current?.sms?.describe("SMS")
        binding.buttonVoice.visibility = if (current == null) View.GONE else View.VISIBLE
        binding.buttonBill.visibility = binding.buttonVoice.visibility
        binding.buttonVoice.setOnClickListener { onVoiceClick() }
        binding.buttonBill.setOnClickListener { onBillClick() }
        binding.internetChart.visibility = if (current?.volumeBasedInternet == null) View.GONE else View.VISIBLE
        binding.voiceChart.visibility = if (current?.localCall == null) View.GONE else View.VISIBLE
        current?.volumeBasedInternet?.let { binding.internetChart.barChartData = it.toChartData(UsageChartType.VOLUME_BASED_INTERNET) }
        current?.localCall?.let { binding.voiceChart.barChartData = it.toChartData(UsageChartType.VOICE_CALL) }
        binding.internetChart.onViewRecommendedPackageClicked = { dashboard(binding)?.let { InternetRecommendedAction(it).invoke() } }
        binding.voiceChart.onViewRecommendedPackageClicked = { dashboard(binding)?.let { VoiceRecommendedAction(it).invoke() } }
        binding.internetChart.onBuyMorePackageClicked = binding.internetChart.onViewRecommendedPackageClicked
        binding.voiceChart.onBuyMorePackageClicked = binding.voiceChart.onViewRecommendedPackageClicked
    }

    /** The dashboard this section stands in. */
    private fun dashboard(binding: ViewholderCurrentUsageSectionBinding) =
        FragmentManager.findFragment<Fragment>(binding.root) as? UsageDashboardFragment
}

/** A usage item as a bar chart of [type]: what remains of its maximum. */
fun CurrentUsageItem.toChartData(type: UsageChartType): UsageChartData = UsageChartData(
    type = type,
    max = max.toDoubleOrNull() ?: 0.0,
    remaining = remaining.toDoubleOrNull() ?: 0.0,
    unit = unit,
    usageState = if (unlimitedFlag) UsageChartState.UNLIMITED else UsageChartState.NORMAL
)

/** The packages the user may buy next. */
class RecommendedSection : RecyclerView.Adapter<BindingHolder<ViewholderUsageDashboardHistoryItemBinding>>() {
    private var items: List<PackageItem> = emptyList()

    fun setItems(items: List<PackageItem>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderUsageDashboardHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderUsageDashboardHistoryItemBinding>, position: Int) {
        holder.binding.textName.text = items[position].name
    }
}

/** The usage section: the history link, the prepaid usage detail link and the recommended packages. */
class UsageSection(
    private val recommendedSection: RecommendedSection,
    private val onHistoryClick: () -> Unit,
    private val onPrePaidDetailClick: () -> Unit
) : SectionAdapter<ViewholderUsageDashboardHistorySectionBinding>(R.layout.viewholder_usage_dashboard_history_section) {
    private var userType: UserType? = null

    fun setUserType(userType: UserType) {
        this.userType = userType
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderUsageDashboardHistorySectionBinding) {
        binding.buttonHistory.setOnClickListener { onHistoryClick() }
        binding.buttonDetail.visibility = if (userType == UserType.PRE_PAID) View.VISIBLE else View.GONE
        binding.buttonDetail.setOnClickListener { onPrePaidDetailClick() }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = recommendedSection
    }
}

/** The current main and on-top packages, with links to all packages and to a package's page. */
class PackageSection(
    private val onAllPackagesClick: () -> Unit,
    private val onLinkClick: (String?) -> Unit
) : SectionAdapter<ViewholderCurrentPackageSectionBinding>(R.layout.viewholder_current_package_section) {
    private var current: CurrentPackageResponse? = null

    fun setCurrentPackage(current: CurrentPackageResponse?) {
        this.current = current
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderCurrentPackageSectionBinding) {
        binding.layoutPackages.removeAllViews()
        val packages = current?.currentPackage?.let { it.main?.packages.orEmpty() + it.ontop?.packages.orEmpty() }.orEmpty()
        packages.forEach { item ->
            val row = ViewholderCurrentPackageItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.layoutPackages, true)
            row.textName.text = item.name
            row.textExpiry.text = item.expiryDate
            row.textLink.text = item.linkText
            row.textLink.visibility = if (item.linkUrlApp.isNullOrEmpty()) View.GONE else View.VISIBLE
            row.textLink.setOnClickListener { onLinkClick(item.linkUrlApp) }
        }
        binding.buttonAllPackages.setOnClickListener { onAllPackagesClick() }
    }
}

/** The roaming charges beyond the package, with the balance and the charge's explanation. */
class ExcessRoamingSection(
    private val onBalanceClick: () -> Unit,
    private val onInfoClick: () -> Unit
) : SectionAdapter<ViewholderRoamingExceedChargeBinding>(R.layout.viewholder_roaming_exceed_charge) {
    private var excess: ExcessRoaming? = null

    fun setExcessRoaming(excess: ExcessRoaming?) {
        this.excess = excess
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (excess == null) 0 else super.getItemCount()

    override fun bind(binding: ViewholderRoamingExceedChargeBinding) {
        binding.textCharge.text = excess?.let { it.text + " " + it.unbilledUsageCharge }
        binding.buttonBalance.setOnClickListener { onBalanceClick() }
        binding.buttonInfo.setOnClickListener { onInfoClick() }
    }
}

/** Whether roaming is on, with the link to turn it on or off. */
class RoamingStatusSection(
    private val onControlClick: () -> Unit
) : SectionAdapter<ViewholderRoamingStatusBinding>(R.layout.viewholder_roaming_status) {
    private var status: Status? = null

    fun setRoamingStatus(status: Status?) {
        this.status = status
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderRoamingStatusBinding) {
        binding.textStatus.text = status?.name
        binding.buttonControl.setOnClickListener { onControlClick() }
    }
}

/** The roaming packages, each with its buy link, or its rebuy link once it has run out. */
class RoamingPackageSection(
    private val onRecommendedClick: () -> Unit,
    private val onRebuyClick: (String) -> Unit
) : RecyclerView.Adapter<BindingHolder<ViewholderRoamingPackageBinding>>() {
    private var packages: List<RoamingPackageUI> = emptyList()

    fun setPackages(packages: List<RoamingPackageUI>?) {
        this.packages = packages.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderRoamingPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderRoamingPackageBinding>, position: Int) {
        val item = packages[position]
        holder.binding.textTitle.text = item.title
        holder.binding.buttonRebuy.visibility = if (item.shouldDisplayReBuyButton) View.VISIBLE else View.GONE
        holder.binding.buttonRebuy.setOnClickListener { onRebuyClick(item.id) }
        holder.binding.root.setOnClickListener { onRecommendedClick() }
    }
}

/** The roaming packages section: its packages (none: the recommended packages' link) and "see all". */
class RoamingRecommendSection(
    private val packageSection: RoamingPackageSection,
    private val onSeeAllClick: () -> Unit,
    private val onRecommendedClick: () -> Unit
) : SectionAdapter<ViewholderRoamingSectionBinding>(R.layout.viewholder_roaming_section) {

    fun setPackages(packages: List<RoamingPackageUI>?) {
        packageSection.setPackages(packages)
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewholderRoamingSectionBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = packageSection
        binding.textNoPackage.visibility = if (packageSection.itemCount == 0) View.VISIBLE else View.GONE
        binding.textNoPackage.setOnClickListener { onRecommendedClick() }
        binding.buttonSeeAll.setOnClickListener { onSeeAllClick() }
    }
}

/** Where [adapter] stands among this list's adapters (-1: not in it). */
fun ConcatAdapter.indexOfAdapter(adapter: RecyclerView.Adapter<*>): Int = adapters.indexOf(adapter)

/** Moves [adapter] to [position] among this list's adapters (adding it if it isn't in). */
fun ConcatAdapter.moveAdapterTo(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int) {
    removeAdapter(adapter)
    addAdapter(position.coerceIn(0, adapters.size), adapter)
}

