package norterio

import android.os.Bundle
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
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerRequest
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The passport member form's arguments: whether the card is added from the partner page, the member's passport number and name. */
data class PartnerPointVerifyPassPortFragmentArgs(val isNewCard: Boolean, val passportNumber: String, val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PartnerPointVerifyPassPortFragmentArgs(
            b.getBoolean("isNewCard"), b.getString("passportNumber").orEmpty(), b.getString("name").orEmpty()
        )
    }
}

/**
 * The member form of a partner for a member registered with a passport: the member's name and
 * passport number (one or two letters and 6 to 8 digits, checked before anything is sent);
 * confirming adds the partner for the number.
 */
class PartnerPointVerifyPassPortViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    private val error = SingleLiveEvent<String>()
    private val terms = SingleLiveEvent<Unit>()
    private val termsContent = MutableLiveData<String?>()
    private val success = SingleLiveEvent<Unit>()
    private val partner = MutableLiveData<ConfirmAddPartnerResponse?>()
    val name = MutableLiveData("")
    val passportNumber = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    private var args: PartnerPointVerifyPassPortFragmentArgs? = null

    fun errorMessage(): LiveData<String> = error
    fun termsClick(): LiveData<Unit> = terms
    fun termsText(): LiveData<String?> = termsContent
    fun confirmSuccess(): LiveData<Unit> = success
    fun partnerData(): LiveData<ConfirmAddPartnerResponse?> = partner

    fun setArgs(args: PartnerPointVerifyPassPortFragmentArgs) {
        this.args = args
    }

    fun initialize() {
        val args = args ?: return
        if (name.value.isNullOrEmpty()) name.value = args.name
        if (passportNumber.value.isNullOrEmpty()) passportNumber.value = args.passportNumber
        termsContent.value = PARTNER
    }

    fun onTermsClick() = terms.call()

    fun confirm() {
        val passport = passportNumber.value.orEmpty().trim().uppercase()
        if (!passport.matches(Regex("[A-Z]{1,2}\\d{6,8}"))) {
            error.value = "A passport number has one or two letters and 6 to 8 digits"
            return
        }
        val number = session.activeNumber
        if (number == null) {
            error.value = "Sign in to add a partner"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.confirmAddPartnerWithPassport(number, ConfirmAddPartnerRequest(PARTNER, passport)) }
                .onSuccess {
                    partner.value = it
                    success.call()
                }
                .onFailure { error.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    companion object {
        /** The partner whose member form this is. */
        const val PARTNER = "bangchak"
    }
}

/** The passport member form's views (layout/fragment_partnerpoint_verify_passport). */
open class FragmentPartnerpointVerifyPassportBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    private val nameText: TextView = root.findViewById(R.id.nameText)
    private val passportInput: EditText = root.findViewById(R.id.passportInput)
    private val termsButton: View = root.findViewById(R.id.termsButton)
    private val confirmButton: View = root.findViewById(R.id.confirmButton)

    var viewModel: PartnerPointVerifyPassPortViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.name.observe(owner) { nameText.text = it }
        passportInput.setText(vm.passportNumber.value)
        passportInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vm.passportNumber.value = s?.toString()
            }
        })
        termsButton.setOnClickListener { vm.onTermsClick() }
        confirmButton.setOnClickListener { vm.confirm() }
        vm.isLoading.observe(owner) { confirmButton.isEnabled = it != true }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointVerifyPassportBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_verify_passport, null, false))
    }
}
