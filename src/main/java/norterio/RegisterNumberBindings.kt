package norterio

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.login.model.OtpMethod
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import com.norterio.common.core.domain.shared.model.MobileCategory

/** Writes what is typed into [target]. */
private fun EditText.typeInto(target: () -> MutableLiveData<String>?) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val live = target() ?: return
        if (live.value != s.toString()) live.value = s.toString()
    }
})

/** A password field of the register page: [binding] holds its input and its format link. */
class RegisterPasswordField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Views(val etInput: EditText, val viewDescriptionAction: TextView)

    val binding: Views

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.d_reg_password_field, this, true)
        binding = Views(findViewById(R.id.regFieldInput), findViewById(R.id.regFieldDescription))
    }
}

/** The binding of layout/fragment_add_number_on_boarding. */
class FragmentAddNumberOnBoardingBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val numberText: TextView = root.findViewById(R.id.regOnboardingNumber)
    val errorText: TextView = root.findViewById(R.id.regOnboardingError)
    val nextButton: Button = root.findViewById(R.id.regOnboardingNext)
    val closeButton: Button = root.findViewById(R.id.regOnboardingClose)
    val progress: ProgressBar = root.findViewById(R.id.regOnboardingProgress)

    var viewModel: AddNumberOnBoardingViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        nextButton.setOnClickListener { viewModel?.onNextClicked() }
        closeButton.setOnClickListener { viewModel?.onCloseClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(numberText, formatPhoneNumber(live(vm.number)))
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
        val loading = live(vm.isLoading) == true
        show(progress, loading)
        nextButton.isEnabled = !loading
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentAddNumberOnBoardingBinding(null, inflater.inflate(R.layout.fragment_add_number_on_boarding, null, false))
    }
}

/** The binding of layout/fragment_register_my_ais: the number, the password and its confirmation. */
class FragmentRegisterNorteRioBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val numberText: TextView = root.findViewById(R.id.regRegisterNumber)
    val etPassword: RegisterPasswordField = root.findViewById(R.id.etPassword)
    val etConfirmPassword: RegisterPasswordField = root.findViewById(R.id.etConfirmPassword)
    val errorText: TextView = root.findViewById(R.id.regRegisterError)
    val registerButton: Button = root.findViewById(R.id.regRegisterButton)
    val termsLink: TextView = root.findViewById(R.id.regRegisterTerms)

    var viewModel: RegisterNorteRioViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        etPassword.binding.etInput.typeInto { viewModel?.password }
        etConfirmPassword.binding.etInput.typeInto { viewModel?.confirmPassword }
        show(etConfirmPassword.binding.viewDescriptionAction, false)
        registerButton.setOnClickListener { viewModel?.onRegisterClicked() }
        termsLink.setOnClickListener { viewModel?.onTermsClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(numberText, formatPhoneNumber(live(vm.number)))
        val error = live(vm.errorMessage)
        text(errorText, error?.let { root.context.getString(it) } ?: "")
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentRegisterNorteRioBinding(null, inflater.inflate(R.layout.fragment_register_my_ais, null, false))
    }
}

/** The toolbar of the terms of service (shown once they are scrolled down). */
class NorteRioToolbarBinding(val root: View)

/** The binding of layout/fragment_my_ais_terms: the terms text, accept and decline. */
class FragmentNorteRioTermsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val toolbar = NorteRioToolbarBinding(root.findViewById(R.id.regTermsToolbar))
    val scrollView: ScrollView = root.findViewById(R.id.regTermsScroll)
    val termsText: TextView = root.findViewById(R.id.regTermsText)
    val acceptButton: Button = root.findViewById(R.id.regTermsAccept)
    val declineButton: Button = root.findViewById(R.id.regTermsDecline)
    private var viewModel: NorteRioTermOfServiceViewModel? = null

    init {
        acceptButton.setOnClickListener { viewModel?.onAcceptClicked() }
    }

    fun setViewModel(viewModel: NorteRioTermOfServiceViewModel) {
        this.viewModel = viewModel
        changed()
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val loading = live(vm.isLoading) == true
        acceptButton.isEnabled = !loading && live(vm.termResponse) != null
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNorteRioTermsBinding(null, inflater.inflate(R.layout.fragment_my_ais_terms, null, false))
    }
}

