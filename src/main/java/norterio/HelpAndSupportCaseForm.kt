package norterio

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norterio.android.features.help_and_support.ui.channel_select_dialog.model.HelpAndSupportChannelSelectModel
import com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model.HelpAndSupportSelectableListModel
import com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model.HelpAndSupportSelectableListResult
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentDate
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCasePlayboxListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseResponse
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/** What the case form offers for a number and case type: its Playboxes, the symptoms, the connections. */
data class HelpAndSupportCaseFormData(
    val playboxList: List<HelpAndSupportCasePlayboxListResponse.Playbox> = emptyList(),
    val symptoms: List<HelpAndSupportSelectableListModel> = emptyList(),
    val connections: List<HelpAndSupportSelectableListModel> = emptyList(),
    val channels: List<HelpAndSupportChannelSelectModel> = emptyList(),
    val suggestionDetail: String = ""
)

/**
 * The case form: the symptom, connection and Playbox chosen from the server's lists, the date the
 * problem began, the description (required) and a contact number. Submitting with no symptom or
 * no description shows the invalid-fields alert and sends nothing; the server's answer shows as
 * the success or the error alert.
 */
class HelpAndSupportCaseFormPlayboxViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val openDatePickerEvent = SingleLiveEvent<Unit>()
    val openAppointmentDateEvent = SingleLiveEvent<HelpAndSupportCaseFormAppointmentDateArgs>()
    val reportCaseSuccess = SingleLiveEvent<HelpAndSupportReportCaseResponse>()
    val reportCaseError = SingleLiveEvent<HelpAndSupportReportCaseResponse>()
    val reportCaseTimeout = SingleLiveEvent<ErrorResponse>()
    val submitEnabled = MutableLiveData<Boolean>()
    val playboxList = SingleLiveEvent<List<HelpAndSupportCasePlayboxListResponse.Playbox>>()
    val channelList = SingleLiveEvent<List<HelpAndSupportChannelSelectModel>>()
    val descriptionError = MutableLiveData<String?>()
    val symptomList = SingleLiveEvent<List<HelpAndSupportSelectableListModel>>()
    val serialText = MutableLiveData<String?>()
    val connectionList = SingleLiveEvent<List<HelpAndSupportSelectableListModel>>()
    val playboxSerialText = MutableLiveData<String?>()
    val invalidFieldsEvent = SingleLiveEvent<Unit>()
    val openSuggestionEvent = SingleLiveEvent<Unit>()
    val caseDetail = MutableLiveData<HelpAndSupportCaseDetailResponse>()
    val symptomText = MutableLiveData<String?>()
    val connectionText = MutableLiveData<String?>()
    val appointmentText = MutableLiveData<String?>()
    val channelText = MutableLiveData<String?>()

    private var form = HelpAndSupportCaseFormData()
    private var typedForm = false
    private var caseType: String = ""
    private var symptom: HelpAndSupportSelectableListModel? = null
    private var connection: HelpAndSupportSelectableListModel? = null
    private var playbox: HelpAndSupportCasePlayboxListResponse.Playbox? = null
    private var channels: List<HelpAndSupportChannelSelectModel> = emptyList()
    private var appointment: HelpAndSupportAppointmentDate? = null
    private var description: String? = null
    private var contact: String? = null

    private val number: String
        get() = session.activeNumber.orEmpty()

    private fun load(caseType: String?, then: (HelpAndSupportCaseFormData) -> Unit) {
        viewModelScope.launch {
            try {
                val data = api.getHelpCaseForm(number, caseType ?: this@HelpAndSupportCaseFormPlayboxViewModel.caseType)
                // The answer for the case type asked stands, in whatever order the answers come.
                if (caseType != null || !typedForm) form = data
                if (caseType != null) typedForm = true
                then(data)
            } catch (e: Exception) {
                AppLogger.d(e.message)
                reportCaseTimeout.value = ErrorResponse(description = e.message)
            }
        }
    }

    fun loadPlayboxes() = load(null) { data ->
        playbox = data.playboxList.firstOrNull { it.selected }
        playboxSerialText.value = playbox?.serialNo
    }

    fun loadConnections() = load(null) {}

    fun loadSymptoms(caseType: String?) {
        this.caseType = caseType.orEmpty()
        load(caseType) {}
    }

    fun loadCaseDetail(caseType: String?) = load(caseType) { data ->
        caseDetail.value = HelpAndSupportCaseDetailResponse(caseType = caseType.orEmpty(), suggestionDetail = data.suggestionDetail)
    }

    fun onPlayboxSerialClick() {
        playboxList.value = form.playboxList.map { it.copy(selected = it.serialNo == playbox?.serialNo) }
    }

    fun onSymptomClick() {
        symptomList.value = form.symptoms.map { it.copy(isSelected = it.value == symptom?.value) }
    }

    fun onConnectionClick() {
        connectionList.value = form.connections.map { it.copy(isSelected = it.value == connection?.value) }
    }

    /** The TV channels of the form's case type (a Playbox case's), to choose those with the problem. */
    fun onChannelClick() {
        channelList.value = form.channels
    }

    /**
     * A problem whose repair takes a technician's visit (the server offers slots for its symptom)
     * opens the appointment page with the free slots; any other, or none chosen yet, the
     * select-date dialog.
     */
    fun onAppointmentDateClick() {
        val symptomCode = symptom?.value ?: return openDatePickerEvent.call()
        viewModelScope.launch {
            try {
                val slots = api.getHelpAppointment(number, HelpAndSupportAppointmentRequest(symptomCode = symptomCode))
                if (slots.slotTime.isEmpty()) openDatePickerEvent.call()
                else openAppointmentDateEvent.value = HelpAndSupportCaseFormAppointmentDateArgs(
                    HelpAndSupportReportCaseRequest(caseCode = symptomCode, caseType = caseType, symptomCode = symptomCode), slots
                )
            } catch (e: Exception) {
                AppLogger.d(e.message)
                reportCaseTimeout.value = ErrorResponse(description = e.message)
            }
        }
    }

    fun onSuggestionClick() = openSuggestionEvent.call()

    fun onAppointmentDateSelected(date: HelpAndSupportAppointmentDate) {
        appointment = date
        appointmentText.value = "${date.date} ${date.slotTime.selectedTime}"
    }

    fun onChannelsSelected(channels: List<HelpAndSupportChannelSelectModel>?) {
        this.channels = channels.orEmpty()
        channelText.value = this.channels.joinToString(", ") { it.name }
    }

    fun onSymptomSelected(item: HelpAndSupportSelectableListModel) {
        symptom = item
        symptomText.value = item.name
    }

    fun onConnectionSelected(item: HelpAndSupportSelectableListModel) {
        connection = item
        connectionText.value = item.name
    }

    fun onPlayboxSelected(item: HelpAndSupportCasePlayboxListResponse.Playbox) {
        playbox = item
        playboxSerialText.value = item.serialNo
        serialText.value = item.serialNo
    }

    fun onUpdateDescription(text: String?) {
        description = text
        if (!text.isNullOrBlank()) descriptionError.value = null
    }

    fun onUpdateContact(text: String?) {
        contact = text
    }

    fun onSubmitClick() {
        if (description.isNullOrBlank()) descriptionError.value = REQUIRED
        if (description.isNullOrBlank() || symptom == null) {
            invalidFieldsEvent.call()
            return
        }
        val request = HelpAndSupportReportCaseRequest(
            appointmentDate = appointment?.date,
            appointmentTime = appointment?.slotTime?.selectedTime,
            caseCode = symptom?.value,
            caseType = caseType,
            connectionType = connection?.value,
            contactNo = contact?.filter { it.isDigit() }?.ifEmpty { null },
            playboxId = playbox?.serialNo,
            problemChannel = channels.joinToString(",") { it.number }.ifEmpty { null },
            problemDetail = description?.trim(),
            symptomCode = symptom?.value
        )
        submitEnabled.value = false
        viewModelScope.launch {
            try {
                reportCaseSuccess.value = api.reportHelpCase(number, request)
            } catch (e: HttpException) {
                val error = runCatching { e.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) } }.getOrNull()
                reportCaseError.value = HelpAndSupportReportCaseResponse(error?.description.orEmpty(), false, error?.code.orEmpty())
            } catch (e: Exception) {
                reportCaseTimeout.value = ErrorResponse(description = e.message)
            } finally {
                submitEnabled.value = true
            }
        }
    }

    companion object {
        const val REQUIRED = "REQUIRED"
    }
}

