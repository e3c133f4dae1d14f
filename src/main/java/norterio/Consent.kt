package norterio

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.AgreementItemsInfo
import com.norterio.common.core.domain.loyalty.model.ConsentAgreementRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The consent page's arguments read lazily from its bundle (see androidx.navigation.NavArgsLazy). */
typealias ArgumentsLazy<Args> = androidx.navigation.NavArgsLazy<Args>

/** The consent page's answer to the screen that opened it: the same activity-scoped events. */
typealias ConsentViewModel = SharedEventConsentViewModel

/** Sends the consent's reference (the opener's code) as accepted; a null reference sends nothing. */
operator fun SingleLiveEvent<String>.invoke(value: String?) {
    if (value != null) this.value = value
}

/** One row of the consent page: a title, a message, or the related parties' row (which opens their list). */
data class ConsentItem(val text: String, val isInfo: Boolean = false)

/**
 * The consent page: the specifications asked for (from [consentInfo]), the choices made, and the
 * answer recorded on the server for the signed-in number. Accepting every one shown sends the
 * consent's reference ([confirmEvent]); a refusal is recorded and the page closes.
 */
class ConsentFragmentViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val session: UserSessionStore
) : ViewModel(), BackNavigator {
    lateinit var consentInfo: RedeemRequest

    val dismissEvent = SingleLiveEvent<Unit>()
    val confirmEvent = SingleLiveEvent<String>()
    val chooseTypeEvent = SingleLiveEvent<String>()
    val consentInfoEvent = SingleLiveEvent<String>()
    val consentItems = MutableLiveData<List<ConsentItem>>()
    val firstChoiceVisible = MutableLiveData(false)
    val secondChoiceVisible = MutableLiveData(false)
    val firstConsentAccepted = MutableLiveData<Boolean?>()
    val secondConsentAccepted = MutableLiveData<Boolean?>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()

    override val navigateBackEvent: LiveData<Unit> get() = dismissEvent

    /** The page's rows; with nothing to ask the consent counts as given. */
    fun loadConsent() {
        val specifications = consentInfo.specifications
        if (specifications.isEmpty()) {
            chooseTypeEvent.value = consentInfo.referenceId.orEmpty()
            return
        }
        val items = ArrayList<ConsentItem>()
        items.add(ConsentItem(specifications[0].invitationMessage))
        specifications.forEach {
            items.add(ConsentItem(it.privacyTitle))
            items.add(ConsentItem(it.privacyMessage))
        }
        if (!consentInfo.applicableParties.isNullOrEmpty()) items.add(ConsentItem(consentInfo.dialogTitle.orEmpty(), isInfo = true))
        consentItems.value = items
    }

    /** The related parties' row: who the data is shared with. */
    fun onItemClicked() {
        consentInfoEvent.value = consentInfo.applicableParties.orEmpty().joinToString("\n")
    }

    /** Records the choices; all accepted answers the opener, otherwise the page closes. */
    fun onConfirmClicked() {
        val number = session.activeNumber ?: return
        val choices = listOf(firstConsentAccepted.value == true, secondConsentAccepted.value == true)
        val items = consentInfo.specifications.take(2).mapIndexed { i, spec -> AgreementItemsInfo(spec.privacyProfileSpecificationId, choices[i]) }
        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            runCatching { api.recordConsent(number, ConsentAgreementRequest(items)) }
                .onSuccess { if (it.requireConsent) dismissEvent.call() else confirmEvent.value = consentInfo.referenceId.orEmpty() }
                .onFailure { errorMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }
}

/** The consent information dialog's answer (activity-scoped). */
class ConsentInfoDialogSharedViewModel : ViewModel() {
    val dialogResult = MutableLiveData<Int?>()
}

/** The consent page's rows; the related parties' row answers a tap. */
class ConsentAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<ConsentAdapter.Holder>() {
    private var items: List<ConsentItem> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(list: List<ConsentItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_consent_info_item, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        holder.text.setOnClickListener(if (item.isInfo) View.OnClickListener { onClick() } else null)
    }
}

/** The consent's information (who the data goes to); its OK answers [ConsentInfoDialogSharedViewModel]. */
class ConsentDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("description"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ViewModelProvider(requireActivity())[ConsentInfoDialogSharedViewModel::class.java].dialogResult.value = args.getInt("requestCode")
            }
            .create()
    }

    companion object {
        fun newInstance(requestCode: Int, title: String, description: String) = ConsentDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("requestCode", requestCode)
                putString("title", title)
                putString("description", description)
            }
        }
    }
}
