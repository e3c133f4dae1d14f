package norterio

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.home.model.HomeAunJaiMessage
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import com.norterio.common.core.domain.loyalty.model.PartnerPointUrlInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The card form's arguments (a partner that verifies its member by card, from the partner list):
 * the partner and its name; the member's title, last name, e-mail and consent when a step before
 * gave them.
 */
data class PartnerPointVerifySharedViewModel(
    val isNewCard: Boolean,
    val partnerName: String,
    val name: String,
    val logo: String?,
    private val titleName: String?,
    private val lastNameText: String?,
    private val emailText: String?,
    private val consent: Boolean
) : NavArgs {
    fun title() = titleName ?: name
    fun lastName() = lastNameText.orEmpty()
    fun email() = emailText.orEmpty()
    fun hasConsent() = consent

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PartnerPointVerifySharedViewModel(
            b.getBoolean("isNewCard"), b.getString("partnerName").orEmpty(), b.getString("name").orEmpty(),
            b.getString("logo"), b.getString("title"), b.getString("lastName"), b.getString("email"), b.getBoolean("hasConsent")
        )
    }
}

/**
 * The card form: the member's card number (16 digits, checked before anything is sent); submitting
 * asks the partner's OTP for the card and hands its reference on.
 */
class PartnerPointVerifyCashCardViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    private val termsClicks = SingleLiveEvent<Unit>()
    private val termsMemberId = MutableLiveData<String?>()
    private val submitClicks = SingleLiveEvent<Any>()
    private val memberId = MutableLiveData<String?>("")
    private val announcement = MutableLiveData<HomeAunJaiMessage>()
    private val error = SingleLiveEvent<Any>()
    val partnerTitle = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    private var shared: PartnerPointVerifySharedViewModel? = null

    fun termsClicksLiveData(): LiveData<Unit> = termsClicks
    fun termsMemberIdLiveData(): LiveData<String?> = termsMemberId
    fun submitClicksLiveData(): LiveData<Any> = submitClicks
    fun memberIdLiveData(): MutableLiveData<String?> = memberId
    fun announcementLiveData(): LiveData<HomeAunJaiMessage> = announcement
    fun errorLiveData(): LiveData<Any> = error

    fun setSharedViewModel(shared: PartnerPointVerifySharedViewModel) {
        this.shared = shared
    }

    fun loadData() {
        val partner = shared ?: return
        partnerTitle.value = partner.name
        termsMemberId.value = partner.name
    }

    fun onTermsClick() = termsClicks.call()

    /** Asks the partner's OTP for the card number entered; its reference goes on to the OTP page. */
    fun submit() {
        val partner = shared ?: return
        val card = memberId.value.orEmpty().trim()
        if (!card.matches(Regex("\\d{16}"))) {
            error.value = "A card number has 16 digits"
            return
        }
        val number = session.activeNumber
        if (number == null) {
            error.value = "Sign in to add a partner"
            return
        }
        memberId.value = card
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.requestPartnerOtp(number, mapOf("partnerName" to partner.partnerName, "partnerData" to card)) }
                .onSuccess { submitClicks.value = it.get("refNum")?.asString.orEmpty() }
                .onFailure { error.value = serverMessage(it) }
            isLoading.value = false
        }
    }
}

/** The card form's next step: the partner's OTP page, with the member and the OTP's reference. */
object PartnerPointVerifyDirections {
    object Factory {
        fun create(
            hasConsent: Boolean, title: String, lastName: String, memberId: String, refNum: String, email: String,
            announcement: HomeAunJaiMessage?
        ): NavDirections = PartnerPointDirection(R.id.partnerPointVerifyOtpFragment, Bundle().apply {
            putBoolean("hasConsent", hasConsent)
            putString("title", title)
            putString("lastName", lastName)
            putString("memberId", memberId)
            putString("refNum", refNum)
            putString("email", email)
            putParcelable("announcement", announcement)
        })
    }
}

/** A partner's terms (a partner-point message with its request code). */
object TermsDialogFragment {
    val factory = this

    fun newInstance(requestCode: Int, title: String?, content: String?) =
        PartnerPointInfoDialogFragment.newInstance(requestCode, title, content)

    fun create(requestCode: Int, title: String?, content: String?) = newInstance(requestCode, title, content)
}

/** The binding of layout/fragment_partnerpoint_verify_cash_card: the partner, the card number, terms, confirm. */
open class FragmentPartnerpointVerifyCashCardBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val nameText: TextView = root.findViewById(R.id.nameText)
    val cardInput: EditText = root.findViewById(R.id.cardInput)
    val termsButton: View = root.findViewById(R.id.termsButton)
    val confirmButton: View = root.findViewById(R.id.confirmButton)
    val layoutAnnouncement: View = root.findViewById(R.id.layoutAnnouncement)
    val announcementMessage: TextView = root.findViewById(R.id.announcementMessage)

    var viewModel: PartnerPointVerifyCashCardViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.partnerTitle.observe(owner) { nameText.text = it }
        cardInput.setText(vm.memberIdLiveData().value)
        cardInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vm.memberIdLiveData().value = s?.toString()
            }
        })
        termsButton.setOnClickListener { vm.onTermsClick() }
        confirmButton.setOnClickListener { vm.submit() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointVerifyCashCardBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_verify_cash_card, null, false))
    }
}

