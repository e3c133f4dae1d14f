/*
 * Maps this module's layout resource ids to binding classes, so that a data binding request for an
 * inflated layout gets the matching binding object. A static table turns each registered resource
 * id into a local number from 1 to 137. getDataBinder looks that number up, requires the root view
 * to carry a tag, and picks one of three helper methods by blocks of 50. The helper builds the
 * binding only when the tag equals the expected "layout/<name>_0" string and throws otherwise.
 * collectDependencies returns fresh mapper instances for other modules, while the tag-to-id and
 * BR-name lookups answer 0 and null.
 */
package com.norterio.android.features.packages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityInternetPackageDetailBinding;
import norterio.BottomSheetDialogNextPackageBinding;
import norterio.CurrentPackagePageSkeletonBinding;
import norterio.DialogBuyPackageDetailFailedBinding;
import norterio.DialogChangePackageDetailConfirmBinding;
import norterio.DialogComparePackageTermBinding;
import norterio.DialogCurrentPackageConfirmBinding;
import norterio.DialogCurrentPackageFailedBinding;
import norterio.DialogErrorNoPackageBinding;
import norterio.DialogFragmentSupportCountriesBinding;
import norterio.DialogFragmentTermConditionBinding;
import norterio.DialogOtherPackageDetailFailedBinding;
import norterio.DialogOtherPackageDetailTermsBinding;
import norterio.DialogPackageDetailNetgiftBinding;
import norterio.ForAdjushViewBinding;
import norterio.FragmentComparePackageBinding;
import norterio.FragmentCurrentPackageBinding;
import norterio.FragmentCurrentPackagePageBinding;
import norterio.FragmentDiyRewardBinding;
import norterio.FragmentFavoriteNumberBinding;
import norterio.FragmentHomePackageContainerBinding;
import norterio.FragmentInternetPackageDetailBinding;
import norterio.FragmentOtherOnTopPackageBinding;
import norterio.FragmentOtherPackageDeeplistBinding;
import norterio.FragmentOtherPackageDetailBinding;
import norterio.FragmentOtherPackageV1Binding;
import norterio.FragmentRequestCancelCurrentPackageResultBinding;
import norterio.FragmentRequestOtherPackageResultBinding;
import norterio.FragmentRequestPackageResultBinding;
import norterio.FragmentRoamingPackagePageBinding;
import norterio.InternetOnTopFragmentBinding;
import norterio.InternetOnTopPageFragmentBinding;
import norterio.InternetOnTopV2FragmentBinding;
import norterio.InternetOntopTabLayoutItemBinding;
import norterio.LayoutBestSellerPackageHeaderBinding;
import norterio.LayoutBottonEffectiveOptionBinding;
import norterio.LayoutButtonOtherFilterBinding;
import norterio.LayoutComparePackageBinding;
import norterio.LayoutComparePackageComponentEmptyItemBinding;
import norterio.LayoutComparePackageComponentItemBinding;
import norterio.LayoutComparePackageItemBinding;
import norterio.LayoutCurrentPackageComponentItemBinding;
import norterio.LayoutDiyRewardSkeletonBinding;
import norterio.LayoutEffectiveOptionChoiceBottomSheetBinding;
import norterio.LayoutEffectiveOptionsBottomsheetBinding;
import norterio.LayoutFieldtextFavNumberItemBinding;
import norterio.LayoutFitlerNotfoundStateBinding;
import norterio.LayoutHotSellerPackageItemBinding;
import norterio.LayoutHotSellerTopHeaderSectionBinding;
import norterio.LayoutLastUsedSectionTitleBinding;
import norterio.LayoutOnTopPackageItemBinding;
import norterio.LayoutOntopPackageSkeletonBinding;
import norterio.LayoutOtherFilterBottomsheetBinding;
import norterio.LayoutOtherPackageDetailBinding;
import norterio.LayoutOtherPackageItemBinding;
import norterio.LayoutPackageDetailItemBinding;
import norterio.LayoutPackageDetailReceiveItemBinding;
import norterio.LayoutPackageValistItemBinding;
import norterio.LayoutPaymentReviewBottomsheetBinding;
import norterio.LayoutRecommendTopHeaderSectionBinding;
import norterio.LayoutRecommendedPackageItemBinding;
import norterio.OtherPackageTabLayoutItemBinding;
import norterio.PaymentMethodFragmentBinding;
import norterio.ViewholderCalendarRowSectionCampaignBinding;
import norterio.ViewholderCalendarRowSectionNormalBinding;
import norterio.ViewholderDiyRewardPackageCardBinding;
import norterio.ViewholderDiyRewardPackageSectionBinding;
import norterio.ViewholderEmptyBinding;
import norterio.ViewholderEmptyRoamingPackageBinding;
import norterio.ViewholderHotSellerPackageSectionBinding;
import norterio.ViewholderInternetOntopCalendarDayItemBinding;
import norterio.ViewholderInternetOntopCalendarEmptyBinding;
import norterio.ViewholderInternetOntopCalendarRowItemBinding;
import norterio.ViewholderInternetOntopCalendarRowNameBinding;
import norterio.ViewholderInternetOntopCalendarRowSectionBinding;
import norterio.ViewholderInternetOntopCalendarRowSectionPromotionBinding;
import norterio.ViewholderInternetOntopCalendarWhiteBinding;
import norterio.ViewholderInternetOntopHeaderMenuBinding;
import norterio.ViewholderInternetOntopListDayItemBinding;
import norterio.ViewholderInternetOntopListRowCampaignItemBinding;
import norterio.ViewholderInternetOntopListRowNormalItemBinding;
import norterio.ViewholderLastUsedBinding;
import norterio.ViewholderLastUsedHomeHeaderBinding;
import norterio.ViewholderLastUsedSectionBinding;
import norterio.ViewholderOnTopPackageHomeHeaderBinding;
import norterio.ViewholderOnTopPackageSectionBinding;
import norterio.ViewholderOntopPackageFibreItemSectionBinding;
import norterio.ViewholderOntopPackageItemSectionBinding;
import norterio.ViewholderOtherOnTopPackageItemBinding;
import norterio.ViewholderOtherOntopSubCategoryMultipleSelectBinding;
import norterio.ViewholderOtherOntopSubCategorySingleSelectBinding;
import norterio.ViewholderOtherPackageBinding;
import norterio.ViewholderPackageActionButtonBinding;
import norterio.ViewholderPackageCategoryBinding;
import norterio.ViewholderPackageCategoryItemBinding;
import norterio.ViewholderPackageContractServiceBinding;
import norterio.ViewholderPackageDetailListItemBinding;
import norterio.ViewholderPackageFibreItemSectionBinding;
import norterio.ViewholderPackageItemSectionBinding;
import norterio.ViewholderPackagePaymentMethodItemBinding;
import norterio.ViewholderPackageRecommendRoamingItemBinding;
import norterio.ViewholderPackageRemainingDetailGroupBinding;
import norterio.ViewholderPackageRemainingItemBinding;
import norterio.ViewholderPackageTitleBinding;
import norterio.ViewholderPaymentMethodDividerBinding;
import norterio.ViewholderPaymentMethodHeaderBinding;
import norterio.ViewholderPaymentMethodMyNumberBinding;
import norterio.ViewholderPaymentMethodNewCardBinding;
import norterio.ViewholderPaymentMethodTitleBinding;
import norterio.ViewholderRecommendedPackageSectionBinding;
import norterio.ViewholderReviewPackagePaymentDescriptionBinding;
import norterio.ViewholderReviewPackagePaymentDividerBinding;
import norterio.ViewholderReviewPackagePaymentTitleBinding;
import norterio.ViewholderReviewPackagePaymentTotalBinding;
import norterio.ViewholderRewardItemBinding;
import norterio.ViewholderRewardPackageSectionBinding;
import norterio.ViewholderRoamingCallCenterBinding;
import norterio.ViewholderRoamingOtherSectionBinding;
import norterio.ViewholderRoamingPackageItemSectionBinding;
import norterio.ViewholderRoamingPackageSectionBinding;
import norterio.ViewholderRoamingSectionBackupBinding;
import norterio.ViewholderRoamingSectionMenuBottomBinding;
import norterio.ViewholderRoamingSectionMenuItemBinding;
import norterio.ViewholderRoamingSectionRecommendBinding;
import norterio.ViewholderRoamingSectionTitleBinding;
import norterio.ViewholderRoamingUsableEmptyBinding;
import norterio.ViewholderRoamingUsableSectionBinding;
import norterio.ViewholderSerenadeCategorySectionBinding;
import norterio.ViewholderSpaceBinding;
import norterio.ViewholderTagItemBinding;
import norterio.ViewholderTermsConditionSectionBinding;
import norterio.ViewholderThailandPackageBinding;
import norterio.ViewholderThailandPackageSectionBinding;
import norterio.ViewholderUpcomingPackageItemBinding;
import norterio.ViewholderUpcomingPackageSectionBinding;
import norterio.ViewholderVasPackageItemBinding;
import norterio.ViewholderVasPackageSectionBinding;

