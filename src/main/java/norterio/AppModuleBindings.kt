package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// Bindings the app and splash modules' mappers name for layouts whose activities bind no views.

/** layout/activity_deep_link: DeepLinkActivity's host, no views bound. */
class ActivityDeepLinkBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

/** layout/activity_splash: no views bound. */
class ActivitySplashBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
