/*
 * Turns a layout resource id into the matching binding object for this module's loyalty screens,
 * and lists the binding mappers of the libraries and modules it depends on. getDataBinder looks
 * the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 81. It then
 * passes that number to createBindingUpTo50 or createBindingFrom51, depending on which block of 50
 * the number falls in. Those methods check the root view's tag against the expected
 * "layout/<name>_0" string and either build the binding or throw. Ids this module does not know
 * fall through to null, and collectDependencies builds a fresh dependency list on every call.
 */
package com.norterio.android.features.loyalty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.BottomSheetDialogPartnerpointConfirmBindingImpl;
import norterio.BottomSheetDialogPrivilegeFilterBindingImpl;
import norterio.BottomSheetDialogRedeemMerchantNumberBindingImpl;
import norterio.BottomSheetDialogSelectCategoryBindingImpl;
import norterio.BottomSheetDialogSelectCategoryMerchantBindingImpl;
import norterio.DialogFragmentManualPointBindingImpl;
import norterio.DialogFragmentPartnerpointCompleteBindingImpl;
import norterio.DialogFragmentPartnerpointCrossBindingImpl;
import norterio.DialogFragmentPartnerpointInfoBindingImpl;
import norterio.DialogFragmentRedeemKtbConfirmationBindingImpl;
import norterio.FragmentHomeLoyaltyContainerBindingImpl;
import norterio.FragmentMerchantDetailBindingImpl;
import norterio.FragmentMerchantListBindingImpl;
import norterio.FragmentNearByPrivilegeHmsMapBindingImpl;
import norterio.FragmentNearByPrivilegeMapBindingImpl;
import norterio.FragmentPagedNearByPrivilegeBindingImpl;
import norterio.FragmentPagedPrivilegeListBindingImpl;
import norterio.FragmentPagedSerenadeParkingListBindingImpl;
import norterio.FragmentPartnerpointAddListBindingImpl;
import norterio.FragmentPartnerpointBindingImpl;
import norterio.FragmentPartnerpointRedeemBindingImpl;
import norterio.FragmentPartnerpointVerifyCashCardBindingImpl;
import norterio.FragmentPartnerpointVerifyIdCardBindingImpl;
import norterio.FragmentPartnerpointVerifyOtpBindingImpl;
import norterio.FragmentPartnerpointVerifyPassportBindingImpl;
import norterio.FragmentPartnerpointVerifyWithKpointBindingImpl;
import norterio.FragmentPointHistoryBindingImpl;
import norterio.FragmentPrivilegeListBindingImpl;
import norterio.FragmentRedeemKtbMerchantBindingImpl;
import norterio.FragmentRedeemMerchantBindingImpl;
import norterio.FragmentRedeemMerchantSuccessBindingImpl;
import norterio.FragmentSerenadeParkingBindingImpl;
import norterio.FragmentTodayCouponListBindingImpl;
import norterio.LayoutCardPointHistoryBindingImpl;
import norterio.LayoutMerchantDetailContentBindingImpl;
import norterio.LayoutMerchantFilterBindingImpl;
import norterio.LayoutMyCouponHomeBindingImpl;
import norterio.LayoutPointBadgeBindingImpl;
import norterio.LayoutPointBadgeMerchantBindingImpl;
import norterio.LayoutPointHistoryHeaderBindingImpl;
import norterio.LayoutPrivilegeFilterBindingImpl;
import norterio.LayoutRedeemKtbMerchantDetailBindingImpl;
import norterio.LayoutRedeemMerchantDetailBindingImpl;
import norterio.LayoutRedeemMerchantSelectNumberBindingImpl;
import norterio.LayoutSerenadeParkingCardSmallBindingImpl;
import norterio.LayoutSerenadeParkingDetailBindingImpl;
import norterio.LayoutSrnParkingHeaderBindingImpl;
import norterio.R;
import norterio.ViewholderAisHilightSectionBindingImpl;
import norterio.ViewholderContactNumberRedeemMerchantBindingImpl;
import norterio.ViewholderCouponSectionBindingImpl;
import norterio.ViewholderEmptySectionBindingImpl;
import norterio.ViewholderHiLightBannerBindingImpl;
import norterio.ViewholderLatestPrivilegeSectionBindingImpl;
import norterio.ViewholderMerchantBindingImpl;
import norterio.ViewholderMerchantListBindingImpl;
import norterio.ViewholderMerchantSectionBindingImpl;
import norterio.ViewholderNearbyPrivilegeBindingImpl;
import norterio.ViewholderNearbyPrivilegeHorizontalBindingImpl;
import norterio.ViewholderNearbyPrivilegeSectionBindingImpl;
import norterio.ViewholderNearbyPrivilegeVerticalBindingImpl;
import norterio.ViewholderPagedSerenadeParkingListBindingImpl;
import norterio.ViewholderPartnerpointAddListItemBindingImpl;
import norterio.ViewholderPartnerpointImageLogoBindingImpl;
import norterio.ViewholderPartnerpointItemBindingImpl;
import norterio.ViewholderPartnerpointItemDeleteBindingImpl;
import norterio.ViewholderPartnerpointRedeemItemBindingImpl;
import norterio.ViewholderPartnerpointRedeemLoadingItemBindingImpl;
import norterio.ViewholderPointHistoryAcBindingImpl;
import norterio.ViewholderPointHistoryBindingImpl;
import norterio.ViewholderPrivilegeBindingImpl;
import norterio.ViewholderPrivilegeCategoryBindingImpl;
import norterio.ViewholderPrivilegeCategorySectionBindingImpl;
import norterio.ViewholderRecommendedPrivilegeBindingImpl;
import norterio.ViewholderRecommendedPrivilegeSectionBindingImpl;
import norterio.ViewholderSelectCategoryBindingImpl;
import norterio.ViewholderSerenadeHilightSectionBindingImpl;
import norterio.ViewholderSerenadeParkingItemBindingImpl;
import norterio.ViewholderTodayCouponItemBindingImpl;
import norterio.ViewholderTodayPrivilegeBindingImpl;
import norterio.ViewholderTodayPrivilegesSectionBindingImpl;
import norterio.ViewholderTodayVoucherBindingImpl;

