package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.norterio.common.core.domain.loyalty.model.CheckStatusKpointRequest
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import com.norterio.common.core.domain.loyalty.model.PartnerPointUrlInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The K Point form's arguments (the partner list sends the partner's logo and name, and whether the
 * partner is added from the partner page); the two flags of other ways in default to false.
 */
data class PartnerPointVerifyWithKpointArgs(
    val logo: String?,
    val name: String,
    val isNewCard: Boolean,
    val fromPartnerTMN: Boolean = false,
    val fromCheckNumberPartnerError: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PartnerPointVerifyWithKpointArgs(
            b.getString("logo"), b.getString("name").orEmpty(), b.getBoolean("isNewCard"),
            b.getBoolean("fromPartnerTMN"), b.getBoolean("fromCheckNumberPartnerError")
        )
    }
}

/** A K Point sign-in started on the partner's page: its transaction and token, the partner's logo. */
data class KpointAuthTransaction(val tnxId: String, val tokenId: String, val logo: String?, val isFromAddPartner: Boolean?)

/** The K Point sign-in the partner's page is open for; the form reads it when it shows again. */
object MainActivityBridgeViewModel {
    var authenTransaction: KpointAuthTransaction? = null
}

/** The signed-in number's loyalty member id (the number itself). */
class LoyaltyIdSessionController(private val session: UserSessionStore) {
    fun getMemberId(): String? = session.activeNumber
}

/**
 * The K Point form: connecting starts a sign-in at the server and opens the partner's sign-in page;
 * when the form shows again it asks whether the member signed in there, and K Point is added.
 */
class PartnerPointVerifyWithKpointViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    var args: PartnerPointVerifyWithKpointArgs? = null
    var fromPartnerTMN = false
    val loyaltyIdSessionController = LoyaltyIdSessionController(session)
    val linkText = MutableLiveData<Any>()
    private val kpointDialog = SingleLiveEvent<Any>()
    val goToPartnerPage = SingleLiveEvent<Any>()
    val removePartnerNumberSuccess = SingleLiveEvent<Unit>()
    val confirmAddPartnerResponse = MutableLiveData<ConfirmAddPartnerResponse?>()
    val isLoading = MutableLiveData(false)
    private var urlInfo: PartnerPointUrlInfo? = null

    fun goToKpointDialog(): SingleLiveEvent<Any> = kpointDialog

    fun getAuthenTransactionId(): KpointAuthTransaction? = MainActivityBridgeViewModel.authenTransaction

    fun getPartnerPointUrlInfo(): PartnerPointUrlInfo? = urlInfo

    fun clearMainActivityBridgeViewModel() {
        MainActivityBridgeViewModel.authenTransaction = null
    }

    fun clear() {
        clearMainActivityBridgeViewModel()
        urlInfo = null
    }

    /** Whether the form was opened from the partner page to add K Point (that page gets it back). */
    fun isStatusLess80(): Boolean = args?.isNewCard == true

    /** Starts the sign-in at the server and opens the partner's sign-in page. */
    fun connect() {
        val number = session.activeNumber
        if (number == null) {
            kpointDialog.value = "Sign in to add a partner"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.startKpoint(number) }
                .onSuccess {
                    val url = it.get("url").asString
                    linkText.value = "K Point sign-in: $url"
                    // The form clears the bridge as it opens the partner's page (the observer runs
                    // here), so the new sign-in is kept after that, for the form's next resume.
                    goToPartnerPage.value = url
                    MainActivityBridgeViewModel.authenTransaction =
                        KpointAuthTransaction(it.get("tnxId").asString, it.get("tokenId").asString, args?.logo, true)
                }
                .onFailure { kpointDialog.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    /** Asks whether the member signed in at K Point; K Point is added then, else the answer is shown. */
    fun enableNavigateAppPartner() {
        val transaction = getAuthenTransactionId() ?: return
        val number = session.activeNumber ?: return
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.checkStatusKpoint(number, CheckStatusKpointRequest(transaction.tnxId, transaction.tokenId)) }
                .onSuccess {
                    clearMainActivityBridgeViewModel()
                    confirmAddPartnerResponse.value = it
                    removePartnerNumberSuccess.call()
                }
                .onFailure { kpointDialog.value = serverMessage(it) }
            isLoading.value = false
        }
    }
}

/** The K Point form's views (layout/fragment_partnerpoint_verify_with_kpoint). */
open class FragmentPartnerpointVerifyWithKpointBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    val toolbartext: TextView = root.findViewById(R.id.toolbartext)
    val linkText: TextView = root.findViewById(R.id.linkText)
    private val logoText: TextView = root.findViewById(R.id.logoText)
    private val connectButton: View = root.findViewById(R.id.connectButton)

    var logo: String? = null
        set(value) {
            field = value
            logoText.text = value
        }

    var viewModel: PartnerPointVerifyWithKpointViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        connectButton.setOnClickListener { vm.connect() }
        vm.isLoading.observe(owner) { connectButton.isEnabled = it != true }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointVerifyWithKpointBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_verify_with_kpoint, null, false))
    }
}

/** A K Point message (a partner-point message with its request code). */
object KpointDialogFragment {
    fun newInstance(requestCode: Int, message: String?) =
        PartnerPointInfoDialogFragment.newInstance(requestCode, null, message)
}
