package norterio

import androidx.lifecycle.ViewModel
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.common.core.domain.shared.model.Language

/**
 * The second base of the app's fragments; it works as [BaseFragment], and registers its screen's
 * observers in [bindViewModels] (once its view is there).
 */
abstract class BaseFragment2<VM : ViewModel> : BaseFragment<VM>() {

    /** Whether the screen is narrow (under 360 dp), where cards are shown smaller. */
    fun isCompactMode(): Boolean = resources.configuration.screenWidthDp < 360

    fun isCompactLayout(): Boolean = isCompactMode()

    var baseViewModel: VM
        get() = viewModel
        set(value) {
            viewModel = value
        }

    var vm: VM
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /** The screen's view model (the call form of [viewModel]). */
    @JvmName("currentViewModel")
    fun viewModel(): VM = viewModel

    /** The factory of the screen's view models. */
    fun viewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory = viewModelFactory

    /** Hands the screen the view model it created. */
    @Suppress("UNCHECKED_CAST")
    fun attachViewModel(viewModel: BaseViewModel2) {
        this.viewModel = viewModel as VM
    }

    fun vm(): VM = viewModel

    /** Creates the screen's view model (after initViewModel). */
    open fun injectViewModel() {}

    /** Registers the screen's observers; runs in onViewCreated. */
    open fun bindViewModels() {}

    open fun onBindObservers() {}

    /** Whether a user is signed in. */
    fun isLoggedIn(): Boolean =
        androidx.lifecycle.ViewModelProvider(this, applicationViewModelFactory)[ApplicationViewModel::class.java].isUserSignedIn

    override fun createViewModel() {
        injectViewModel()
    }

    /** Opens the screen's outside pages (a store's page) in the app that shows them. */
    val navigationViewModel: UrlNavigator get() = UrlNavigator(this)

    /** Records the screen's events. */
    fun getTracker(): ScreenEventTracker = ScreenEventTracker

    /** The host activity's navigation (the graph this screen is in). */
    val mainActivityNavController: androidx.navigation.NavController get() = navController()

    /** The screen's tab was chosen again while it was in front. */
    open fun onReselected() {}

    override fun observeViewModel() {
        bindViewModels()
        onBindObservers()
    }
}
