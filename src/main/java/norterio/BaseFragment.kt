package norterio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import javax.inject.Named

/**
 * Base of the app's fragments. The @Inject fields are filled from the application's Dagger graph when it
 * attaches (see [ScreenInjection]); the hooks of [ScreenHooks] create the view model in onCreate
 * and register the observers in onViewCreated.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment(), ViewModelFactoryOwner, ScreenHooks {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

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

    fun bindViewModel(viewModel: VM) = setViewModel(viewModel)

    fun requireViewModel(): VM = viewModel

    fun getMainViewModel(): VM = viewModel

    val menuViewModel: VM get() = viewModel

    /** The screen's list adapter, when it has one. */
    open fun getAdapter(): RecyclerView.Adapter<*>? = null

    /** Load the screen's data; run once its observers are registered. */
    open fun loadInitialData() {}

    open fun loadData() {}

    /** Loads the screen's packages again (its list's retry). */
    open fun loadPackages() {}

    /** Forgets what the screen holds of the user; runs when the user is signed out. */
    open fun clearState() {}

    /** The controller of the navigation graph that holds this screen. */
    val navController: NavController
        @JvmName("navControllerValue") get() = findNavController()

    /** The same controller, under the getter's name the screens call. */
    fun getNavController(): NavController = findNavController()

    fun navController(): NavController = findNavController()

    @JvmName("viewModelFactoryOf")
    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    @JvmName("navigatorOf")
    fun getNavigator(): NavController = findNavController()

    val navigator: NavController
        get() = findNavController()

    fun navigator(): NavController = findNavController()

    /** Opens the destination [route] of the screen's graph with [args] (the screens' named form). */
    fun NavController.navigate(route: Int, args: Bundle?) {
        this.navigate(route, args)
    }

    /** Opens the destination [route] with [args] (the screens' short name). */
    fun NavController.q(route: Int, args: Bundle?) = navigate(route, args)

    /** Pops the current destination (a dialog answered). */
    fun NavController.C(): Boolean = popBackStack()

    /** Back to the screen before. */
    fun NavController.goBack(): Boolean = popBackStack()

    /** The screen's toolbar: its title, and back up the graph. */
    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int) {
        toolbar.title = getString(title)
        toolbar.setNavigationIcon(R.drawable.loyalty_ic_back)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onAttach(context: Context) {
        ScreenInjection.inject(this, activity?.application)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runViewModelHooks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runObserverHooks()
        if (::applicationViewModelFactory.isInitialized) {
            ViewModelProvider(this, applicationViewModelFactory)[ApplicationViewModel::class.java]
                .clearDataEvent.observe(viewLifecycleOwner) {
                    clearState()
                    clearData()
                }
        }
        if (this::viewModel.isInitialized) {
            (viewModel as? BackNavigator)?.navigateBackEvent?.observe(viewLifecycleOwner) { navigateBack() }
        }
        loadInitialData()
        loadData()
    }

    /** Leaves the screen: back to the one before it, or out of the activity when it is the first. */
    open fun navigateBack() {
        if (!navController.popBackStack()) activity?.finish()
    }

    /** The screen is shown again (each resume). */
    open fun onResumeFragment() {}

    /** Records the screen's view (each resume). */
    open fun trackScreen() {}

    /** The screen is left for good (taken off the back stack). */
    open fun onFragmentExit() {}

    override fun onResume() {
        super.onResume()
        onResumeFragment()
        trackScreen()
    }

    override fun onDestroy() {
        if (isRemoving) onFragmentExit()
        super.onDestroy()
    }

    /** Loads the screen's data again (a screen with data overrides it). */
    open fun reloadData() {}

    /** Forgets what the screen showed (a screen with state overrides it). */
    open fun resetState() {}

    /** Switches the app to [language]: kept as the app's language, the screen's activity rebuilt in it. */
    fun changeLanguage(language: Language) {
        LanguageSetting.setLanguage(requireContext(), language.value)
        activity?.recreate()
    }
}
