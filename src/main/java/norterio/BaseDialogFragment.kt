package norterio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import javax.inject.Named

/**
 * Base of the app's dialogs. The @Inject fields are filled from the application's Dagger graph when it
 * attaches (see [ScreenInjection]); the hooks of [ScreenHooks] create the view model in onCreate
 * and register the observers in onViewCreated.
 */
abstract class BaseDialogFragment<VM : ViewModel> : DialogFragment(), ViewModelFactoryOwner, ScreenHooks {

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

    /** The dialog's view model under the other names its screens set and read it by. */
    @Suppress("UNCHECKED_CAST")
    fun setViewModel(viewModel: BaseViewModel) {
        this.viewModel = viewModel as VM
    }

    fun bindViewModel(viewModel: VM) = setViewModel(viewModel)

    fun requireViewModel(): VM = viewModel

    @JvmName("viewModelFactoryOf")
    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** The dialog's view model, under the names its screens use. */
    var baseViewModel: VM
        get() = viewModel
        set(value) {
            viewModel = value
        }

    var dialogViewModel: VM
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /** The controller of the navigation graph that holds this screen. */
    val navController: NavController
        get() = findNavController()

    val navigator: NavController
        get() = findNavController()

    /** Pops the current destination (the dialog answered). */
    fun NavController.C(): Boolean = popBackStack()

    fun loadingHandler(): LoadingHandler = LoadingHandler(this)

    fun navigator(): NavController = findNavController()

    /** The dialog's arguments, as its view model reads them. */
    fun screenArguments(): Bundle? = arguments

    fun vm(): VM = viewModel

    /** The dialog's view model, under the name its screens read it by. */
    val fragmentViewModel: VM get() = viewModel

    /** Closes what the screen opened on top of it (its dialog). */
    fun NavController.clearFlow(): Boolean = popBackStack()

    /** The app's kept language (see [LocaleManager]). */
    val localeManager: LocaleManager by lazy { LocaleManager() }

    /** Switches the app to [language] (see [applyLanguage]). */
    fun changeLanguage(language: com.norterio.common.core.domain.shared.model.Language) = applyLanguage(language)

    override fun onAttach(context: Context) {
        ScreenInjection.inject(this, activity?.application)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runViewModelHooks()
        setupSharedViewModel()
    }

    /** Makes the dialog's shared (activity-scoped) view model; runs before its view is made. */
    open fun setupSharedViewModel() {}

    /** Whether back and a touch outside close the dialog. */
    fun m(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** Sets the dialog window's animations (a dialog with its own overrides it). */
    open fun applyWindowAnimations() {}

    /** The same, under the names other dialogs give it. */
    open fun setupWindowAnimation() {}
    open fun applyDialogAnimations() {}

    /** The dialog's loading indicator. */
    val loader: ScreenLoader get() = ScreenLoader(this)

    override fun onStart() {
        super.onStart()
        applyWindowAnimations()
        setupWindowAnimation()
        applyDialogAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runObserverHooks()
    }

    /** Shows or hides the dialog's loading state (a dialog with one overrides it). */
    open fun setLoading(loading: Boolean) {}

    /** Lets go of what the dialog's view held. */
    open fun release() {}

    /** Shows the dialog unless the state is already saved. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    override fun onDestroyView() {
        release()
        super.onDestroyView()
    }
}