/** A date (and time) chosen in the select-date dialog, with the field it is for; the case form reads it. */
object HelpAndSupportSelectedDate : SingleLiveEvent<Pair<String?, Calendar>>()

/** The select-date dialog: the date and time shown in its picker. */
class HelpAndSupportCaseFormSelectDateDialogViewModel : ViewModel() {
    var selectedDate: Calendar = Calendar.getInstance()
        private set
    val selectedDateResult: MutableLiveData<Pair<String?, Calendar>> = HelpAndSupportSelectedDate

    fun updateSelectedDate(calendar: Calendar) {
        selectedDate = calendar
    }
}

/** The case form's view of the select-date dialog's answers. */
class HelpAndSupportDatePickerViewModel : ViewModel() {
    val selectedDate: LiveData<Pair<String?, Calendar>> = HelpAndSupportSelectedDate
}

/**
 * The selectable-list sheet (activity scope): the items shown with the one chosen, and the
 * selection submitted ([selectedResult], with the tag of the list it came from).
 */
class HelpAndSupportSelectableListViewModel @Inject constructor() : ViewModel() {
    val items = MutableLiveData<List<HelpAndSupportSelectableListModel>>()
    val selectedResult = SingleLiveEvent<HelpAndSupportSelectableListResult?>()
    private var tag: String? = null

