package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The my-coupon screens' names of their layouts' bindings (each is the binding the data binding generator names after the layout), and the bindings of the coupon layouts no screen inflates.
 */
typealias MyCouponFragmentBinding = FragmentMyCouponBinding
typealias MyCouponPageFragmentBinding = FragmentMyCouponPageBinding

/** The binding of layout/fragment_no_coupon; no screen of the build looks up its views. */
class FragmentNoCouponBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)

/** The binding of layout/item_coupon; no screen of the build looks up its views. */
class ItemCouponBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
