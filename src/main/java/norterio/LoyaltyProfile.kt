package norterio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.loyalty.model.Benefit
import com.norterio.common.core.domain.loyalty.model.HeaderSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.HowToUpgrade
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.profile.model.NumberData
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import com.norterio.common.core.domain.shared.model.LoadState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** The loyalty profile's arguments: the home's point status (the host's [LoyaltyProfileArgs]). */
typealias LoyaltyProfileFragmentArgs = LoyaltyProfileArgs

/** A date in [inputPattern] shown in the Thai or the English pattern; null when it does not parse. */
fun String.formatDate(inputPattern: String, outputPatternTh: String, outputPatternEn: String, isThai: Boolean): String? =
    formatDate(this, inputPattern, outputPatternTh, outputPatternEn, isThai)

/** A screen whose list is one [ConcatAdapter] (its [getAdapter]) of sections it adds and takes away. */
interface ConcatAdapterHost {
    fun getAdapter(): ConcatAdapter

    /** The place of [adapter] among the sections (-1: not shown). */
    fun getSpanIndex(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Int = getAdapter().adapters.indexOf(adapter)

    fun removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        getAdapter().removeAdapter(adapter)
    }

    /** Puts [adapter] at [index] (at the end past it); an adapter already in is moved. */
    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, index: Int) {
        val concat = getAdapter()
        concat.removeAdapter(adapter)
        concat.addAdapter(index.coerceIn(0, concat.adapters.size), adapter)
    }
}

/** The member's loyalty profile (GET loyalty/profile): tier, until when, every tier's benefits, the ways up. */
data class LoyaltyProfileResponse(
    val privilegeType: String? = null,
    val segmentExpireDate: String? = null,
    val benefits: List<Benefit>? = null,
    val howToUpgrade: List<HowToUpgrade>? = null,
)

/** The number the profile is of, its tier, and whether a change of number was asked for. */
data class ChangeNumberState(val number: String, val privilegeType: PrivilegeType?, val isChanging: Boolean = false)

/** One way up to the next tier: what to do and the page that tells how. */
data class HowToUpgradeItem(val title: String, val link: String, val image: String? = null)

/** The holder of a profile section (layout item_loyalty_profile_section): title, detail, list, two buttons. */
class ProfileSectionHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_profile_section, parent, false)) {
    val title: TextView = itemView.findViewById(R.id.textSectionTitle)
    val detail: TextView = itemView.findViewById(R.id.textSectionDetail)
    val list: RecyclerView = itemView.findViewById(R.id.sectionList)
    val action: TextView = itemView.findViewById(R.id.buttonSectionAction)
    val second: TextView = itemView.findViewById(R.id.buttonSectionSecond)