/** The numbers of a holder: each number, registered ones marked; the last row adds another number. */
class VerifyChildNumberAdapter(private val onAddNumberClicked: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var numbers: List<MyNumberItemResponse> = emptyList()
    private var registered: List<String> = emptyList()

    /** Hears a tap on a number not registered yet. */
    var onNumberClicked: ((MyNumberItemResponse) -> Unit)? = null

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun updateItems(numbers: List<MyNumberItemResponse>, registered: List<String>) {
        this.numbers = numbers
        this.registered = registered
        notifyDataSetChanged()
    }

    override fun getItemCount() = numbers.size + 1

    override fun getItemViewType(position: Int) = if (position < numbers.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.viewholder_child_number else R.layout.d_reg_viewholder_add_number
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position >= numbers.size) {
            view.setOnClickListener { onAddNumberClicked() }
            return
        }
        val item = numbers[position]
        val isRegistered = item.number in registered
        view.findViewById<TextView>(R.id.regChildNumber).text = formatPhoneNumber(item.number)
        view.findViewById<TextView>(R.id.regChildStatus).setText(
            when {
                item.masterFlg == "Y" -> R.string.d_reg_number_master
                isRegistered -> R.string.d_reg_number_registered
                else -> R.string.d_reg_number_verify
            }
        )
        view.setOnClickListener { if (!isRegistered) onNumberClicked?.invoke(item) }
    }
}

/** The binding of layout/fragment_ais_number: the holder's numbers in a list under an app bar. */
class FragmentAisNumberBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val appBar: AppBarLayout = root.findViewById(R.id.regNumbersAppBar)
    val titleTextView: TextView = root.findViewById(R.id.regNumbersTitle)
    val headerText: TextView = root.findViewById(R.id.regNumbersHeader)
    val errorText: TextView = root.findViewById(R.id.regNumbersError)
    val recyclerView: RecyclerView = root.findViewById(R.id.regNumbersList)

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
    }

    var viewModel: com.norterio.android.features.register_my_ais.ui.verify_child_number.VerifyChildNumberViewModel? = null
        set(value) {
            field = value
            changed()
        }

    /** Whether the account was just made (the new-number flow). */
    var sharedState: LiveData<Boolean>? = null
        set(value) {
            field = value
            changed()
        }

    var adapter: VerifyChildNumberAdapter? = null
        set(value) {
            field = value
            recyclerView.adapter = value
            changed()
        }

    override fun bindViews() {
        val vm = viewModel ?: return
        adapter?.onNumberClicked = vm::onNumberClicked
        val isNew = sharedState?.let { live(it) } == true
        headerText.setText(if (isNew) R.string.d_reg_numbers_header_new else R.string.d_reg_numbers_header)
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentAisNumberBinding(null, inflater.inflate(R.layout.fragment_ais_number, null, false))
    }
}

/** The binding of layout/d_reg_fragment_child_otp: the number, the OTP field and its error. */
class VerifyChildNumberOtpBinding(root: View) : PkgBinding(null, root) {
    val numberText: TextView = root.findViewById(R.id.regOtpNumber)
    val accountText: TextView = root.findViewById(R.id.regOtpAccount)
    val referenceText: TextView = root.findViewById(R.id.regOtpReference)
    val otpInput: EditText = root.findViewById(R.id.regOtpInput)
    val errorText: TextView = root.findViewById(R.id.regOtpError)
    val verifyButton: Button = root.findViewById(R.id.regOtpVerify)

    var viewModel: VerifyChildNumberOtpViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        otpInput.typeInto { viewModel?.otp }
        verifyButton.setOnClickListener { viewModel?.verifyOtp() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(numberText, formatPhoneNumber(vm.otpArgs.number))
        text(accountText, root.context.getString(R.string.d_reg_otp_account, formatPhoneNumber(live(vm.primaryValue))))
        val reference = live(vm.referenceId)
        text(referenceText, reference?.let { root.context.getString(R.string.d_reg_otp_reference, it) } ?: "")
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
        verifyButton.isEnabled = live(vm.isLoading) != true && reference != null
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = VerifyChildNumberOtpBinding(inflater.inflate(R.layout.d_reg_fragment_child_otp, null, false))
    }
}

