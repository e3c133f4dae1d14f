/*
 * Turns the root view of an inflated layout into that layout's data binding object, for the
 * layouts of this module. A static SparseIntArray maps each R.layout id to a local id from 1 to
 * 74. getDataBinder looks up the id, requires the root view to carry a tag, and passes the local
 * id to one of two switch methods: ids 1 to 50 go to the first and ids 51 to 74 to the second. In
 * each case the tag is compared with the single string expected for that layout, and the case
 * either builds that layout's binding class or throws IllegalArgumentException.
 * collectDependencies returns fresh mapper instances for other modules and libraries so the data
 * binding library can consult them too, while the tag and BR-id lookups answer 0 and null.
 */
package com.norterio.android.features.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogAlertVersionUpdateBinding;
import norterio.DialogFragmentSubmenuBinding;
import norterio.FragmentHome2Binding;
import norterio.FragmentHomeBinding;
import norterio.FragmentHowItWorkReferFriendsBinding;
import norterio.FragmentMoreMenuBinding;
import norterio.FragmentSectionContainerMenuBinding;
import norterio.FragmentSectionMenuBinding;
import norterio.FragmentSectionWebviewMenuBinding;
import norterio.FragmentStoreLinkingBinding;
import norterio.LayoutGameLoadErrorStateBinding;
import norterio.LayoutNoInternetConnectionBinding;
import norterio.LayoutReferGenerateQrBottomsheetBinding;
import norterio.R;
import norterio.PlayGameDashboardFragmentBinding;
import norterio.ViewholderBalanceNoticeAndUsageBinding;
import norterio.ViewholderBannerPartnerItemBinding;
import norterio.ViewholderDetailDashboardAllSectionItemBinding;
import norterio.ViewholderGameAisRewardsBinding;
import norterio.ViewholderGameAisRewardsItemBinding;
import norterio.ViewholderGameBannerSectionBinding;
import norterio.ViewholderGameBannersBinding;
import norterio.ViewholderGameBannersItemBinding;
import norterio.ViewholderGameDashboardBannerHeaderItemBinding;
import norterio.ViewholderGameDashboardBannerItemBinding;
import norterio.ViewholderGameDashboardContentBinding;
import norterio.ViewholderGameDashboardStickyItemBinding;
import norterio.ViewholderGameGameVoucherBinding;
import norterio.ViewholderGameGameVoucherItemBinding;
import norterio.ViewholderGameIconListBinding;
import norterio.ViewholderGameIconListItemBinding;
import norterio.ViewholderGameOne2callTopupBannerBinding;
import norterio.ViewholderGamePartnerCategoriesBinding;
import norterio.ViewholderGamePartnerCategoriesItemBinding;
import norterio.ViewholderGameTimerBoxBinding;
import norterio.ViewholderGameTopupBannerBinding;
import norterio.ViewholderHomeAttentionCardActionBinding;
import norterio.ViewholderHomeAttentionCardBinding;
import norterio.ViewholderHomeAttentionCardFullBinding;
import norterio.ViewholderHomeAttentionCardImageBinding;
import norterio.ViewholderHomeAttentionCardNotifyBinding;
import norterio.ViewholderHomeBalanceNoticeBinding;
import norterio.ViewholderHomeBannerBinding;
import norterio.ViewholderHomeBannerItemBinding;
import norterio.ViewholderHomeDealBinding;
import norterio.ViewholderHomeDealItemBinding;
import norterio.ViewholderHomeDividerBinding;
import norterio.ViewholderHomeDummyBinding;
import norterio.ViewholderHomeGameSessionBinding;
import norterio.ViewholderHomeLiveMoreItemBinding;
import norterio.ViewholderHomePackageItemBinding;
import norterio.ViewholderHomePartnerQuickMenuBinding;
import norterio.ViewholderHomePasscodeCardBinding;
import norterio.ViewholderHomePrivilegeBinding;
import norterio.ViewholderHomePrivilegeItemBinding;
import norterio.ViewholderHomeQuickMenuBinding;
import norterio.ViewholderHomeQuickMenuItemBinding;
import norterio.ViewholderHomeSectionHeaderBinding;
import norterio.ViewholderLifestyleAndServiceItemBinding;
import norterio.ViewholderLifestyleCategoryHorizontalItemBinding;
import norterio.ViewholderMoreMenuItemBinding;
import norterio.ViewholderMoreMenuSectionBinding;
import norterio.ViewholderRemainingUsageBinding;
import norterio.ViewholderShimmerAttentionCardBinding;
import norterio.ViewholderShimmerBalanceBinding;
import norterio.ViewholderShimmerBannerBinding;
import norterio.ViewholderShimmerDealBinding;
import norterio.ViewholderShimmerDomesticIrBinding;
import norterio.ViewholderShimmerGamesBannerDashboardBinding;
import norterio.ViewholderShimmerGamesBannerHeaderBinding;
import norterio.ViewholderShimmerGamesSectionBinding;
import norterio.ViewholderShimmerLifestylePartnerItemBinding;
import norterio.ViewholderShimmerLiveMoreBinding;
import norterio.ViewholderShimmerMenuBinding;
import norterio.ViewholderShimmerPackageBinding;

