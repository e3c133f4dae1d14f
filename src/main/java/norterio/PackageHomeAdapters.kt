package norterio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.packages.model.BuyNowPackage
import com.norterio.common.core.domain.packages.model.CategoryPackage
import com.norterio.common.core.domain.packages.model.CurrentPackage
import com.norterio.common.core.domain.packages.model.LastUsedPackage
import com.norterio.common.core.domain.packages.model.MainPackage
import com.norterio.common.core.domain.packages.model.OnTopPack
import com.norterio.common.core.domain.packages.model.PackageData
import com.norterio.common.core.domain.packages.model.ArgsToPackageDetail
import com.norterio.common.core.domain.packages.model.Reward
import com.norterio.common.core.domain.packages.model.RewardItem
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.packages.model.RoamingRecommendResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState
import com.zalvemex.android.library_header_view.HeaderData

/** A package choice of a sheet: its code (I, B, D...), whether it can be chosen, and whether it is checked. */
data class PackageChoice(
    val code: String,
    val title: String? = null,
    val description: String? = null,
    val isAvailable: Boolean = true
) {
    var checked: Boolean = false
}

/**
 * The rows of the package categories (on the packages home) or of a sheet's package choices (the
 * current package's); a tap hands the row on.
 */
class PackageListAdapter(private val onChoice: (PackageChoice) -> Unit) :
    RecyclerView.Adapter<BindingHolder<ViewholderPackageCategoryItemBinding>>() {

    private var onCategory: ((CategoryPackage) -> Unit)? = null
    private val categories = ArrayList<CategoryPackage>()
    val items = ArrayList<PackageChoice>()

    constructor(onCategory: (CategoryPackage) -> Unit, @Suppress("UNUSED_PARAMETER") categories: Unit = Unit) :
        this({ _: PackageChoice -> }) {
        this.onCategory = onCategory
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CategoryPackage>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitChoices(choices: List<PackageChoice>) {
        items.clear()
        items.addAll(choices)
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (onCategory != null) categories.size else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderPackageCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderPackageCategoryItemBinding>, position: Int) {
        val binding = holder.binding
        val onCategory = onCategory
        if (onCategory != null) {
            val category = categories[position]
            binding.tvName.text = category.catLable
            binding.tvDetail.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.root.setOnClickListener { onCategory(category) }
        } else {
            val choice = items[position]
            binding.tvName.text = choice.title ?: choice.code
            binding.tvDetail.text = choice.description
            binding.tvDetail.visibility = if (choice.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPrice.setText(if (choice.checked) R.string.pkg_selected else R.string.pkg_not_selected)
            binding.root.isEnabled = choice.isAvailable
            binding.root.isActivated = choice.checked
            binding.root.setOnClickListener { if (choice.isAvailable) onChoice(choice) }
        }
    }
}

/** The categories section of the packages home: its rows, a button for more, and the space under it. */
class LoadMoreAdapter(
    private val packageListAdapter: PackageListAdapter,
    private val viewModel: PackageHomeViewModel
) : PkgSectionAdapter<ViewholderPackageCategoryBinding>(
    ViewholderPackageCategoryBinding::inflate, packageListAdapter, R.string.pkg_categories_title
) {
    private var loadMoreVisible = false
    private var bottomSpace = 0

    fun setLoadMoreVisible(visible: Boolean) {
        loadMoreVisible = visible
        notifyItemRangeChanged(0, itemCount)
    }

    fun setBottomSpace(dp: Int) {
        bottomSpace = dp
        notifyItemRangeChanged(0, itemCount)
    }

    fun setPackLoadState(state: LoadState) = setLoadState(state)

    override fun bindSection(binding: ViewholderPackageCategoryBinding) {
        binding.button.setText(R.string.pkg_load_more)
        binding.button.visibility = if (loadMoreVisible && sectionState !is LoadState.Loading) View.VISIBLE else View.GONE
        binding.button.setOnClickListener { viewModel.loadMore() }
        binding.bottomSpace.layoutParams = binding.bottomSpace.layoutParams.apply { height = bottomSpace.toPx() }
    }
}

/** Rows of the user's last-used packages. */
class LastUsedPackageAdapter(onClick: (LastUsedPackage) -> Unit, val compact: Boolean) :
    PkgTextRowAdapter<LastUsedPackage, ViewholderLastUsedBinding>(ViewholderLastUsedBinding::inflate, onClick) {
    override fun texts(item: LastUsedPackage) = Triple(item.pkgname, if (compact) null else item.topic, item.price)
}

/** The last-used section, once the user has last-used packages. */
class LastUsedLoadStateAdapter(
    adapter: LastUsedPackageAdapter,
    val viewModel: PackageHomeViewModel,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderLastUsedSectionBinding>(
    ViewholderLastUsedSectionBinding::inflate, adapter, R.string.pkg_last_used_title
) {
    override fun isShown() = (inner?.itemCount ?: 0) > 0 || sectionState is LoadState.Loading
}

/** A package for sale as a buy-now link: its title, web link and in-app link. */
private fun buyNow(title: String?, action: String?, actionNative: String?) =
    BuyNowPackage(title.orEmpty(), action.orEmpty(), actionNative.orEmpty())

/** Rows of on-top packages, tapped to buy. */
class OnTopPackageAdapter(onClick: (BuyNowPackage) -> Unit, val compact: Boolean) :
    PkgTextRowAdapter<OnTopPack, LayoutOnTopPackageItemBinding>(
        LayoutOnTopPackageItemBinding::inflate, { onClick(buyNow(it.pkgName, it.action, it.actionNative)) }
    ) {
    override fun texts(item: OnTopPack) = Triple(item.pkgName, if (compact) null else item.validity, item.price)
}

/** An on-top packages section (recommended or best-selling). */
class OnTopPackageSectionAdapter(
    private val adapter: OnTopPackageAdapter,
    val viewModel: PackageHomeViewModel,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderOnTopPackageSectionBinding>(
    ViewholderOnTopPackageSectionBinding::inflate, adapter, R.string.pkg_on_top_title
) {
    fun setItems(items: List<OnTopPack>) = adapter.setItems(items)
}

/** Rows of main packages recommended for the user. */
class MainPackageAdapter(onClick: (BuyNowPackage) -> Unit, val compact: Boolean) :
    PkgTextRowAdapter<MainPackage, LayoutRecommendedPackageItemBinding>(
        LayoutRecommendedPackageItemBinding::inflate, { onClick(buyNow(it.pkgName, it.action, it.actionNative)) }
    ) {
    override fun texts(item: MainPackage) = Triple(item.pkgName, if (compact) null else item.validity, item.price)
}

class MainPackageSectionAdapter(
    adapter: MainPackageAdapter,
    val viewModel: PackageHomeViewModel,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderRecommendedPackageSectionBinding>(
    ViewholderRecommendedPackageSectionBinding::inflate, adapter, R.string.pkg_for_you_title
)

/** Rows of the best-selling main packages. */
class HotSellerAdapter(onClick: (BuyNowPackage) -> Unit, val compact: Boolean) :
    PkgTextRowAdapter<MainPackage, LayoutHotSellerPackageItemBinding>(
        LayoutHotSellerPackageItemBinding::inflate, { onClick(buyNow(it.pkgName, it.action, it.actionNative)) }
    ) {
    override fun texts(item: MainPackage) = Triple(item.pkgName, if (compact) null else item.validity, item.price)
}

class HotSellerSectionAdapter(
    private val adapter: HotSellerAdapter,
    val viewModel: PackageHomeViewModel,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderHotSellerPackageSectionBinding>(
    ViewholderHotSellerPackageSectionBinding::inflate, adapter, R.string.pkg_hot_seller_title
) {
    fun setItems(items: List<MainPackage>) = adapter.setItems(items)

    /** The best sellers arrived: the section shows them (its loading ends). */
    fun notifyDataLoaded() = setLoadState(LoadState.Done)
}

/** What the packages home header shows of the user: who they are and their current packages. */
class HeaderDataHolder {
    var headerInfo: HeaderData? = null
        private set
    var currentPackages: List<CurrentPackage> = emptyList()
        private set
    var onSeeMyPackagesClick: () -> Unit = {}
        private set
    var onChanged: () -> Unit = {}

    fun setOnSeeMyPackagesClickListener(listener: () -> Unit) {
        onSeeMyPackagesClick = listener
    }

    fun setHeaderInfo(info: HeaderData?) {
        headerInfo = info
        onChanged()
    }

    fun setCurrentPackages(packages: List<CurrentPackage>) {
        currentPackages = packages
        onChanged()
    }
}

/** Abroad, the header's current main packages as a list row, with a link to all of them. */
class HeaderLoadStateAdapter(
    private val holder: HeaderDataHolder,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderPackageTitleBinding>(
    ViewholderPackageTitleBinding::inflate, null, R.string.pkg_current_package_title
) {
    init {
        holder.onChanged = { notifyItemRangeChanged(0, itemCount) }
    }

    override fun isShown() = true

    override fun bindSection(binding: ViewholderPackageTitleBinding) {
        val names = holder.currentPackages.flatMap { it.main?.packages.orEmpty() }.mapNotNull { it.name }
        if (names.isNotEmpty() && sectionState !is LoadState.Error) {
            binding.tvMessage.text = names.joinToString("\n")
            binding.tvMessage.visibility = View.VISIBLE
        }
        binding.button.setText(R.string.pkg_see_my_packages)
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener { holder.onSeeMyPackagesClick() }
    }
}

/** The reward of the user's segment, as one row; a tap opens its link. */
class RewardAdapter(
    private val onClick: (String) -> Unit = {},
    /** The DIY reward page's list: a row a reward; a tap hands it here. */
    private val onRewardSelected: ((ArgsToPackageDetail) -> Unit)? = null
) :
    RecyclerView.Adapter<BindingHolder<ViewholderRewardItemBinding>>() {
    private var reward: RewardItem? = null
    private val rewards = ArrayList<Reward>()

    @SuppressLint("NotifyDataSetChanged")
    fun setReward(item: RewardItem?) {
        reward = item
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitRewards(list: List<Reward>) {
        rewards.clear()
        rewards.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rewards.size + if (reward == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderRewardItemBinding>, position: Int) {
        if (position < rewards.size) return bindReward(holder.binding, rewards[position])
        val item = reward ?: return
        holder.binding.tvName.text = item.topic
        holder.binding.tvDetail.text = item.desc
        holder.binding.tvPrice.visibility = View.GONE
        holder.binding.root.setOnClickListener { item.url?.let(onClick) }
    }

    /** A DIY reward: its name and message, and whether it is the number's ("Y"), to choose, or locked ("N"). */
    private fun bindReward(binding: ViewholderRewardItemBinding, reward: Reward) {
        binding.tvName.text = reward.name
        binding.tvDetail.text = reward.remarkMessage ?: reward.message
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvPrice.setText(when (reward.status) {
            "Y" -> R.string.diy_reward_chosen
            "N" -> R.string.diy_reward_locked
            else -> R.string.diy_reward_choose
        })
        binding.root.setOnClickListener {
            onRewardSelected?.invoke(ArgsToPackageDetail(reward.ussd.orEmpty(), reward.offeringId.orEmpty(), reward.status, reward.remarkMessage))
        }
    }
}

/**
 * Abroad: the roaming packages recommended for the country the user is in, then the roaming
 * packages they have. A recommendation's tap opens it; the section's menu (1 active packages,
 * 3 the country's page, 4 all roaming packages) goes to [onMenuClick].
 */
class RoamingAdapter(
    val language: Language,
    private val onRecommendClick: (RoamingRecommendResponse) -> Unit,
    val onMenuClick: (Int) -> Unit,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BindingHolder<ViewholderPackageRecommendRoamingItemBinding>>() {

    private var recommends: List<RoamingRecommendResponse> = emptyList()
    private var packages: List<PackageData> = emptyList()
    var countryName: String = ""
        private set
    var countryIso: RoamCountryIsoResponse? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setRecommends(list: List<RoamingRecommendResponse>) {
        recommends = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPackages(list: List<PackageData>?) {
        packages = list.orEmpty()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCountryName(name: String) {
        countryName = name
        notifyDataSetChanged()
    }

    fun setCountryIso(iso: RoamCountryIsoResponse?) {
        countryIso = iso
    }

    /** The roaming offers are loaded again: the rows go until they come. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        recommends = emptyList()
        packages = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = recommends.size + packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderPackageRecommendRoamingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderPackageRecommendRoamingItemBinding>, position: Int) {
        val binding = holder.binding
        if (position < recommends.size) {
            val item = recommends[position]
            binding.tvName.text = item.pkgName
            binding.tvDetail.text = item.country
            binding.tvPrice.text = item.price
            binding.root.setOnClickListener { onRecommendClick(item) }
        } else {
            val item = packages[position - recommends.size]
            binding.tvName.text = item.name
            binding.tvDetail.text = item.expiryDate
            binding.tvPrice.text = item.price
            binding.root.setOnClickListener { onMenuClick(1) }
        }
    }
}

/** The roaming section: the country's name, its offers, and the roaming menu. */
class RoamingLoadStateAdapter(
    private val roamingAdapter: RoamingAdapter,
    val viewModel: PackageHomeViewModel,
    val lifecycleOwner: LifecycleOwner
) : PkgSectionAdapter<ViewholderRoamingSectionRecommendBinding>(
    ViewholderRoamingSectionRecommendBinding::inflate, roamingAdapter, R.string.pkg_roaming_title
) {
    override fun isShown() = true

    override fun bindSection(binding: ViewholderRoamingSectionRecommendBinding) {
        if (roamingAdapter.countryName.isNotEmpty()) binding.tvTitle.text = roamingAdapter.countryName
        binding.button.setText(R.string.pkg_roaming_see_all)
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener { roamingAdapter.onMenuClick(4) }
        binding.btnSeeMore.setOnClickListener { roamingAdapter.onMenuClick(3) }
    }
}