/** The partner OTP page's arguments, as the card form sends them: the member, its card and the OTP's reference. */
data class PartnerPointVerifyOtpFragmentArgs(
    val customer: HomeAunJaiMessage?,
    val customerPhone: String,
    val otpRef: String,
    val linkMerchantGroup: String,
    val fromQr: Boolean
) : NavArgs {
    /** The card the OTP went to, its last four digits shown. */
    val displayPhone: String get() = "•••• " + customerPhone.takeLast(4)

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(b: Bundle): PartnerPointVerifyOtpFragmentArgs {
            b.classLoader = HomeAunJaiMessage::class.java.classLoader
            return PartnerPointVerifyOtpFragmentArgs(
                b.getParcelable("announcement"), b.getString("memberId").orEmpty(), b.getString("refNum").orEmpty(),
                b.getString("title").orEmpty(), b.getBoolean("fromQr")
            )
        }
    }
}

/** How long an OTP may be typed before it is asked again. */
object OtpConfig {
    fun countdownMillis() = 60_000L
}

/** The message that tells a partner was added (its button tells the complete answer). */
object CompleteDialogFragment {
    fun newInstance(requestCode: Int, title: String?, body: String?) =
        PartnerPointInfoDialogFragment.newInstance(requestCode, title, body)
}

/**
 * The partner OTP page: the OTP sent for the member's card (6 digits, checked before anything is
 * sent); a right one adds the partner for the number.
 */
class PartnerPointVerifyOtpViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val otp = MutableLiveData("")
    val isCountingDown = MutableLiveData(false)
    val countdownText = MutableLiveData("")
    val otpConfirm = SingleLiveEvent<Any>()
    val partnerPointTimer = SingleLiveEvent<Long?>()
    val connectPartnerDialogMessage = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Unit>()
    val confirmAddPartnerResponse = MutableLiveData<ConfirmAddPartnerResponse?>()
    val isLoading = MutableLiveData(false)
    private var urlInfo: PartnerPointUrlInfo? = null
    private var otpRef = ""
    private var card = ""
    private var merchant = ""
    private var startTime = 0L
    private var timer: CountDownTimer? = null

    fun initAction(args: PartnerPointVerifyOtpFragmentArgs) {
        otpRef = args.otpRef
    }

    fun setOtpPhone(phone: String) {
        card = phone
    }

    fun setOtpRef(ref: String) {
        otpRef = ref
    }

    fun setMerchant(name: String) {
        merchant = name
    }

    fun setOtpStartTime(time: Long) {
        startTime = time
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        this.timer?.cancel()
        this.timer = timer
    }

    /** The page shows: the OTP's time starts. */
    fun onOtpScreenShown(ref: String) {
        if (startTime == 0L) partnerPointTimer.value = 0L
    }

    fun getUrlPartnerPointAction() = urlInfo

    fun saveConfirmedOtp() {
        urlInfo = null
    }

    fun clear(ref: String) {
        timer?.cancel()
        timer = null
    }

    /** Sends the OTP typed for its reference; the partner is added when it is right. */
    fun confirm() {
        val code = otp.value.orEmpty().trim()
        if (!code.matches(Regex("\\d{6}"))) {
            connectPartnerDialogMessage.value = "An OTP has 6 digits"
            return
        }
        val number = session.activeNumber
        if (number == null) {
            connectPartnerDialogMessage.value = "Sign in to add a partner"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.confirmPartnerOtp(number, mapOf("refNum" to otpRef, "otp" to code)) }
                .onSuccess {
                    confirmAddPartnerResponse.value = it
                    otpConfirm.value = it.name
                }
                .onFailure { connectPartnerDialogMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }
}

/** The binding of layout/fragment_partnerpoint_verify_otp: the OTP's description, its input and time, confirm. */
open class FragmentPartnerpointVerifyOtpBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val otpDescription: TextView = root.findViewById(R.id.otpDescription)
    val otpInput: EditText = root.findViewById(R.id.otpInput)
    val countdownText: TextView = root.findViewById(R.id.countdownText)
    val confirmButton: View = root.findViewById(R.id.confirmButton)
    val layoutAnnouncement: View = root.findViewById(R.id.layoutAnnouncement)
    val announcementText: TextView = root.findViewById(R.id.announcementText)
    private var viewModel: PartnerPointVerifyOtpViewModel? = null

    fun setViewModel(viewModel: PartnerPointVerifyOtpViewModel) {
        this.viewModel = viewModel
        bindWhenReady()
    }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.countdownText.observe(owner) { countdownText.text = it }
        otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vm.otp.value = s?.toString()
            }
        })
        confirmButton.setOnClickListener { vm.confirm() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointVerifyOtpBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_verify_otp, null, false))
    }
}
