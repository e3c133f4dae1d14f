/*
 * Returns the view model stored under a key, reusing it when the predicate accepts it and
 * otherwise creating one through the factory and storing it. All lookups and stores happen under
 * one lock, so racing callers on a key get the same instance.
 */
package norterio

import androidx.lifecycle.ViewModelProvider

class ViewModelLoader(val store: ViewModelStore,
                      val factory: ViewModelProvider.Factory,
                      val creationExtras: CreationExtras) {

    private val lock = MonitorLock()

    fun <VM: CloseableHolder> getViewModel(predicate: ViewModelPredicate, key: String = ViewModelKeys.keyFor(predicate)): VM {
        synchronized(this.lock) {
            var vm = this.store[key]
            if(predicate.matches(vm)) {
                if(factory is ViewModelProvider.OnRequeryFactory) {
                    // A reused instance is passed to onRequery only when the factory implements
                    // OnRequeryFactory.
                    factory.onRequery(vm!!)
                }
            } else {
                val extras = MutableCreationExtras(creationExtras)
                // The key is copied into the extras so the factory can read it.
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                // Nothing matching is stored under this key, create and store a new one
                vm = ViewModelFactoryHelper.createViewModel(factory, predicate, extras)
                this.store.put(key, vm)
            }
            @Suppress("UNCHECKED_CAST")
            return vm as VM
        }
    }
}
