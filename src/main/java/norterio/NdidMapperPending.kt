package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The verification confirm page's binding as the NDID module mapper names it; its screen's binding joins it. */
class FragmentNdidVerificationConfirmBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
