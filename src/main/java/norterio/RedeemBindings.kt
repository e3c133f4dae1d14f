package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The redeem screens' names of their layouts' bindings (each is the binding the data binding generator names after the layout), and the bindings of the redeem layouts no screen inflates.
 */
typealias RedeemConfirmationDialogBinding = DialogFragmentRedeemConfirmationBinding
typealias RedeemCodeBinding = FragmentRedeemCodeBinding
typealias RedeemCodePakingFragmentBinding = FragmentRedeemCodeParkingBinding

/** The binding of layout/layout_serenade_parking_card_large; no screen of the build looks up its views. */
class LayoutSerenadeParkingCardLargeBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/tab_redeem_code_bar_code; no screen of the build looks up its views. */
class TabRedeemCodeBarCodeBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/tab_redeem_code_code; no screen of the build looks up its views. */
class TabRedeemCodeCodeBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/tab_redeem_code_qr_code; no screen of the build looks up its views. */
class TabRedeemCodeQrCodeBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/tab_redeem_time_out; no screen of the build looks up its views. */
class TabRedeemTimeOutBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/tab_redeem_used; no screen of the build looks up its views. */
class TabRedeemUsedBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
