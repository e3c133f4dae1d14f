package norterio

import androidx.lifecycle.LifecycleObserver
import dagger.android.DaggerApplication

/**
 * Base of the app's Application: Dagger injects it from the component its [applicationInjector]
 * builds, and it observes the process lifecycle (ProcessLifecycleOwner).
 */
abstract class InjectableApplication : DaggerApplication(), LifecycleObserver
