package norterio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norterio.common.core.domain.ekyc.model.CheckSerialRequest
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * What the pages of a scan menu (eKYC's scan menu, the IoT code menu) tell their pager; scoped to
 * the activity. A page sends the code it scanned or had typed ([codeEvent]), asks for the second
 * (typing) tab ([tabSwitchEvent]; once switched, the pager runs [switchAction]), or says the
 * scanner came back without a code ([scanSignal]).
 */
class ScanMenuViewModel : ViewModel() {
    private val code = SingleLiveEvent<Any>()
    private val tabSwitch = SingleLiveEvent<Any>()
    private val scan = SingleLiveEvent<Unit>()

    /** What runs once the pager shows the second tab (the typing page sets it, see [setSwitchAction]). */
    private var onSwitched: (() -> Unit)? = null
    private var switchedBeforePage = false

    fun codeEvent(): LiveData<Any> = code
    fun tabSwitchEvent(): LiveData<Any> = tabSwitch
    fun scanSignal(): LiveData<Unit> = scan
    fun switchAction(): () -> Unit = { onSwitched?.invoke() ?: run { switchedBeforePage = true } }

    /** The typing page is there ([action] null: gone); a switch asked before it was runs [action] now. */
    fun setSwitchAction(action: (() -> Unit)?) {
        onSwitched = action
        if (action != null && switchedBeforePage) {
            switchedBeforePage = false
            action()
        }
    }

    fun menuEvent(): LiveData<Any> = codeEvent()
    fun secondTabEvent(): LiveData<Any> = tabSwitchEvent()
    fun secondTabAction(): () -> Unit = switchAction()

    fun sendCode(value: String) {
        code.value = value
    }

    fun askSecondTab() {
        tabSwitch.value = Unit
    }

    fun scanEndedWithoutCode() = scan.call()
}

/** eKYC's name of the scan menu's channel. */
typealias ScanMenuTabViewModel = ScanMenuViewModel

/** A scan menu pager's answer to the code a page sent: the step to open, or why it was refused (null: not a serial). */
sealed class ScanMenuOutcome {
    data class Next(val directions: NavDirections) : ScanMenuOutcome()
    data class Refused(val message: String?) : ScanMenuOutcome()
}

/** A scan menu pager's view model, whose answers its pages act on. */
interface ScanMenuSteps {
    val outcome: LiveData<ScanMenuOutcome>
}

/**
 * Base of the scan menus' two pages: it sends a code to the pager and acts on the pager's answer
 * to it (opens the next step, or shows the refusal).
 */
abstract class ScanMenuPage(private val layout: Int) : Fragment() {
    protected val channel: ScanMenuViewModel by lazy {
        ViewModelProvider(requireActivity())[ScanMenuViewModel::class.java]
    }
    private var waiting = false
    private lateinit var errorText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText = view.findViewById(R.id.scanError)
        val steps = (parentFragment as? BaseFragment<*>)?.viewModel as? ScanMenuSteps ?: return
        steps.outcome.observe(viewLifecycleOwner) { outcome ->
            if (!waiting) return@observe
            waiting = false
            when (outcome) {
                is ScanMenuOutcome.Next -> findNavController().navigate(outcome.directions)
                is ScanMenuOutcome.Refused -> {
                    errorText.text = outcome.message ?: getString(R.string.scan_not_a_serial)
                    errorText.visibility = View.VISIBLE
                }
            }
        }
    }

    protected fun send(code: String) {
        waiting = true
        errorText.visibility = View.GONE
        channel.sendCode(code)
    }

    protected fun sendNoCode() {
        waiting = true
        channel.scanEndedWithoutCode()
    }
}

/** The scan page: scans the SIM's barcode with the QR scanner (which answers the raw code); or asks for the typing page. */
class FirstTabFragment : ScanMenuPage(R.layout.fragment_scan_code) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.scanButton).setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(requireContext(), ScanBarcodeActivity::class.java).putExtras(ScanBarcodeFragmentArgs(true).toBundle()),
                REQUEST_SCAN
            )
        }
        view.findViewById<View>(R.id.typeInsteadButton).setOnClickListener { channel.askSecondTab() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SCAN) return
        val code = data?.getStringExtra("code")
        if (resultCode == Activity.RESULT_OK && !code.isNullOrBlank()) send(code) else sendNoCode()
    }

    companion object {
        const val REQUEST_SCAN = 4601
    }
}

