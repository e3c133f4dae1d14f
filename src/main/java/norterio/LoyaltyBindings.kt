package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The loyalty screens' names of their layouts' bindings (each is the binding the data binding
 * generator names after the layout), and the bindings the loyalty module's data binding mapper
 * builds: a layout's XBindingImpl is its XBinding, as the generator makes it; a layout no screen
 * inflates has only its XBindingImpl, and no screen of the build looks up its views.
 */
typealias PartnerPointConfirmBinding = BottomSheetDialogPartnerpointConfirmBinding
typealias MerchantNumberSelectBinding = BottomSheetDialogRedeemMerchantNumberBinding
typealias RedeemKtbMerchantDialogBinding = DialogFragmentRedeemKtbConfirmationBinding
typealias PartnerPointRedeemBinding = FragmentPartnerpointRedeemBinding
typealias PartnerPointVerifyCashCardBinding = FragmentPartnerpointVerifyCashCardBinding
typealias FragmentPartnerPointVerifyOtpBinding = FragmentPartnerpointVerifyOtpBinding
typealias RedeemKtbMerchantBinding = FragmentRedeemKtbMerchantBinding
typealias RedeemMerchantSuccessBinding = FragmentRedeemMerchantSuccessBinding
typealias FragmentPartnerPointBinding = FragmentPartnerpointBinding
typealias PartnerPointAddListBinding = FragmentPartnerpointAddListBinding
typealias PartnerPointVerifyIdCardBinding = FragmentPartnerpointVerifyIdCardBinding
typealias PartnerPointVerifyPassPortBinding = FragmentPartnerpointVerifyPassportBinding
typealias PartnerPointVerifyWithKpointBinding = FragmentPartnerpointVerifyWithKpointBinding
typealias PrivilegeFilterBinding = BottomSheetDialogPrivilegeFilterBinding
typealias CategorySelectionBinding = BottomSheetDialogSelectCategoryBinding
typealias CategoryMerchantSelectionBinding = BottomSheetDialogSelectCategoryMerchantBinding
typealias LoyaltyHomeBinding = FragmentHomeLoyaltyContainerBinding
typealias MerchantListBinding = FragmentMerchantListBinding
typealias NearByPrivilegeHmsMapBinding = FragmentNearByPrivilegeHmsMapBinding
typealias NearByPrivilegeMapBinding = FragmentNearByPrivilegeMapBinding
typealias NearbyPrivilegeListBinding = FragmentPagedNearByPrivilegeBinding
typealias PagedPrivilegeListFragmentBinding = FragmentPagedPrivilegeListBinding
typealias SerenadeParkingListBinding = FragmentPagedSerenadeParkingListBinding
typealias PrivilegeListFragmentBinding = FragmentPrivilegeListBinding
typealias SerenadeParkingBinding = FragmentSerenadeParkingBinding
typealias TodayCouponListBinding = FragmentTodayCouponListBinding

class BottomSheetDialogPartnerpointConfirmBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BottomSheetDialogPartnerpointConfirmBinding(bindingComponent, root)

class BottomSheetDialogPrivilegeFilterBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BottomSheetDialogPrivilegeFilterBinding(bindingComponent, root)

class BottomSheetDialogRedeemMerchantNumberBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BottomSheetDialogRedeemMerchantNumberBinding(bindingComponent, root)

class BottomSheetDialogSelectCategoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BottomSheetDialogSelectCategoryBinding(bindingComponent, root)

class BottomSheetDialogSelectCategoryMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : BottomSheetDialogSelectCategoryMerchantBinding(bindingComponent, root)

class DialogFragmentRedeemKtbConfirmationBindingImpl(bindingComponent: DataBindingComponent?, root: View) : DialogFragmentRedeemKtbConfirmationBinding(bindingComponent, root)

class FragmentHomeLoyaltyContainerBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentHomeLoyaltyContainerBinding(bindingComponent, root)

class FragmentMerchantListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentMerchantListBinding(bindingComponent, root)

class FragmentNearByPrivilegeHmsMapBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentNearByPrivilegeHmsMapBinding(bindingComponent, root)

class FragmentNearByPrivilegeMapBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentNearByPrivilegeMapBinding(bindingComponent, root)

class FragmentPagedNearByPrivilegeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPagedNearByPrivilegeBinding(bindingComponent, root)

class FragmentPagedPrivilegeListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPagedPrivilegeListBinding(bindingComponent, root)

class FragmentPagedSerenadeParkingListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPagedSerenadeParkingListBinding(bindingComponent, root)

class FragmentPartnerpointBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointBinding(bindingComponent, root)

class FragmentPartnerpointAddListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointAddListBinding(bindingComponent, root)

class FragmentPartnerpointRedeemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointRedeemBinding(bindingComponent, root)

class FragmentPartnerpointVerifyCashCardBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointVerifyCashCardBinding(bindingComponent, root)

class FragmentPartnerpointVerifyIdCardBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointVerifyIdCardBinding(bindingComponent, root)

class FragmentPartnerpointVerifyOtpBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointVerifyOtpBinding(bindingComponent, root)

class FragmentPartnerpointVerifyPassportBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointVerifyPassportBinding(bindingComponent, root)

class FragmentPartnerpointVerifyWithKpointBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPartnerpointVerifyWithKpointBinding(bindingComponent, root)

class FragmentPointHistoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPointHistoryBinding(bindingComponent, root)

class FragmentPrivilegeListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentPrivilegeListBinding(bindingComponent, root)

class FragmentRedeemKtbMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentRedeemKtbMerchantBinding(bindingComponent, root)

class FragmentRedeemMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentRedeemMerchantBinding(bindingComponent, root)

class FragmentRedeemMerchantSuccessBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentRedeemMerchantSuccessBinding(bindingComponent, root)

class FragmentSerenadeParkingBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentSerenadeParkingBinding(bindingComponent, root)

class FragmentTodayCouponListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentTodayCouponListBinding(bindingComponent, root)

/** The binding of layout/dialog_fragment_manual_point. */
class DialogFragmentManualPointBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/dialog_fragment_partnerpoint_complete. */
class DialogFragmentPartnerpointCompleteBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/dialog_fragment_partnerpoint_cross. */
class DialogFragmentPartnerpointCrossBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/dialog_fragment_partnerpoint_info. */
class DialogFragmentPartnerpointInfoBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/fragment_merchant_detail. */
class FragmentMerchantDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_card_point_history. */
class LayoutCardPointHistoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_merchant_detail_content. */
class LayoutMerchantDetailContentBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_merchant_filter. */
class LayoutMerchantFilterBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_my_coupon_home. */
class LayoutMyCouponHomeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_point_badge. */
class LayoutPointBadgeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_point_badge_merchant. */
class LayoutPointBadgeMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_point_history_header. */
class LayoutPointHistoryHeaderBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_privilege_filter. */
class LayoutPrivilegeFilterBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_redeem_ktb_merchant_detail. */
class LayoutRedeemKtbMerchantDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_redeem_merchant_detail. */
class LayoutRedeemMerchantDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_redeem_merchant_select_number. */
class LayoutRedeemMerchantSelectNumberBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_serenade_parking_card_small. */
class LayoutSerenadeParkingCardSmallBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_serenade_parking_detail. */
class LayoutSerenadeParkingDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_srn_parking_header. */
class LayoutSrnParkingHeaderBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_ais_hilight_section. */
class ViewholderAisHilightSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_contact_number_redeem_merchant. */
class ViewholderContactNumberRedeemMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_coupon_section. */
class ViewholderCouponSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_empty_section. */
class ViewholderEmptySectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_hi_light_banner. */
class ViewholderHiLightBannerBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_latest_privilege_section. */
class ViewholderLatestPrivilegeSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_merchant. */
class ViewholderMerchantBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_merchant_list. */
class ViewholderMerchantListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_merchant_section. */
class ViewholderMerchantSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_nearby_privilege. */
class ViewholderNearbyPrivilegeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_nearby_privilege_horizontal. */
class ViewholderNearbyPrivilegeHorizontalBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_nearby_privilege_section. */
class ViewholderNearbyPrivilegeSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_nearby_privilege_vertical. */
class ViewholderNearbyPrivilegeVerticalBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_paged_serenade_parking_list. */
class ViewholderPagedSerenadeParkingListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_add_list_item. */
class ViewholderPartnerpointAddListItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_image_logo. */
class ViewholderPartnerpointImageLogoBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_item. */
class ViewholderPartnerpointItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_item_delete. */
class ViewholderPartnerpointItemDeleteBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_redeem_item. */
class ViewholderPartnerpointRedeemItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_partnerpoint_redeem_loading_item. */
class ViewholderPartnerpointRedeemLoadingItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_point_history. */
class ViewholderPointHistoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_point_history_ac. */
class ViewholderPointHistoryAcBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_privilege. */
class ViewholderPrivilegeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_privilege_category. */
class ViewholderPrivilegeCategoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_privilege_category_section. */
class ViewholderPrivilegeCategorySectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_recommended_privilege. */
class ViewholderRecommendedPrivilegeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_recommended_privilege_section. */
class ViewholderRecommendedPrivilegeSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_select_category. */
class ViewholderSelectCategoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_serenade_hilight_section. */
class ViewholderSerenadeHilightSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_serenade_parking_item. */
class ViewholderSerenadeParkingItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_today_coupon_item. */
class ViewholderTodayCouponItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_today_privilege. */
class ViewholderTodayPrivilegeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_today_privileges_section. */
class ViewholderTodayPrivilegesSectionBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_today_voucher. */
class ViewholderTodayVoucherBindingImpl(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
