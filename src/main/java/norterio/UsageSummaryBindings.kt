package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The binding of layout/layout_error_or_empty_state: no screen in the build looks up a view of it. */
class LayoutErrorOrEmptyStateBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_date_cycle: no screen in the build looks up a view of it. */
class LayoutUsageDateCycleBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_summary_footer: no screen in the build looks up a view of it. */
class LayoutUsageSummaryFooterBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_summary_level_1_header: no screen in the build looks up a view of it. */
class LayoutUsageSummaryLevel1HeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_summary_subtitle: no screen in the build looks up a view of it. */
class LayoutUsageSummarySubtitleBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/layout_usage_toolbar: no screen in the build looks up a view of it. */
class LayoutUsageToolbarBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_sub_summary_item: no screen in the build looks up a view of it. */
class ViewholderSubSummaryItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_term_and_condition: no screen in the build looks up a view of it. */
class ViewholderTermAndConditionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_summary_detail_item: no screen in the build looks up a view of it. */
class ViewholderUsageSummaryDetailItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_summary_level_1: no screen in the build looks up a view of it. */
class ViewholderUsageSummaryLevel1Binding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_summary_list1: no screen in the build looks up a view of it. */
class ViewholderUsageSummaryList1Binding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_summary_list2: no screen in the build looks up a view of it. */
class ViewholderUsageSummaryList2Binding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_summary_list2_item: no screen in the build looks up a view of it. */
class ViewholderUsageSummaryList2ItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