/**
 * Maps this module's layout resource ids to their binding classes. Only the 74 layouts put into
 * INTERNAL_LAYOUT_ID_LOOKUP are matched here. For any other id both getDataBinder overloads return
 * null. collectDependencies returns a separate set of mappers, one per listed module or library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks.
   * getDataBinder treats any value above 0 as a hit, so a constant of 0 would make its layout
   * impossible to match.
   */
  private static final int LAYOUT_DIALOGALERTVERSIONUPDATE = 1;

  /**
   * The numbers follow the layout names in alphabetical order with no gaps. Inserting a layout
   * renumbers every later constant, and each renumbered constant's switch case must then sit in
   * the method that its new block selects.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSUBMENU = 2;

  /**
   * fragment_home and fragment_home_2 are separate resources. They get separate local ids, 3 and
   * 4, and separate expected tags.
   */
  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTHOME2 = 4;

  private static final int LAYOUT_FRAGMENTHOWITWORKREFERFRIENDS = 5;

  private static final int LAYOUT_FRAGMENTMOREMENU = 6;

  private static final int LAYOUT_FRAGMENTSECTIONCONTAINERMENU = 7;

  private static final int LAYOUT_FRAGMENTSECTIONMENU = 8;

  private static final int LAYOUT_FRAGMENTSECTIONWEBVIEWMENU = 9;

  private static final int LAYOUT_FRAGMENTSTORELINKING = 10;

  private static final int LAYOUT_LAYOUTGAMELOADERRORSTATE = 11;

  private static final int LAYOUT_LAYOUTNOINTERNETCONNECTION = 12;

  private static final int LAYOUT_LAYOUTREFERGENERATEQRBOTTOMSHEET = 13;

  /**
   * play_game_dashboard_fragment sorts after the layout_ names, which puts it at 14, just before
   * the viewholder_ ids begin.
   */
  private static final int LAYOUT_PLAYGAMEDASHBOARDFRAGMENT = 14;

  /**
   * The viewholder_ layouts run from 15 to 74, so they span both blocks of 50 that getDataBinder
   * dispatches on.
   */
  private static final int LAYOUT_VIEWHOLDERBALANCENOTICEANDUSAGE = 15;

  private static final int LAYOUT_VIEWHOLDERBANNERPARTNERITEM = 16;

  private static final int LAYOUT_VIEWHOLDERDETAILDASHBOARDALLSECTIONITEM = 17;

  private static final int LAYOUT_VIEWHOLDERGAMEAISREWARDS = 18;

  private static final int LAYOUT_VIEWHOLDERGAMEAISREWARDSITEM = 19;

  private static final int LAYOUT_VIEWHOLDERGAMEBANNERSECTION = 20;

  private static final int LAYOUT_VIEWHOLDERGAMEBANNERS = 21;

  private static final int LAYOUT_VIEWHOLDERGAMEBANNERSITEM = 22;

  private static final int LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERHEADERITEM = 23;

  private static final int LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERITEM = 24;

  private static final int LAYOUT_VIEWHOLDERGAMEDASHBOARDCONTENT = 25;

  private static final int LAYOUT_VIEWHOLDERGAMEDASHBOARDSTICKYITEM = 26;

  private static final int LAYOUT_VIEWHOLDERGAMEGAMEVOUCHER = 27;

  private static final int LAYOUT_VIEWHOLDERGAMEGAMEVOUCHERITEM = 28;

  private static final int LAYOUT_VIEWHOLDERGAMEICONLIST = 29;

  private static final int LAYOUT_VIEWHOLDERGAMEICONLISTITEM = 30;

  private static final int LAYOUT_VIEWHOLDERGAMEONE2CALLTOPUPBANNER = 31;

  private static final int LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIES = 32;

  private static final int LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIESITEM = 33;

  private static final int LAYOUT_VIEWHOLDERGAMETIMERBOX = 34;

  private static final int LAYOUT_VIEWHOLDERGAMETOPUPBANNER = 35;

  private static final int LAYOUT_VIEWHOLDERHOMEATTENTIONCARD = 36;

  private static final int LAYOUT_VIEWHOLDERHOMEATTENTIONCARDACTION = 37;

  private static final int LAYOUT_VIEWHOLDERHOMEATTENTIONCARDFULL = 38;

  private static final int LAYOUT_VIEWHOLDERHOMEATTENTIONCARDIMAGE = 39;

  private static final int LAYOUT_VIEWHOLDERHOMEATTENTIONCARDNOTIFY = 40;

  private static final int LAYOUT_VIEWHOLDERHOMEBALANCENOTICE = 41;

  private static final int LAYOUT_VIEWHOLDERHOMEBANNER = 42;

  private static final int LAYOUT_VIEWHOLDERHOMEBANNERITEM = 43;

  private static final int LAYOUT_VIEWHOLDERHOMEDEAL = 44;

  private static final int LAYOUT_VIEWHOLDERHOMEDEALITEM = 45;

  private static final int LAYOUT_VIEWHOLDERHOMEDIVIDER = 46;

  private static final int LAYOUT_VIEWHOLDERHOMEDUMMY = 47;

  private static final int LAYOUT_VIEWHOLDERHOMEGAMESESSION = 48;

  private static final int LAYOUT_VIEWHOLDERHOMELIVEMOREITEM = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * getDataBinderForLayouts1To50, whose final case handles it.
   */
  private static final int LAYOUT_VIEWHOLDERHOMEPACKAGEITEM = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to getDataBinderForLayouts51To74. If
   * this constant's case were in the first method instead, getDataBinder would reach that method's
   * default and return null for this layout.
   */
  private static final int LAYOUT_VIEWHOLDERHOMEPARTNERQUICKMENU = 51;

  private static final int LAYOUT_VIEWHOLDERHOMEPASSCODECARD = 52;

  private static final int LAYOUT_VIEWHOLDERHOMEPRIVILEGE = 53;

  private static final int LAYOUT_VIEWHOLDERHOMEPRIVILEGEITEM = 54;

  private static final int LAYOUT_VIEWHOLDERHOMEQUICKMENU = 55;

  private static final int LAYOUT_VIEWHOLDERHOMEQUICKMENUITEM = 56;

  private static final int LAYOUT_VIEWHOLDERHOMESECTIONHEADER = 57;

  private static final int LAYOUT_VIEWHOLDERLIFESTYLEANDSERVICEITEM = 58;

  private static final int LAYOUT_VIEWHOLDERLIFESTYLECATEGORYHORIZONTALITEM = 59;

  private static final int LAYOUT_VIEWHOLDERMOREMENUITEM = 60;

  private static final int LAYOUT_VIEWHOLDERMOREMENUSECTION = 61;

  private static final int LAYOUT_VIEWHOLDERREMAININGUSAGE = 62;

  /**
   * The shimmer_ constants run from 63 to 74 and all fall in the second block.
   */
  private static final int LAYOUT_VIEWHOLDERSHIMMERATTENTIONCARD = 63;

  private static final int LAYOUT_VIEWHOLDERSHIMMERBALANCE = 64;

  private static final int LAYOUT_VIEWHOLDERSHIMMERBANNER = 65;

  private static final int LAYOUT_VIEWHOLDERSHIMMERDEAL = 66;

  private static final int LAYOUT_VIEWHOLDERSHIMMERDOMESTICIR = 67;

  private static final int LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERDASHBOARD = 68;

  private static final int LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERHEADER = 69;

  private static final int LAYOUT_VIEWHOLDERSHIMMERGAMESSECTION = 70;

  private static final int LAYOUT_VIEWHOLDERSHIMMERLIFESTYLEPARTNERITEM = 71;

  private static final int LAYOUT_VIEWHOLDERSHIMMERLIVEMORE = 72;

  private static final int LAYOUT_VIEWHOLDERSHIMMERMENU = 73;

  /**
   * 74 is the highest local id. It matches both the initial capacity of the lookup table and the
   * upper bound in the second switch method's name.
   */
  private static final int LAYOUT_VIEWHOLDERSHIMMERPACKAGE = 74;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 74 lets all
   * of the static block's puts fit without a further allocation. The field is public, static and
   * mutable, so a put made outside this class changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Runs once when the class loads, before any method can read the table. Each put pairs a
    // resource id with the constant whose name is that layout name in capitals without
    // underscores. If a resource id were put twice, only its last local id would stay.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_version_update, LAYOUT_DIALOGALERTVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_submenu, LAYOUT_DIALOGFRAGMENTSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // The key here is a different resource from fragment_home's on the line above, so the two
    // layouts never share a local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_it_work_refer_friends, LAYOUT_FRAGMENTHOWITWORKREFERFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_menu, LAYOUT_FRAGMENTMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_container_menu, LAYOUT_FRAGMENTSECTIONCONTAINERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_menu, LAYOUT_FRAGMENTSECTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_webview_menu, LAYOUT_FRAGMENTSECTIONWEBVIEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_linking, LAYOUT_FRAGMENTSTORELINKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_load_error_state, LAYOUT_LAYOUTGAMELOADERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet_connection, LAYOUT_LAYOUTNOINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refer_generate_qr_bottomsheet, LAYOUT_LAYOUTREFERGENERATEQRBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_game_dashboard_fragment, LAYOUT_PLAYGAMEDASHBOARDFRAGMENT);
    // The viewholder_ puts start here and use local ids 15 onward, in the same alphabetical order
    // as the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_balance_notice_and_usage, LAYOUT_VIEWHOLDERBALANCENOTICEANDUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_banner_partner_item, LAYOUT_VIEWHOLDERBANNERPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_detail_dashboard_all_section_item, LAYOUT_VIEWHOLDERDETAILDASHBOARDALLSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_ais_rewards, LAYOUT_VIEWHOLDERGAMEAISREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_ais_rewards_item, LAYOUT_VIEWHOLDERGAMEAISREWARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_banner_section, LAYOUT_VIEWHOLDERGAMEBANNERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_banners, LAYOUT_VIEWHOLDERGAMEBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_banners_item, LAYOUT_VIEWHOLDERGAMEBANNERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_dashboard_banner_header_item, LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_dashboard_banner_item, LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_dashboard_content, LAYOUT_VIEWHOLDERGAMEDASHBOARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_dashboard_sticky_item, LAYOUT_VIEWHOLDERGAMEDASHBOARDSTICKYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_game_voucher, LAYOUT_VIEWHOLDERGAMEGAMEVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_game_voucher_item, LAYOUT_VIEWHOLDERGAMEGAMEVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_icon_list, LAYOUT_VIEWHOLDERGAMEICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_icon_list_item, LAYOUT_VIEWHOLDERGAMEICONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_one2call_topup_banner, LAYOUT_VIEWHOLDERGAMEONE2CALLTOPUPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_partner_categories, LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_partner_categories_item, LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_timer_box, LAYOUT_VIEWHOLDERGAMETIMERBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_game_topup_banner, LAYOUT_VIEWHOLDERGAMETOPUPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_attention_card, LAYOUT_VIEWHOLDERHOMEATTENTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_attention_card_action, LAYOUT_VIEWHOLDERHOMEATTENTIONCARDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_attention_card_full, LAYOUT_VIEWHOLDERHOMEATTENTIONCARDFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_attention_card_image, LAYOUT_VIEWHOLDERHOMEATTENTIONCARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_attention_card_notify, LAYOUT_VIEWHOLDERHOMEATTENTIONCARDNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_balance_notice, LAYOUT_VIEWHOLDERHOMEBALANCENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_banner, LAYOUT_VIEWHOLDERHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_banner_item, LAYOUT_VIEWHOLDERHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_deal, LAYOUT_VIEWHOLDERHOMEDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_deal_item, LAYOUT_VIEWHOLDERHOMEDEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_divider, LAYOUT_VIEWHOLDERHOMEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_dummy, LAYOUT_VIEWHOLDERHOMEDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_game_session, LAYOUT_VIEWHOLDERHOMEGAMESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_live_more_item, LAYOUT_VIEWHOLDERHOMELIVEMOREITEM);
    // Local id 50, the last entry that getDataBinder routes to the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_package_item, LAYOUT_VIEWHOLDERHOMEPACKAGEITEM);
    // Local id 51, the first entry routed to the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_partner_quick_menu, LAYOUT_VIEWHOLDERHOMEPARTNERQUICKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_passcode_card, LAYOUT_VIEWHOLDERHOMEPASSCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_privilege, LAYOUT_VIEWHOLDERHOMEPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_privilege_item, LAYOUT_VIEWHOLDERHOMEPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_quick_menu, LAYOUT_VIEWHOLDERHOMEQUICKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_quick_menu_item, LAYOUT_VIEWHOLDERHOMEQUICKMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_home_section_header, LAYOUT_VIEWHOLDERHOMESECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_lifestyle_and_service_item, LAYOUT_VIEWHOLDERLIFESTYLEANDSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_lifestyle_category_horizontal_item, LAYOUT_VIEWHOLDERLIFESTYLECATEGORYHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_more_menu_item, LAYOUT_VIEWHOLDERMOREMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_more_menu_section, LAYOUT_VIEWHOLDERMOREMENUSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_remaining_usage, LAYOUT_VIEWHOLDERREMAININGUSAGE);
    // The shimmer_ puts, local ids 63 to 74, begin here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_attention_card, LAYOUT_VIEWHOLDERSHIMMERATTENTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_balance, LAYOUT_VIEWHOLDERSHIMMERBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_banner, LAYOUT_VIEWHOLDERSHIMMERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_deal, LAYOUT_VIEWHOLDERSHIMMERDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_domestic_ir, LAYOUT_VIEWHOLDERSHIMMERDOMESTICIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_games_banner_dashboard, LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_games_banner_header, LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_games_section, LAYOUT_VIEWHOLDERSHIMMERGAMESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_lifestyle_partner_item, LAYOUT_VIEWHOLDERSHIMMERLIFESTYLEPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_live_more, LAYOUT_VIEWHOLDERSHIMMERLIVEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_menu, LAYOUT_VIEWHOLDERSHIMMERMENU);
    // The last put gives the table its 74th entry, filling the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shimmer_package, LAYOUT_VIEWHOLDERSHIMMERPACKAGE);
  }

  /**
   * Builds a new list with new mapper instances on every call; nothing is cached between calls.
   * The capacity of 37 is the number of mappers the module depends on in all; those of the
   * modules still waiting join here when they come in.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity argument only presizes the backing array. The list's size is the number of add
    // calls that follow, 33, and the list keeps their order.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(37);
    // The first entry is the base adapters mapper of the Android data binding library.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers of external libraries sit alongside the app's own modules. Each one comes from its
    // own package and is created fresh on every call.
    mappers.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    mappers.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    mappers.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    // The app's own module mappers follow. Each is a separate class with the same simple name as
    // this one, which is why every one is written with its fully qualified name rather than
    // imported.
    mappers.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.feature.notification.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.feature.usage_dashboard.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    // Both a package named features and its subpackages appear here. Each has its own mapper, so
    // each is added separately.
    mappers.add(new com.norterio.android.features.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.iot.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.packages.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.payment.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.register_my_ais.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.usage.summary.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    // From here on come the mappers of the shared base and library modules and, last, a
    // layout-margin library.
    mappers.add(new com.norterio.resource_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_bottom_nav_menu.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    mappers.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    // A new ArrayList is returned on each call, so a caller that changes it does not affect later
    // calls.
    return mappers;
  }

  /**
   * Returns 0 for every tag, so no tag string resolves to a layout id through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, because this mapper keeps no table from binding-variable ids to
   * their names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Resolves layoutId through the lookup table, then chooses the switch method by block. An id
   * that is not in the table gives 0 and falls straight to null without touching view, so view is
   * read only for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a resource id that was never put, and no constant uses 0. For
    // example, a layout from another module yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after a match. A null view at this point would throw
      // NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A matched layout whose root view has no tag fails here, before any switch runs. As a
        // result, the switch methods never receive a null tag through this path.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per lookup method
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: local id 57 gives (57 - 1) / 50 = 1 and goes to the second method, while
      // id 50 gives 49 / 50 = 0 and stays in the first. With ids capped at 74, the division yields
      // only 0 or 1.
      if(block == 0) {
        return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers local ids 51 to 100, but only 51 to 74 exist, so every id that lands here
      // has a case in the second method.
      if(block == 1) {
        return getDataBinderForLayouts51To74(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for resource ids that are not in the table. A block above 1 would also end here, but
    // the current numbering never produces one.
    return null;
  }

  /**
   * This overload takes the several root views of a single layout. It returns null for a null or
   * empty array before any lookup and never constructs a binding, whatever the input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // An empty array returns here, so views[0] below always exists.
      return null;
    }
    // Uses the same table lookup as the single-view overload, so the same 74 layouts count as
    // known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined, and later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag throws here, with the same message as
        // the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown ids both end here, so the only outcomes are null or the RuntimeException
    // above.
    return null;
  }

  /**
   * Handles local ids 1 to 50. The tag is compared by value against a string literal, so a null
   * tag fails the check and throws IllegalArgumentException rather than NullPointerException. Any
   * id without a case here, including 51 to 74, returns null. The method is public and can be
   * called with a local id directly, which skips both the table lookup and the null-tag check.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case follows one pattern: the tag must equal "layout/", then the layout name, then
      // "_0". On a match, a new binding wraps the view; otherwise the exception message names the
      // layout and echoes the tag that was actually received.
      case  LAYOUT_DIALOGALERTVERSIONUPDATE: {
        if ("layout/dialog_alert_version_update_0".equals(tag)) {
          // A new binding object is constructed on every call, even when the same view is passed
          // again.
          return new DialogAlertVersionUpdateBinding(component, view);
        }
        // A tag that belongs to another layout, such as "layout/fragment_home_0" arriving in this
        // case, fails the check and throws instead of falling through to a different case.
        throw new IllegalArgumentException("The tag for dialog_alert_version_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSUBMENU: {
        if ("layout/dialog_fragment_submenu_0".equals(tag)) {
          return new DialogFragmentSubmenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_submenu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // The expected tag "layout/fragment_home_2_0" differs from fragment_home's only by the "_2"
      // part. Because equals needs an exact match, neither layout's view is accepted by the
      // other's case.
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home_2_0".equals(tag)) {
          return new FragmentHome2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWITWORKREFERFRIENDS: {
        if ("layout/fragment_how_it_work_refer_friends_0".equals(tag)) {
          return new FragmentHowItWorkReferFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_it_work_refer_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREMENU: {
        if ("layout/fragment_more_menu_0".equals(tag)) {
          return new FragmentMoreMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONCONTAINERMENU: {
        if ("layout/fragment_section_container_menu_0".equals(tag)) {
          return new FragmentSectionContainerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_container_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONMENU: {
        if ("layout/fragment_section_menu_0".equals(tag)) {
          return new FragmentSectionMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONWEBVIEWMENU: {
        if ("layout/fragment_section_webview_menu_0".equals(tag)) {
          return new FragmentSectionWebviewMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_webview_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORELINKING: {
        if ("layout/fragment_store_linking_0".equals(tag)) {
          return new FragmentStoreLinkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_linking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMELOADERRORSTATE: {
        if ("layout/layout_game_load_error_state_0".equals(tag)) {
          return new LayoutGameLoadErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_load_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINTERNETCONNECTION: {
        if ("layout/layout_no_internet_connection_0".equals(tag)) {
          return new LayoutNoInternetConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFERGENERATEQRBOTTOMSHEET: {
        if ("layout/layout_refer_generate_qr_bottomsheet_0".equals(tag)) {
          return new LayoutReferGenerateQrBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refer_generate_qr_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYGAMEDASHBOARDFRAGMENT: {
        if ("layout/play_game_dashboard_fragment_0".equals(tag)) {
          return new PlayGameDashboardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for play_game_dashboard_fragment is invalid. Received: " + tag);
      }
      // This and each later case in this method handle one viewholder_ layout, keyed by the
      // constants from 15 to 50.
      case  LAYOUT_VIEWHOLDERBALANCENOTICEANDUSAGE: {
        if ("layout/viewholder_balance_notice_and_usage_0".equals(tag)) {
          return new ViewholderBalanceNoticeAndUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_balance_notice_and_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERBANNERPARTNERITEM: {
        if ("layout/viewholder_banner_partner_item_0".equals(tag)) {
          return new ViewholderBannerPartnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_banner_partner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDETAILDASHBOARDALLSECTIONITEM: {
        if ("layout/viewholder_detail_dashboard_all_section_item_0".equals(tag)) {
          return new ViewholderDetailDashboardAllSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_detail_dashboard_all_section_item is invalid. Received: " + tag);
      }
      // The rewards layout and its item layout below have different tags, so a view inflated from
      // one is rejected by the other's case.
      case  LAYOUT_VIEWHOLDERGAMEAISREWARDS: {
        if ("layout/viewholder_game_ais_rewards_0".equals(tag)) {
          return new ViewholderGameAisRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_ais_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEAISREWARDSITEM: {
        if ("layout/viewholder_game_ais_rewards_item_0".equals(tag)) {
          return new ViewholderGameAisRewardsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_ais_rewards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEBANNERSECTION: {
        if ("layout/viewholder_game_banner_section_0".equals(tag)) {
          return new ViewholderGameBannerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_banner_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEBANNERS: {
        if ("layout/viewholder_game_banners_0".equals(tag)) {
          return new ViewholderGameBannersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEBANNERSITEM: {
        if ("layout/viewholder_game_banners_item_0".equals(tag)) {
          return new ViewholderGameBannersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_banners_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERHEADERITEM: {
        if ("layout/viewholder_game_dashboard_banner_header_item_0".equals(tag)) {
          return new ViewholderGameDashboardBannerHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_dashboard_banner_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEDASHBOARDBANNERITEM: {
        if ("layout/viewholder_game_dashboard_banner_item_0".equals(tag)) {
          return new ViewholderGameDashboardBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_dashboard_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEDASHBOARDCONTENT: {
        if ("layout/viewholder_game_dashboard_content_0".equals(tag)) {
          return new ViewholderGameDashboardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_dashboard_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEDASHBOARDSTICKYITEM: {
        if ("layout/viewholder_game_dashboard_sticky_item_0".equals(tag)) {
          return new ViewholderGameDashboardStickyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_dashboard_sticky_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEGAMEVOUCHER: {
        if ("layout/viewholder_game_game_voucher_0".equals(tag)) {
          return new ViewholderGameGameVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_game_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEGAMEVOUCHERITEM: {
        if ("layout/viewholder_game_game_voucher_item_0".equals(tag)) {
          return new ViewholderGameGameVoucherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_game_voucher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEICONLIST: {
        if ("layout/viewholder_game_icon_list_0".equals(tag)) {
          return new ViewholderGameIconListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_icon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEICONLISTITEM: {
        if ("layout/viewholder_game_icon_list_item_0".equals(tag)) {
          return new ViewholderGameIconListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_icon_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEONE2CALLTOPUPBANNER: {
        if ("layout/viewholder_game_one2call_topup_banner_0".equals(tag)) {
          return new ViewholderGameOne2callTopupBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_one2call_topup_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIES: {
        if ("layout/viewholder_game_partner_categories_0".equals(tag)) {
          return new ViewholderGamePartnerCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_partner_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMEPARTNERCATEGORIESITEM: {
        if ("layout/viewholder_game_partner_categories_item_0".equals(tag)) {
          return new ViewholderGamePartnerCategoriesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_partner_categories_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMETIMERBOX: {
        if ("layout/viewholder_game_timer_box_0".equals(tag)) {
          return new ViewholderGameTimerBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_timer_box is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGAMETOPUPBANNER: {
        if ("layout/viewholder_game_topup_banner_0".equals(tag)) {
          return new ViewholderGameTopupBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_game_topup_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEATTENTIONCARD: {
        if ("layout/viewholder_home_attention_card_0".equals(tag)) {
          return new ViewholderHomeAttentionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_attention_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEATTENTIONCARDACTION: {
        if ("layout/viewholder_home_attention_card_action_0".equals(tag)) {
          return new ViewholderHomeAttentionCardActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_attention_card_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEATTENTIONCARDFULL: {
        if ("layout/viewholder_home_attention_card_full_0".equals(tag)) {
          return new ViewholderHomeAttentionCardFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_attention_card_full is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEATTENTIONCARDIMAGE: {
        if ("layout/viewholder_home_attention_card_image_0".equals(tag)) {
          return new ViewholderHomeAttentionCardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_attention_card_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEATTENTIONCARDNOTIFY: {
        if ("layout/viewholder_home_attention_card_notify_0".equals(tag)) {
          return new ViewholderHomeAttentionCardNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_attention_card_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEBALANCENOTICE: {
        if ("layout/viewholder_home_balance_notice_0".equals(tag)) {
          return new ViewholderHomeBalanceNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_balance_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEBANNER: {
        if ("layout/viewholder_home_banner_0".equals(tag)) {
          return new ViewholderHomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEBANNERITEM: {
        if ("layout/viewholder_home_banner_item_0".equals(tag)) {
          return new ViewholderHomeBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEDEAL: {
        if ("layout/viewholder_home_deal_0".equals(tag)) {
          return new ViewholderHomeDealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEDEALITEM: {
        if ("layout/viewholder_home_deal_item_0".equals(tag)) {
          return new ViewholderHomeDealItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_deal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEDIVIDER: {
        if ("layout/viewholder_home_divider_0".equals(tag)) {
          return new ViewholderHomeDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEDUMMY: {
        if ("layout/viewholder_home_dummy_0".equals(tag)) {
          return new ViewholderHomeDummyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEGAMESESSION: {
        if ("layout/viewholder_home_game_session_0".equals(tag)) {
          return new ViewholderHomeGameSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_game_session is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMELIVEMOREITEM: {
        if ("layout/viewholder_home_live_more_item_0".equals(tag)) {
          return new ViewholderHomeLiveMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_live_more_item is invalid. Received: " + tag);
      }
      // Last case of the first block, local id 50.
      case  LAYOUT_VIEWHOLDERHOMEPACKAGEITEM: {
        if ("layout/viewholder_home_package_item_0".equals(tag)) {
          return new ViewholderHomePackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_package_item is invalid. Received: " + tag);
      }
      // Returns null for ids this method does not cover, such as 0 or anything from 51 up.
      // getDataBinder never passes such ids here.
      default:
        return null;
    }
  }

  /**
   * Uses the same tag pattern for local ids 51 to 74. Ids 1 to 50, and any others, hit the default
   * and return null. getDataBinder calls this method only when (id - 1) / 50 equals 1.
   */
  public final ViewDataBinding getDataBinderForLayouts51To74(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block, local id 51.
      case  LAYOUT_VIEWHOLDERHOMEPARTNERQUICKMENU: {
        if ("layout/viewholder_home_partner_quick_menu_0".equals(tag)) {
          return new ViewholderHomePartnerQuickMenuBinding(component, view);
        }
        // As in the first method, a wrong tag throws immediately and never falls through to
        // another case.
        throw new IllegalArgumentException("The tag for viewholder_home_partner_quick_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEPASSCODECARD: {
        if ("layout/viewholder_home_passcode_card_0".equals(tag)) {
          return new ViewholderHomePasscodeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_passcode_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEPRIVILEGE: {
        if ("layout/viewholder_home_privilege_0".equals(tag)) {
          return new ViewholderHomePrivilegeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEPRIVILEGEITEM: {
        if ("layout/viewholder_home_privilege_item_0".equals(tag)) {
          return new ViewholderHomePrivilegeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_privilege_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEQUICKMENU: {
        if ("layout/viewholder_home_quick_menu_0".equals(tag)) {
          return new ViewholderHomeQuickMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_quick_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMEQUICKMENUITEM: {
        if ("layout/viewholder_home_quick_menu_item_0".equals(tag)) {
          return new ViewholderHomeQuickMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_quick_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOMESECTIONHEADER: {
        if ("layout/viewholder_home_section_header_0".equals(tag)) {
          return new ViewholderHomeSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_home_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLIFESTYLEANDSERVICEITEM: {
        if ("layout/viewholder_lifestyle_and_service_item_0".equals(tag)) {
          return new ViewholderLifestyleAndServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_lifestyle_and_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLIFESTYLECATEGORYHORIZONTALITEM: {
        if ("layout/viewholder_lifestyle_category_horizontal_item_0".equals(tag)) {
          return new ViewholderLifestyleCategoryHorizontalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_lifestyle_category_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMOREMENUITEM: {
        if ("layout/viewholder_more_menu_item_0".equals(tag)) {
          return new ViewholderMoreMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_more_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMOREMENUSECTION: {
        if ("layout/viewholder_more_menu_section_0".equals(tag)) {
          return new ViewholderMoreMenuSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_more_menu_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREMAININGUSAGE: {
        if ("layout/viewholder_remaining_usage_0".equals(tag)) {
          return new ViewholderRemainingUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_remaining_usage is invalid. Received: " + tag);
      }
      // The cases from here on cover the shimmer_ layouts, local ids 63 to 74.
      case  LAYOUT_VIEWHOLDERSHIMMERATTENTIONCARD: {
        if ("layout/viewholder_shimmer_attention_card_0".equals(tag)) {
          return new ViewholderShimmerAttentionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_attention_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERBALANCE: {
        if ("layout/viewholder_shimmer_balance_0".equals(tag)) {
          return new ViewholderShimmerBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERBANNER: {
        if ("layout/viewholder_shimmer_banner_0".equals(tag)) {
          return new ViewholderShimmerBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERDEAL: {
        if ("layout/viewholder_shimmer_deal_0".equals(tag)) {
          return new ViewholderShimmerDealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERDOMESTICIR: {
        if ("layout/viewholder_shimmer_domestic_ir_0".equals(tag)) {
          return new ViewholderShimmerDomesticIrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_domestic_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERDASHBOARD: {
        if ("layout/viewholder_shimmer_games_banner_dashboard_0".equals(tag)) {
          return new ViewholderShimmerGamesBannerDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_games_banner_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERGAMESBANNERHEADER: {
        if ("layout/viewholder_shimmer_games_banner_header_0".equals(tag)) {
          return new ViewholderShimmerGamesBannerHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_games_banner_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERGAMESSECTION: {
        if ("layout/viewholder_shimmer_games_section_0".equals(tag)) {
          return new ViewholderShimmerGamesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_games_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERLIFESTYLEPARTNERITEM: {
        if ("layout/viewholder_shimmer_lifestyle_partner_item_0".equals(tag)) {
          return new ViewholderShimmerLifestylePartnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_lifestyle_partner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERLIVEMORE: {
        if ("layout/viewholder_shimmer_live_more_0".equals(tag)) {
          return new ViewholderShimmerLiveMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_live_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHIMMERMENU: {
        if ("layout/viewholder_shimmer_menu_0".equals(tag)) {
          return new ViewholderShimmerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_menu is invalid. Received: " + tag);
      }
      // Local id 74, the highest in the table.
      case  LAYOUT_VIEWHOLDERSHIMMERPACKAGE: {
        if ("layout/viewholder_shimmer_package_0".equals(tag)) {
          return new ViewholderShimmerPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shimmer_package is invalid. Received: " + tag);
      }
      // Returns null for any id outside 51 to 74, for example a first-block id passed in directly.
      default:
        return null;
    }
  }
}
