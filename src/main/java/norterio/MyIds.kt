package norterio

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.my_ids.model.MyIdsAccount
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAccountRequest
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import dagger.Binds
import dagger.Module as DaggerModule
import dagger.multibindings.IntoMap
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A text made ready for use: trimmed; nothing left of it is null. */
class StringTransformer {
    fun transform(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}

/**
 * The service-not-found page (the citizen is not enrolled for the mobile ID): its first button
 * opens the mobile ID page, its second goes back.
 */
class MyIdsServiceNotFoundViewModel @Inject constructor(private val context: Context) : BaseViewModel() {
    private val url = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    private val thai = MutableLiveData(context.currentLanguage() == Language.TH)

    fun urlEvent(): LiveData<Unit> = url
    fun backEvent(): LiveData<Unit> = back
    fun thaiLanguage(): LiveData<Boolean> = thai

    fun onOpenPage() {
        url.value = Unit
    }

    fun onBack() {
        back.value = Unit
    }
}

/** The views of layout/fragment_my_ids_service_not_found. */
open class FragmentServiceNotFoundBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val openButton: Button = root.findViewById(R.id.my_ids_service_not_found_open)
    val backButton: Button = root.findViewById(R.id.my_ids_service_not_found_back)
    var viewModel: MyIdsServiceNotFoundViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bindViews() {
        val vm = viewModel ?: return
        openButton.setOnClickListener { vm.onOpenPage() }
        backButton.setOnClickListener { vm.onBack() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentServiceNotFoundBinding(inflater.inflate(R.layout.fragment_my_ids_service_not_found, null, false))
    }
}

/** The My ID information's conditions, from the My IDs server. */
class TermConditionDialogViewModel @Inject constructor(private val service: MyIdsApiService) : BaseViewModel() {
    private val conditions = MutableLiveData<List<ConditionResponse>>()
    private val conditionText = StringBuilder()
    val errorMessage = MutableLiveData<String?>()

    fun conditions(): LiveData<List<ConditionResponse>> = conditions
    fun conditionText(): StringBuilder = conditionText

    fun fetchConditions() {
        viewModelScope.launch {
            runCatching { service.getConditions(ConditionRequest(Module.MYID_INFORMATION, Message.REMARK)) }
                .onSuccess { conditions.value = it }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }
}

/** The views of layout/dialog_fragment_my_ids_term_condition: the sized container, the terms and a close button. */
open class TermConditionDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val container: View = root.findViewById(R.id.my_ids_term_dialog_container)
    val termsText: TextView = root.findViewById(R.id.my_ids_term_dialog_text)
    val closeButton: Button = root.findViewById(R.id.my_ids_term_dialog_close)
    var viewModel: TermConditionDialogViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            TermConditionDialogBinding(inflater.inflate(R.layout.dialog_fragment_my_ids_term_condition, null, false))
    }
}

/** The has-set-up-PIN dialog's view model is the one the set-PIN step listens to. */
typealias HasSetUpPinViewModel = MyIdsHasSetUpPinDialogFragmentViewModel

/** The views of layout/dialog_fragment_my_ids_has_set_up_pin: the message for the module, and Done. */
open class MyIdsHasSetUpPinDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val messageText: TextView = root.findViewById(R.id.my_ids_has_set_up_pin_message)
    val doneButton: Button = root.findViewById(R.id.my_ids_has_set_up_pin_done)
    var vm: HasSetUpPinViewModel? = null
        set(value) {
            field = value
            changed()
        }
    var setPinModule: String? = null
        set(value) {
            field = value
            changed()
        }

    override fun bindViews() {
        messageText.text = root.context.getString(R.string.my_ids_has_set_up_pin_message, setPinModule.orEmpty())
        val model = vm ?: return
        doneButton.setOnClickListener { model.onDone() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            MyIdsHasSetUpPinDialogBinding(inflater.inflate(R.layout.dialog_fragment_my_ids_has_set_up_pin, null, false))
    }
}

/** The PIN-locked dialog (too many wrong PINs): it only shows the server's message. */
class MyIdsIncorrectExceedLimitV2SharedEventViewModel @Inject constructor() : BaseViewModel()

