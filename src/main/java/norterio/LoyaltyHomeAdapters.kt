package norterio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.home.model.Banner
import com.norterio.common.core.domain.loyalty.model.ComMuAisPointResponse
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.TodayPrivilege
import com.norterio.common.core.domain.loyalty.model.TodayVoucher
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.LoadState

/** A screen whose list is one [ConcatAdapter] of sections it adds, moves and takes away. */
interface RecyclerAdapterHost {
    fun getConcatAdapter(): ConcatAdapter

    fun indexOfAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Int =
        getConcatAdapter().adapters.indexOf(adapter)

    fun removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        getConcatAdapter().removeAdapter(adapter)
    }

    /** Puts [adapter] at [index] (at the end past it); an adapter already in is moved. */
    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, index: Int) {
        val concat = getConcatAdapter()
        concat.removeAdapter(adapter)
        concat.addAdapter(index.coerceIn(0, concat.adapters.size), adapter)
    }
}

private fun View.isThai() = context.currentLocale() == Language.TH

/** The holder of one card: a title and a line under it. */
class LoyaltyCardHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_item_card, parent, false)) {
    val title: TextView = itemView.findViewById(R.id.textCardTitle)
    val detail: TextView = itemView.findViewById(R.id.textCardDetail)
}

/**
 * The cards of one kind of item: each shows [text] (its title and detail, in the app's language)
 * and a click hands the item to [onClick]. In compact mode the cards of a row are narrower.
 */
open class LoyaltyCardAdapter<T : Any>(
    private val onClick: (T) -> Unit,
    private val text: (T, Boolean) -> Pair<String?, String?>,
    private var compact: Boolean = false,
    private val horizontal: Boolean = true
) : ListAdapter<T, LoyaltyCardHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {

    fun setCompactMode(compact: Boolean) {
        this.compact = compact
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LoyaltyCardHolder(parent).apply {
        if (horizontal) itemView.layoutParams.width = ((if (compact) 120 else 160) * parent.resources.displayMetrics.density).toInt()
    }

    override fun onBindViewHolder(holder: LoyaltyCardHolder, position: Int) {
        val item = getItem(position)
        if (horizontal) holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = ((if (compact) 120 else 160) * holder.itemView.resources.displayMetrics.density).toInt() }
        val (title, detail) = text(item, holder.itemView.isThai())
        holder.title.text = title
        holder.detail.text = detail
        holder.detail.visibility = if (detail.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

class TodayAdapter(onClick: (TodayPrivilege) -> Unit) :
    LoyaltyCardAdapter<TodayPrivilege>(onClick, { it, th -> (if (th) it.eventNameTh else it.eventNameEn) to (if (th) it.msgTh else it.msgEn) })

class CampaignAdapter(onClick: (Banner) -> Unit) : LoyaltyCardAdapter<Banner>(onClick, { it, _ -> it.topic to it.description })

class BannerAdapter(onClick: (Banner) -> Unit) : LoyaltyCardAdapter<Banner>(onClick, { it, _ -> it.topic to it.description })

/** Today's coupons (the vouchers of the points card). */
class MerchantAdapter(onClick: (TodayVoucher) -> Unit, compact: Boolean) :
    LoyaltyCardAdapter<TodayVoucher>(onClick, { it, th -> (if (th) it.brandNameTH else it.brandNameEN) to (if (th) it.featureTH else it.featureEN) }, compact)

/** Privileges across a section, or (given the language) one under another on a list screen. */
class PrivilegeListAdapter private constructor(onClick: (Privilege) -> Unit, horizontal: Boolean, @Suppress("UNUSED_PARAMETER") row: Unit) :
    LoyaltyCardAdapter<Privilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.brandEN) to (if (th) it.featureTH else it.featureEN) }, horizontal = horizontal) {

    constructor(onClick: (Privilege) -> Unit) : this(onClick, true, Unit)

    constructor(onClick: (Privilege) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) : this(onClick, false, Unit)

    fun setItems(items: List<Privilege>) = submitList(items)
}

class SmallMerchantAdapter(onClick: (Merchant) -> Unit) :
    LoyaltyCardAdapter<Merchant>(onClick, { it, th -> (if (th) it.merchantNameTh else it.merchantNameEn) to it.pointsMin.toString() })

