package norterio

import androidx.databinding.DataBindingComponent
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.cancellation.cancel.NdidCancellationFragment
import com.norterio.android.features.ndid.ui.cancellation.pin.NdidCancellationVerifyPinFragment
import com.norterio.common.core.domain.ndid.model.NdidCancellation
import com.norterio.common.core.domain.ndid.model.NdidVerificationPendingResponse
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// ---- Cancelling the citizen's NDID enrolment ----

data class NdidTerminateWithPinRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("pin") val pin: String,
)

interface NdidCancellationApiService {
    @GET("ndid/verification/pending")
    suspend fun pending(@Query("citizenId") citizenId: String): NdidVerificationPendingResponse

    /** Ends the enrolment; the PIN is checked as /ndid/pin/verify checks it; waiting requests refuse it (NDID-409). */
    @POST("ndid/terminate")
    suspend fun terminate(@Body request: NdidTerminateWithPinRequest): NdidAboutResponse
}

/** The cancel page's arguments (the graph's service and pinResult, and a cancellation already checked). */
data class NdidCancellationSharedViewModel(
    val service: String = "",
    val pinResult: String = "",
    val cancellation: NdidCancellation? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidCancellationSharedViewModel(
            b.getString("service").orEmpty(), b.getString("pinResult").orEmpty(),
            androidx.core.os.BundleCompat.getParcelable(b, "cancellation", NdidCancellation::class.java),
        )
    }
}

/** The yes/no question of the NDID pages (its look, its answers' texts and the request code of Yes). */
data class YesNoDialogParams(
    val title: String,
    val message: String,
    val negativeButtonText: String,
    val yesNoIconType: Int = 0,
    val headerBackgroundColorResId: Int = 0,
    val positiveButtonText: String,
    val descriptionDrawableResId: Int = 0,
    val resultCodeYes: Int = 0,
    val useDarkBackground: Boolean = false,
) {
    fun toBundle() = YesNoDialogArgs(
        message, title, positiveButtonLabel = positiveButtonText, negativeButtonLabel = negativeButtonText, requestCode = resultCodeYes
    ).toBundle()
}

/** The NDID pages' error dialog: an icon, its texts and the button that answers it. */
data class ErrorDialogParams(val iconType: Int = 0, val title: String, val message: String, val primaryBtnText: String) {
    fun toBundle() = Bundle().apply {
        putInt("iconType", iconType)
        putString("title", title)
        putString("message", message)
        putString("primaryBtnText", primaryBtnText)
    }
}

object IconResources {
    @JvmField val ic_ndid_cancel = R.drawable.ndidv_ic_cancel
    @JvmField val ic_ndid_error = R.drawable.ndidv_ic_cancel
}

object ColorResources {
    @JvmField val ndid_dialog_header_background = R.color.ndidv_dialog_header
}

/** The icon alert dialog's answer, to the page that opened it. */
class IconAlertDialogSharedEventViewModel : ViewModel() {
    val confirmEvent = SingleLiveEvent<Int?>()
}

/** The icon alert dialog ([ErrorDialogParams]): its button answers through [IconAlertDialogSharedEventViewModel]. */
class NdidIconAlertDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val answers = ViewModelProvider(requireActivity())[IconAlertDialogSharedEventViewModel::class.java]
        return AlertDialog.Builder(requireContext())
            .setIcon(args.getInt("iconType"))
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("primaryBtnText")) { _, _ -> answers.confirmEvent.value = 0 }
            .create()
    }
}

/** What the cancellation's verify-PIN page is handed (nothing of its own to inject). */
class Navigator @Inject constructor()

/**
 * The cancel page: Cancel NDID asks first; Yes checks that no partner's request is waiting (else
 * the error dialog leads to them) and goes on to the PIN step, which ends the enrolment.
 */
class NdidCancellationViewModel @Inject constructor(
    private val service: NdidCancellationApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val scrollToTopEvent = SingleLiveEvent<Unit>()
    val showCancelDialogEvent = SingleLiveEvent<Unit>()
    val showErrorDialogEvent = SingleLiveEvent<Unit>()
    val navigateEvent = SingleLiveEvent<Unit>()
    var args = NdidCancellationSharedViewModel()
        private set

    fun setSharedViewModel(args: NdidCancellationSharedViewModel) {
        this.args = args
    }

    fun onCancelClick() { showCancelDialogEvent.value = Unit }
    fun onScrollClick() { scrollToTopEvent.value = Unit }

    fun onDialogConfirmed() {
        viewModelScope.launch {
            runCatching { service.pending(flow.model.citizenId) }
                .onSuccess { if (it.requestItems.isEmpty()) navigateEvent.value = Unit else showErrorDialogEvent.value = Unit }
                .onFailure { showErrorDialogEvent.value = Unit }
        }
    }
}

/** The cancellation's PIN step: the right PIN ends the enrolment on the server; a wrong one is told, a locked one in the message dialog. */
class NdidCancellationVerifyPinViewModel @Inject constructor(
    myIds: MyIdsApiService,
    myIdsFlow: MyIdsFlow,
    private val service: NdidCancellationApiService,
    private val flow: NdidFlow,
) : MyIdsVerifyPinViewModel(myIds, myIdsFlow) {
    val defaultFlowEvent = SingleLiveEvent<Unit>()
    val backEvent: LiveData<Unit> get() = navigateBackEvent()
    val forgotPinEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()

    fun loadData() {
        resetState()
    }

    override fun onConfirm() = submitNdidPin(
        call = { service.terminate(NdidTerminateWithPinRequest(flow.model.citizenId, it)) },
        onRight = { defaultFlowEvent.value = Unit },
        onLocked = { messageEvent.value = it },
        clear = { pin.value = "" },
    )

    override fun onForgotPin() {
        forgotPinEvent.value = Unit
    }
}

/** layout/fragment_ndid_cancellation: what cancelling means, and Cancel NDID. */
open class NdidCancellationBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndidv_cancellation_app_bar)
    val titleText: TextView = root.findViewById(R.id.ndidv_cancellation_toolbar_title)
    val headerImage: View = root.findViewById(R.id.ndidv_cancellation_header)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidv_cancellation_scroll_top)
    val scrollView: NdidScrollView = root.findViewById(R.id.ndidv_cancellation_scroll)
    val cancelButton: Button = root.findViewById(R.id.ndidv_cancellation_cancel)
    var viewModel: NdidCancellationViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        cancelButton.setOnClickListener { vm.onCancelClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidCancellationBinding(inflater.inflate(R.layout.fragment_ndid_cancellation, null, false))
    }
}

@Module(includes = [NdidCancellationViewModels::class])
internal object NdidCancellationModule {
    @Provides
    fun ndidCancellationApiService(retrofit: Retrofit): NdidCancellationApiService = retrofit.create(NdidCancellationApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidCancellationVerifyPinFragment::class)
    fun cancellationPin(members: MembersInjector<NdidCancellationVerifyPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface NdidCancellationViewModels {
    @Binds @IntoMap @ViewModelKey(NdidCancellationViewModel::class)
    fun cancellation(viewModel: NdidCancellationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidCancellationVerifyPinViewModel::class)
    fun cancellationPin(viewModel: NdidCancellationVerifyPinViewModel): ViewModel
}
