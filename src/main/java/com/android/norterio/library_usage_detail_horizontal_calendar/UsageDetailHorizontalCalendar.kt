package com.android.norterio.library_usage_detail_horizontal_calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.norterio.library_usage_detail_horizontal_calendar.model.DateType
import org.joda.time.DateTime as CalendarDate
import norterio.HorizontalCalendarAdapter
import norterio.R

class UsageDetailHorizontalCalendar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val contentView: View

    private var availableDates = emptyList<CalendarDate>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.layout_horizontal_calendar, this)
    }

    // Builds one entry per day from startDate's day through endDate's day, both ends included,
    // whatever the times of day; returns an empty list when startDate falls on a later day than
    // endDate. For example, the 1st to the 3rd gives three entries.
    fun createDateTypes(startDate: CalendarDate, endDate: CalendarDate): List<DateType> {
        var date = startDate
        val list = mutableListOf<DateType>()
        while (!date.withTimeAtStartOfDay().isAfter(endDate.withTimeAtStartOfDay())) {
            if (isAvailable(date)) {
                list.add(DateType.DataAvailable(date))
            } else {
                list.add(DateType.DataNotAvailable(date))
            }
            date = date.plusDays(1)
        }
        return list
    }

    fun showCalendar(
        startDate: CalendarDate,
        endDate: CalendarDate,
        availableDates: List<CalendarDate>,
        onDateClicked: (line: CalendarDate) -> Unit
    ) {
        // Save available dates list
        this.availableDates = availableDates

        // Each call installs a new adapter, replacing any list shown before.
        val adapter = HorizontalCalendarAdapter { onDateClicked(it) }
        // availableDates has to be assigned before this call, because createDateTypes reads it
        // through isAvailable.
        adapter.submitList(createDateTypes(startDate, endDate))
        contentView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    fun isAvailable(date: CalendarDate): Boolean {
        // The date is cut to the start of its day before the lookup, so a stored date only matches
        // if it also carries that start-of-day time.
        return date.withTimeAtStartOfDay() in availableDates
    }
}
