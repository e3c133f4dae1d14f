package norterio

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.MembersInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Named

/** A screen whose view-model factories come from the Dagger graph. */
interface ViewModelFactoryOwner {
    var viewModelFactory: ViewModelProvider.Factory
    var applicationViewModelFactory: ViewModelProvider.Factory
}

/** The factories every screen gets, also those without an injector entry of their own. */
class BaseInjections {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:Named(ViewModelFactory.APPLICATION)
    lateinit var applicationViewModelFactory: ViewModelProvider.Factory
}

/**
 * Fills a screen's @Inject fields from the application's injector. A screen bound in the injector
 * map (see [injectorFactory]) gets all its fields; any other screen (the Java screens extend the
 * base classes raw) gets the view-model factories alone. Without an injecting application nothing
 * happens.
 */
object ScreenInjection {
    @JvmStatic
    fun inject(screen: Any, application: Application?) {
        @Suppress("UNCHECKED_CAST")
        val injector = (application as? HasAndroidInjector)?.androidInjector()
            as? DispatchingAndroidInjector<Any> ?: return
        if (injector.maybeInject(screen)) return
        if (screen is ViewModelFactoryOwner) {
            val base = BaseInjections()
            if (injector.maybeInject(base)) {
                screen.viewModelFactory = base.viewModelFactory
                screen.applicationViewModelFactory = base.applicationViewModelFactory
            }
        }
    }
}

/** An injector-map entry that fills the @Inject fields of T (and of its base classes). */
fun <T : Any> injectorFactory(members: MembersInjector<T>): AndroidInjector.Factory<*> =
    AndroidInjector.Factory<T> { AndroidInjector<T> { members.injectMembers(it) } }