    fun setItems(models: Array<HelpAndSupportSelectableListModel>, tag: String?) {
        this.tag = tag
        items.value = models.map { it.copy() }
    }

    fun getItemList(): List<HelpAndSupportSelectableListModel> = items.value.orEmpty()

    fun selectItem(model: HelpAndSupportSelectableListModel, index: Int) {
        items.value = getItemList().mapIndexed { i, item -> item.copy(isSelected = i == index) }
    }

    fun getSelectedItem(): HelpAndSupportSelectableListModel? = getItemList().firstOrNull { it.isSelected }

    fun getSelectedTag(): String? = tag

    fun submitSelection(item: HelpAndSupportSelectableListModel?, tag: String?) {
        selectedResult.value = HelpAndSupportSelectableListResult(item, tag)
    }
}

/** The sheet's submitted selection is kept by its own view model (the same activity-scoped one). */
typealias HelpAndSupportSelectableListActivityViewModel = HelpAndSupportSelectableListViewModel

/** The help alert dialog's answers under the case form's name. */
typealias HelpAndSupportAlertDialogViewModel = HelpAndSupportAlertDialogSharedViewModel

/** Keeps a contact number to digits, at most ten. */
class ContactTextWatcher : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val digits = s.filter { it.isDigit() }.take(10)
        if (digits.toString() != s.toString()) {
            editing = true
            s.replace(0, s.length, digits)
            editing = false
        }
    }
}

/** The select-date dialog's picker: a date and a time of day, reported together on each change. */
class HelpAndSupportDateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val datePicker = DatePicker(context).apply { id = R.id.help_support_date_picker }
    private val timePicker = TimePicker(context).apply { id = R.id.help_support_time_picker }
    private val listeners = ArrayList<(HelpAndSupportDateTimePicker, Date) -> Unit>()

    init {
        orientation = VERTICAL
        addView(View(context).apply { id = R.id.date_picker_selector }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        addView(datePicker)
        addView(timePicker)
        datePicker.init(datePicker.year, datePicker.month, datePicker.dayOfMonth) { _, _, _, _ -> changed() }
        timePicker.setOnTimeChangedListener { _, _, _ -> changed() }
    }

    fun setTypeface(typeface: Typeface?) {}

    fun addOnDateChangedListener(listener: (HelpAndSupportDateTimePicker, Date) -> Unit) {
        listeners.add(listener)
    }

    /** Sets the date and time shown (e.g. by a test), reported as a user's change. */
    fun setDate(calendar: Calendar) {
        timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = calendar.get(Calendar.MINUTE)
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        changed()
    }

    fun getDate(): Date = Calendar.getInstance().apply {
        set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
    }.time

    private fun changed() {
        val date = getDate()
        listeners.forEach { it(this, date) }
    }
}

/** The selectable-list sheet's rows: a name, marked when chosen; a tap chooses it. */
class SelectableListAdapter(
    private val onItemSelected: (HelpAndSupportSelectableListModel, Int) -> Unit
) : ListAdapter<HelpAndSupportSelectableListModel, SelectableListAdapter.Holder>(object : DiffUtil.ItemCallback<HelpAndSupportSelectableListModel>() {
    override fun areItemsTheSame(oldItem: HelpAndSupportSelectableListModel, newItem: HelpAndSupportSelectableListModel) = oldItem.value == newItem.value
    override fun areContentsTheSame(oldItem: HelpAndSupportSelectableListModel, newItem: HelpAndSupportSelectableListModel) = oldItem == newItem
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.selectableItemText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_selectable, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener { onItemSelected(item, holder.bindingAdapterPosition) }
    }
}

/** Follows the action of [directions] with its arguments. */
fun androidx.navigation.NavController.navigateTo(directions: androidx.navigation.NavDirections) = navigate(directions)

/** The image dialog's closing under the case form's name. */
typealias HelpAndSupportImageDialogViewModel = HelpAndSupportImageDialogSharedViewModel
