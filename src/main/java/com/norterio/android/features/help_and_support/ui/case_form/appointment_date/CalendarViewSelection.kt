package com.norterio.android.features.help_and_support.ui.case_form.appointment_date

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/** Selects [day] alone in the calendar ([selected]), or takes it out of the selection. */
internal fun MaterialCalendarView.I(day: CalendarDay, selected: Boolean) =
    if (selected) setSelectedDate(day) else setDateSelected(day, false)
