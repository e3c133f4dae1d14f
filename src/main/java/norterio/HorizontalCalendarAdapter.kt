package norterio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.norterio.library_usage_detail_horizontal_calendar.model.DateType
import org.joda.time.DateTime

/**
 * The horizontal calendar's list: one cell per day; a day with data reports its date when tapped,
 * a day without data is dimmed and ignores taps. The month name shows on a month's first and last day.
 */
class HorizontalCalendarAdapter(private val onDateClicked: (DateTime) -> Unit) :
    ListAdapter<DateType, HorizontalCalendarAdapter.DateViewHolder>(DIFF) {

    class DateViewHolder(val binding: ViewholderCalendarDateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_calendar_date, parent, false)
        )

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = getItem(position)
        val available = item is DateType.DataAvailable
        holder.binding.dayText.text = item.day.toString()
        holder.binding.monthText.text = if (item.isStartOrTheEnd()) item.month else ""
        holder.binding.root.isEnabled = available
        holder.binding.root.alpha = if (available) 1f else 0.4f
        holder.binding.root.setOnClickListener(if (available) ({ onDateClicked(item.date) }) else null)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DateType>() {
            override fun areItemsTheSame(oldItem: DateType, newItem: DateType) = oldItem.date == newItem.date
            override fun areContentsTheSame(oldItem: DateType, newItem: DateType) =
                oldItem.javaClass == newItem.javaClass && oldItem.date == newItem.date
        }
    }
}
