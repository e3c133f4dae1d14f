package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The set-passcode screen's arguments: the kind of set-up, where to go when done, and what to pop. */
data class SetPassCodeFragmentArgs(
    val passCodeType: String = PassCodeType.SET,
    val successActionId: Int = 0,
    val popUpToId: Int = 0
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("passCodeType", passCodeType)
        putInt("successActionId", successActionId)
        putInt("popUpToId", popUpToId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SetPassCodeFragmentArgs(
            bundle.getString("passCodeType") ?: PassCodeType.SET,
            bundle.getInt("successActionId"),
            bundle.getInt("popUpToId")
        )
    }
}

/** The set-passcode screen's arguments as the forgot-passcode flow opens it. */
data class SetPassCodeArgs(val successActionId: Int, val cancelActionId: Int, val popUpToId: Int) {
    fun toBundle() = SetPassCodeFragmentArgs(PassCodeType.RESET, successActionId, popUpToId).toBundle()
        .apply { putInt("cancelActionId", cancelActionId) }
}

/** The confirm-passcode screen's arguments: the passcode typed first and where each outcome goes. */
data class ConfirmPassCodeFragmentArgs(
    val passCode: String,
    val passCodeType: String = PassCodeType.SET,
    val successActionId: Int = 0,
    val popUpToId: Int = 0,
    val mismatchActionId: Int = 0
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("passCode", passCode)
        putString("passCodeType", passCodeType)
        putInt("successActionId", successActionId)
        putInt("popUpToId", popUpToId)
        putInt("mismatchActionId", mismatchActionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmPassCodeFragmentArgs(
            requireNotNull(bundle.getString("passCode")) { "passCode is required" },
            bundle.getString("passCodeType") ?: PassCodeType.SET,
            bundle.getInt("successActionId"),
            bundle.getInt("popUpToId"),
            bundle.getInt("mismatchActionId")
        )
    }
}

class SetPassCodeFragmentDirections private constructor() {
    companion object {
        fun toConfirmPassCode(passCode: String, passCodeType: String, successActionId: Int, popUpToId: Int): NavDirections =
            object : NavDirections {
                override val actionId = R.id.dpass_action_to_confirm_pass_code
                override val arguments = ConfirmPassCodeFragmentArgs(passCode, passCodeType, successActionId, popUpToId).toBundle()
            }
    }
}

/** Tells the screens of the activity that a passcode was set. */
class SetPassCodeSharedEventViewModel : ViewModel() {
    val onSetCompleted = SingleLiveEvent<Unit>()
}

/** A passcode typed on the number pad, up to [LENGTH] digits; the last digit hands it on. */
abstract class PassCodeInputViewModel : BaseViewModel2() {
    val passCode = MutableLiveData("")
    val errorMessage = MutableLiveData<Int?>()
    abstract val titleRes: Int

    fun onDigit(digit: Int) {
        val typed = passCode.value.orEmpty()
        if (typed.length >= LENGTH) return
        val next = typed + digit
        passCode.value = next
        errorMessage.value = null
        if (next.length == LENGTH) onComplete(next)
    }

    fun onDelete() {
        passCode.value = passCode.value.orEmpty().dropLast(1)
    }

    protected abstract fun onComplete(passCode: String)

    companion object {
        const val LENGTH = 6
    }
}

/** The first entry of a new passcode: six digits go on to the confirmation. */
class SetPassCodeViewModel @Inject constructor() : PassCodeInputViewModel() {
    override val titleRes = R.string.dpass_set_title
    val passCodeEvent = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<Unit>()

    override fun onComplete(passCode: String) {
        this.passCode.value = ""
        passCodeEvent.value = passCode
    }
}

/**
 * The passcode typed again: one that differs from the first goes back to set it again; the same
 * one is set for the signed-in number with the server.
 */
class ConfirmPassCodeViewModel @Inject constructor(
    private val session: UserSessionStore,
    private val api: PasscodeApiService
) : PassCodeInputViewModel() {
    override val titleRes = R.string.dpass_confirm_title
    val mismatchEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()
    private var args: ConfirmPassCodeFragmentArgs? = null

    fun setArgs(args: ConfirmPassCodeFragmentArgs) {
        this.args = args
    }

    override fun onComplete(passCode: String) {
        if (passCode != args?.passCode) {
            this.passCode.value = ""
            errorMessage.value = R.string.dpass_mismatch
            mismatchEvent.call()
            return
        }
        val number = session.userInfo?.loginNumber ?: session.activeNumber ?: return
        viewModelScope.launch {
            try {
                api.setPassCode(SetPassCodeRequest(number, passCode))
                successEvent.call()
            } catch (e: Exception) {
                LeveledLog.error(e)
                this@ConfirmPassCodeViewModel.passCode.value = ""
                errorMessage.value = R.string.dpass_error
            }
        }
    }
}

/** The binding of layout/layout_enter_passcode: the title, the digits typed (as dots), the error and the number pad. */
open class LayoutEnterPasscodeBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val titleText: TextView = root.findViewById(R.id.dpassTitle)
    val dotsText: TextView = root.findViewById(R.id.dpassDots)
    val errorText: TextView = root.findViewById(R.id.dpassError)

    var viewModel: PassCodeInputViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        KEYS.forEachIndexed { digit, id -> root.findViewById<View>(id).setOnClickListener { viewModel?.onDigit(digit) } }
        root.findViewById<View>(R.id.dpassKeyDelete).setOnClickListener { viewModel?.onDelete() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(titleText, root.context.getString(vm.titleRes))
        val typed = live(vm.passCode).orEmpty().length
        text(dotsText, "●".repeat(typed) + "○".repeat(PassCodeInputViewModel.LENGTH - typed))
        val error = live(vm.errorMessage)
        show(errorText, error != null)
        if (error != null) text(errorText, root.context.getString(error))
    }

    companion object {
        val KEYS = intArrayOf(R.id.dpassKey0, R.id.dpassKey1, R.id.dpassKey2, R.id.dpassKey3, R.id.dpassKey4,
            R.id.dpassKey5, R.id.dpassKey6, R.id.dpassKey7, R.id.dpassKey8, R.id.dpassKey9)
    }
}

/** The binding of layout/fragment_set_passcode: a passcode entry. */
class FragmentSetPasscodeBinding(component: DataBindingComponent?, root: View) : LayoutEnterPasscodeBinding(component, root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentSetPasscodeBinding(null, inflater.inflate(R.layout.fragment_set_passcode, null, false))
    }
}

/** The binding of layout/fragment_confirm_passcode: a passcode entry. */
class FragmentConfirmPasscodeBinding(component: DataBindingComponent?, root: View) : LayoutEnterPasscodeBinding(component, root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentConfirmPasscodeBinding(null, inflater.inflate(R.layout.fragment_confirm_passcode, null, false))
    }
}

/** The binding of layout/layout_pass_code_dots: the digits typed (as dots). */
class LayoutPassCodeDotsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/layout_passcode_numpad: the number pad. */
class LayoutPasscodeNumpadBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

typealias SetPassCodeBinding = FragmentSetPasscodeBinding

typealias ConfirmPassCodeBinding = FragmentConfirmPasscodeBinding
