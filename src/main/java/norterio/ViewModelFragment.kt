package norterio

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import javax.inject.Named

/**
 * A base for screens that keep the name `viewModel` for their navigation arguments: their view
 * model is [fragmentViewModel], created in [provideViewModel] (onCreate); observers go in
 * [observeViewModel] (onViewCreated).
 */
abstract class ViewModelFragment<VM : ViewModel> : Fragment(), ViewModelFactoryOwner {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:Named(ViewModelFactory.APPLICATION)
    override lateinit var applicationViewModelFactory: ViewModelProvider.Factory

    lateinit var fragmentViewModel: VM

    val navController: NavController
        get() = findNavController()

    open fun provideViewModel() {}

    open fun observeViewModel() {}

    override fun onAttach(context: Context) {
        ScreenInjection.inject(this, activity?.application)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provideViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /** The screen's toolbar: its title, back, and its menu's items handed to [onItem]. */
    fun toolbar(toolbar: Toolbar, @StringRes title: Int, @MenuRes menuRes: Int = 0, onItem: (MenuItem) -> Boolean = { false }) {
        toolbar.title = getString(title)
        toolbar.setNavigationIcon(R.drawable.loyalty_ic_back)
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
        if (menuRes != 0) {
            toolbar.menu.clear()
            toolbar.inflateMenu(menuRes)
            toolbar.setOnMenuItemClickListener { onItem(it) }
        }
    }
}
