package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The generated binding of layout/fragment_redeem_history_pager, the redeem history pager's binding. */
class FragmentRedeemHistoryPagerBindingImpl(component: DataBindingComponent?, root: View) : RedeemHistoryPagerBinding(component, root)

/** The binding of layout/fragment_redeem_points_page: the points page builds its rows in code. */
class FragmentRedeemPointsPageBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/fragment_redeem_privilege_page: the coupons page builds its rows in code. */
class FragmentRedeemPrivilegePageBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_have_not_register_point: no screen in the build looks up a view of it. */
class LayoutHaveNotRegisterPointBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_redeem_history_item: the pages show their lines as plain text rows. */
class ViewholderRedeemHistoryItemBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
