package norterio

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.norterio.common.core.domain.ekyc.model.CheckPukRequest
import com.norterio.common.core.domain.ekyc.model.CheckSerialResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/** The eKYC nav host activities' base, under the name the check-PUK host extends. */
abstract class zb7 : BaseNavActivity()

/** The check-PUK host's layouts. */
object ie4 {
    @JvmField
    val activity_ekyc_nav_host = R.layout.activity_ekyc_nav_host
}

/** Fills an eKYC host activity's injected members. */
object nb7 {
    @JvmStatic
    fun a(activity: Activity) = ActivityInjector.inject(activity)
}

/** The check-PUK call of the SIM eKYC server. */
interface EkycPukService {
    /** Checks the PUK of [CheckPukRequest.mobile]'s SIM; the right one answers a transaction as checking the number does. */
    @POST("ekyc/check-puk")
    suspend fun checkPuk(@Body request: CheckPukRequest): com.norterio.common.core.domain.ekyc.model.CheckPukResponse
}

private val PUK_NUMBER = Regex("0\\d{9}")
private val PUK_CODE = Regex("\\d{8}")

/**
 * The check-PUK step: the SIM's number (ten digits starting with 0) and its PUK (eight digits) are
 * checked with the server; the right PUK opens the registration's transaction and goes on to the
 * identity portal, a wrong one shows the server's message.
 */
class CheckPukViewModel @Inject constructor(
    private val retrofit: retrofit2.Retrofit,
    private val session: EkycSession
) : ViewModel() {
    private val service by lazy { retrofit.create(EkycPukService::class.java) }
    val loading = MutableLiveData(false)
    val error = MutableLiveData<String?>()
    val passedEvent = SingleLiveEvent<Unit>()

    fun onCheck(number: String, puk: String) {
        val mobile = number.replace("-", "").trim()
        val code = puk.trim()
        when {
            !mobile.matches(PUK_NUMBER) -> error.value = "The mobile number must have 10 digits and start with 0"
            !code.matches(PUK_CODE) -> error.value = "The PUK has 8 digits"
            else -> {
                error.value = null
                loading.value = true
                viewModelScope.launch {
                    runCatching { service.checkPuk(CheckPukRequest(null, mobile, code, null)) }
                        .onSuccess {
                            session.transaction = CheckSerialResponse(it.channel, it.mobileNo, it.token, it.transactionId, it.captcha, it.referenceId, it.nType, null)
                            session.checkResult = null
                            passedEvent.call()
                        }
                        .onFailure { error.value = ekycError(it)?.description ?: it.message.orEmpty() }
                    loading.value = false
                }
            }
        }
    }
}

/** The check-PUK screen (start of the check-PUK host's graph). */
class CheckPukFragment : BaseFragment<CheckPukViewModel>() {
    private lateinit var binding: CheckPukBinding

    override fun createViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory)[CheckPukViewModel::class.java])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckPukBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun observeViewModel() {
        viewModel.passedEvent.observe(viewLifecycleOwner) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_puk_passed))
        }
    }
}