/** The binding of layout/fragment_add_more_number: the number to add and its category, or the exceeded page. */
class FragmentAddMoreNumberBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val form: View = root.findViewById(R.id.regMoreForm)
    val numberInput: EditText = root.findViewById(R.id.regMoreNumberInput)
    val categoryGroup: RadioGroup = root.findViewById(R.id.regMoreCategory)
    val errorText: TextView = root.findViewById(R.id.regMoreError)
    val addButton: Button = root.findViewById(R.id.regMoreAdd)
    val exceededText: TextView = root.findViewById(R.id.regMoreExceeded)
    val newNumberButton: Button = root.findViewById(R.id.regMoreNewNumber)
    val closeButton: Button = root.findViewById(R.id.regMoreClose)

    var viewModel: AddMoreNumberViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        numberInput.typeInto { viewModel?.msisdn }
        categoryGroup.setOnCheckedChangeListener { _, id ->
            val category = when (id) {
                R.id.regMorePostpaid -> MobileCategory.POST_PAID
                R.id.regMoreFiber -> MobileCategory.FIBER
                else -> MobileCategory.PRE_PAID
            }
            viewModel?.category?.let { if (it.value != category) it.value = category }
        }
        addButton.setOnClickListener { viewModel?.onAddClicked() }
        newNumberButton.setOnClickListener { viewModel?.onNewNumberClicked() }
        closeButton.setOnClickListener { viewModel?.onCloseClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val exceeded = live(vm.isExceeded) == true
        show(form, !exceeded)
        show(exceededText, exceeded)
        text(exceededText, root.context.getString(R.string.d_reg_exceeded, live(vm.maxNumbers) ?: 0))
        val checked = when (live(vm.category)) {
            MobileCategory.POST_PAID -> R.id.regMorePostpaid
            MobileCategory.FIBER -> R.id.regMoreFiber
            else -> R.id.regMorePrepaid
        }
        if (categoryGroup.checkedRadioButtonId != checked) categoryGroup.check(checked)
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
        addButton.isEnabled = !exceeded && live(vm.isLoading) != true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentAddMoreNumberBinding(null, inflater.inflate(R.layout.fragment_add_more_number, null, false))
    }
}

/** The binding of layout/fragment_register_my_ais_success. */
class FragmentRegisterNorteRioSuccessBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val doneButton: Button = root.findViewById(R.id.regSuccessDone)
    private var viewModel: RegisterNorteRioSuccessViewModel? = null

    init {
        doneButton.setOnClickListener { viewModel?.onDoneClicked() }
    }

    fun setViewModel(viewModel: RegisterNorteRioSuccessViewModel) {
        this.viewModel = viewModel
        changed()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentRegisterNorteRioSuccessBinding(null, inflater.inflate(R.layout.fragment_register_my_ais_success, null, false))
    }
}

/** The binding of layout/fragment_register_select_otp_method: one choice per method the account has. */
class FragmentRegisterSelectOtpMethodBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val methodGroup: RadioGroup = root.findViewById(R.id.regMethodGroup)
    val primaryOption: RadioButton = root.findViewById(R.id.regMethodPrimary)
    val emailOption: RadioButton = root.findViewById(R.id.regMethodEmail)
    val nextButton: Button = root.findViewById(R.id.regMethodNext)
    var viewModel: SelectOtpMethodViewModel? = null
        @JvmName("assignViewModel") set(value) {
            field = value
            changed()
        }

    init {
        methodGroup.setOnCheckedChangeListener { _, id ->
            val method = if (id == R.id.regMethodEmail) OtpMethod.EMAIL else OtpMethod.PRIMARY
            viewModel?.selectedMethod?.let { if (it.value != method) it.value = method }
        }
        nextButton.setOnClickListener { viewModel?.onNextClicked() }
    }

    fun setViewModel(viewModel: SelectOtpMethodViewModel) {
        this.viewModel = viewModel
        changed()
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val methods = live(vm.offeredMethods).orEmpty()
        show(emailOption, OtpMethod.EMAIL in methods)
        val checked = if (live(vm.selectedMethod) == OtpMethod.EMAIL) R.id.regMethodEmail else R.id.regMethodPrimary
        if (methodGroup.checkedRadioButtonId != checked) methodGroup.check(checked)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentRegisterSelectOtpMethodBinding(null, inflater.inflate(R.layout.fragment_register_select_otp_method, null, false))
    }
}

typealias FragmentAddNumberOnboardingBinding = FragmentAddNumberOnBoardingBinding

typealias VerifyChildNumberBinding = FragmentAisNumberBinding

typealias NorteRioTermOfServiceBinding = FragmentNorteRioTermsBinding

typealias RegisterNorteRioSuccessBinding = FragmentRegisterNorteRioSuccessBinding

typealias SelectOtpMethodBinding = FragmentRegisterSelectOtpMethodBinding

/** The binding of layout/layout_verify_number_header: the top of the holder's numbers. */
class LayoutVerifyNumberHeaderBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/viewholder_child_number: a number of the holder. */
class ViewholderChildNumberBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/viewholder_header_child_number. */
class ViewholderHeaderChildNumberBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/layout_12call_mobile_category. */
class Layout12CallMobileCategoryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/layout_all_mobile_category. */
class LayoutAllMobileCategoryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/layout_fiber_mobile_category. */
class LayoutFiberMobileCategoryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/layout_postpaid_mobile_category. */
class LayoutPostpaidMobileCategoryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)