class NearbyAdapter(onClick: (NearbyPrivilege) -> Unit) :
    LoyaltyCardAdapter<NearbyPrivilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.getBrandEN()) to it.distance + " km" })

/** The latest privileges, one under another, page after page. */
class DealsAdapter(onClick: (Privilege) -> Unit, compact: Boolean) :
    LoyaltyCardAdapter<Privilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.brandEN) to (if (th) it.featureTH else it.featureEN) }, compact, false) {

    fun setList(list: List<Privilege>) = submitList(list.toList())

    fun addList(list: List<Privilege>) = submitList(currentList + list)
}

/** An adapter of at most one row: shown while [isShown]. */
abstract class SingleRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var shownNow = false

    protected abstract val layout: Int
    protected abstract fun isShown(): Boolean
    protected abstract fun bind(view: View)

    override fun getItemCount() = if (isShown()) 1 else 0

    /** The list counts the row as it registers: it stands from then on without an insert. */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        shownNow = isShown()
    }

    override fun getItemViewType(position: Int) = layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView)

    /** Tells the list the row came, went or changed. */
    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        val shown = isShown()
        when {
            shown && !shownNow -> notifyItemInserted(0)
            !shown && shownNow -> notifyItemRemoved(0)
            shown -> notifyItemChanged(0)
        }
        shownNow = shown
    }
}

/**
 * A section's title row; [onSeeAll] (when [showSeeAll]) opens all of it. It stays while its
 * section loads or has items.
 */
class PrivilegeSection(
    private var title: String,
    private val showSeeAll: Boolean,
    private var idle: Boolean = false,
    private val onSeeAll: (() -> Unit)? = null
) : SingleRowAdapter() {
    private var state: LoadState? = LoadState.Done

    override val layout = R.layout.loyalty_section_header
    override fun isShown() = state !is LoadState.Error

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.textSectionTitle).text = title
        view.isActivated = idle
        view.findViewById<View>(R.id.buttonSeeAll).apply {
            visibility = if (showSeeAll) View.VISIBLE else View.GONE
            setOnClickListener { onSeeAll?.invoke() }
        }
    }

    fun setTitle(title: String) {
        this.title = title
        update()
    }

    fun setIdle(idle: Boolean) {
        this.idle = idle
        update()
    }

    fun setLoadState(state: LoadState) {
        this.state = state
        update()
    }
}

/**
 * A section: a row holding the [inner] items across, a spinner while they load and a line when
 * they failed; an empty section takes no row.
 */
open class LoyaltySectionAdapter(private val inner: RecyclerView.Adapter<*>?) : SingleRowAdapter() {
    protected var state: LoadState? = null
    protected var idleStyle = false

    override val layout = R.layout.loyalty_section
    override fun isShown() = state is LoadState.Loading || state is LoadState.Error || (inner?.itemCount ?: 0) > 0

    init {
        inner?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
        })
    }

    override fun bind(view: View) {
        view.isActivated = idleStyle
        view.findViewById<View>(R.id.progressSection).visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.textSectionError).visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.recyclerSection).apply {
            if (adapter !== inner) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = inner
            }
        }
    }

    fun setLoadState(state: LoadState) {
        this.state = state
        update()
    }

    fun setIdle(idle: Boolean) {
        idleStyle = idle
        update()
    }
}

class CampaignSectionAdapter(adapter: CampaignAdapter) : LoyaltySectionAdapter(adapter)

class RecommendedSectionAdapter(adapter: PrivilegeListAdapter) : LoyaltySectionAdapter(adapter)

class SmallMerchantSectionAdapter(adapter: SmallMerchantAdapter) : LoyaltySectionAdapter(adapter)

class PromotionSectionAdapter(adapter: BannerAdapter) : LoyaltySectionAdapter(adapter)

class NearbySectionAdapter(adapter: NearbyAdapter) : LoyaltySectionAdapter(adapter)

/**
 * Today's privileges under the two tabs (points, privileges): [config] is the chosen one, a tab
 * click goes to [onPointSelected] or [onPrivilegeSelected].
 */