/** The views of layout/dialog_fragment_my_ids_incorrect_exceed_limit_v2: a title and a message. */
open class DialogFragmentBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val titleText: TextView = root.findViewById(R.id.my_ids_dialog_title)
    val messageText: TextView = root.findViewById(R.id.my_ids_dialog_message)
    var viewModel: MyIdsIncorrectExceedLimitV2SharedEventViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DialogFragmentBinding(inflater.inflate(R.layout.dialog_fragment_my_ids_incorrect_exceed_limit_v2, null, false))
    }
}

/** The account page's argument: the PIN token of the citizen whose IDs it shows. */
data class MyIdsAccountFragmentArgs(val pinToken: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("pinToken", pinToken) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MyIdsAccountFragmentArgs(b.getString("pinToken") ?: "")
    }
}

/**
 * The citizen's My IDs accounts, from the server for the PIN token: the active ones and the others.
 * [countdownMillis] is the time left of the first active account to expire; [countdownRunning]
 * stays true until it has.
 */
class MyIdsAccountViewModel @Inject constructor(private val service: MyIdsApiService) : BaseViewModel() {
    val countdownMillis = MutableLiveData<Long>()
    val countdownRunning = MutableLiveData(false)
    val accounts = MutableLiveData<List<MyIdsAccount>>()
    val secondaryAccounts = MutableLiveData<List<MyIdsAccount>>()
    val resetPinEvent = SingleLiveEvent<Unit>()
    val pinSetupEvent = SingleLiveEvent<Unit>()
    val errorMessage = MutableLiveData<String?>()
    private var language = Language.TH
    private var timer: CountDownTimer? = null

    fun setLanguage(language: Language) {
        this.language = language
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        this.timer?.cancel()
        this.timer = timer
        countdownRunning.value = true
    }

    fun initArgs(args: MyIdsAccountFragmentArgs) {
        viewModelScope.launch {
            runCatching { service.getAccount(MyIdsGetAccountRequest(args.pinToken)) }
                .onSuccess { answer ->
                    errorMessage.value = null
                    val now = parseDate(answer.systemdate)
                    val all = listOf(
                        account("Mobile ID", answer.mnid.msisdn, answer.mnid.status, answer.mnid.regisdate, answer.mnid.expiredate, now),
                        account("NDID", answer.ndid.idCard, answer.ndid.status, answer.ndid.regisdate, answer.ndid.expiredate, now),
                    ).filter { it.description.isNotEmpty() }
                    accounts.value = all.filter { it.status == ACTIVE }
                    secondaryAccounts.value = all.filter { it.status != ACTIVE }
                    accounts.value.orEmpty().mapNotNull { it.expireIn }.filter { it > 0 }.minOrNull()?.let { countdownMillis.value = it }
                }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    private fun account(title: String, id: String, status: String, from: String, until: String, now: Long?): MyIdsAccount {
        val end = parseDate(until)
        return MyIdsAccount(title, id, status, from, until, if (end != null && now != null) end - now else null, R.drawable.my_ids_account)
    }

    private fun parseDate(text: String): Long? =
        runCatching { SimpleDateFormat(DATE, Locale.US).parse(text)?.time }.getOrNull()

    fun onResetPin() {
        resetPinEvent.value = Unit
    }

    fun onPinSetup() {
        pinSetupEvent.value = Unit
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        const val ACTIVE = "A"
        const val DATE = "yyyy-MM-dd HH:mm:ss"
    }
}

/** The views of layout/fragment_my_ids_account. */
open class FragmentMyIdsAccountBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val accountRecycler: RecyclerView = root.findViewById(R.id.my_ids_account_list)
    val secondaryRecycler: RecyclerView = root.findViewById(R.id.my_ids_account_secondary_list)
    val stateText: TextView = root.findViewById(R.id.my_ids_account_state)
    val resetPinButton: Button = root.findViewById(R.id.my_ids_account_reset_pin)
    val pinSetupButton: Button = root.findViewById(R.id.my_ids_account_pin_setup)
    var viewModel: MyIdsAccountViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bindViews() {
        val vm = viewModel ?: return
        val error = live(vm.errorMessage)
        val running = live(vm.countdownRunning) == true
        stateText.text = error ?: root.context.getString(if (running) R.string.my_ids_account_active else R.string.my_ids_account_none_active)
        resetPinButton.setOnClickListener { vm.onResetPin() }
        pinSetupButton.setOnClickListener { vm.onPinSetup() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentMyIdsAccountBinding(inflater.inflate(R.layout.fragment_my_ids_account, null, false))
    }
}

/** A row of an account list: its title, ID and dates. */
class MyIdsAccountHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.my_ids_account_item_title)
    private val detail: TextView = view.findViewById(R.id.my_ids_account_item_detail)