/**
 * Holds no instance fields; its only state is the static lookup table, so every instance behaves
 * the same and all share one table. A binding comes out in two steps. First the resource id is
 * reduced to a local number through INTERNAL_LAYOUT_ID_LOOKUP, then that number selects a
 * constructor in one of the bindLayoutIds helpers. Adding a layout takes three things: a new
 * constant, a put in the static block, and a case in the helper whose block of 50 covers the new
 * number. Without all three, getDataBinder cannot reach the new binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 137 with no gaps. Zero is never used as a local number, which
   * matters because SparseIntArray.get returns 0 for a key that was never put. A stored 0 could
   * not be told apart from an unregistered layout, and getDataBinder only goes on for values above
   * 0.
   */
  private static final int LAYOUT_ACTIVITYINTERNETPACKAGEDETAIL = 1;

  /**
   * Values must stay distinct within one helper. The helpers use these constants as case labels,
   * and Java rejects a switch with two equal labels, so a copied number fails at compile time
   * instead of quietly binding the wrong class.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGNEXTPACKAGE = 2;

  private static final int LAYOUT_CURRENTPACKAGEPAGESKELETON = 3;

  private static final int LAYOUT_DIALOGBUYPACKAGEDETAILFAILED = 4;

  private static final int LAYOUT_DIALOGCHANGEPACKAGEDETAILCONFIRM = 5;

  private static final int LAYOUT_DIALOGCOMPAREPACKAGETERM = 6;

  private static final int LAYOUT_DIALOGCURRENTPACKAGECONFIRM = 7;

  private static final int LAYOUT_DIALOGCURRENTPACKAGEFAILED = 8;

  private static final int LAYOUT_DIALOGERRORNOPACKAGE = 9;

  private static final int LAYOUT_DIALOGFRAGMENTSUPPORTCOUNTRIES = 10;

  private static final int LAYOUT_DIALOGFRAGMENTTERMCONDITION = 11;

  private static final int LAYOUT_DIALOGOTHERPACKAGEDETAILFAILED = 12;

  private static final int LAYOUT_DIALOGOTHERPACKAGEDETAILTERMS = 13;

  private static final int LAYOUT_DIALOGPACKAGEDETAILNETGIFT = 14;

  private static final int LAYOUT_FORADJUSHVIEW = 15;

  private static final int LAYOUT_FRAGMENTCOMPAREPACKAGE = 16;

  private static final int LAYOUT_FRAGMENTCURRENTPACKAGE = 17;

  private static final int LAYOUT_FRAGMENTCURRENTPACKAGEPAGE = 18;

  private static final int LAYOUT_FRAGMENTDIYREWARD = 19;

  private static final int LAYOUT_FRAGMENTFAVORITENUMBER = 20;

  private static final int LAYOUT_FRAGMENTHOMEPACKAGECONTAINER = 21;

  private static final int LAYOUT_FRAGMENTINTERNETPACKAGEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTOTHERONTOPPACKAGE = 23;

  private static final int LAYOUT_FRAGMENTOTHERPACKAGEDEEPLIST = 24;

  private static final int LAYOUT_FRAGMENTOTHERPACKAGEDETAIL = 25;

  private static final int LAYOUT_FRAGMENTOTHERPACKAGEV1 = 26;

  private static final int LAYOUT_FRAGMENTREQUESTCANCELCURRENTPACKAGERESULT = 27;

  private static final int LAYOUT_FRAGMENTREQUESTOTHERPACKAGERESULT = 28;

  private static final int LAYOUT_FRAGMENTREQUESTPACKAGERESULT = 29;

  private static final int LAYOUT_FRAGMENTROAMINGPACKAGEPAGE = 30;

  private static final int LAYOUT_INTERNETONTOPFRAGMENT = 31;

  private static final int LAYOUT_INTERNETONTOPPAGEFRAGMENT = 32;

  private static final int LAYOUT_INTERNETONTOPV2FRAGMENT = 33;

  private static final int LAYOUT_INTERNETONTOPTABLAYOUTITEM = 34;

  private static final int LAYOUT_LAYOUTBESTSELLERPACKAGEHEADER = 35;

  private static final int LAYOUT_LAYOUTBOTTONEFFECTIVEOPTION = 36;

  private static final int LAYOUT_LAYOUTBUTTONOTHERFILTER = 37;

  private static final int LAYOUT_LAYOUTCOMPAREPACKAGE = 38;

  private static final int LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTEMPTYITEM = 39;

  private static final int LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTITEM = 40;

  private static final int LAYOUT_LAYOUTCOMPAREPACKAGEITEM = 41;

  private static final int LAYOUT_LAYOUTCURRENTPACKAGECOMPONENTITEM = 42;

  private static final int LAYOUT_LAYOUTDIYREWARDSKELETON = 43;

  private static final int LAYOUT_LAYOUTEFFECTIVEOPTIONCHOICEBOTTOMSHEET = 44;

  private static final int LAYOUT_LAYOUTEFFECTIVEOPTIONSBOTTOMSHEET = 45;

  private static final int LAYOUT_LAYOUTFIELDTEXTFAVNUMBERITEM = 46;

  private static final int LAYOUT_LAYOUTFITLERNOTFOUNDSTATE = 47;

  private static final int LAYOUT_LAYOUTHOTSELLERPACKAGEITEM = 48;

  private static final int LAYOUT_LAYOUTHOTSELLERTOPHEADERSECTION = 49;

  /**
   * 50 is the last number of the first block: (50-1)/50 = 49/50 = 0 in integer division, so
   * bindLayoutIds1To50 handles it. Renumbering it to 51 would send it to bindLayoutIds51To100,
   * which has no case for this layout and would return null.
   */
  private static final int LAYOUT_LAYOUTLASTUSEDSECTIONTITLE = 50;

  /**
   * 51 opens the second block, since (51-1)/50 = 1. getDataBinder hands this number to
   * bindLayoutIds51To100, whose first case label is this constant.
   */
  private static final int LAYOUT_LAYOUTONTOPPACKAGEITEM = 51;

  private static final int LAYOUT_LAYOUTONTOPPACKAGESKELETON = 52;

  private static final int LAYOUT_LAYOUTOTHERFILTERBOTTOMSHEET = 53;

  private static final int LAYOUT_LAYOUTOTHERPACKAGEDETAIL = 54;

  private static final int LAYOUT_LAYOUTOTHERPACKAGEITEM = 55;

  private static final int LAYOUT_LAYOUTPACKAGEDETAILITEM = 56;

  private static final int LAYOUT_LAYOUTPACKAGEDETAILRECEIVEITEM = 57;

  private static final int LAYOUT_LAYOUTPACKAGEVALISTITEM = 58;

  private static final int LAYOUT_LAYOUTPAYMENTREVIEWBOTTOMSHEET = 59;

  private static final int LAYOUT_LAYOUTRECOMMENDTOPHEADERSECTION = 60;

  private static final int LAYOUT_LAYOUTRECOMMENDEDPACKAGEITEM = 61;

  private static final int LAYOUT_OTHERPACKAGETABLAYOUTITEM = 62;

  private static final int LAYOUT_PAYMENTMETHODFRAGMENT = 63;

  private static final int LAYOUT_VIEWHOLDERCALENDARROWSECTIONCAMPAIGN = 64;

  private static final int LAYOUT_VIEWHOLDERCALENDARROWSECTIONNORMAL = 65;

  private static final int LAYOUT_VIEWHOLDERDIYREWARDPACKAGECARD = 66;

  private static final int LAYOUT_VIEWHOLDERDIYREWARDPACKAGESECTION = 67;

  /**
   * Local 68 lies in the middle block: (68-1)/50 = 67/50 = 1, so bindLayoutIds51To100 holds its
   * case.
   */
  private static final int LAYOUT_VIEWHOLDEREMPTY = 68;

  private static final int LAYOUT_VIEWHOLDEREMPTYROAMINGPACKAGE = 69;

  private static final int LAYOUT_VIEWHOLDERHOTSELLERPACKAGESECTION = 70;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARDAYITEM = 71;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDAREMPTY = 72;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWITEM = 73;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWNAME = 74;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTION = 75;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTIONPROMOTION = 76;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARWHITE = 77;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPHEADERMENU = 78;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPLISTDAYITEM = 79;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWCAMPAIGNITEM = 80;

  private static final int LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWNORMALITEM = 81;

  private static final int LAYOUT_VIEWHOLDERLASTUSED = 82;

  private static final int LAYOUT_VIEWHOLDERLASTUSEDHOMEHEADER = 83;

  private static final int LAYOUT_VIEWHOLDERLASTUSEDSECTION = 84;

  private static final int LAYOUT_VIEWHOLDERONTOPPACKAGEHOMEHEADER = 85;

  private static final int LAYOUT_VIEWHOLDERONTOPPACKAGESECTION = 86;

  private static final int LAYOUT_VIEWHOLDERONTOPPACKAGEFIBREITEMSECTION = 87;

  private static final int LAYOUT_VIEWHOLDERONTOPPACKAGEITEMSECTION = 88;

  private static final int LAYOUT_VIEWHOLDEROTHERONTOPPACKAGEITEM = 89;

  private static final int LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYMULTIPLESELECT = 90;

  private static final int LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYSINGLESELECT = 91;

  private static final int LAYOUT_VIEWHOLDEROTHERPACKAGE = 92;

  private static final int LAYOUT_VIEWHOLDERPACKAGEACTIONBUTTON = 93;

  private static final int LAYOUT_VIEWHOLDERPACKAGECATEGORY = 94;

  private static final int LAYOUT_VIEWHOLDERPACKAGECATEGORYITEM = 95;

  private static final int LAYOUT_VIEWHOLDERPACKAGECONTRACTSERVICE = 96;

  private static final int LAYOUT_VIEWHOLDERPACKAGEDETAILLISTITEM = 97;

  private static final int LAYOUT_VIEWHOLDERPACKAGEFIBREITEMSECTION = 98;

  private static final int LAYOUT_VIEWHOLDERPACKAGEITEMSECTION = 99;

  /**
   * 100 is the highest number the second block takes, because (100-1)/50 = 99/50 = 1.
   * bindLayoutIds51To100 ends with this case.
   */
  private static final int LAYOUT_VIEWHOLDERPACKAGEPAYMENTMETHODITEM = 100;

  /**
   * 101 is the first number for which (101-1)/50 = 2, so this constant and every later one are
   * handled by bindLayoutIds101To137.
   */
  private static final int LAYOUT_VIEWHOLDERPACKAGERECOMMENDROAMINGITEM = 101;

  private static final int LAYOUT_VIEWHOLDERPACKAGEREMAININGDETAILGROUP = 102;

  private static final int LAYOUT_VIEWHOLDERPACKAGEREMAININGITEM = 103;

  private static final int LAYOUT_VIEWHOLDERPACKAGETITLE = 104;

  private static final int LAYOUT_VIEWHOLDERPAYMENTMETHODDIVIDER = 105;

  private static final int LAYOUT_VIEWHOLDERPAYMENTMETHODHEADER = 106;

  private static final int LAYOUT_VIEWHOLDERPAYMENTMETHODMYNUMBER = 107;

  private static final int LAYOUT_VIEWHOLDERPAYMENTMETHODNEWCARD = 108;

  private static final int LAYOUT_VIEWHOLDERPAYMENTMETHODTITLE = 109;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDPACKAGESECTION = 110;

  private static final int LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDESCRIPTION = 111;

  private static final int LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDIVIDER = 112;

  private static final int LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTITLE = 113;

  private static final int LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTOTAL = 114;

  private static final int LAYOUT_VIEWHOLDERREWARDITEM = 115;

  private static final int LAYOUT_VIEWHOLDERREWARDPACKAGESECTION = 116;

  private static final int LAYOUT_VIEWHOLDERROAMINGCALLCENTER = 117;

  private static final int LAYOUT_VIEWHOLDERROAMINGOTHERSECTION = 118;

  private static final int LAYOUT_VIEWHOLDERROAMINGPACKAGEITEMSECTION = 119;

  private static final int LAYOUT_VIEWHOLDERROAMINGPACKAGESECTION = 120;

  private static final int LAYOUT_VIEWHOLDERROAMINGSECTIONBACKUP = 121;

  private static final int LAYOUT_VIEWHOLDERROAMINGSECTIONMENUBOTTOM = 122;

  private static final int LAYOUT_VIEWHOLDERROAMINGSECTIONMENUITEM = 123;

  private static final int LAYOUT_VIEWHOLDERROAMINGSECTIONRECOMMEND = 124;

  private static final int LAYOUT_VIEWHOLDERROAMINGSECTIONTITLE = 125;

  private static final int LAYOUT_VIEWHOLDERROAMINGUSABLEEMPTY = 126;

  private static final int LAYOUT_VIEWHOLDERROAMINGUSABLESECTION = 127;

  private static final int LAYOUT_VIEWHOLDERSERENADECATEGORYSECTION = 128;

  /**
   * Local 129 gives (129-1)/50 = 128/50 = 2, so its case sits in the third helper along with every
   * other number from 101 up.
   */
  private static final int LAYOUT_VIEWHOLDERSPACE = 129;

  private static final int LAYOUT_VIEWHOLDERTAGITEM = 130;

  private static final int LAYOUT_VIEWHOLDERTERMSCONDITIONSECTION = 131;

  private static final int LAYOUT_VIEWHOLDERTHAILANDPACKAGE = 132;

  private static final int LAYOUT_VIEWHOLDERTHAILANDPACKAGESECTION = 133;

  private static final int LAYOUT_VIEWHOLDERUPCOMINGPACKAGEITEM = 134;

  private static final int LAYOUT_VIEWHOLDERUPCOMINGPACKAGESECTION = 135;

  private static final int LAYOUT_VIEWHOLDERVASPACKAGEITEM = 136;

  /**
   * 137 is the highest local number and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   * (137-1)/50 = 2 is the last case in getDataBinder's switch. Numbers 138 to 150 would still
   * reach the third helper, which would need matching cases. A number of 151 or more would give 3,
   * which the switch has no case for, so getDataBinder would return null.
   */
  private static final int LAYOUT_VIEWHOLDERVASPACKAGESECTION = 137;

  /**
   * Keys are this module's R.layout integers and values are the local numbers above; get on any
   * other key returns 0. The initial capacity of 137 equals the number of puts in the static
   * block, so filling it needs no growth. The table is filled during class initialization, before
   * any method of the class can run, so getDataBinder always sees it complete.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // Each put links one resource id to one local number. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not affect lookups. Putting the
    // same key twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.activity_internet_package_detail, LAYOUT_ACTIVITYINTERNETPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.bottom_sheet_dialog_next_package, LAYOUT_BOTTOMSHEETDIALOGNEXTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.current_package_page_skeleton, LAYOUT_CURRENTPACKAGEPAGESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_buy_package_detail_failed, LAYOUT_DIALOGBUYPACKAGEDETAILFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_change_package_detail_confirm, LAYOUT_DIALOGCHANGEPACKAGEDETAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_compare_package_term, LAYOUT_DIALOGCOMPAREPACKAGETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_current_package_confirm, LAYOUT_DIALOGCURRENTPACKAGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_current_package_failed, LAYOUT_DIALOGCURRENTPACKAGEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_error_no_package, LAYOUT_DIALOGERRORNOPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_fragment_support_countries, LAYOUT_DIALOGFRAGMENTSUPPORTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_fragment_term_condition, LAYOUT_DIALOGFRAGMENTTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_other_package_detail_failed, LAYOUT_DIALOGOTHERPACKAGEDETAILFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_other_package_detail_terms, LAYOUT_DIALOGOTHERPACKAGEDETAILTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_package_detail_netgift, LAYOUT_DIALOGPACKAGEDETAILNETGIFT);
    // for_adjush_view is registered like the others. Its resource id maps to 15, and (15-1)/50 = 0
    // routes it to bindLayoutIds1To50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.for_adjush_view, LAYOUT_FORADJUSHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_compare_package, LAYOUT_FRAGMENTCOMPAREPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_current_package, LAYOUT_FRAGMENTCURRENTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_current_package_page, LAYOUT_FRAGMENTCURRENTPACKAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_diy_reward, LAYOUT_FRAGMENTDIYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_favorite_number, LAYOUT_FRAGMENTFAVORITENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_home_package_container, LAYOUT_FRAGMENTHOMEPACKAGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_internet_package_detail, LAYOUT_FRAGMENTINTERNETPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_other_on_top_package, LAYOUT_FRAGMENTOTHERONTOPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_other_package_deeplist, LAYOUT_FRAGMENTOTHERPACKAGEDEEPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_other_package_detail, LAYOUT_FRAGMENTOTHERPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_other_package_v1, LAYOUT_FRAGMENTOTHERPACKAGEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_request_cancel_current_package_result, LAYOUT_FRAGMENTREQUESTCANCELCURRENTPACKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_request_other_package_result, LAYOUT_FRAGMENTREQUESTOTHERPACKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_request_package_result, LAYOUT_FRAGMENTREQUESTPACKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_roaming_package_page, LAYOUT_FRAGMENTROAMINGPACKAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.internet_on_top_fragment, LAYOUT_INTERNETONTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.internet_on_top_page_fragment, LAYOUT_INTERNETONTOPPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.internet_on_top_v2_fragment, LAYOUT_INTERNETONTOPV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.internet_ontop_tab_layout_item, LAYOUT_INTERNETONTOPTABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_best_seller_package_header, LAYOUT_LAYOUTBESTSELLERPACKAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_botton_effective_option, LAYOUT_LAYOUTBOTTONEFFECTIVEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_button_other_filter, LAYOUT_LAYOUTBUTTONOTHERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_compare_package, LAYOUT_LAYOUTCOMPAREPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_compare_package_component_empty_item, LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_compare_package_component_item, LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_compare_package_item, LAYOUT_LAYOUTCOMPAREPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_current_package_component_item, LAYOUT_LAYOUTCURRENTPACKAGECOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_diy_reward_skeleton, LAYOUT_LAYOUTDIYREWARDSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_effective_option_choice_bottom_sheet, LAYOUT_LAYOUTEFFECTIVEOPTIONCHOICEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_effective_options_bottomsheet, LAYOUT_LAYOUTEFFECTIVEOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_fieldtext_fav_number_item, LAYOUT_LAYOUTFIELDTEXTFAVNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_fitler_notfound_state, LAYOUT_LAYOUTFITLERNOTFOUNDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_hot_seller_package_item, LAYOUT_LAYOUTHOTSELLERPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_hot_seller_top_header_section, LAYOUT_LAYOUTHOTSELLERTOPHEADERSECTION);
    // The fiftieth put, closing the first block. Every entry above this one resolves to a number
    // between 1 and 50 and is bound by bindLayoutIds1To50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_last_used_section_title, LAYOUT_LAYOUTLASTUSEDSECTIONTITLE);
    // From here on the puts store 51 to 100. getDataBinder sends these to bindLayoutIds51To100,
    // because (n-1)/50 is 1 for every n in that range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_on_top_package_item, LAYOUT_LAYOUTONTOPPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_ontop_package_skeleton, LAYOUT_LAYOUTONTOPPACKAGESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_other_filter_bottomsheet, LAYOUT_LAYOUTOTHERFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_other_package_detail, LAYOUT_LAYOUTOTHERPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_other_package_item, LAYOUT_LAYOUTOTHERPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_package_detail_item, LAYOUT_LAYOUTPACKAGEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_package_detail_receive_item, LAYOUT_LAYOUTPACKAGEDETAILRECEIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_package_valist_item, LAYOUT_LAYOUTPACKAGEVALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_payment_review_bottomsheet, LAYOUT_LAYOUTPAYMENTREVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_recommend_top_header_section, LAYOUT_LAYOUTRECOMMENDTOPHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_recommended_package_item, LAYOUT_LAYOUTRECOMMENDEDPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.other_package_tab_layout_item, LAYOUT_OTHERPACKAGETABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.payment_method_fragment, LAYOUT_PAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_calendar_row_section_campaign, LAYOUT_VIEWHOLDERCALENDARROWSECTIONCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_calendar_row_section_normal, LAYOUT_VIEWHOLDERCALENDARROWSECTIONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_diy_reward_package_card, LAYOUT_VIEWHOLDERDIYREWARDPACKAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_diy_reward_package_section, LAYOUT_VIEWHOLDERDIYREWARDPACKAGESECTION);
    // viewholder_empty is stored as 68. A lookup of its resource id returns 68, and 67/50 = 1
    // selects the middle helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_empty, LAYOUT_VIEWHOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_empty_roaming_package, LAYOUT_VIEWHOLDEREMPTYROAMINGPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_hot_seller_package_section, LAYOUT_VIEWHOLDERHOTSELLERPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_day_item, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_empty, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDAREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_row_item, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_row_name, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_row_section, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_row_section_promotion, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTIONPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_calendar_white, LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_header_menu, LAYOUT_VIEWHOLDERINTERNETONTOPHEADERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_list_day_item, LAYOUT_VIEWHOLDERINTERNETONTOPLISTDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_list_row_campaign_item, LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWCAMPAIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_internet_ontop_list_row_normal_item, LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_last_used, LAYOUT_VIEWHOLDERLASTUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_last_used_home_header, LAYOUT_VIEWHOLDERLASTUSEDHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_last_used_section, LAYOUT_VIEWHOLDERLASTUSEDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_on_top_package_home_header, LAYOUT_VIEWHOLDERONTOPPACKAGEHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_on_top_package_section, LAYOUT_VIEWHOLDERONTOPPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_ontop_package_fibre_item_section, LAYOUT_VIEWHOLDERONTOPPACKAGEFIBREITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_ontop_package_item_section, LAYOUT_VIEWHOLDERONTOPPACKAGEITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_other_on_top_package_item, LAYOUT_VIEWHOLDEROTHERONTOPPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_other_ontop_sub_category_multiple_select, LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYMULTIPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_other_ontop_sub_category_single_select, LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_other_package, LAYOUT_VIEWHOLDEROTHERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_action_button, LAYOUT_VIEWHOLDERPACKAGEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_category, LAYOUT_VIEWHOLDERPACKAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_category_item, LAYOUT_VIEWHOLDERPACKAGECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_contract_service, LAYOUT_VIEWHOLDERPACKAGECONTRACTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_detail_list_item, LAYOUT_VIEWHOLDERPACKAGEDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_fibre_item_section, LAYOUT_VIEWHOLDERPACKAGEFIBREITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_item_section, LAYOUT_VIEWHOLDERPACKAGEITEMSECTION);
    // The put for 100, the last number in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_payment_method_item, LAYOUT_VIEWHOLDERPACKAGEPAYMENTMETHODITEM);
    // The puts for 101 to 137 start here; all of them land in bindLayoutIds101To137 because
    // (n-1)/50 = 2 for each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_recommend_roaming_item, LAYOUT_VIEWHOLDERPACKAGERECOMMENDROAMINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_remaining_detail_group, LAYOUT_VIEWHOLDERPACKAGEREMAININGDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_remaining_item, LAYOUT_VIEWHOLDERPACKAGEREMAININGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_package_title, LAYOUT_VIEWHOLDERPACKAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_payment_method_divider, LAYOUT_VIEWHOLDERPAYMENTMETHODDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_payment_method_header, LAYOUT_VIEWHOLDERPAYMENTMETHODHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_payment_method_my_number, LAYOUT_VIEWHOLDERPAYMENTMETHODMYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_payment_method_new_card, LAYOUT_VIEWHOLDERPAYMENTMETHODNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_payment_method_title, LAYOUT_VIEWHOLDERPAYMENTMETHODTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_recommended_package_section, LAYOUT_VIEWHOLDERRECOMMENDEDPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_review_package_payment_description, LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_review_package_payment_divider, LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_review_package_payment_title, LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_review_package_payment_total, LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_reward_item, LAYOUT_VIEWHOLDERREWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_reward_package_section, LAYOUT_VIEWHOLDERREWARDPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_call_center, LAYOUT_VIEWHOLDERROAMINGCALLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_other_section, LAYOUT_VIEWHOLDERROAMINGOTHERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_package_item_section, LAYOUT_VIEWHOLDERROAMINGPACKAGEITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_package_section, LAYOUT_VIEWHOLDERROAMINGPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_section_backup, LAYOUT_VIEWHOLDERROAMINGSECTIONBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_section_menu_bottom, LAYOUT_VIEWHOLDERROAMINGSECTIONMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_section_menu_item, LAYOUT_VIEWHOLDERROAMINGSECTIONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_section_recommend, LAYOUT_VIEWHOLDERROAMINGSECTIONRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_section_title, LAYOUT_VIEWHOLDERROAMINGSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_usable_empty, LAYOUT_VIEWHOLDERROAMINGUSABLEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_roaming_usable_section, LAYOUT_VIEWHOLDERROAMINGUSABLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_serenade_category_section, LAYOUT_VIEWHOLDERSERENADECATEGORYSECTION);
    // viewholder_space resolves to 129, and (129-1)/50 = 2 sends it to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_space, LAYOUT_VIEWHOLDERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_tag_item, LAYOUT_VIEWHOLDERTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_terms_condition_section, LAYOUT_VIEWHOLDERTERMSCONDITIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_thailand_package, LAYOUT_VIEWHOLDERTHAILANDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_thailand_package_section, LAYOUT_VIEWHOLDERTHAILANDPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_upcoming_package_item, LAYOUT_VIEWHOLDERUPCOMINGPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_upcoming_package_section, LAYOUT_VIEWHOLDERUPCOMINGPACKAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_vas_package_item, LAYOUT_VIEWHOLDERVASPACKAGEITEM);
    // The 137th and last put. The table now holds one entry per LAYOUT_ constant. A layout of this
    // module with no put here makes getDataBinder return null, even if its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_vas_package_section, LAYOUT_VIEWHOLDERVASPACKAGESECTION);
  }

  /**
   * Returns the mappers of the modules and libraries this one depends on that are in the build
   * (the mappers of the modules still waiting join here when they come in). Each call builds a new
   * list with new mapper instances, so a caller that changes the list does not affect later calls.
   * getDataBinder in this class never consults these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 32 is the number of dependencies the module has in all, so the list is not
    // resized while it is filled. Adding or removing a dependency only changes the count, not
    // correctness.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    // The list keeps the order of these add calls, and nothing sorts it afterwards. The first
    // entry is the data binding library's own base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.notification.DataBinderMapperImpl());
    // Each add creates a separate instance with a no-argument constructor. No mapper object is
    // kept in a field of this class.
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    // Entries are not checked against each other, so adding the same mapper class twice would put
    // two instances of it in the returned list.
    result.add(new com.norterio.android.features.payment.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.register_my_ais.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    // Several consecutive entries come from one namespace. Each is still its own mapper class with
    // its own entry, so removing one leaves the others in place.
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_bottom_nav_menu.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view_package.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    // The returned list holds 29 mappers, one for each add above, and belongs to the caller.
    return result;
  }

  /**
   * Returns 0 for every tag, null included, without consulting any table. Since 0 is not a valid
   * resource id, this mapper never turns a tag string into a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every local BR id. This class keeps no table of bindable property names, so
   * no id is ever converted to a string here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Resolves layoutId through the lookup table, requires a tag on the root view, then lets one of
   * three helpers compare the tag and build the binding. There are four possible outcomes. Success
   * gives a new binding object. Null means the id is not one of this module's 137 layouts. A
   * RuntimeException means a registered layout with no tag, and an IllegalArgumentException from a
   * helper means a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. For example,
    // norterio.R.layout.fragment_diy_reward yields 19, and any layout id not registered in the static
    // block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 137 are stored, so a positive result means a registered layout and 0 means
    // any other id. The view's tag is not read for unregistered ids, so they never throw here.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in. This step checks only for null; the value is
      // compared later in the helper with String.equals. A non-String tag therefore passes this
      // check and fails there with IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout without a tag stops here, before any helper runs. Its message
        // therefore differs from the "is invalid" message a helper would give for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per helper method
      switch((localizedLayoutId-1)/50) {
        // Covers local numbers 1 to 50: (1-1)/50 = 0 and (50-1)/50 = 0. For example,
        // fragment_diy_reward is stored as 19, gives 18/50 = 0, and lands here.
        case 0: {
          return bindLayoutIds1To50(component, view, localizedLayoutId, tag);
        }
        // Covers 51 to 100: (51-1)/50 = 1 and (100-1)/50 = 1. viewholder_empty, stored as 68,
        // gives 67/50 = 1.
        case 1: {
          return bindLayoutIds51To100(component, view, localizedLayoutId, tag);
        }
        // Covers 101 to 137: (101-1)/50 = 2 and (137-1)/50 = 2. No stored value gives 3 or more,
        // so the switch needs no default. If one did, control would leave the switch and reach the
        // null return below.
        case 2: {
          return bindLayoutIds101To137(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids, whose local number is 0. It is also reached if a helper
    // returned null because its switch had no case for the number. The caller sees the same null
    // in both cases.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array and
   * checks that the first view has a tag when the layout is registered. If no exception is thrown,
   * it returns null for every input, and it never calls a bindLayoutIds helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // These checks run first so that reading views[0] below cannot fail on a null array or an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unregistered id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag fails here with the same message as the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a tagged registered layout and an unregistered one end here with null.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50 and trusts its caller on range: a number outside
   * 1..50 matches no case and yields null. The tag is compared as given, so a direct caller
   * passing null gets an IllegalArgumentException ending in "Received: null", not the
   * RuntimeException from getDataBinder. Being public, it can be called without going through the
   * lookup table.
   */
  public final ViewDataBinding bindLayoutIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case has the same shape. It compares the tag with one accepted string, builds the
    // binding on a match, and throws otherwise. No case falls through to the next.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYINTERNETPACKAGEDETAIL: {
        // The accepted tag is "layout/", then the layout name, then "_0". The literal is the
        // receiver of equals, so a null or non-String tag simply compares false instead of
        // throwing NullPointerException.
        if ("layout/activity_internet_package_detail_0".equals(tag)) {
          // A new binding object is created on every match. The component and root view go
          // straight to its constructor, and nothing is cached here.
          return new ActivityInternetPackageDetailBinding(component, view);
        }
        // The message puts the received tag after the layout name, so a view tagged for some other
        // layout shows which tag it actually carried.
        throw new IllegalArgumentException("The tag for activity_internet_package_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGNEXTPACKAGE: {
        if ("layout/bottom_sheet_dialog_next_package_0".equals(tag)) {
          return new BottomSheetDialogNextPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_next_package is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTPACKAGEPAGESKELETON: {
        if ("layout/current_package_page_skeleton_0".equals(tag)) {
          return new CurrentPackagePageSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for current_package_page_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUYPACKAGEDETAILFAILED: {
        if ("layout/dialog_buy_package_detail_failed_0".equals(tag)) {
          return new DialogBuyPackageDetailFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buy_package_detail_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPACKAGEDETAILCONFIRM: {
        if ("layout/dialog_change_package_detail_confirm_0".equals(tag)) {
          return new DialogChangePackageDetailConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_package_detail_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPAREPACKAGETERM: {
        if ("layout/dialog_compare_package_term_0".equals(tag)) {
          return new DialogComparePackageTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_compare_package_term is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCURRENTPACKAGECONFIRM: {
        if ("layout/dialog_current_package_confirm_0".equals(tag)) {
          return new DialogCurrentPackageConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_current_package_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCURRENTPACKAGEFAILED: {
        if ("layout/dialog_current_package_failed_0".equals(tag)) {
          return new DialogCurrentPackageFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_current_package_failed is invalid. Received: " + tag);
      }
      // Local 9: (9-1)/50 = 0, so only getDataBinder's case 0 reaches this label. The same number
      // passed to another helper would match nothing there.
      case  LAYOUT_DIALOGERRORNOPACKAGE: {
        if ("layout/dialog_error_no_package_0".equals(tag)) {
          return new DialogErrorNoPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_no_package is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSUPPORTCOUNTRIES: {
        if ("layout/dialog_fragment_support_countries_0".equals(tag)) {
          return new DialogFragmentSupportCountriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_support_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTERMCONDITION: {
        if ("layout/dialog_fragment_term_condition_0".equals(tag)) {
          return new DialogFragmentTermConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_term_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOTHERPACKAGEDETAILFAILED: {
        if ("layout/dialog_other_package_detail_failed_0".equals(tag)) {
          return new DialogOtherPackageDetailFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_package_detail_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOTHERPACKAGEDETAILTERMS: {
        if ("layout/dialog_other_package_detail_terms_0".equals(tag)) {
          return new DialogOtherPackageDetailTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_package_detail_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPACKAGEDETAILNETGIFT: {
        if ("layout/dialog_package_detail_netgift_0".equals(tag)) {
          return new DialogPackageDetailNetgiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_package_detail_netgift is invalid. Received: " + tag);
      }
      // Local 15. The tag is compared character for character against "layout/for_adjush_view_0",
      // so a tag that differs only in letter case still throws below.
      case  LAYOUT_FORADJUSHVIEW: {
        if ("layout/for_adjush_view_0".equals(tag)) {
          return new ForAdjushViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for for_adjush_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPAREPACKAGE: {
        if ("layout/fragment_compare_package_0".equals(tag)) {
          return new FragmentComparePackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compare_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPACKAGE: {
        if ("layout/fragment_current_package_0".equals(tag)) {
          return new FragmentCurrentPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPACKAGEPAGE: {
        if ("layout/fragment_current_package_page_0".equals(tag)) {
          return new FragmentCurrentPackagePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_package_page is invalid. Received: " + tag);
      }
      // Local 19, the value used in the lookup example. A view tagged
      // "layout/fragment_diy_reward_0" produces a FragmentDiyRewardBinding; any other tag,
      // including one for a different layout, throws.
      case  LAYOUT_FRAGMENTDIYREWARD: {
        if ("layout/fragment_diy_reward_0".equals(tag)) {
          return new FragmentDiyRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diy_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITENUMBER: {
        if ("layout/fragment_favorite_number_0".equals(tag)) {
          return new FragmentFavoriteNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPACKAGECONTAINER: {
        if ("layout/fragment_home_package_container_0".equals(tag)) {
          return new FragmentHomePackageContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_package_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERNETPACKAGEDETAIL: {
        if ("layout/fragment_internet_package_detail_0".equals(tag)) {
          return new FragmentInternetPackageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_package_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERONTOPPACKAGE: {
        if ("layout/fragment_other_on_top_package_0".equals(tag)) {
          return new FragmentOtherOnTopPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_on_top_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERPACKAGEDEEPLIST: {
        if ("layout/fragment_other_package_deeplist_0".equals(tag)) {
          return new FragmentOtherPackageDeeplistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_package_deeplist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERPACKAGEDETAIL: {
        if ("layout/fragment_other_package_detail_0".equals(tag)) {
          return new FragmentOtherPackageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_package_detail is invalid. Received: " + tag);
      }
      // The _v1 in the layout name is part of the tag as well, with _0 added after it, giving
      // "layout/fragment_other_package_v1_0".
      case  LAYOUT_FRAGMENTOTHERPACKAGEV1: {
        if ("layout/fragment_other_package_v1_0".equals(tag)) {
          return new FragmentOtherPackageV1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_package_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTCANCELCURRENTPACKAGERESULT: {
        if ("layout/fragment_request_cancel_current_package_result_0".equals(tag)) {
          return new FragmentRequestCancelCurrentPackageResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_cancel_current_package_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTOTHERPACKAGERESULT: {
        if ("layout/fragment_request_other_package_result_0".equals(tag)) {
          return new FragmentRequestOtherPackageResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_other_package_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPACKAGERESULT: {
        if ("layout/fragment_request_package_result_0".equals(tag)) {
          return new FragmentRequestPackageResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_package_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROAMINGPACKAGEPAGE: {
        if ("layout/fragment_roaming_package_page_0".equals(tag)) {
          return new FragmentRoamingPackagePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_package_page is invalid. Received: " + tag);
      }
      // Local 31. The neighbouring layouts at 32 and 33 have similar names, but each has its own
      // tag string and case, so a view tagged for one cannot be bound as another.
      case  LAYOUT_INTERNETONTOPFRAGMENT: {
        if ("layout/internet_on_top_fragment_0".equals(tag)) {
          return new InternetOnTopFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_on_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERNETONTOPPAGEFRAGMENT: {
        if ("layout/internet_on_top_page_fragment_0".equals(tag)) {
          return new InternetOnTopPageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_on_top_page_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERNETONTOPV2FRAGMENT: {
        if ("layout/internet_on_top_v2_fragment_0".equals(tag)) {
          return new InternetOnTopV2FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_on_top_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERNETONTOPTABLAYOUTITEM: {
        if ("layout/internet_ontop_tab_layout_item_0".equals(tag)) {
          return new InternetOntopTabLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_ontop_tab_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBESTSELLERPACKAGEHEADER: {
        if ("layout/layout_best_seller_package_header_0".equals(tag)) {
          return new LayoutBestSellerPackageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_best_seller_package_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTONEFFECTIVEOPTION: {
        if ("layout/layout_botton_effective_option_0".equals(tag)) {
          return new LayoutBottonEffectiveOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_botton_effective_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONOTHERFILTER: {
        if ("layout/layout_button_other_filter_0".equals(tag)) {
          return new LayoutButtonOtherFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_other_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPAREPACKAGE: {
        if ("layout/layout_compare_package_0".equals(tag)) {
          return new LayoutComparePackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compare_package is invalid. Received: " + tag);
      }
      // Locals 39 and 40 differ in name only by the word empty. Each case accepts only its own
      // tag, so a view from the other layout throws instead of being bound.
      case  LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTEMPTYITEM: {
        if ("layout/layout_compare_package_component_empty_item_0".equals(tag)) {
          return new LayoutComparePackageComponentEmptyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compare_package_component_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPAREPACKAGECOMPONENTITEM: {
        if ("layout/layout_compare_package_component_item_0".equals(tag)) {
          return new LayoutComparePackageComponentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compare_package_component_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPAREPACKAGEITEM: {
        if ("layout/layout_compare_package_item_0".equals(tag)) {
          return new LayoutComparePackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compare_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCURRENTPACKAGECOMPONENTITEM: {
        if ("layout/layout_current_package_component_item_0".equals(tag)) {
          return new LayoutCurrentPackageComponentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_package_component_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIYREWARDSKELETON: {
        if ("layout/layout_diy_reward_skeleton_0".equals(tag)) {
          return new LayoutDiyRewardSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diy_reward_skeleton is invalid. Received: " + tag);
      }
      // Locals 44 and 45 have near-identical names. One ends in _bottom_sheet and the other in
      // _bottomsheet, and each tag keeps its own spelling exactly.
      case  LAYOUT_LAYOUTEFFECTIVEOPTIONCHOICEBOTTOMSHEET: {
        if ("layout/layout_effective_option_choice_bottom_sheet_0".equals(tag)) {
          return new LayoutEffectiveOptionChoiceBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_effective_option_choice_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEFFECTIVEOPTIONSBOTTOMSHEET: {
        if ("layout/layout_effective_options_bottomsheet_0".equals(tag)) {
          return new LayoutEffectiveOptionsBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_effective_options_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIELDTEXTFAVNUMBERITEM: {
        if ("layout/layout_fieldtext_fav_number_item_0".equals(tag)) {
          return new LayoutFieldtextFavNumberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fieldtext_fav_number_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFITLERNOTFOUNDSTATE: {
        if ("layout/layout_fitler_notfound_state_0".equals(tag)) {
          return new LayoutFitlerNotfoundStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fitler_notfound_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTSELLERPACKAGEITEM: {
        if ("layout/layout_hot_seller_package_item_0".equals(tag)) {
          return new LayoutHotSellerPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_seller_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTSELLERTOPHEADERSECTION: {
        if ("layout/layout_hot_seller_top_header_section_0".equals(tag)) {
          return new LayoutHotSellerTopHeaderSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_seller_top_header_section is invalid. Received: " + tag);
      }
      // The final case in this helper, local 50. After it the switch ends, so any number above 50
      // passed here falls to the null return.
      case  LAYOUT_LAYOUTLASTUSEDSECTIONTITLE: {
        if ("layout/layout_last_used_section_title_0".equals(tag)) {
          return new LayoutLastUsedSectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_last_used_section_title is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1..50, because every case above either
    // returns or throws.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100 in the same way as the first helper. Called
   * directly with a number outside that range, for example 50 or 101, it returns null instead of
   * throwing. A tag that does not match its case's string throws IllegalArgumentException with the
   * received tag in the message.
   */
  public final ViewDataBinding bindLayoutIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 51, the first label of this block, reached through getDataBinder's case 1 since
      // (51-1)/50 = 1.
      case  LAYOUT_LAYOUTONTOPPACKAGEITEM: {
        if ("layout/layout_on_top_package_item_0".equals(tag)) {
          return new LayoutOnTopPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_on_top_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONTOPPACKAGESKELETON: {
        if ("layout/layout_ontop_package_skeleton_0".equals(tag)) {
          return new LayoutOntopPackageSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ontop_package_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTHERFILTERBOTTOMSHEET: {
        if ("layout/layout_other_filter_bottomsheet_0".equals(tag)) {
          return new LayoutOtherFilterBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_filter_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTHERPACKAGEDETAIL: {
        if ("layout/layout_other_package_detail_0".equals(tag)) {
          return new LayoutOtherPackageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_package_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTHERPACKAGEITEM: {
        if ("layout/layout_other_package_item_0".equals(tag)) {
          return new LayoutOtherPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGEDETAILITEM: {
        if ("layout/layout_package_detail_item_0".equals(tag)) {
          return new LayoutPackageDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGEDETAILRECEIVEITEM: {
        if ("layout/layout_package_detail_receive_item_0".equals(tag)) {
          return new LayoutPackageDetailReceiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package_detail_receive_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGEVALISTITEM: {
        if ("layout/layout_package_valist_item_0".equals(tag)) {
          return new LayoutPackageValistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package_valist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTREVIEWBOTTOMSHEET: {
        if ("layout/layout_payment_review_bottomsheet_0".equals(tag)) {
          return new LayoutPaymentReviewBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_review_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDTOPHEADERSECTION: {
        if ("layout/layout_recommend_top_header_section_0".equals(tag)) {
          return new LayoutRecommendTopHeaderSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_top_header_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDEDPACKAGEITEM: {
        if ("layout/layout_recommended_package_item_0".equals(tag)) {
          return new LayoutRecommendedPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_package_item is invalid. Received: " + tag);
      }
      // Local 62. The accepted tag is "layout/other_package_tab_layout_item_0", and the binding
      // class name is built from the same words.
      case  LAYOUT_OTHERPACKAGETABLAYOUTITEM: {
        if ("layout/other_package_tab_layout_item_0".equals(tag)) {
          return new OtherPackageTabLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_package_tab_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODFRAGMENT: {
        if ("layout/payment_method_fragment_0".equals(tag)) {
          return new PaymentMethodFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCALENDARROWSECTIONCAMPAIGN: {
        if ("layout/viewholder_calendar_row_section_campaign_0".equals(tag)) {
          return new ViewholderCalendarRowSectionCampaignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_calendar_row_section_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCALENDARROWSECTIONNORMAL: {
        if ("layout/viewholder_calendar_row_section_normal_0".equals(tag)) {
          return new ViewholderCalendarRowSectionNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_calendar_row_section_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDIYREWARDPACKAGECARD: {
        if ("layout/viewholder_diy_reward_package_card_0".equals(tag)) {
          return new ViewholderDiyRewardPackageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_diy_reward_package_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDIYREWARDPACKAGESECTION: {
        if ("layout/viewholder_diy_reward_package_section_0".equals(tag)) {
          return new ViewholderDiyRewardPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_diy_reward_package_section is invalid. Received: " + tag);
      }
      // The tag must be exactly "layout/viewholder_empty_0". A view inflated from
      // viewholder_empty_roaming_package carries a different tag and would throw here if it were
      // passed with this layout's id.
      case  LAYOUT_VIEWHOLDEREMPTY: {
        if ("layout/viewholder_empty_0".equals(tag)) {
          return new ViewholderEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEREMPTYROAMINGPACKAGE: {
        if ("layout/viewholder_empty_roaming_package_0".equals(tag)) {
          return new ViewholderEmptyRoamingPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_empty_roaming_package is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOTSELLERPACKAGESECTION: {
        if ("layout/viewholder_hot_seller_package_section_0".equals(tag)) {
          return new ViewholderHotSellerPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_hot_seller_package_section is invalid. Received: " + tag);
      }
      // Locals 71 to 81 are eleven consecutive layouts sharing one name prefix. Each is still
      // matched by its own full tag, so the shared prefix alone never matches.
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARDAYITEM: {
        if ("layout/viewholder_internet_ontop_calendar_day_item_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarDayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDAREMPTY: {
        if ("layout/viewholder_internet_ontop_calendar_empty_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWITEM: {
        if ("layout/viewholder_internet_ontop_calendar_row_item_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWNAME: {
        if ("layout/viewholder_internet_ontop_calendar_row_name_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarRowNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_row_name is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTION: {
        if ("layout/viewholder_internet_ontop_calendar_row_section_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarRowSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_row_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARROWSECTIONPROMOTION: {
        if ("layout/viewholder_internet_ontop_calendar_row_section_promotion_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarRowSectionPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_row_section_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPCALENDARWHITE: {
        if ("layout/viewholder_internet_ontop_calendar_white_0".equals(tag)) {
          return new ViewholderInternetOntopCalendarWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_calendar_white is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPHEADERMENU: {
        if ("layout/viewholder_internet_ontop_header_menu_0".equals(tag)) {
          return new ViewholderInternetOntopHeaderMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_header_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPLISTDAYITEM: {
        if ("layout/viewholder_internet_ontop_list_day_item_0".equals(tag)) {
          return new ViewholderInternetOntopListDayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_list_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWCAMPAIGNITEM: {
        if ("layout/viewholder_internet_ontop_list_row_campaign_item_0".equals(tag)) {
          return new ViewholderInternetOntopListRowCampaignItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_list_row_campaign_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINTERNETONTOPLISTROWNORMALITEM: {
        if ("layout/viewholder_internet_ontop_list_row_normal_item_0".equals(tag)) {
          return new ViewholderInternetOntopListRowNormalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_internet_ontop_list_row_normal_item is invalid. Received: " + tag);
      }
      // Locals 82, 83 and 84 start with the same words. The tag comparison covers the whole
      // string, so "layout/viewholder_last_used_0" does not match the header or section variants.
      case  LAYOUT_VIEWHOLDERLASTUSED: {
        if ("layout/viewholder_last_used_0".equals(tag)) {
          return new ViewholderLastUsedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_last_used is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLASTUSEDHOMEHEADER: {
        if ("layout/viewholder_last_used_home_header_0".equals(tag)) {
          return new ViewholderLastUsedHomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_last_used_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLASTUSEDSECTION: {
        if ("layout/viewholder_last_used_section_0".equals(tag)) {
          return new ViewholderLastUsedSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_last_used_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERONTOPPACKAGEHOMEHEADER: {
        if ("layout/viewholder_on_top_package_home_header_0".equals(tag)) {
          return new ViewholderOnTopPackageHomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_on_top_package_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERONTOPPACKAGESECTION: {
        if ("layout/viewholder_on_top_package_section_0".equals(tag)) {
          return new ViewholderOnTopPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_on_top_package_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERONTOPPACKAGEFIBREITEMSECTION: {
        if ("layout/viewholder_ontop_package_fibre_item_section_0".equals(tag)) {
          return new ViewholderOntopPackageFibreItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ontop_package_fibre_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERONTOPPACKAGEITEMSECTION: {
        if ("layout/viewholder_ontop_package_item_section_0".equals(tag)) {
          return new ViewholderOntopPackageItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ontop_package_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEROTHERONTOPPACKAGEITEM: {
        if ("layout/viewholder_other_on_top_package_item_0".equals(tag)) {
          return new ViewholderOtherOnTopPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_on_top_package_item is invalid. Received: " + tag);
      }
      // Locals 90 and 91 differ only in multiple versus single; the two cases build different
      // binding classes from different tags.
      case  LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYMULTIPLESELECT: {
        if ("layout/viewholder_other_ontop_sub_category_multiple_select_0".equals(tag)) {
          return new ViewholderOtherOntopSubCategoryMultipleSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_ontop_sub_category_multiple_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEROTHERONTOPSUBCATEGORYSINGLESELECT: {
        if ("layout/viewholder_other_ontop_sub_category_single_select_0".equals(tag)) {
          return new ViewholderOtherOntopSubCategorySingleSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_ontop_sub_category_single_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEROTHERPACKAGE: {
        if ("layout/viewholder_other_package_0".equals(tag)) {
          return new ViewholderOtherPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_package is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEACTIONBUTTON: {
        if ("layout/viewholder_package_action_button_0".equals(tag)) {
          return new ViewholderPackageActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGECATEGORY: {
        if ("layout/viewholder_package_category_0".equals(tag)) {
          return new ViewholderPackageCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGECATEGORYITEM: {
        if ("layout/viewholder_package_category_item_0".equals(tag)) {
          return new ViewholderPackageCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGECONTRACTSERVICE: {
        if ("layout/viewholder_package_contract_service_0".equals(tag)) {
          return new ViewholderPackageContractServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_contract_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEDETAILLISTITEM: {
        if ("layout/viewholder_package_detail_list_item_0".equals(tag)) {
          return new ViewholderPackageDetailListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEFIBREITEMSECTION: {
        if ("layout/viewholder_package_fibre_item_section_0".equals(tag)) {
          return new ViewholderPackageFibreItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_fibre_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEITEMSECTION: {
        if ("layout/viewholder_package_item_section_0".equals(tag)) {
          return new ViewholderPackageItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_item_section is invalid. Received: " + tag);
      }
      // Local 100, the last label of this helper. A call through getDataBinder with 101 goes to
      // bindLayoutIds101To137 instead and never reaches this switch.
      case  LAYOUT_VIEWHOLDERPACKAGEPAYMENTMETHODITEM: {
        if ("layout/viewholder_package_payment_method_item_0".equals(tag)) {
          return new ViewholderPackagePaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_payment_method_item is invalid. Received: " + tag);
      }
    }
    // Reached only when the number is outside 51..100; every case above either returns a binding
    // or throws.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 137, the shortest block with 137 - 100 = 37 cases.
   * Any other number returns null here. It follows the same tag rule as the other two helpers, so
   * a view passes only if its tag equals "layout/<name>_0" for the layout the number stands for.
   */
  public final ViewDataBinding bindLayoutIds101To137(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 101, the first label of this block: (101-1)/50 = 2 routes it here.
      case  LAYOUT_VIEWHOLDERPACKAGERECOMMENDROAMINGITEM: {
        if ("layout/viewholder_package_recommend_roaming_item_0".equals(tag)) {
          return new ViewholderPackageRecommendRoamingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_recommend_roaming_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEREMAININGDETAILGROUP: {
        if ("layout/viewholder_package_remaining_detail_group_0".equals(tag)) {
          return new ViewholderPackageRemainingDetailGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_remaining_detail_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGEREMAININGITEM: {
        if ("layout/viewholder_package_remaining_item_0".equals(tag)) {
          return new ViewholderPackageRemainingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_remaining_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPACKAGETITLE: {
        if ("layout/viewholder_package_title_0".equals(tag)) {
          return new ViewholderPackageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_package_title is invalid. Received: " + tag);
      }
      // Locals 105 to 109 form a run of payment-method layouts, each with its own binding class
      // and tag; none of the cases shares a constructor.
      case  LAYOUT_VIEWHOLDERPAYMENTMETHODDIVIDER: {
        if ("layout/viewholder_payment_method_divider_0".equals(tag)) {
          return new ViewholderPaymentMethodDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPAYMENTMETHODHEADER: {
        if ("layout/viewholder_payment_method_header_0".equals(tag)) {
          return new ViewholderPaymentMethodHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPAYMENTMETHODMYNUMBER: {
        if ("layout/viewholder_payment_method_my_number_0".equals(tag)) {
          return new ViewholderPaymentMethodMyNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_my_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPAYMENTMETHODNEWCARD: {
        if ("layout/viewholder_payment_method_new_card_0".equals(tag)) {
          return new ViewholderPaymentMethodNewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_new_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPAYMENTMETHODTITLE: {
        if ("layout/viewholder_payment_method_title_0".equals(tag)) {
          return new ViewholderPaymentMethodTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECOMMENDEDPACKAGESECTION: {
        if ("layout/viewholder_recommended_package_section_0".equals(tag)) {
          return new ViewholderRecommendedPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recommended_package_section is invalid. Received: " + tag);
      }
      // Locals 111 to 114 share a name prefix. Only the word after it, such as description or
      // total, differs in each tag.
      case  LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDESCRIPTION: {
        if ("layout/viewholder_review_package_payment_description_0".equals(tag)) {
          return new ViewholderReviewPackagePaymentDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_package_payment_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTDIVIDER: {
        if ("layout/viewholder_review_package_payment_divider_0".equals(tag)) {
          return new ViewholderReviewPackagePaymentDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_package_payment_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTITLE: {
        if ("layout/viewholder_review_package_payment_title_0".equals(tag)) {
          return new ViewholderReviewPackagePaymentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_package_payment_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREVIEWPACKAGEPAYMENTTOTAL: {
        if ("layout/viewholder_review_package_payment_total_0".equals(tag)) {
          return new ViewholderReviewPackagePaymentTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_package_payment_total is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREWARDITEM: {
        if ("layout/viewholder_reward_item_0".equals(tag)) {
          return new ViewholderRewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reward_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREWARDPACKAGESECTION: {
        if ("layout/viewholder_reward_package_section_0".equals(tag)) {
          return new ViewholderRewardPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reward_package_section is invalid. Received: " + tag);
      }
      // Locals 117 to 127 are eleven roaming layouts. As with other runs, the full tag decides the
      // match, so passing one of their views with a neighbour's layout id throws
      // IllegalArgumentException.
      case  LAYOUT_VIEWHOLDERROAMINGCALLCENTER: {
        if ("layout/viewholder_roaming_call_center_0".equals(tag)) {
          return new ViewholderRoamingCallCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_call_center is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGOTHERSECTION: {
        if ("layout/viewholder_roaming_other_section_0".equals(tag)) {
          return new ViewholderRoamingOtherSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_other_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGPACKAGEITEMSECTION: {
        if ("layout/viewholder_roaming_package_item_section_0".equals(tag)) {
          return new ViewholderRoamingPackageItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_package_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGPACKAGESECTION: {
        if ("layout/viewholder_roaming_package_section_0".equals(tag)) {
          return new ViewholderRoamingPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_package_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGSECTIONBACKUP: {
        if ("layout/viewholder_roaming_section_backup_0".equals(tag)) {
          return new ViewholderRoamingSectionBackupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_section_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGSECTIONMENUBOTTOM: {
        if ("layout/viewholder_roaming_section_menu_bottom_0".equals(tag)) {
          return new ViewholderRoamingSectionMenuBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_section_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGSECTIONMENUITEM: {
        if ("layout/viewholder_roaming_section_menu_item_0".equals(tag)) {
          return new ViewholderRoamingSectionMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_section_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGSECTIONRECOMMEND: {
        if ("layout/viewholder_roaming_section_recommend_0".equals(tag)) {
          return new ViewholderRoamingSectionRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_section_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGSECTIONTITLE: {
        if ("layout/viewholder_roaming_section_title_0".equals(tag)) {
          return new ViewholderRoamingSectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROAMINGUSABLEEMPTY: {
        if ("layout/viewholder_roaming_usable_empty_0".equals(tag)) {
          return new ViewholderRoamingUsableEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_usable_empty is invalid. Received: " + tag);
      }
      // Local 127. Its tag ends in usable_section_0, while local 126 ends in usable_empty_0, so
      // the two views are not interchangeable.
      case  LAYOUT_VIEWHOLDERROAMINGUSABLESECTION: {
        if ("layout/viewholder_roaming_usable_section_0".equals(tag)) {
          return new ViewholderRoamingUsableSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_roaming_usable_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSERENADECATEGORYSECTION: {
        if ("layout/viewholder_serenade_category_section_0".equals(tag)) {
          return new ViewholderSerenadeCategorySectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_serenade_category_section is invalid. Received: " + tag);
      }
      // Local 129. The accepted tag is "layout/viewholder_space_0".
      case  LAYOUT_VIEWHOLDERSPACE: {
        if ("layout/viewholder_space_0".equals(tag)) {
          return new ViewholderSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTAGITEM: {
        if ("layout/viewholder_tag_item_0".equals(tag)) {
          return new ViewholderTagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTERMSCONDITIONSECTION: {
        if ("layout/viewholder_terms_condition_section_0".equals(tag)) {
          return new ViewholderTermsConditionSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_terms_condition_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTHAILANDPACKAGE: {
        if ("layout/viewholder_thailand_package_0".equals(tag)) {
          return new ViewholderThailandPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_thailand_package is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTHAILANDPACKAGESECTION: {
        if ("layout/viewholder_thailand_package_section_0".equals(tag)) {
          return new ViewholderThailandPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_thailand_package_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERUPCOMINGPACKAGEITEM: {
        if ("layout/viewholder_upcoming_package_item_0".equals(tag)) {
          return new ViewholderUpcomingPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_upcoming_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERUPCOMINGPACKAGESECTION: {
        if ("layout/viewholder_upcoming_package_section_0".equals(tag)) {
          return new ViewholderUpcomingPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_upcoming_package_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERVASPACKAGEITEM: {
        if ("layout/viewholder_vas_package_item_0".equals(tag)) {
          return new ViewholderVasPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_vas_package_item is invalid. Received: " + tag);
      }
      // Local 137, the highest number registered. This is the last case in the whole class that
      // constructs a binding.
      case  LAYOUT_VIEWHOLDERVASPACKAGESECTION: {
        if ("layout/viewholder_vas_package_section_0".equals(tag)) {
          return new ViewholderVasPackageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_vas_package_section is invalid. Received: " + tag);
      }
    }
    // Reached when the number is outside 101..137; every case above returns or throws.
    return null;
  }
}
