package norterio

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import javax.inject.Named

/**
 * Base of the app's bottom sheets. The @Inject fields are filled from the application's Dagger graph when it
 * attaches (see [ScreenInjection]); the hooks of [ScreenHooks] create the view model in onCreate
 * and register the observers in onViewCreated.
 */
abstract class BaseBottomSheetDialogFragment<VM : ViewModel> : BottomSheetDialogFragment(), ViewModelFactoryOwner, ScreenHooks {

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

    /** The controller of the navigation graph that holds this screen. */
    val navController: NavController
        get() = findNavController()

    val navigator: NavController
        get() = findNavController()

    fun NavController.C(): Boolean = popBackStack()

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
    }
}