    fun show(view: View, text: CharSequence?) {
        (view as TextView).text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A section of one row at most: [rows] says whether it shows, [bind] fills it. */
abstract class ProfileSectionAdapter : RecyclerView.Adapter<ProfileSectionHolder>() {
    protected var sectionState: LoadState = LoadState.Done

    protected abstract fun isShown(): Boolean

    override fun getItemCount() = if (isShown()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfileSectionHolder(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun setLoadState(state: LoadState) {
        sectionState = state
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun changed() = notifyDataSetChanged()
}

/** A section's title; with a status, the member's points beside it. Hidden while its section loads or failed. */
class HeaderItem(
    private val title: String,
    private val hasHeader: Boolean = true,
    private val dividerVisible: Boolean = false,
    private val subtitle: String? = null,
    private val topMargin: Int = 0,
) : ProfileSectionAdapter() {
    private var status: PointStatusResponse? = null

    fun setStatus(status: PointStatusResponse?) {
        this.status = status
        changed()
    }

    override fun isShown() = sectionState is LoadState.Done

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin.dp
        holder.itemView.findViewById<View>(R.id.sectionDivider).visibility = if (dividerVisible) View.VISIBLE else View.GONE
        holder.show(holder.title, title)
        holder.title.textSize = if (hasHeader) 20f else 16f
        holder.show(holder.detail, status?.let { holder.itemView.context.getString(R.string.loyalty_profile_points, it.points) } ?: subtitle)
        holder.show(holder.action, null)
        holder.show(holder.second, null)
    }
}

/** The number the profile is of and its tier, with "change number". */
class ChangeNumberAdapter(private val onChangeNumber: () -> Unit) : ProfileSectionAdapter() {
    private var state: ChangeNumberState? = null

    fun setChangeNumber(state: ChangeNumberState) {
        this.state = state
        changed()
    }

    override fun isShown() = state != null

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        val state = state ?: return
        holder.show(holder.title, state.number)
        holder.show(holder.detail, state.privilegeType?.values?.uppercase())
        holder.show(holder.action, holder.itemView.context.getString(R.string.loyalty_profile_change_number))
        holder.action.isEnabled = !state.isChanging
        holder.action.setOnClickListener { onChangeNumber() }
        holder.show(holder.second, null)
    }
}

/** The chosen tier's benefits (rows of [details]) and "view more" (every benefit on the web). */
class ViewMoreAdapter(private val details: BenefitDetailAdapter, private val onViewMoreClicked: () -> Unit) : ProfileSectionAdapter() {
    private var benefit: Benefit? = null

    fun setBenefit(benefit: Benefit) {
        this.benefit = benefit
        details.setBenefitDetails(benefit.benefitDetailList)
        changed()
    }

    override fun isShown() = sectionState is LoadState.Error || sectionState is LoadState.Done && benefit != null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        list.layoutManager = LinearLayoutManager(parent.context)
        list.adapter = details
    }

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        val failed = sectionState is LoadState.Error
        holder.show(holder.title, null)
        holder.show(holder.detail, if (failed) holder.itemView.context.getString(R.string.loyalty_profile_load_error) else null)
        holder.list.visibility = if (failed) View.GONE else View.VISIBLE
        holder.show(holder.action, if (failed) null else holder.itemView.context.getString(R.string.loyalty_profile_view_more))
        holder.action.setOnClickListener { onViewMoreClicked() }
        holder.show(holder.second, null)
    }
}

/** The ways up to the next tier, one a row; a tap opens its page. */
class HowToUpgradeAdapter(private val onClick: (HowToUpgradeItem) -> Unit) : RecyclerView.Adapter<ProfileSectionHolder>() {
    private var items: List<HowToUpgradeItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<HowToUpgradeItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfileSectionHolder(parent)

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        val item = items[position]
        holder.show(holder.title, item.title)
        holder.show(holder.detail, null)
        holder.show(holder.action, null)
        holder.show(holder.second, null)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/** A section that shows the rows of [inner] in a list of its own, once they loaded. */
open class LoadedSectionWrapper(private val inner: RecyclerView.Adapter<*>) : ProfileSectionAdapter() {
    override fun isShown() = sectionState is LoadState.Done

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        list.layoutManager = LinearLayoutManager(parent.context)
        list.adapter = inner
    }

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        holder.show(holder.title, null)
        holder.show(holder.detail, null)
        holder.show(holder.action, null)
        holder.show(holder.second, null)
    }
}

class HowToUpgradeWrapper(adapter: HowToUpgradeAdapter) : LoadedSectionWrapper(adapter)

class SerenadeParkingWrapper(adapter: SerenadeParkingAdapter) : LoadedSectionWrapper(adapter)

/** The Serenade members' parking offer; its button opens the parking benefit page. */
class SerenadeParkingAdapter(private val onClick: () -> Unit) : ProfileSectionAdapter() {
    private var info: HeaderSerenadeParkingInfo? = null

    fun setInfo(info: HeaderSerenadeParkingInfo?) {
        this.info = info
        changed()
    }

    override fun isShown() = info != null

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        val info = info ?: return
        holder.show(holder.title, info.topic)
        holder.show(holder.detail, info.description)
        holder.show(holder.action, info.buttonName)
        holder.action.setOnClickListener { onClick() }
        holder.show(holder.second, null)
    }
}

/** The row that asks to verify the number to keep its points valid: how it works, and verify. */
class PointValidityAdapter(private val onHowItWorks: () -> Unit, private val onRegister: () -> Unit) : ProfileSectionAdapter() {
    private var visible = false

    fun setVisible(visible: Boolean) {
        this.visible = visible
        changed()
    }

    override fun isShown() = visible

