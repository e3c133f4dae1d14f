package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The terms dialog's arguments: which terms ("login" unless named) and in which language. */
data class TermAndConditionsDialogFragmentArgs(val termType: String = "login", val language: String = "en") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("termType", termType)
        putString("language", language)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermAndConditionsDialogFragmentArgs(
            bundle.getString("termType") ?: "login",
            bundle.getString("language") ?: "en"
        )
    }
}

/** The terms dialog: its terms loaded from the server in the language asked for. */
class TermAndConditionsDialogViewModel @Inject constructor(private val service: TermsApiService) : ViewModel() {
    private val text = MutableLiveData<CharSequence>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    private var args = TermAndConditionsDialogFragmentArgs()

    fun content(): LiveData<CharSequence> = text

    fun setArgs(args: TermAndConditionsDialogFragmentArgs) {
        this.args = args
    }

    /** Loads the terms once (a dialog made again keeps those it has). */
    fun initForm() {
        if (text.value != null) return
        isLoading.value = true
        viewModelScope.launch {
            runCatching { service.getTerms(args.termType, args.language) }
                .onSuccess { text.value = it.termOfService; errorMessage.value = null }
                .onFailure { errorMessage.value = it.toErrorResponse().description }
            isLoading.value = false
        }
    }
}

/** The binding of layout/dialog_fragment_term_conditions. */
class DialogFragmentTermConditionsBindingImpl(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val container: LinearLayout = root.findViewById(R.id.termsContainer)
    val closeButton: View = root.findViewById(R.id.termsCloseButton)
    val contentText: TextView = root.findViewById(R.id.termsContentText)
    val progress: ProgressBar = root.findViewById(R.id.termsProgress)
    val errorText: TextView = root.findViewById(R.id.termsErrorText)

    var viewModel: TermAndConditionsDialogViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bindViews() {
        val vm = viewModel ?: return
        show(progress, live(vm.isLoading) == true)
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogFragmentTermConditionsBindingImpl(null, inflater.inflate(R.layout.dialog_fragment_term_conditions, null, false))
    }
}

typealias TermAndConditionsDialogBinding = DialogFragmentTermConditionsBindingImpl
