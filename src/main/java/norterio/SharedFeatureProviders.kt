package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

/** A view model provider whose get is named `a`. */
class k5b private constructor(private val provider: ViewModelProvider) {

    constructor(owner: ViewModelStoreOwner) : this(ViewModelProvider(owner))

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(ViewModelProvider(owner, factory))

    fun <T : ViewModel> a(modelClass: Class<T>): T = provider[modelClass]
}

/** Makes view model providers. */
object ViewModelProviderHelper {
    @JvmStatic
    fun of(owner: ViewModelStoreOwner): ViewModelProvider = ViewModelProvider(owner)

    @JvmStatic
    fun of(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider =
        ViewModelProvider(owner, factory)
}

/** A factory of one view model type, made by the Dagger graph (its @Inject constructor). */
class ViewModelFactoryHolder<VM : ViewModel> @Inject constructor(
    private val viewModel: Provider<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
}

/** Draws the activity edge to edge, its content padded clear of the system bars and the action bar. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun enable(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView.findViewById<View>(android.R.id.content)) { content, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            content.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    @JvmStatic
    fun setup(activity: ComponentActivity) = enable(activity)
}

/** Resources of a context (ContextCompat) under short names. */
object rs0 {
    @JvmStatic
    fun f(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun d(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun i(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

/** The observe functions (see ObserveExtensions.kt) called with the owner as first argument. */
object ObserveExtensions {
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) = owner.observe(liveData, body)

    @JvmStatic
    fun <T> observeNullable(owner: LifecycleOwner, liveData: LiveData<T>, body: (T?) -> Unit) =
        owner.observeNullable(liveData, body)
}

/** An entry of a spinner: its index and the text it shows. */
data class SpinnerItem(val id: Int, val name: String) {
    override fun toString() = name
}

/** Dialog styles of the feature screens. */
object Styles {
    @JvmField
    val dialogTheme = R.style.SharedFeatureDialogTheme

    @JvmField
    val fullScreenDialog = R.style.SharedFeatureFullScreenDialog

    @JvmField
    val dialogAnimation = R.style.SharedFeatureDialogAnimation
}

/** Navigation arguments read lazily from a bundle (androidx). */
typealias NavArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>

/** Base of the feature screens' view models that their base fragments take raw. */
open class BaseViewModel : ViewModel()

/** A bottom sheet without a view model of its own (see [BaseBottomSheetDialogFragment]). */
abstract class BaseBottomSheetFragment : BaseBottomSheetDialogFragment<ViewModel>()

/** Finds a screen's navigation controller and moves it. */
object NavigationHelper {
    @JvmStatic
    fun findController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

    /** Goes back from [fragment]'s screen. */
    @JvmStatic
    fun navigate(fragment: androidx.fragment.app.Fragment) {
        findController(fragment).navigateUp()
    }

    private val registered = java.util.WeakHashMap<android.app.Activity, androidx.fragment.app.Fragment>()

    /** The screen of its activity that navigates on (it stays until [unregister]). */
    @JvmStatic
    fun register(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.let { registered[it] = fragment }
    }

    @JvmStatic
    fun unregister(activity: android.app.Activity) {
        registered.remove(activity)
    }
}
