package norterio

import android.os.Bundle
import com.akexorcist.localizationactivity.LocalizationActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * Base of the app's screens. Kotlin screens name their view model type and create it from
 * [viewModelFactory] in [initViewModel] or [setupViewModel]; the Java screens extend it raw.
 * The @Inject fields are filled from the application's Dagger graph before super.onCreate (see
 * [ScreenInjection]); a screen without an injector entry of its own still gets the factories.
 * Its resources follow the language kept by the settings (see [LocalizationActivity]).
 */
abstract class BaseActivity<VM : ViewModel> : LocalizationActivity(), ViewModelFactoryOwner {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Creates view models shared by the whole application (see [ApplicationViewModelFactory]). */
    @Inject
    @field:Named(ViewModelFactory.APPLICATION)
    override lateinit var applicationViewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM
        @JvmName("viewModel") get
        @JvmName("viewModel") set

    fun getViewModel(): VM = viewModel

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun setBaseViewModel(viewModel: VM) = setViewModel(viewModel)

    open fun initViewModel() {}

    open fun setupViewModel() {}

    /** Creates the screen's view model (a screen that names it so). */
    open fun injectViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenInjection.inject(this, application)
        super.onCreate(savedInstanceState)
        initViewModel()
        setupViewModel()
        injectViewModel()
    }
}
