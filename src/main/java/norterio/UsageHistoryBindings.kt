package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The binding of layout/layout_balance_header: no screen in the build looks up a view of it. */
class LayoutBalanceHeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_no_data: no screen in the build looks up a view of it. */
class LayoutNoDataBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_history_header: no screen in the build looks up a view of it. */
class LayoutUsageHistoryHeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_empty_outstanding_balance_usage_history: no screen in the build looks up a view of it. */
class ViewholderEmptyOutstandingBalanceUsageHistoryBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_history_paid_item: no screen in the build looks up a view of it. */
class ViewholderUsageHistoryPaidItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
