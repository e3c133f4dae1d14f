package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The binding of layout/bottom_sheet_dialog_usage_detail, the usage type picker's binding. */
class BottomSheetDialogUsageDetailBinding(component: DataBindingComponent?, root: View) : UsageTypePickerBinding(component, root)

/** The binding of layout/fragment_usage_detail, the usage detail screen's binding. */
class FragmentUsageDetailBinding(component: DataBindingComponent?, root: View) : UsageDetailBinding(component, root)

/** The binding of layout/viewholder_prepaid_transaction: no screen in the build looks up a view of it. */
class ViewholderPrepaidTransactionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_usage_detail_no_data: no screen in the build looks up a view of it. */
class ViewholderUsageDetailNoDataBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_value_added_service_usage_detail: no screen in the build looks up a view of it. */
class ViewholderValueAddedServiceUsageDetailBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_voice_and_internet_usage_detail: no screen in the build looks up a view of it. */
class ViewholderVoiceAndInternetUsageDetailBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_wifi_usage_detail: no screen in the build looks up a view of it. */
class ViewholderWifiUsageDetailBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
