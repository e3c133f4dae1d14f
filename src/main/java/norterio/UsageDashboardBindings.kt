package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The binding of layout/dialog_fragment_roaming_excess_info, the roaming excess charge dialog's binding. */
class DialogFragmentRoamingExcessInfoBinding(component: DataBindingComponent?, root: View) : RoamingExcessChargeDialogBinding(component, root)

/** The binding of layout/layout_message_current_usage: no screen in the build looks up a view of it. */
class LayoutMessageCurrentUsageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_message_roaming_usage: no screen in the build looks up a view of it. */
class LayoutMessageRoamingUsageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_current_package_section_skeleton: no screen in the build looks up a view of it. */
class ViewholderCurrentPackageSectionSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_current_usage_section_skeleton: no screen in the build looks up a view of it. */
class ViewholderCurrentUsageSectionSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_no_roaming_package: no screen in the build looks up a view of it. */
class ViewholderNoRoamingPackageBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_prepaid_usage_history: no screen in the build looks up a view of it. */
class ViewholderPrepaidUsageHistoryBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_roaming_content_skeleton: no screen in the build looks up a view of it. */
class ViewholderRoamingContentSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_roaming_status_skeleton: no screen in the build looks up a view of it. */
class ViewholderRoamingStatusSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_roaming_usage_item: no screen in the build looks up a view of it. */
class ViewholderRoamingUsageItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_history_section_skeleton: no screen in the build looks up a view of it. */
class ViewholderUsageHistorySectionSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