/**
 * Holds no instance fields. All of its state is the static lookup table and the int constants, so
 * every instance behaves the same. Within this class, only the static block writes the table;
 * every other member only reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that
   * was never put, and getDataBinder treats 0 as an unknown layout. The numbers run from 1 to 81
   * with no gaps, in the order of the layout resource names.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGPARTNERPOINTCONFIRM = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGPRIVILEGEFILTER = 2;

  private static final int LAYOUT_BOTTOMSHEETDIALOGREDEEMMERCHANTNUMBER = 3;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORY = 4;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORYMERCHANT = 5;

  /**
   * Numbers 6 to 10 cover the dialog fragment layouts. Each constant is used twice: as a value in
   * the static block and as a case label in one of the two create methods. Both places must change
   * together, or a known layout will reach a switch with no case for it.
   */
  private static final int LAYOUT_DIALOGFRAGMENTMANUALPOINT = 6;

  private static final int LAYOUT_DIALOGFRAGMENTPARTNERPOINTCOMPLETE = 7;

  private static final int LAYOUT_DIALOGFRAGMENTPARTNERPOINTCROSS = 8;

  private static final int LAYOUT_DIALOGFRAGMENTPARTNERPOINTINFO = 9;

  private static final int LAYOUT_DIALOGFRAGMENTREDEEMKTBCONFIRMATION = 10;

  /**
   * Fragment layouts take 11 to 33. Inserting a new layout in the middle of the numbering shifts
   * every later number by one. That matters because the split between the two create methods falls
   * at the number 50, not at a layout name.
   */
  private static final int LAYOUT_FRAGMENTHOMELOYALTYCONTAINER = 11;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAIL = 12;

  private static final int LAYOUT_FRAGMENTMERCHANTLIST = 13;

  private static final int LAYOUT_FRAGMENTNEARBYPRIVILEGEHMSMAP = 14;

  private static final int LAYOUT_FRAGMENTNEARBYPRIVILEGEMAP = 15;

  private static final int LAYOUT_FRAGMENTPAGEDNEARBYPRIVILEGE = 16;

  private static final int LAYOUT_FRAGMENTPAGEDPRIVILEGELIST = 17;

  private static final int LAYOUT_FRAGMENTPAGEDSERENADEPARKINGLIST = 18;

  /**
   * fragment_partnerpoint (19) and fragment_partnerpoint_add_list (20) are separate entries even
   * though one name is a prefix of the other. Lookup is by resource id and the tag check uses
   * whole-string equality, so neither can be mistaken for the other.
   */
  private static final int LAYOUT_FRAGMENTPARTNERPOINT = 19;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTADDLIST = 20;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTREDEEM = 21;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTVERIFYCASHCARD = 22;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTVERIFYIDCARD = 23;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTVERIFYOTP = 24;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTVERIFYPASSPORT = 25;

  private static final int LAYOUT_FRAGMENTPARTNERPOINTVERIFYWITHKPOINT = 26;

  private static final int LAYOUT_FRAGMENTPOINTHISTORY = 27;

  private static final int LAYOUT_FRAGMENTPRIVILEGELIST = 28;

  private static final int LAYOUT_FRAGMENTREDEEMKTBMERCHANT = 29;

  private static final int LAYOUT_FRAGMENTREDEEMMERCHANT = 30;

  private static final int LAYOUT_FRAGMENTREDEEMMERCHANTSUCCESS = 31;

  private static final int LAYOUT_FRAGMENTSERENADEPARKING = 32;

  private static final int LAYOUT_FRAGMENTTODAYCOUPONLIST = 33;

  /**
   * The plain layout files take 34 to 47. Like the other groups, they are bound only when the root
   * view carries its own tag, so an included layout is handled the same way as a fragment layout.
   */
  private static final int LAYOUT_LAYOUTCARDPOINTHISTORY = 34;

  private static final int LAYOUT_LAYOUTMERCHANTDETAILCONTENT = 35;

  private static final int LAYOUT_LAYOUTMERCHANTFILTER = 36;

  private static final int LAYOUT_LAYOUTMYCOUPONHOME = 37;

  private static final int LAYOUT_LAYOUTPOINTBADGE = 38;

  private static final int LAYOUT_LAYOUTPOINTBADGEMERCHANT = 39;

  private static final int LAYOUT_LAYOUTPOINTHISTORYHEADER = 40;

  private static final int LAYOUT_LAYOUTPRIVILEGEFILTER = 41;

  private static final int LAYOUT_LAYOUTREDEEMKTBMERCHANTDETAIL = 42;

  private static final int LAYOUT_LAYOUTREDEEMMERCHANTDETAIL = 43;

  private static final int LAYOUT_LAYOUTREDEEMMERCHANTSELECTNUMBER = 44;

  private static final int LAYOUT_LAYOUTSERENADEPARKINGCARDSMALL = 45;

  private static final int LAYOUT_LAYOUTSERENADEPARKINGDETAIL = 46;

  private static final int LAYOUT_LAYOUTSRNPARKINGHEADER = 47;

  /**
   * Viewholder layouts take 48 to 81 and cross the 50 boundary. 48 to 50 are built in
   * createBindingUpTo50, and 51 to 81 in createBindingFrom51.
   */
  private static final int LAYOUT_VIEWHOLDERAISHILIGHTSECTION = 48;

  private static final int LAYOUT_VIEWHOLDERCONTACTNUMBERREDEEMMERCHANT = 49;

  /**
   * 50 is the last number the first create method handles: (50 - 1) / 50 = 0, so getDataBinder
   * sends it to createBindingUpTo50.
   */
  private static final int LAYOUT_VIEWHOLDERCOUPONSECTION = 50;

  /**
   * 51 is the first number routed to createBindingFrom51, since (51 - 1) / 50 = 1. If a
   * renumbering turned this layout into 50, its case would have to move to the first method.
   * Otherwise getDataBinder would get null back for a layout that is in the table.
   */
  private static final int LAYOUT_VIEWHOLDEREMPTYSECTION = 51;

  private static final int LAYOUT_VIEWHOLDERHILIGHTBANNER = 52;

  private static final int LAYOUT_VIEWHOLDERLATESTPRIVILEGESECTION = 53;

  private static final int LAYOUT_VIEWHOLDERMERCHANT = 54;

  private static final int LAYOUT_VIEWHOLDERMERCHANTLIST = 55;

  private static final int LAYOUT_VIEWHOLDERMERCHANTSECTION = 56;

  private static final int LAYOUT_VIEWHOLDERNEARBYPRIVILEGE = 57;

  private static final int LAYOUT_VIEWHOLDERNEARBYPRIVILEGEHORIZONTAL = 58;

  private static final int LAYOUT_VIEWHOLDERNEARBYPRIVILEGESECTION = 59;

  private static final int LAYOUT_VIEWHOLDERNEARBYPRIVILEGEVERTICAL = 60;

  private static final int LAYOUT_VIEWHOLDERPAGEDSERENADEPARKINGLIST = 61;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTADDLISTITEM = 62;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTIMAGELOGO = 63;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTITEM = 64;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTITEMDELETE = 65;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMITEM = 66;

  private static final int LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMLOADINGITEM = 67;

  private static final int LAYOUT_VIEWHOLDERPOINTHISTORY = 68;

  private static final int LAYOUT_VIEWHOLDERPOINTHISTORYAC = 69;

  private static final int LAYOUT_VIEWHOLDERPRIVILEGE = 70;

  private static final int LAYOUT_VIEWHOLDERPRIVILEGECATEGORY = 71;

  private static final int LAYOUT_VIEWHOLDERPRIVILEGECATEGORYSECTION = 72;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGE = 73;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGESECTION = 74;

  private static final int LAYOUT_VIEWHOLDERSELECTCATEGORY = 75;

  private static final int LAYOUT_VIEWHOLDERSERENADEHILIGHTSECTION = 76;

  private static final int LAYOUT_VIEWHOLDERSERENADEPARKINGITEM = 77;

  private static final int LAYOUT_VIEWHOLDERTODAYCOUPONITEM = 78;

  private static final int LAYOUT_VIEWHOLDERTODAYPRIVILEGE = 79;

  private static final int LAYOUT_VIEWHOLDERTODAYPRIVILEGESSECTION = 80;

  /**
   * 81 is the highest number and equals the number of layouts. Since (81 - 1) / 50 = 1, no current
   * layout produces a methodIndex of 2. Layout number 101 would be the first to need a third
   * method.
   */
  private static final int LAYOUT_VIEWHOLDERTODAYVOUCHER = 81;

  /**
   * Keyed by the app-wide R.layout id, with the local number from the constants above as the
   * value. The initial capacity of 81 equals the number of put calls below, so filling the table
   * needs no regrowth. A key that was never put reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // The static block runs once, during class initialization, and that finishes before any thread
    // can call a method of the class, so lookups never see a partly filled table. Each put pairs a
    // resource id with its constant; a repeated key would overwrite the earlier value rather than
    // add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_partnerpoint_confirm, LAYOUT_BOTTOMSHEETDIALOGPARTNERPOINTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_privilege_filter, LAYOUT_BOTTOMSHEETDIALOGPRIVILEGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_redeem_merchant_number, LAYOUT_BOTTOMSHEETDIALOGREDEEMMERCHANTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_select_category, LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_select_category_merchant, LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORYMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_manual_point, LAYOUT_DIALOGFRAGMENTMANUALPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_partnerpoint_complete, LAYOUT_DIALOGFRAGMENTPARTNERPOINTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_partnerpoint_cross, LAYOUT_DIALOGFRAGMENTPARTNERPOINTCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_partnerpoint_info, LAYOUT_DIALOGFRAGMENTPARTNERPOINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_redeem_ktb_confirmation, LAYOUT_DIALOGFRAGMENTREDEEMKTBCONFIRMATION);
    // From here the fragment layouts are mapped, 11 to 33. For example, getDataBinder with
    // R.layout.fragment_home_loyalty_container gets 11 back from the table and sends it to
    // createBindingUpTo50 because (11 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_loyalty_container, LAYOUT_FRAGMENTHOMELOYALTYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_detail, LAYOUT_FRAGMENTMERCHANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_list, LAYOUT_FRAGMENTMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by_privilege_hms_map, LAYOUT_FRAGMENTNEARBYPRIVILEGEHMSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by_privilege_map, LAYOUT_FRAGMENTNEARBYPRIVILEGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_near_by_privilege, LAYOUT_FRAGMENTPAGEDNEARBYPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_privilege_list, LAYOUT_FRAGMENTPAGEDPRIVILEGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_serenade_parking_list, LAYOUT_FRAGMENTPAGEDSERENADEPARKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint, LAYOUT_FRAGMENTPARTNERPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_add_list, LAYOUT_FRAGMENTPARTNERPOINTADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_redeem, LAYOUT_FRAGMENTPARTNERPOINTREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_verify_cash_card, LAYOUT_FRAGMENTPARTNERPOINTVERIFYCASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_verify_id_card, LAYOUT_FRAGMENTPARTNERPOINTVERIFYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_verify_otp, LAYOUT_FRAGMENTPARTNERPOINTVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_verify_passport, LAYOUT_FRAGMENTPARTNERPOINTVERIFYPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partnerpoint_verify_with_kpoint, LAYOUT_FRAGMENTPARTNERPOINTVERIFYWITHKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_history, LAYOUT_FRAGMENTPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privilege_list, LAYOUT_FRAGMENTPRIVILEGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_ktb_merchant, LAYOUT_FRAGMENTREDEEMKTBMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_merchant, LAYOUT_FRAGMENTREDEEMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_merchant_success, LAYOUT_FRAGMENTREDEEMMERCHANTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serenade_parking, LAYOUT_FRAGMENTSERENADEPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_coupon_list, LAYOUT_FRAGMENTTODAYCOUPONLIST);
    // The plain layout files follow, 34 to 47. Every value stays between 1 and 81, so the
    // greater-than-zero check in getDataBinder accepts every layout listed here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_point_history, LAYOUT_LAYOUTCARDPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_merchant_detail_content, LAYOUT_LAYOUTMERCHANTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_merchant_filter, LAYOUT_LAYOUTMERCHANTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_coupon_home, LAYOUT_LAYOUTMYCOUPONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_badge, LAYOUT_LAYOUTPOINTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_badge_merchant, LAYOUT_LAYOUTPOINTBADGEMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_history_header, LAYOUT_LAYOUTPOINTHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privilege_filter, LAYOUT_LAYOUTPRIVILEGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_redeem_ktb_merchant_detail, LAYOUT_LAYOUTREDEEMKTBMERCHANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_redeem_merchant_detail, LAYOUT_LAYOUTREDEEMMERCHANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_redeem_merchant_select_number, LAYOUT_LAYOUTREDEEMMERCHANTSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_serenade_parking_card_small, LAYOUT_LAYOUTSERENADEPARKINGCARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_serenade_parking_detail, LAYOUT_LAYOUTSERENADEPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_srn_parking_header, LAYOUT_LAYOUTSRNPARKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ais_hilight_section, LAYOUT_VIEWHOLDERAISHILIGHTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_contact_number_redeem_merchant, LAYOUT_VIEWHOLDERCONTACTNUMBERREDEEMMERCHANT);
    // This is the last entry that maps to 50, so it is the highest number handled by
    // createBindingUpTo50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_coupon_section, LAYOUT_VIEWHOLDERCOUPONSECTION);
    // This is the first entry that maps past 50. getDataBinder computes (51 - 1) / 50 = 1 for it
    // and calls createBindingFrom51, which has its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_empty_section, LAYOUT_VIEWHOLDEREMPTYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_hi_light_banner, LAYOUT_VIEWHOLDERHILIGHTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_latest_privilege_section, LAYOUT_VIEWHOLDERLATESTPRIVILEGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_merchant, LAYOUT_VIEWHOLDERMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_merchant_list, LAYOUT_VIEWHOLDERMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_merchant_section, LAYOUT_VIEWHOLDERMERCHANTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_nearby_privilege, LAYOUT_VIEWHOLDERNEARBYPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_nearby_privilege_horizontal, LAYOUT_VIEWHOLDERNEARBYPRIVILEGEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_nearby_privilege_section, LAYOUT_VIEWHOLDERNEARBYPRIVILEGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_nearby_privilege_vertical, LAYOUT_VIEWHOLDERNEARBYPRIVILEGEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_paged_serenade_parking_list, LAYOUT_VIEWHOLDERPAGEDSERENADEPARKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_add_list_item, LAYOUT_VIEWHOLDERPARTNERPOINTADDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_image_logo, LAYOUT_VIEWHOLDERPARTNERPOINTIMAGELOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_item, LAYOUT_VIEWHOLDERPARTNERPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_item_delete, LAYOUT_VIEWHOLDERPARTNERPOINTITEMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_redeem_item, LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partnerpoint_redeem_loading_item, LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_point_history, LAYOUT_VIEWHOLDERPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_point_history_ac, LAYOUT_VIEWHOLDERPOINTHISTORYAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_privilege, LAYOUT_VIEWHOLDERPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_privilege_category, LAYOUT_VIEWHOLDERPRIVILEGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_privilege_category_section, LAYOUT_VIEWHOLDERPRIVILEGECATEGORYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recommended_privilege, LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recommended_privilege_section, LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_select_category, LAYOUT_VIEWHOLDERSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_serenade_hilight_section, LAYOUT_VIEWHOLDERSERENADEHILIGHTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_serenade_parking_item, LAYOUT_VIEWHOLDERSERENADEPARKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_today_coupon_item, LAYOUT_VIEWHOLDERTODAYCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_today_privilege, LAYOUT_VIEWHOLDERTODAYPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_today_privileges_section, LAYOUT_VIEWHOLDERTODAYPRIVILEGESSECTION);
    // The final entry maps to 81, making 81 entries in all. That matches the capacity passed to
    // the SparseIntArray constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_today_voucher, LAYOUT_VIEWHOLDERTODAYVOUCHER);
  }

  /**
   * Returns a new list on every call. A caller can therefore keep or change the list it gets
   * without affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 21 is the number of mappers the module depends on in all (those not in the
    // build yet join here when they come in). Adding a mapper only grows the list past this size;
    // it does not fail.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The list starts with the androidx base adapters mapper. The entries that follow come from
    // third-party libraries and the other norterio modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call creates new instances of every dependency mapper, so no mapper instance is shared
    // between the lists returned by separate calls. The entries are added in a fixed order, and a
    // caller walking the list meets them in that order.
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    // The entries from here through resource_base are mappers of the app's own modules. They are
    // listed one by one, with no check for duplicates, so adding the same mapper twice would put
    // it in the list twice.
    result.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    // The last three entries are further libraries. Their position after the app modules only
    // affects the order in which a caller walking the list reaches them.
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    // Nineteen mappers are added in all, fewer than the initial capacity, so the list is returned
    // without having grown.
    return result;
  }

  /**
   * Single-root path. It turns an app-wide layout id and an inflated root view into a binding,
   * throws if the view's tag is missing or wrong for that layout, and returns null if the layout
   * id is not in this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids this module never put in the table read as 0. For example, a layout from a dependency
    // module gives 0 here, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because both create methods match on it. Checking
      // for null here means a missing tag fails with one clear message, whichever group the layout
      // belongs to.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are created by one method per group of 50 layouts
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local number 37 gives (37 - 1) / 50 = 0, so it goes to the first method. Local
      // number 50 gives 49 / 50 = 0 and also goes there.
      if(methodIndex == 0) {
        return createBindingUpTo50(component, view, localizedLayoutId, tag);
      }
      // Example: local number 51 gives 50 / 50 = 1, and local number 81 gives 80 / 50 = 1, so both
      // go to the second method. If that method has no case for the number, its null is returned
      // unchanged.
      if(methodIndex == 1) {
        return createBindingFrom51(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in the table, and for any methodIndex above 1. No number from 1 to 81
    // produces a methodIndex above 1.
    return null;
  }

  /**
   * Multi-root variant, for a layout whose content is a set of root views rather than one. The tag
   * of the first view stands for the whole set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists
    // when it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-root method: an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. A null tag throws; any
      // other tag, matching or not, passes on to the return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null, including calls for layouts in the table. So
    // for this module's layouts, a binding object comes only from the single-root method.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string, "layout/<name>_0",
   * and builds that layout's binding from the component and root view; any other tag throws. The
   * method is public, so a direct caller skips the table and the null-tag check in getDataBinder.
   * A null tag then fails the equals call and throws IllegalArgumentException with "Received:
   * null".
   */
  public final ViewDataBinding createBindingUpTo50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Each case returns or throws, so no case falls through into the next one. Only a number
      // with no case here reaches the null at the end.
      switch(localizedLayoutId) {
        // The pattern here repeats in every case below. equals is called on the string literal
        // rather than on the tag, so a tag of any type, or null, is compared without a
        // NullPointerException. A tag that is not a String never matches.
        case  LAYOUT_BOTTOMSHEETDIALOGPARTNERPOINTCONFIRM: {
          if ("layout/bottom_sheet_dialog_partnerpoint_confirm_0".equals(tag)) {
            return new BottomSheetDialogPartnerpointConfirmBindingImpl(component, view);
          }
          // The message carries the received tag. When a view inflated from another layout reaches
          // this case, the message shows which layout tag the view actually had.
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_partnerpoint_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGPRIVILEGEFILTER: {
          if ("layout/bottom_sheet_dialog_privilege_filter_0".equals(tag)) {
            return new BottomSheetDialogPrivilegeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_privilege_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGREDEEMMERCHANTNUMBER: {
          if ("layout/bottom_sheet_dialog_redeem_merchant_number_0".equals(tag)) {
            return new BottomSheetDialogRedeemMerchantNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_redeem_merchant_number is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORY: {
          if ("layout/bottom_sheet_dialog_select_category_0".equals(tag)) {
            return new BottomSheetDialogSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select_category is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSELECTCATEGORYMERCHANT: {
          if ("layout/bottom_sheet_dialog_select_category_merchant_0".equals(tag)) {
            return new BottomSheetDialogSelectCategoryMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select_category_merchant is invalid. Received: " + tag);
        }
        // Number 6. The binding class is chosen only by the case label; the tag check guards
        // against a root view that carries another layout's tag while the caller asked for this
        // layout's id.
        case  LAYOUT_DIALOGFRAGMENTMANUALPOINT: {
          if ("layout/dialog_fragment_manual_point_0".equals(tag)) {
            return new DialogFragmentManualPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_manual_point is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPARTNERPOINTCOMPLETE: {
          if ("layout/dialog_fragment_partnerpoint_complete_0".equals(tag)) {
            return new DialogFragmentPartnerpointCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_partnerpoint_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPARTNERPOINTCROSS: {
          if ("layout/dialog_fragment_partnerpoint_cross_0".equals(tag)) {
            return new DialogFragmentPartnerpointCrossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_partnerpoint_cross is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPARTNERPOINTINFO: {
          if ("layout/dialog_fragment_partnerpoint_info_0".equals(tag)) {
            return new DialogFragmentPartnerpointInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_partnerpoint_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREDEEMKTBCONFIRMATION: {
          if ("layout/dialog_fragment_redeem_ktb_confirmation_0".equals(tag)) {
            return new DialogFragmentRedeemKtbConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_redeem_ktb_confirmation is invalid. Received: " + tag);
        }
        // Number 11. The suffix _0 in the tag is part of the expected string; a tag with another
        // suffix for the same layout name does not match and throws.
        case  LAYOUT_FRAGMENTHOMELOYALTYCONTAINER: {
          if ("layout/fragment_home_loyalty_container_0".equals(tag)) {
            return new FragmentHomeLoyaltyContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_loyalty_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTDETAIL: {
          if ("layout/fragment_merchant_detail_0".equals(tag)) {
            return new FragmentMerchantDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLIST: {
          if ("layout/fragment_merchant_list_0".equals(tag)) {
            return new FragmentMerchantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_list is invalid. Received: " + tag);
        }
        // Numbers 14 and 15 are two separate map layouts with their own tags and binding classes.
        // A view inflated from one cannot be bound as the other, because its tag fails the
        // equality check.
        case  LAYOUT_FRAGMENTNEARBYPRIVILEGEHMSMAP: {
          if ("layout/fragment_near_by_privilege_hms_map_0".equals(tag)) {
            return new FragmentNearByPrivilegeHmsMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_privilege_hms_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYPRIVILEGEMAP: {
          if ("layout/fragment_near_by_privilege_map_0".equals(tag)) {
            return new FragmentNearByPrivilegeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_privilege_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEDNEARBYPRIVILEGE: {
          if ("layout/fragment_paged_near_by_privilege_0".equals(tag)) {
            return new FragmentPagedNearByPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paged_near_by_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEDPRIVILEGELIST: {
          if ("layout/fragment_paged_privilege_list_0".equals(tag)) {
            return new FragmentPagedPrivilegeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paged_privilege_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEDSERENADEPARKINGLIST: {
          if ("layout/fragment_paged_serenade_parking_list_0".equals(tag)) {
            return new FragmentPagedSerenadeParkingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paged_serenade_parking_list is invalid. Received: " + tag);
        }
        // Number 19. The tag "layout/fragment_partnerpoint_0" does not match a view tagged
        // "layout/fragment_partnerpoint_add_list_0", because equals compares the whole string.
        // That second tag belongs to case 20 below.
        case  LAYOUT_FRAGMENTPARTNERPOINT: {
          if ("layout/fragment_partnerpoint_0".equals(tag)) {
            return new FragmentPartnerpointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTADDLIST: {
          if ("layout/fragment_partnerpoint_add_list_0".equals(tag)) {
            return new FragmentPartnerpointAddListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_add_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTREDEEM: {
          if ("layout/fragment_partnerpoint_redeem_0".equals(tag)) {
            return new FragmentPartnerpointRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTVERIFYCASHCARD: {
          if ("layout/fragment_partnerpoint_verify_cash_card_0".equals(tag)) {
            return new FragmentPartnerpointVerifyCashCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_verify_cash_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTVERIFYIDCARD: {
          if ("layout/fragment_partnerpoint_verify_id_card_0".equals(tag)) {
            return new FragmentPartnerpointVerifyIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_verify_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTVERIFYOTP: {
          if ("layout/fragment_partnerpoint_verify_otp_0".equals(tag)) {
            return new FragmentPartnerpointVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERPOINTVERIFYPASSPORT: {
          if ("layout/fragment_partnerpoint_verify_passport_0".equals(tag)) {
            return new FragmentPartnerpointVerifyPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_verify_passport is invalid. Received: " + tag);
        }
        // Number 26 is the last of the five verify layouts, 22 to 26. Each has its own binding
        // class, so a root view from one verify screen cannot be bound with another screen's
        // binding.
        case  LAYOUT_FRAGMENTPARTNERPOINTVERIFYWITHKPOINT: {
          if ("layout/fragment_partnerpoint_verify_with_kpoint_0".equals(tag)) {
            return new FragmentPartnerpointVerifyWithKpointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partnerpoint_verify_with_kpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTHISTORY: {
          if ("layout/fragment_point_history_0".equals(tag)) {
            return new FragmentPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVILEGELIST: {
          if ("layout/fragment_privilege_list_0".equals(tag)) {
            return new FragmentPrivilegeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMKTBMERCHANT: {
          if ("layout/fragment_redeem_ktb_merchant_0".equals(tag)) {
            return new FragmentRedeemKtbMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_ktb_merchant is invalid. Received: " + tag);
        }
        // Numbers 30 and 31 share a name prefix. As with 19 and 20, whole-string equality keeps
        // their tags apart.
        case  LAYOUT_FRAGMENTREDEEMMERCHANT: {
          if ("layout/fragment_redeem_merchant_0".equals(tag)) {
            return new FragmentRedeemMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMMERCHANTSUCCESS: {
          if ("layout/fragment_redeem_merchant_success_0".equals(tag)) {
            return new FragmentRedeemMerchantSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_merchant_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERENADEPARKING: {
          if ("layout/fragment_serenade_parking_0".equals(tag)) {
            return new FragmentSerenadeParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serenade_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYCOUPONLIST: {
          if ("layout/fragment_today_coupon_list_0".equals(tag)) {
            return new FragmentTodayCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_coupon_list is invalid. Received: " + tag);
        }
        // Number 34 is the first of the plain layout files. These are handled in exactly the same
        // way as the fragment layouts above.
        case  LAYOUT_LAYOUTCARDPOINTHISTORY: {
          if ("layout/layout_card_point_history_0".equals(tag)) {
            return new LayoutCardPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMERCHANTDETAILCONTENT: {
          if ("layout/layout_merchant_detail_content_0".equals(tag)) {
            return new LayoutMerchantDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_merchant_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMERCHANTFILTER: {
          if ("layout/layout_merchant_filter_0".equals(tag)) {
            return new LayoutMerchantFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_merchant_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCOUPONHOME: {
          if ("layout/layout_my_coupon_home_0".equals(tag)) {
            return new LayoutMyCouponHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_coupon_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTBADGE: {
          if ("layout/layout_point_badge_0".equals(tag)) {
            return new LayoutPointBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTBADGEMERCHANT: {
          if ("layout/layout_point_badge_merchant_0".equals(tag)) {
            return new LayoutPointBadgeMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_badge_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTHISTORYHEADER: {
          if ("layout/layout_point_history_header_0".equals(tag)) {
            return new LayoutPointHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVILEGEFILTER: {
          if ("layout/layout_privilege_filter_0".equals(tag)) {
            return new LayoutPrivilegeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDEEMKTBMERCHANTDETAIL: {
          if ("layout/layout_redeem_ktb_merchant_detail_0".equals(tag)) {
            return new LayoutRedeemKtbMerchantDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_redeem_ktb_merchant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDEEMMERCHANTDETAIL: {
          if ("layout/layout_redeem_merchant_detail_0".equals(tag)) {
            return new LayoutRedeemMerchantDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_redeem_merchant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDEEMMERCHANTSELECTNUMBER: {
          if ("layout/layout_redeem_merchant_select_number_0".equals(tag)) {
            return new LayoutRedeemMerchantSelectNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_redeem_merchant_select_number is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERENADEPARKINGCARDSMALL: {
          if ("layout/layout_serenade_parking_card_small_0".equals(tag)) {
            return new LayoutSerenadeParkingCardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serenade_parking_card_small is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERENADEPARKINGDETAIL: {
          if ("layout/layout_serenade_parking_detail_0".equals(tag)) {
            return new LayoutSerenadeParkingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serenade_parking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSRNPARKINGHEADER: {
          if ("layout/layout_srn_parking_header_0".equals(tag)) {
            return new LayoutSrnParkingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_srn_parking_header is invalid. Received: " + tag);
        }
        // Number 48 is the first viewholder layout handled in this method. Viewholder layouts 51
        // and higher are in createBindingFrom51.
        case  LAYOUT_VIEWHOLDERAISHILIGHTSECTION: {
          if ("layout/viewholder_ais_hilight_section_0".equals(tag)) {
            return new ViewholderAisHilightSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_ais_hilight_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCONTACTNUMBERREDEEMMERCHANT: {
          if ("layout/viewholder_contact_number_redeem_merchant_0".equals(tag)) {
            return new ViewholderContactNumberRedeemMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_contact_number_redeem_merchant is invalid. Received: " + tag);
        }
        // Number 50 is the last case in this method. Moving this layout to a number above 50 would
        // also require moving this case to createBindingFrom51.
        case  LAYOUT_VIEWHOLDERCOUPONSECTION: {
          if ("layout/viewholder_coupon_section_0".equals(tag)) {
            return new ViewholderCouponSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_coupon_section is invalid. Received: " + tag);
        }
      }
    // Reached only for a number with no case above, such as 51 or 0 passed in by a direct caller.
    // getDataBinder itself never calls this method with a number above 50.
    return null;
  }

  /**
   * Handles local numbers 51 to 81 and applies the same tag rule as createBindingUpTo50: an exact
   * "layout/<name>_0" match builds the binding, and anything else throws IllegalArgumentException
   * with the received tag. A direct call with a number from 1 to 50 returns null, because none of
   * those numbers has a case here.
   */
  public final ViewDataBinding createBindingFrom51(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Number 51, the lowest number this method handles. getDataBinder reaches it because (51 -
        // 1) / 50 = 1.
        case  LAYOUT_VIEWHOLDEREMPTYSECTION: {
          if ("layout/viewholder_empty_section_0".equals(tag)) {
            return new ViewholderEmptySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_section is invalid. Received: " + tag);
        }
        // Number 52. The layout name used in the tag is the resource name exactly as written, so
        // the expected string must change together with the layout file's name.
        case  LAYOUT_VIEWHOLDERHILIGHTBANNER: {
          if ("layout/viewholder_hi_light_banner_0".equals(tag)) {
            return new ViewholderHiLightBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_hi_light_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLATESTPRIVILEGESECTION: {
          if ("layout/viewholder_latest_privilege_section_0".equals(tag)) {
            return new ViewholderLatestPrivilegeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_latest_privilege_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMERCHANT: {
          if ("layout/viewholder_merchant_0".equals(tag)) {
            return new ViewholderMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMERCHANTLIST: {
          if ("layout/viewholder_merchant_list_0".equals(tag)) {
            return new ViewholderMerchantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_merchant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMERCHANTSECTION: {
          if ("layout/viewholder_merchant_section_0".equals(tag)) {
            return new ViewholderMerchantSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_merchant_section is invalid. Received: " + tag);
        }
        // Numbers 57 to 60 are four distinct layouts, and each needs its own tag. A horizontal and
        // a vertical item view cannot share a binding through this method.
        case  LAYOUT_VIEWHOLDERNEARBYPRIVILEGE: {
          if ("layout/viewholder_nearby_privilege_0".equals(tag)) {
            return new ViewholderNearbyPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_nearby_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNEARBYPRIVILEGEHORIZONTAL: {
          if ("layout/viewholder_nearby_privilege_horizontal_0".equals(tag)) {
            return new ViewholderNearbyPrivilegeHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_nearby_privilege_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNEARBYPRIVILEGESECTION: {
          if ("layout/viewholder_nearby_privilege_section_0".equals(tag)) {
            return new ViewholderNearbyPrivilegeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_nearby_privilege_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNEARBYPRIVILEGEVERTICAL: {
          if ("layout/viewholder_nearby_privilege_vertical_0".equals(tag)) {
            return new ViewholderNearbyPrivilegeVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_nearby_privilege_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPAGEDSERENADEPARKINGLIST: {
          if ("layout/viewholder_paged_serenade_parking_list_0".equals(tag)) {
            return new ViewholderPagedSerenadeParkingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_paged_serenade_parking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTNERPOINTADDLISTITEM: {
          if ("layout/viewholder_partnerpoint_add_list_item_0".equals(tag)) {
            return new ViewholderPartnerpointAddListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_add_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTNERPOINTIMAGELOGO: {
          if ("layout/viewholder_partnerpoint_image_logo_0".equals(tag)) {
            return new ViewholderPartnerpointImageLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_image_logo is invalid. Received: " + tag);
        }
        // Numbers 64 and 65 differ only by a name suffix. The tag
        // "layout/viewholder_partnerpoint_item_0" does not match
        // "layout/viewholder_partnerpoint_item_delete_0", so each view gets only its own binding
        // class.
        case  LAYOUT_VIEWHOLDERPARTNERPOINTITEM: {
          if ("layout/viewholder_partnerpoint_item_0".equals(tag)) {
            return new ViewholderPartnerpointItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTNERPOINTITEMDELETE: {
          if ("layout/viewholder_partnerpoint_item_delete_0".equals(tag)) {
            return new ViewholderPartnerpointItemDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_item_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMITEM: {
          if ("layout/viewholder_partnerpoint_redeem_item_0".equals(tag)) {
            return new ViewholderPartnerpointRedeemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_redeem_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTNERPOINTREDEEMLOADINGITEM: {
          if ("layout/viewholder_partnerpoint_redeem_loading_item_0".equals(tag)) {
            return new ViewholderPartnerpointRedeemLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_partnerpoint_redeem_loading_item is invalid. Received: " + tag);
        }
        // Numbers 68 and 69 likewise differ only by a suffix, and the exact tag comparison keeps
        // them separate.
        case  LAYOUT_VIEWHOLDERPOINTHISTORY: {
          if ("layout/viewholder_point_history_0".equals(tag)) {
            return new ViewholderPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPOINTHISTORYAC: {
          if ("layout/viewholder_point_history_ac_0".equals(tag)) {
            return new ViewholderPointHistoryAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_point_history_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPRIVILEGE: {
          if ("layout/viewholder_privilege_0".equals(tag)) {
            return new ViewholderPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPRIVILEGECATEGORY: {
          if ("layout/viewholder_privilege_category_0".equals(tag)) {
            return new ViewholderPrivilegeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_privilege_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPRIVILEGECATEGORYSECTION: {
          if ("layout/viewholder_privilege_category_section_0".equals(tag)) {
            return new ViewholderPrivilegeCategorySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_privilege_category_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGE: {
          if ("layout/viewholder_recommended_privilege_0".equals(tag)) {
            return new ViewholderRecommendedPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recommended_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECOMMENDEDPRIVILEGESECTION: {
          if ("layout/viewholder_recommended_privilege_section_0".equals(tag)) {
            return new ViewholderRecommendedPrivilegeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recommended_privilege_section is invalid. Received: " + tag);
        }
        // Number 75. Like every case, it creates a new binding object on each call, so two calls
        // for two views return two separate bindings.
        case  LAYOUT_VIEWHOLDERSELECTCATEGORY: {
          if ("layout/viewholder_select_category_0".equals(tag)) {
            return new ViewholderSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_select_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSERENADEHILIGHTSECTION: {
          if ("layout/viewholder_serenade_hilight_section_0".equals(tag)) {
            return new ViewholderSerenadeHilightSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_serenade_hilight_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSERENADEPARKINGITEM: {
          if ("layout/viewholder_serenade_parking_item_0".equals(tag)) {
            return new ViewholderSerenadeParkingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_serenade_parking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTODAYCOUPONITEM: {
          if ("layout/viewholder_today_coupon_item_0".equals(tag)) {
            return new ViewholderTodayCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_today_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTODAYPRIVILEGE: {
          if ("layout/viewholder_today_privilege_0".equals(tag)) {
            return new ViewholderTodayPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_today_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTODAYPRIVILEGESSECTION: {
          if ("layout/viewholder_today_privileges_section_0".equals(tag)) {
            return new ViewholderTodayPrivilegesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_today_privileges_section is invalid. Received: " + tag);
        }
        // Number 81, the highest in the table and the last case here. A layout added after it
        // would take 82, which (82 - 1) / 50 = 1 still routes to this method.
        case  LAYOUT_VIEWHOLDERTODAYVOUCHER: {
          if ("layout/viewholder_today_voucher_0".equals(tag)) {
            return new ViewholderTodayVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_today_voucher is invalid. Received: " + tag);
        }
      }
    // Reached only for a number with no case above, such as a number from 1 to 50 passed in by a
    // direct caller.
    return null;
  }

  /**
   * Returns 0 for any tag, so looking up a layout id from a tag string never succeeds through this
   * mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every local id, so this mapper gives no name for any binding variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
