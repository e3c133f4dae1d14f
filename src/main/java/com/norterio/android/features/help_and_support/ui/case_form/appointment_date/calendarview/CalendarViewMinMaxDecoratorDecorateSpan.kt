/*
 * Declares a foreground-color text span fixed to color value 0, with a protected constructor.
 */
package com.norterio.android.features.help_and_support.ui.case_form.appointment_date.calendarview

import android.text.style.ForegroundColorSpan

class CalendarViewMinMaxDecoratorDecorateSpan protected constructor(): ForegroundColorSpan(0)
