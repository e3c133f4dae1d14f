package norterio

import androidx.databinding.DataBindingComponent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.ndid.ui.verification.terms.NdidVerificationTermsFragment
import com.norterio.common.core.domain.ndid.model.NdidVerificationPending
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The terms of a partner's identity request: the chosen request (else the first one waiting) and
 * the verification terms from the server; Verify goes to the PIN, the face button to the face
 * check, Cancel asks in the cancel dialog and then shows the next request waiting.
 */
class NdidVerificationTermsViewModel @Inject constructor(
    private val service: NdidApiService,
    private val verificationService: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel() {
    val faceRecognizeEvent = SingleLiveEvent<Unit>()
    val verifyEvent = SingleLiveEvent<Unit>()
    val resetScrollEvent = SingleLiveEvent<Unit>()
    val pendingCancelEvent = SingleLiveEvent<NdidVerificationPending>()
    val termsTextEvent = SingleLiveEvent<CharSequence>()
    val termsText = MutableLiveData<CharSequence>()
    val pending = MutableLiveData<NdidVerificationPending?>()
    val errorMessage = MutableLiveData<String?>()

    fun loadTerms() {
        viewModelScope.launch {
            runCatching { service.getTerms("verification") }
                .onSuccess { termsText.value = it.tcMessage; termsTextEvent.value = it.tcMessage }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    fun loadPendingVerification() {
        val selected = state.selected
        if (selected != null) pending.value = selected else loadNextWaiting()
    }

    /** The chosen request was cancelled (in the cancel dialog): the next one waiting takes its place. */
    fun cancelVerification() {
        state.selected = null
        pending.value = null
        loadNextWaiting()
        resetScrollEvent.value = Unit
    }

    private fun loadNextWaiting() {
        viewModelScope.launch {
            runCatching { verificationService.pending(flow.model.citizenId) }
                .onSuccess { answer ->
                    val first = answer.requestItems.firstOrNull()
                    state.selected = first
                    flow.enrollmentInfo = first?.services?.firstOrNull { it.serviceOutputValue != null }?.serviceOutputValue
                    pending.value = first
                }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    fun onVerifyClick() { if (pending.value != null) verifyEvent.value = Unit }
    fun onFaceClick() { if (pending.value != null) faceRecognizeEvent.value = Unit }
    fun onCancelClick() { pending.value?.let { pendingCancelEvent.value = it } }
    fun onScrollClick() { resetScrollEvent.value = Unit }
}

/**
 * layout/fragment_ndid_verification_terms: the request's requester, the terms, Verify, face and
 * Cancel (Verify and Cancel on once the terms are read to their end, at once when too short to scroll).
 */
open class NdidVerificationTermsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutAppBar: AppBarLayout = root.findViewById(R.id.ndidt_terms_app_bar)
    val NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView: ScrollView = root.findViewById(R.id.ndidt_terms_scroll)
    val NdidVerificationTermsDescription: TextView = root.findViewById(R.id.ndidt_terms_text)
    val progressLayoutView: View = root.findViewById(R.id.ndidt_terms_progress)
    val toolbar: View = root.findViewById(R.id.ndidt_terms_toolbar)
    val requesterText: TextView = root.findViewById(R.id.ndidt_terms_requester)
    val submitButton: Button = root.findViewById(R.id.ndidt_terms_verify)
    val faceButton: Button = root.findViewById(R.id.ndidt_terms_face)
    val cancelButton: Button = root.findViewById(R.id.ndidt_terms_cancel)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidt_terms_scroll_top)
    var viewModel: NdidVerificationTermsViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(requesterText, live(vm.pending)?.requester)
        submitButton.setOnClickListener { vm.onVerifyClick() }
        faceButton.setOnClickListener { vm.onFaceClick() }
        cancelButton.setOnClickListener { vm.onCancelClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
        if (live(vm.termsText) != null) {
            val scroll = NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
            scroll.post {
                if (!scroll.canScrollVertically(1)) {
                    submitButton.isEnabled = true
                    cancelButton.isEnabled = true
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidVerificationTermsBinding(inflater.inflate(R.layout.fragment_ndid_verification_terms, null, false))
    }
}

@Module(includes = [NdidtModule.ViewModels::class])
internal object NdidtModule {
    @Provides
    @IntoMap
    @ClassKey(NdidVerificationTermsFragment::class)
    fun terms(members: MembersInjector<NdidVerificationTermsFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Module
    interface ViewModels {
        @Binds @IntoMap @ViewModelKey(NdidVerificationTermsViewModel::class)
        fun terms(viewModel: NdidVerificationTermsViewModel): ViewModel
    }
}
