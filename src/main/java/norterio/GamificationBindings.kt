package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The game screens' names of their layouts' bindings (each is the binding the data binding generator names after the layout), and the binding of the game layout no screen inflates.
 */
typealias CloseConfirmDialogBinding = DialogFragmentCloseConfirmBinding
typealias AisPointRegisterSuccessDialogBinding = DialogFragmentRegisterPointSuccessBinding
typealias FragmentWebViewBaseBinding = FragmentWebviewBaseBinding

/** The binding of layout/dialog_fragment_idcard; no screen of the build looks up its views. */
class DialogFragmentIdcardBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