    override fun onBindViewHolder(holder: ProfileSectionHolder, position: Int) {
        val context = holder.itemView.context
        holder.show(holder.title, context.getString(R.string.loyalty_profile_point_validity))
        holder.show(holder.detail, null)
        holder.show(holder.action, context.getString(R.string.loyalty_profile_register))
        holder.action.setOnClickListener { onRegister() }
        holder.show(holder.second, context.getString(R.string.loyalty_profile_how_it_works))
        holder.second.setOnClickListener { onHowItWorks() }
    }
}

/** The header of the loyalty profile: its title. */
class LoyaltyProfileHeaderBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.textProfileTitle)
}

/** The binding of layout/fragment_loyalty_profile: header, pull-to-refresh and the sections' list. */
class FragmentLoyaltyProfileBinding(component: DataBindingComponent?, root: View) : LoyaltyScreenBinding(component, root) {
    val header = LoyaltyProfileHeaderBinding(root.findViewById(R.id.profileHeader))
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView).apply {
        layoutManager = LinearLayoutManager(root.context)
    }
    var viewModel: LoyaltyProfileViewModel? = null
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            recyclerView.adapter = value
        }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentLoyaltyProfileBinding(null, inflater.inflate(R.layout.fragment_loyalty_profile, null, false))
    }
}

/** The loyalty profile screen's name for its binding. */
typealias LoyaltyProfileBinding = FragmentLoyaltyProfileBinding

/**
 * The member's loyalty profile: its number and tier, its points and menu, every tier's benefits
 * (the member's tier chosen first), the ways up, the Serenade parking offer, all of the signed-in
 * number from the server; a section that fails shows it failed.
 */
class LoyaltyProfileViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val hostApi: HomeHostApiService,
    private val session: UserSessionStore,
) : ViewModel() {
    val uiState = MutableLiveData<UIState>()
    val privilegeTypeChanged = MutableLiveData<PrivilegeType>()
    val benefitSelected = MutableLiveData<Benefit?>()
    val pointValidityChanged = MutableLiveData<Boolean>()
    val pointStatusChanged = MutableLiveData<PointStatusResponse?>()
    val parkingInfoChanged = MutableLiveData<HeaderSerenadeParkingInfo?>()
    val parkingLoadState = MutableLiveData<LoadState>()
    val howToUpgradeLoadState = MutableLiveData<LoadState>()
    val howToUpgradeItems = MutableLiveData<List<HowToUpgradeItem>>()
    val loadStates = MutableLiveData<LoadState>()
    val changeNumberState = MutableLiveData<ChangeNumberState>()
    val refreshFinished = SingleLiveEvent<Unit>()
    val webLinkEvent = SingleLiveEvent<String>()
    val mobileEvent = SingleLiveEvent<String>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val isRefreshing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    private var userInfo: UserInfo? = session.userInfo
    private var benefits: List<Benefit> = emptyList()

    /** Signed out: the profile forgets the member. */
    val logoutAction: () -> Unit = {
        userInfo = null
        benefits = emptyList()
        pointStatusChanged.value = null
        benefitSelected.value = null
    }

    private val number: String? get() = session.activeNumber

    fun getUserInfo(): UserInfo? = userInfo

    fun getPointStatus(): PointStatusResponse? = pointStatusChanged.value

    fun getPrivilegeType(): PrivilegeType? = userInfo?.userProfile?.numberData?.getPrivilegeType()

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
        if (loading) uiState.value = Loading
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
    }

    private suspend fun pointStatus(): PointStatusResponse? {
        val number = number ?: return null
        return runCatching { hostApi.getPointStatus(number) }.getOrNull()
    }

    private suspend fun profile(): Result<LoyaltyProfileResponse> {
        val number = number ?: return Result.failure(IllegalStateException("no number signed in"))
        return runCatching { api.getLoyaltyProfile(number) }
    }

    /** The menu's point status (points, registered). */
    fun loadMenu() {
        viewModelScope.launch { pointStatusChanged.value = pointStatus() }
    }

    fun loadPoints() {
        viewModelScope.launch { fetchPoints() }
    }

    private suspend fun fetchPoints() {
        val status = pointStatus()
        pointStatusChanged.value = status
        if (status == null) return
        pointValidityChanged.value = !status.isAvailablePoint
    }

    fun loadLoyalty() {
        viewModelScope.launch { fetchLoyalty() }
    }

    fun refreshUserInfo() = loadLoyalty()

    /** The member's tier and its expiry into the user held; the number's row. */
    private suspend fun fetchLoyalty() {
        profile()
            .onSuccess { profile ->
                val numberData = NumberData(privilegeTypeStr = profile.privilegeType, segmentExpireDate = profile.segmentExpireDate)
                userInfo = (userInfo ?: session.userInfo ?: UserInfo(activeNumber = number))
                    .copy(userProfile = UserProfileResponse(numberData = numberData))
                changeNumberState.value = ChangeNumberState(number.orEmpty(), numberData.getPrivilegeType())
                uiState.value = HasData
            }
            .onFailure { uiState.value = ServerError(serverMessage(it)) }
        isLoading.value = false
    }

    fun refreshBenefits() {
        viewModelScope.launch { fetchBenefits() }
    }

    /** Every tier's benefits; the member's tier (or the one chosen before) is shown. */
    private suspend fun fetchBenefits() {
        loadStates.value = LoadState.Loading
        profile()
            .onSuccess { profile ->
                benefits = profile.benefits.orEmpty()
                loadStates.value = LoadState.Done
                val tier = NumberData(privilegeTypeStr = profile.privilegeType).getPrivilegeType()
                setSelectedBenefitCategory(privilegeTypeChanged.value ?: tier ?: PrivilegeType.AIS_CUSTOMER)
            }
            .onFailure { loadStates.value = LoadState.Error(it.toErrorResponse()) }
    }

    fun setSelectedBenefitCategory(type: PrivilegeType) {
        privilegeTypeChanged.value = type
        benefitSelected.value = benefits.firstOrNull { it.serenadeLevel == type }
    }

    fun loadHowToUpgrade() {
        viewModelScope.launch { fetchHowToUpgrade() }
    }

    private suspend fun fetchHowToUpgrade() {
        howToUpgradeLoadState.value = LoadState.Loading
        profile()
            .onSuccess { profile ->
                howToUpgradeItems.value = profile.howToUpgrade.orEmpty().map { HowToUpgradeItem(it.title, it.link, it.iconImg) }
                howToUpgradeLoadState.value = LoadState.Done
            }
            .onFailure { howToUpgradeLoadState.value = LoadState.Error(it.toErrorResponse()) }
    }

    fun loadSerenade() {
        viewModelScope.launch { fetchSerenade() }
    }

    private suspend fun fetchSerenade() {
        val number = number ?: return
        parkingLoadState.value = LoadState.Loading
        runCatching { hostApi.getSerenadeParking(number) }
            .onSuccess {
                parkingInfoChanged.value = HeaderSerenadeParkingInfo(it.topic, it.description, it.img, it.period)
                parkingLoadState.value = LoadState.Done
            }
            .onFailure { parkingLoadState.value = LoadState.Error(it.toErrorResponse()) }
    }

    /** Everything again (a pull, a number changed); the pull's spinner stops when all answered. */
    fun reload() {
        viewModelScope.launch {
            listOf(
                async { fetchPoints() }, async { fetchLoyalty() }, async { fetchBenefits() },
                async { fetchHowToUpgrade() }, async { fetchSerenade() },
            ).forEach { it.await() }
            setRefreshing(false)
            refreshFinished.value = Unit
        }
    }

    fun onHowToUpgradeItemClicked(item: HowToUpgradeItem) {
        webLinkEvent.value = item.link
    }

    fun setBenefitUrl(url: String) {
        webLinkEvent.value = url
    }

    fun onRegisterPointLoyaltyClicked() = refreshEvent.call()

    fun onRegisterNorteRioClicked() {
        number?.let { mobileEvent.value = it }
    }

    fun onChangeNumberClicked() {
        changeNumberState.value?.let { changeNumberState.value = it.copy(isChanging = true) }
    }

    /** The profile is now of [number] (of network [type]), as the drawer switched to it. */
    fun updateMobileNumber(number: String, type: String) {
        session.activeNumber = number
        session.userInfo = session.userInfo?.copy(activeNumber = number, networkType = type)
        userInfo = session.userInfo
        changeNumberState.value = ChangeNumberState(number, null)
    }
}