    fun bind(account: MyIdsAccount) {
        title.text = account.title
        detail.text = itemView.context.getString(R.string.my_ids_account_item_detail, account.description, account.regisdate, account.expiredate)
    }

    companion object {
        fun create(parent: ViewGroup) =
            MyIdsAccountHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_my_id_account_active_item, parent, false))
    }
}

/** A list of accounts, one row each. */
open class MyIdsAccountListAdapter : RecyclerView.Adapter<MyIdsAccountHolder>() {
    private var accounts: List<MyIdsAccount> = emptyList()

    protected fun submit(accounts: List<MyIdsAccount>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyIdsAccountHolder.create(parent)
    override fun onBindViewHolder(holder: MyIdsAccountHolder, position: Int) = holder.bind(accounts[position])
    override fun getItemCount() = accounts.size
}

/** The active accounts. */
class MyIdsAccountAdapter : MyIdsAccountListAdapter() {
    fun setAccounts(accounts: List<MyIdsAccount>) = submit(accounts)
}

/** The accounts not active (expired or suspended). */
class MyIdsSecondaryAccountAdapter : MyIdsAccountListAdapter() {
    fun setSecondaryAccounts(accounts: List<MyIdsAccount>) = submit(accounts)
}

@DaggerModule
interface MyIdsMoreViewModels {
    @Binds @IntoMap @ViewModelKey(MyIdsServiceNotFoundViewModel::class)
    fun myIdsServiceNotFound(viewModel: MyIdsServiceNotFoundViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermConditionDialogViewModel::class)
    fun myIdsTermDialog(viewModel: TermConditionDialogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsHasSetUpPinDialogFragmentViewModel::class)
    fun myIdsHasSetUpPin(viewModel: MyIdsHasSetUpPinDialogFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsIncorrectExceedLimitV2SharedEventViewModel::class)
    fun myIdsIncorrectExceedLimit(viewModel: MyIdsIncorrectExceedLimitV2SharedEventViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsAccountViewModel::class)
    fun myIdsAccount(viewModel: MyIdsAccountViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MyIdsAuthenPinViewModel::class)
    fun myIdsAuthenPin(viewModel: MyIdsAuthenPinViewModel): ViewModel
}

/** The authenticate-PIN step's argument: the reference the PIN is checked for (the citizen's request when none). */
data class AuthenPinSharedViewModel(val pinData: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = AuthenPinSharedViewModel(b.getString("pinData"))
    }
}

/** Where the authenticate-PIN step goes once the PIN is checked: on, as from the verify-PIN step. */
object AuthenPinNavigator {
    fun actionWithSubmittedPin(pin: String): NavDirections = PinDirections.actionGlobalInputPinForRegistrationType(pin = pin)
}

/**
 * The authenticate-PIN step: the verify-PIN step's check for a reference given as its argument,
 * its events under this step's names.
 */
class MyIdsAuthenPinViewModel @Inject constructor(
    service: MyIdsApiService,
    flow: MyIdsFlow,
) : MyIdsVerifyPinViewModel(service, flow) {
    fun submitPinEvent(): LiveData<String> = navigateWithPinEvent()
    fun backEvent(): LiveData<Unit> = navigateBackEvent()
    fun resetPinEvent(): LiveData<Unit> = showForgotPinEvent()
    fun pinErrorEvent(): LiveData<String> = navigateWithMessageEvent()

    fun setPinFromArgs(pinData: String?) {
        args = MyIdsVerifyPinFragmentArgs(pinData)
    }
}
