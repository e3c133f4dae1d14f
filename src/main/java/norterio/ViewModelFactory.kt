package norterio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.MapKey
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.reflect.KClass

/** Map key of the view models the Dagger graph creates (see [ViewModelFactory]). */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * Creates each view model the screens ask for: from the graph when a module binds it with
 * [ViewModelKey], otherwise through its no-argument constructor, as Android's default factory does.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: return modelClass.getDeclaredConstructor().newInstance()
        return creator.get() as T
    }

    companion object {
        /** Qualifier name of the factory whose view models live as long as the application. */
        const val APPLICATION = "application"
    }
}

/**
 * The factory behind `applicationViewModelFactory`: each view model class is created once and
 * shared by every screen that asks for it, so events reach all of them.
 */
@Singleton
class ApplicationViewModelFactory @Inject constructor(
    private val factory: ViewModelFactory
) : ViewModelProvider.Factory {

    private val created = HashMap<Class<*>, ViewModel>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = synchronized(created) {
        created.getOrPut(modelClass) { factory.create(modelClass) } as T
    }
}
