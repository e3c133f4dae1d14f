package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The binding of layout/layout_header_skeleton: no screen in the build looks up a view of it. */
class LayoutHeaderSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