/** The typing page: the code typed, sent with Next. */
class SecondTabFragment : ScanMenuPage(R.layout.fragment_manaul_code) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = view.findViewById<EditText>(R.id.codeField)
        view.findViewById<View>(R.id.codeNext).setOnClickListener { send(field.text.toString()) }
        channel.setSwitchAction { field.requestFocus() }
    }

    override fun onDestroyView() {
        channel.setSwitchAction(null)
        super.onDestroyView()
    }
}

typealias FirstScanFragment = FirstTabFragment
typealias SecondScanFragment = SecondTabFragment

/** What a code sent to eKYC's scan menu asks: a SIM serial (19 or 20 digits) to check, or nothing usable. */
sealed class ScanMenuAction {
    data class CheckSerial(val serial: String) : ScanMenuAction()
    data class Unreadable(val text: String) : ScanMenuAction()

    companion object {
        private val SERIAL = Regex("\\d{19,20}")

        @JvmStatic
        fun parse(eventType: String): ScanMenuAction {
            val serial = eventType.replace(" ", "").trim()
            return if (serial.matches(SERIAL)) CheckSerial(serial) else Unreadable(eventType)
        }
    }
}

/**
 * eKYC's scan menu: the SIM serial scanned or typed is checked with the server (as the number is
 * on the check-number step); a SIM that may be registered goes on to the identity portal.
 */
class ScanMenuPagerViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession
) : ViewModel(), ScanMenuSteps {
    var language: LanguageEkyc = session.language ?: ekycLanguageOf(Locale.getDefault())
    val loading = MutableLiveData(false)
    override val outcome = SingleLiveEvent<ScanMenuOutcome>()

    fun dispatchAction(action: ScanMenuAction) {
        when (action) {
            is ScanMenuAction.Unreadable -> outcome.value = ScanMenuOutcome.Refused(null)
            is ScanMenuAction.CheckSerial -> {
                loading.value = true
                viewModelScope.launch {
                    runCatching { service.checkSerial(CheckSerialRequest(action.serial, null)) }
                        .onSuccess {
                            session.transaction = it
                            session.checkResult = null
                            outcome.value = ScanMenuOutcome.Next(ActionOnlyNavDirections(R.id.action_scan_menu_next))
                        }
                        .onFailure { outcome.value = ScanMenuOutcome.Refused(ekycError(it)?.description ?: it.message.orEmpty()) }
                    loading.value = false
                }
            }
        }
    }
}

/** A code handed to the IoT code menu: the serial scanned or typed, or none (the IoT page asks for it). */
class ScanCommand private constructor(val code: String?) {
    companion object {
        @JvmStatic
        fun ofCode(code: String) = ScanCommand(code.trim())

        @JvmStatic
        fun defaultCode() = ScanCommand(null)
    }
}

/** The IoT code menu: a SIM serial goes on to the IoT page with it filled in; none, to the page to type it; other text is refused. */
class IotCodeMenuPagerViewModel : ViewModel(), ScanMenuSteps {
    override val outcome = SingleLiveEvent<ScanMenuOutcome>()

    fun seCommand(command: ScanCommand) {
        val code = command.code
        val action = code?.let { ScanMenuAction.parse(it) }
        outcome.value = if (action != null && action !is ScanMenuAction.CheckSerial) {
            ScanMenuOutcome.Refused(null)
        } else {
            ScanMenuOutcome.Next(IotCodeMenuPagerDirections((action as? ScanMenuAction.CheckSerial)?.serial))
        }
    }
}

/** The IoT code menu's way on: the IoT page, with the serial (if any) as its args. */
private class IotCodeMenuPagerDirections(serial: String?) : NavDirections {
    override val actionId: Int = R.id.action_iot_code_to_iot
    override val arguments: Bundle = IotArgsViewModel(serial).toBundle()
}
