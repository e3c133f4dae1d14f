package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/*
 * Bindings the home module's data binding mapper (com.norterio.android.features.home) names.
 *
 * The screens in the build inflate these layouts through the bindings named in their own code;
 * the mapper's class for each is the implementation data binding generates beside it.
 */

/** The implementation of AlertUpdateVersionDialogBinding (layout/dialog_alert_version_update). */
class DialogAlertVersionUpdateBinding(component: DataBindingComponent?, root: View) : AlertUpdateVersionDialogBinding(component, root)

/** The implementation of MoreMenuBinding (layout/fragment_section_container_menu). */
class FragmentSectionContainerMenuBinding(component: DataBindingComponent?, root: View) : MoreMenuBinding(component, root)

/** The implementation of SectionMenuBinding (layout/fragment_section_menu). */
class FragmentSectionMenuBinding(component: DataBindingComponent?, root: View) : SectionMenuBinding(component, root)

/** The implementation of SectionWebViewMenuBinding (layout/fragment_section_webview_menu). */
class FragmentSectionWebviewMenuBinding(component: DataBindingComponent?, root: View) : SectionWebViewMenuBinding(component, root)

/** The implementation of StoreLinkingBinding (layout/fragment_store_linking). */
class FragmentStoreLinkingBinding(component: DataBindingComponent?, root: View) : StoreLinkingBinding(component, root)

/*
 * The layouts of this module no screen in the build binds: the games dashboard inflates its rows
 * itself, the home list shows the other rows' types as its placeholder row. No code looks up their
 * views through these.
 */

/** layout/dialog_fragment_submenu */
class DialogFragmentSubmenuBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/fragment_home */
class FragmentHomeBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/layout_game_load_error_state */
class LayoutGameLoadErrorStateBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/layout_no_internet_connection */
class LayoutNoInternetConnectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_balance_notice_and_usage */
class ViewholderBalanceNoticeAndUsageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_banner_partner_item */
class ViewholderBannerPartnerItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_detail_dashboard_all_section_item */
class ViewholderDetailDashboardAllSectionItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_ais_rewards */
class ViewholderGameAisRewardsBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_ais_rewards_item */
class ViewholderGameAisRewardsItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_banner_section */
class ViewholderGameBannerSectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_banners */
class ViewholderGameBannersBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_banners_item */
class ViewholderGameBannersItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_dashboard_banner_header_item */
class ViewholderGameDashboardBannerHeaderItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_dashboard_banner_item */
class ViewholderGameDashboardBannerItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_dashboard_content */
class ViewholderGameDashboardContentBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_game_voucher */
class ViewholderGameGameVoucherBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_game_voucher_item */
class ViewholderGameGameVoucherItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_icon_list */
class ViewholderGameIconListBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_icon_list_item */
class ViewholderGameIconListItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_one2call_topup_banner */
class ViewholderGameOne2callTopupBannerBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_partner_categories */
class ViewholderGamePartnerCategoriesBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_partner_categories_item */
class ViewholderGamePartnerCategoriesItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_timer_box */
class ViewholderGameTimerBoxBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_game_topup_banner */
class ViewholderGameTopupBannerBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_attention_card_full */
class ViewholderHomeAttentionCardFullBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_attention_card_image */
class ViewholderHomeAttentionCardImageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_attention_card_notify */
class ViewholderHomeAttentionCardNotifyBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_balance_notice */
class ViewholderHomeBalanceNoticeBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_deal */
class ViewholderHomeDealBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_deal_item */
class ViewholderHomeDealItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_game_session */
class ViewholderHomeGameSessionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_live_more_item */
class ViewholderHomeLiveMoreItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_package_item */
class ViewholderHomePackageItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_partner_quick_menu */
class ViewholderHomePartnerQuickMenuBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_passcode_card */
class ViewholderHomePasscodeCardBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_privilege */
class ViewholderHomePrivilegeBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_privilege_item */
class ViewholderHomePrivilegeItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_home_section_header */
class ViewholderHomeSectionHeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_lifestyle_and_service_item */
class ViewholderLifestyleAndServiceItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_lifestyle_category_horizontal_item */
class ViewholderLifestyleCategoryHorizontalItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_attention_card */
class ViewholderShimmerAttentionCardBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_balance */
class ViewholderShimmerBalanceBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_banner */
class ViewholderShimmerBannerBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_deal */
class ViewholderShimmerDealBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_domestic_ir */
class ViewholderShimmerDomesticIrBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_games_banner_dashboard */
class ViewholderShimmerGamesBannerDashboardBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_games_banner_header */
class ViewholderShimmerGamesBannerHeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_games_section */
class ViewholderShimmerGamesSectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_lifestyle_partner_item */
class ViewholderShimmerLifestylePartnerItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_live_more */
class ViewholderShimmerLiveMoreBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_menu */
class ViewholderShimmerMenuBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_shimmer_package */
class ViewholderShimmerPackageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
