package norterio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.home.HomeDataType
import com.norterio.common.core.domain.home.model.Action
import com.norterio.common.core.domain.home.model.AttentionCardData
import com.norterio.common.core.domain.home.model.CampaignBannerResponse
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.home.model.HeroBannerResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType

/** A view holder of the home lists: its item's binding. */
class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/**
 * The home list: quick menus, attention cards, the roaming card, banners (with the promotions after
 * them); any other kind of item takes an empty row. Clicks go to the callbacks the home hands in.
 */
class HomeAdapter(
    private val language: Language,
    private val onMenuClick: (Menu) -> Unit,
    private val onBannerClick: (Int, CampaignType?, String?, String?) -> Unit,
    private val onExternalLinkClick: (String?) -> Unit,
    private val onExternalAppClick: (String?) -> Unit,
    private val onQuickMenuClick: (Int) -> Unit,
    private val onAttentionActionClick: (Int, Action, String?) -> Unit,
    private val onNotifyActionClick: (Int, Action, String?) -> Unit,
    private val onCampaignClick: (Int, CampaignType?, String?, Action?, CampaignDialogDetail?) -> Unit,
    private val onPromotionClick: (Int, CampaignType?, String?, Action?, CampaignDialogDetail?) -> Unit,
    private val onPackageClick: (CampaignType?, String?, String?) -> Unit,
    private val onDealClick: (Int, CampaignType?, String?, Action?, CampaignDialogDetail?, String?) -> Unit,
    private val onCardCloseClick: (Int, CampaignType?, String?, Action?, CampaignDialogDetail?) -> Unit,
    private val onLifeStyleClick: (Int, String?) -> Unit,
    private val onBalanceClick: (UserType) -> Unit,
    private val onLiveMoreClick: (Int, CampaignType?, String?, String?) -> Unit,
    private val onPostPaidClick: () -> Unit,
    private val onPrePaidClick: () -> Unit,
    private val onAunJaiClick: () -> Unit,
    private val onRoamingRatesClick: () -> Unit,
    private val onRoamingLoad: () -> Unit,
    private val onUsageReload: () -> Unit,
    private val onSeeAllClick: () -> Unit,
    private val onPassCodeClick: () -> Unit,
    private val tracker: HomeTracker,
    private val isLoggedIn: Boolean
) : RecyclerView.Adapter<BindingHolder<*>>() {

    private var items: List<HomeItemTypeBase> = emptyList()
    private var promotions: List<CampaignBannerResponse> = emptyList()

    fun setHomeDataList(list: List<HomeItemTypeBase>) {
        items = list
        notifyDataSetChanged()
    }

    fun setPromotionList(list: List<CampaignBannerResponse>?) {
        promotions = list.orEmpty()
        notifyDataSetChanged()
    }

    /** Binds every row again (after a refresh). */
    fun resetItems() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is HomeDataType.QuickMenu -> R.layout.viewholder_home_quick_menu
        is HomeDataType.AttentionCard -> R.layout.viewholder_home_attention_card
        is HomeDataType.Banner -> R.layout.viewholder_home_banner
        is HomeDataType.DomesticAndIR -> R.layout.viewholder_remaining_usage
        is HomeDataType.Divider -> R.layout.viewholder_home_divider
        else -> R.layout.viewholder_home_dummy
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> =
        BindingHolder(f11.e<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
        val item = items[position]
        tracker.onSectionShown(item.javaClass.simpleName)
        when (val binding = holder.binding) {
            is ViewholderHomeQuickMenuBinding -> {
                val menus = (item as HomeDataType.QuickMenu).quickMenuList
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 4)
                binding.recyclerView.adapter = ItemAdapter(menus, R.layout.viewholder_home_quick_menu_item) { b: ViewholderHomeQuickMenuItemBinding, menu, index ->
                    b.textMenu.text = menu.toNavMenu(language, index).title
                    b.imageMenu.loadImage(buildImageUrl(menu.image))
                    b.root.setOnClickListener { onMenuClick(menu) }
                }
            }
            is ViewholderHomeAttentionCardBinding -> {
                val cards = (item as HomeDataType.AttentionCard).cardList
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                binding.recyclerView.adapter = ItemAdapter(cards, R.layout.viewholder_home_attention_card_action) { b: ViewholderHomeAttentionCardActionBinding, card: AttentionCardData, index ->
                    bindCard(b, card, index)
                }
            }
            is ViewholderHomeBannerBinding -> {
                val banners: List<Any> = (item as HomeDataType.Banner).bannerList + promotions
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.adapter = ItemAdapter(banners, R.layout.viewholder_home_banner_item) { b: ViewholderHomeBannerItemBinding, banner, index ->
                    if (banner is HeroBannerResponse) {
                        b.textTopic.text = banner.topic
                        b.imageBanner.loadImage(buildImageUrl(banner.imageURL))
                        b.root.setOnClickListener { onBannerClick(index, banner.campaignType, banner.detailURL, banner.topic) }
                    } else if (banner is CampaignBannerResponse) {
                        b.textTopic.text = banner.topic
                        b.imageBanner.loadImage(buildImageUrl(banner.imageUrl))
                        b.root.setOnClickListener {
                            onPromotionClick(index, banner.campaignType, banner.detailURL, banner.actions?.firstOrNull(), null)
                        }
                    }
                }
            }
            is ViewholderRemainingUsageBinding -> {
                val card = item as HomeDataType.DomesticAndIR
                val context = binding.root.context
                binding.textTitle.text = if (card.isNoCountry) context.getString(R.string.home_roaming_rates)
                else card.countryName?.let { if (language == Language.TH) it.countryNameTh else it.countryNameEn }
                binding.textStatus.text = card.roamingStatus?.internationalRoamingStatus?.toString().orEmpty()
                binding.buttonRates.setOnClickListener { onRoamingRatesClick() }
                binding.buttonRefresh.setOnClickListener { if (card.isNoCountry) onRoamingLoad() else onUsageReload() }
            }
        }
    }

    private fun bindCard(b: ViewholderHomeAttentionCardActionBinding, card: AttentionCardData, index: Int) {
        val data = card.data
        b.textTopic.text = data.topic ?: data.name
        b.textDescription.text = data.description
        b.layoutActions.removeAllViews()
        data.actions.orEmpty().forEach { action ->
            b.layoutActions.addView(Button(b.root.context).apply {
                text = action.name
                setOnClickListener { onAttentionActionClick(index, action, data.topic) }
            })
        }
        b.buttonClose.setOnClickListener { onCardCloseClick(index, null, data.url, null, null) }
    }
}

/** A list of items shown in one layout, each bound by [bind]. */
class ItemAdapter<T, B : ViewDataBinding>(
    private val items: List<T>,
    private val layoutId: Int,
    private val bind: (B, T, Int) -> Unit
) : RecyclerView.Adapter<BindingHolder<B>>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(f11.e<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) = bind(holder.binding, items[position], position)
}
