package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The privilege detail screens' names of their layouts' bindings (each is the binding the data binding generator names after the layout), and the bindings of the privilege detail layouts no screen binds.
 */
typealias ConsentFragmentBinding = FragmentConsentBinding
typealias DialogWongnaiSelectNumberCallBinding = BottomSheetWongnaiSelectNumberToCallBinding
typealias CouponCollectSuccessBinding = DialogFragmentCouponCollectSuccessfullyBinding
typealias CouponPointConfirmationBinding = DialogFragmentCouponPointConfirmationBinding
typealias PrivilegeDetailRouteBinding = FragmentPrivilegeDetailRouteBinding

/** The binding of layout/dialog_fragment_consent_info; no screen of the build looks up its views. */
class DialogFragmentConsentInfoBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_privilege_detail_countdown; no screen of the build looks up its views. */
class LayoutPrivilegeDetailCountdownBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_privilege_detail_segments; no screen of the build looks up its views. */
class LayoutPrivilegeDetailSegmentsBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/layout_privilege_detail_thumbnails; no screen of the build looks up its views. */
class LayoutPrivilegeDetailThumbnailsBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_consent_info_item; no screen of the build looks up its views. */
class ViewholderConsentInfoItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_consent_invitation_message_item; no screen of the build looks up its views. */
class ViewholderConsentInvitationMessageItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_consent_privacy_message_item; no screen of the build looks up its views. */
class ViewholderConsentPrivacyMessageItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_consent_privacy_title_item; no screen of the build looks up its views. */
class ViewholderConsentPrivacyTitleItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_consent_privacyright_item; no screen of the build looks up its views. */
class ViewholderConsentPrivacyrightItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_contact_number; no screen of the build looks up its views. */
class ViewholderContactNumberBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_privilege_detail_image_preview; no screen of the build looks up its views. */
class ViewholderPrivilegeDetailImagePreviewBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/viewholder_privilege_detail_partner_point_item; no screen of the build looks up its views. */
class ViewholderPrivilegeDetailPartnerPointItemBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
