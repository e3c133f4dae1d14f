package norterio

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentDate
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentRequest
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentSlotTime
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseRequest
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The appointment page opened with the case form's data so far and the server's visit slots. */
data class HelpAndSupportCaseFormAppointmentDateArgs(
    val formData: HelpAndSupportReportCaseRequest,
    val response: HelpAndSupportAppointmentResponse
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("formData", formData)
        putParcelable("response", response)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpAndSupportCaseFormAppointmentDateArgs(
            BundleCompat.getParcelable(bundle, "formData", HelpAndSupportReportCaseRequest::class.java)!!,
            BundleCompat.getParcelable(bundle, "response", HelpAndSupportAppointmentResponse::class.java)!!
        )
    }
}

/** The help activity's answers that outlive its pages: the visit date and slot chosen on the appointment page. */
class HelpAndSupportCaseActivityViewModel : ViewModel() {
    val appointmentDate = MutableLiveData<HelpAndSupportAppointmentDate>()
}

/**
 * The appointment page: a day of the server's range and one of its free slots. A day the user
 * picks asks the server for that day's slots (for the form's symptom); Next hands the date with
 * its slot back, and stays off until a free slot is chosen.
 */
class HelpAndSupportCaseFormAppointmentDateViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val dateLiveData = SingleLiveEvent<HelpAndSupportAppointmentDate>()
    val responseLiveData = MutableLiveData<HelpAndSupportAppointmentResponse>()
    val nextEnabled = MutableLiveData(false)
    val dateFormatPattern = "MMMM yyyy"

    private var formData: HelpAndSupportReportCaseRequest? = null
    private var date: HelpAndSupportAppointmentDate? = null
    private var slot: HelpAndSupportAppointmentSlotTime? = null

    fun setFormData(formData: HelpAndSupportReportCaseRequest) {
        this.formData = formData
    }

    /** [isDefault]: the server's default day, whose slots came with the page. */
    fun setDate(date: HelpAndSupportAppointmentDate?, isDefault: Boolean) {
        this.date = date
        slot = null
        nextEnabled.value = false
        if (isDefault || date == null) return
        viewModelScope.launch {
            try {
                responseLiveData.value = api.getHelpAppointment(
                    session.activeNumber.orEmpty(),
                    HelpAndSupportAppointmentRequest(date.dateTime, formData?.symptomCode)
                )
            } catch (e: Exception) {
                AppLogger.d(e.message)
                if (this@HelpAndSupportCaseFormAppointmentDateViewModel.date === date) {
                    this@HelpAndSupportCaseFormAppointmentDateViewModel.date = null
                }
            }
        }
    }

    /** A booked slot (no appointment flag) can't be chosen. */
    fun selectSlot(slot: HelpAndSupportAppointmentSlotTime) {
        if (!slot.appointmentFlag || slot.selectedTime.isBlank()) return
        this.slot = slot
        nextEnabled.value = date != null
    }

    fun goNext() {
        val date = date ?: return
        val slot = slot ?: return
        date.slotTime = slot
        formData?.appointmentDate = date.date
        formData?.appointmentTime = slot.selectedTime
        dateLiveData.value = date
    }
}

/** Marks one day of the appointment calendar (the default or the chosen one). */
class DateDecorator(context: Context, private val day: CalendarDay) : DayViewDecorator {
    private val background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, R.color.appt_date_highlight))
    }

    override fun shouldDecorate(day: CalendarDay) = day == this.day

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(background)
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}

/** The calendar's month title in [pattern]. */
class PatternTitleFormatter(private val pattern: String?) : TitleFormatter {
    override fun format(day: CalendarDay): CharSequence =
        SimpleDateFormat(pattern ?: "MMMM yyyy", Locale.getDefault()).format(day.date)
}

/** The day's visit slots; a free one is chosen with a tap (marked selected), a booked one is shown off. */
class SlotTimeAdapter : ListAdapter<HelpAndSupportAppointmentSlotTime, SlotTimeAdapter.Holder>(
    object : DiffUtil.ItemCallback<HelpAndSupportAppointmentSlotTime>() {
        override fun areItemsTheSame(oldItem: HelpAndSupportAppointmentSlotTime, newItem: HelpAndSupportAppointmentSlotTime) =
            oldItem.selectedTime == newItem.selectedTime
        override fun areContentsTheSame(oldItem: HelpAndSupportAppointmentSlotTime, newItem: HelpAndSupportAppointmentSlotTime) =
            oldItem == newItem
    }
) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var listener: ((HelpAndSupportAppointmentSlotTime) -> Unit)? = null

    fun setOnSlotSelectedListener(listener: (HelpAndSupportAppointmentSlotTime) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.appt_item_slot_time, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val slot = getItem(position)
        holder.text.text = slot.selectedTime
        holder.text.isEnabled = slot.appointmentFlag
        holder.text.isSelected = slot.selected
        holder.text.setOnClickListener(if (!slot.appointmentFlag) null else {
            {
                currentList.forEach { it.selected = it === slot }
                notifyDataSetChanged()
                listener?.invoke(slot)
            }
        })
    }
}