class TodaySectionAdapter(
    adapter: TodayAdapter,
    private val onPointSelected: () -> Unit,
    private val onPrivilegeSelected: () -> Unit
) : LoyaltySectionAdapter(adapter) {
    private var config = PrivilegeCategoryType.PRIVILEGE

    override fun isShown() = true

    fun setConfig(config: PrivilegeCategoryType) {
        this.config = config
        update()
    }

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<View>(R.id.layoutTabs).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.buttonPointTab).apply {
            isSelected = config == PrivilegeCategoryType.POINT
            setOnClickListener {
                config = PrivilegeCategoryType.POINT
                onPointSelected()
                update()
            }
        }
        view.findViewById<TextView>(R.id.buttonPrivilegeTab).apply {
            isSelected = config == PrivilegeCategoryType.PRIVILEGE
            setOnClickListener {
                config = PrivilegeCategoryType.PRIVILEGE
                onPrivilegeSelected()
                update()
            }
        }
    }
}

/**
 * The Serenade members' section: their banners and their privileges. It shows while banners
 * came ([submitList]).
 */
class ExclusiveSectionAdapter(
    private val banners: BannerAdapter,
    private val privileges: PrivilegeListAdapter,
    private val viewModel: LoyaltyHomeViewModel
) : LoyaltySectionAdapter(banners) {
    private var list: List<Banner> = emptyList()
    private var privilegeState: LoadState? = null

    override fun isShown() = list.isNotEmpty() || viewModel.getExclusivePrivileges().value.orEmpty().isNotEmpty()

    fun submitList(list: List<Banner>?) {
        this.list = list.orEmpty()
        update()
    }

    fun setBannerLoadState(state: LoadState) = setLoadState(state)

    fun setPrivilegeLoadState(state: LoadState) {
        privilegeState = state
        update()
    }

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<RecyclerView>(R.id.recyclerSectionSecond).apply {
            visibility = View.VISIBLE
            if (adapter !== privileges) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = privileges
            }
        }
    }
}

/** The latest privileges under their title: [deals] shown as they are, one under another. */
class DealsSectionAdapter(private val deals: DealsAdapter) : RecyclerView.Adapter<LoyaltyCardHolder>() {
    init {
        deals.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemMoved(fromPosition, toPosition)
        })
    }

    override fun getItemCount() = deals.itemCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = deals.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: LoyaltyCardHolder, position: Int) = deals.onBindViewHolder(holder, position)
}

/** The list's last row: a spinner while the next page loads, a line when it failed. */
class FooterAdapter : SingleRowAdapter() {
    private var state: LoadState? = null

    override val layout = R.layout.loyalty_section
    override fun isShown() = state is LoadState.Loading || state is LoadState.Error

    override fun bind(view: View) {
        view.findViewById<View>(R.id.progressSection).visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.textSectionError).visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
    }

    fun setLoadState(state: LoadState) {
        this.state = state
        update()
    }
}

/**
 * The points card: the community's points line (its action opens through [onUrl]), my coupons,
 * redeem points, and today's coupons ([vouchers]) across. Signed out, its buttons ask for sign-in.
 */
class PaginationHelper(
    private val vouchers: MerchantAdapter,
    private val viewModel: LoyaltyHomeViewModel,
    private var owner: LifecycleOwner,
    private val onUrl: (String) -> Unit
) : LoyaltySectionAdapter(vouchers) {
    private var point: ComMuAisPointResponse? = null

    override fun isShown() = true

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.owner = owner
        viewModel.getSignInState().observe(owner) { update() }
    }

    fun setPoint(point: ComMuAisPointResponse) {
        this.point = point
        update()
    }

    fun setPointLoadState(state: LoadState) = update()

    fun setVoucherLoadState(state: LoadState) = setLoadState(state)

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<View>(R.id.layoutPointCard).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.textPointName).apply {
            text = point?.name ?: point?.topic
            setOnClickListener { point?.action?.takeIf { it.isNotEmpty() }?.let(onUrl) }
        }
        view.findViewById<TextView>(R.id.textPointDescription).text = point?.description
        view.findViewById<View>(R.id.buttonMyCoupon).setOnClickListener { viewModel.onMyCouponClicked() }
        view.findViewById<View>(R.id.buttonRedeemPoint).setOnClickListener { viewModel.onRedeemPointClicked() }
        view.findViewById<View>(R.id.buttonAllPrivileges).setOnClickListener { viewModel.onAllPrivilegesClicked() }
    }
}
