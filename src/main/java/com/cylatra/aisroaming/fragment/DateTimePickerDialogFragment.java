/*
 * Shows a dialog with a date picker and a 24-hour time picker, seeded from a Calendar passed in
 * through newInstance and limited to a window from five days ago to 32 days ahead. onCreate reads
 * the arguments and the host listener, then onCreateDialog looks up the pickers, sets the date
 * limits and seeds the time, in that order. Listeners on both pickers pull the time back inside
 * the limit's time of day when the chosen date is the first or last allowed day. Pressing OK
 * writes the picked date and time into the passed Calendar and hands it to the host activity.
 */
package com.cylatra.aisroaming.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.countries.TimeZoneOffset;
import com.cylatra.aisroaming.utils.BuildThings;

import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcels;

public class DateTimePickerDialogFragment extends DialogFragment
    implements DialogInterface.OnClickListener {
  public static final String TAG = "DateTimePicker";


  TimePicker timePicker;
  DatePicker datePicker;

  /**
   * These four fields are copied from the passed TimeZoneOffset in onCreate.
   */
  int localHour;
  int localMinute;
  int foreignHour;
  int foreignMinute;
  public static final String CALENDAR_BY_USER = "calendar";
  public static final String TIMEZONE_OFFSET = "timezone_offset";
  public static final String LOCALE="locale";

  OnDateTimeSetListener onDateTimeSetListener;

  public DateTimePickerDialogFragment() {
  }

  public interface OnDateTimeSetListener {
    void onDateTimeSet(Calendar calendar);
  }

  Calendar calendarChosenByUser;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity must implement OnDateTimeSetListener, or this cast throws
    // ClassCastException.
    onDateTimeSetListener = (OnDateTimeSetListener) getActivity();
    calendarChosenByUser = Calendar.getInstance();
    // The arguments must come from newInstance. The Calendar read here is the same object that
    // sendCalendar later changes and returns.
    calendarChosenByUser = (Calendar) getArguments().getSerializable(CALENDAR_BY_USER);
    TimeZoneOffset timeZoneOffset =
        Parcels.unwrap(getArguments().getParcelable(TIMEZONE_OFFSET));
    localHour = timeZoneOffset.getLocalHour();
    localMinute = timeZoneOffset.getLocalMinute();
    foreignHour = timeZoneOffset.getForeignHour();
    foreignMinute = timeZoneOffset.getForeignMinute();

    String locale = getArguments().getString(LOCALE);
    // This changes the process-wide default locale, not just this dialog's, and the change stays
    // after the dialog closes.
    Locale.setDefault(new Locale(locale));
  }

  public static DateTimePickerDialogFragment newInstance(Calendar calendarSelectedByUser,
                                                         TimeZoneOffset timeZoneOffset,String locale) {
    DateTimePickerDialogFragment timePickerDialogFragment = new DateTimePickerDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(CALENDAR_BY_USER, calendarSelectedByUser);
    bundle.putParcelable(TIMEZONE_OFFSET, Parcels.wrap(timeZoneOffset));
    bundle.putString(LOCALE,locale);
    timePickerDialogFragment.setArguments(bundle);
    return timePickerDialogFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case Dialog.BUTTON_POSITIVE:
        sendCalendar();
        break;
      case Dialog.BUTTON_NEGATIVE:
        // Cancel goes through the activity's back handling instead of only dismissing the dialog.
        getActivity().onBackPressed();
        break;
      default:
        break;
    }
  }

  @NonNull @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity())
        .inflate(R.layout.roaming_date_picker_both_date_time, null);
    // initializeViews must run first because the next two steps use the pickers it looks up.
    initializeViews(view);
    createConstraints(view);
    setTimeAtStart();

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setPositiveButton(R.string.roaming_dialog_ok, this)
        .setNegativeButton(R.string.roaming_dialog_cancel, this)
        .setView(view)
        .setTitle(getActivity().getString(R.string.roaming_please_select));

    return builder.create();
  }

  void initializeViews(View v) {
    datePicker = (DatePicker) v.findViewById(R.id.datePicker1);
    timePicker = (TimePicker) v.findViewById(R.id.timePicker1);
    timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
      @Override
      public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        checkMinTime(hourOfDay, minute);
        checkMaxTime(hourOfDay, minute);
      }
    });

    final int year = calendarChosenByUser.get(Calendar.YEAR);
    final int month = calendarChosenByUser.get(Calendar.MONTH);
    final int day = calendarChosenByUser.get(Calendar.DATE);

    // init sets the shown date and the change listener in one call.
    datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
      @Override
      public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {
        // Moving onto the first or last allowed day can leave the current time out of range, so
        // the time picker's values are checked against both limits again.
        Calendar c = getStartingCalendar();
        long time = view.getMaxDate();
        c.setTimeInMillis(time);
        int hour = getHourCompat();
        int minute = getMinCompat();
        checkMinTime(hour, minute);
        checkMaxTime(hour, minute);
      }
    });
  }

  /**
   * Returns a fresh Calendar set to the current moment; callers use it as scratch and overwrite
   * its time.
   */
  final Calendar getStartingCalendar() {
    return Calendar.getInstance();
  }

  /**
   * Seeds the time picker from the passed Calendar's hour and minute.
   */
  void setTimeAtStart() {
    updateTime(calendarChosenByUser.get(Calendar.HOUR_OF_DAY),
        calendarChosenByUser.get(Calendar.MINUTE));
  }

  @TargetApi(Build.VERSION_CODES.M) void setHourCompat(int hourOfDay) {

    if (BuildThings.isBuildBelowMarshMallow()) {
      timePicker.setCurrentHour(hourOfDay);
    } else {
      timePicker.setCurrentHour(hourOfDay);
    }
  }

  @TargetApi(Build.VERSION_CODES.M) void setMinCompat(int minute) {

    if (BuildThings.isBuildBelowMarshMallow()) {
      timePicker.setCurrentMinute(minute);
    } else {
      timePicker.setCurrentMinute(minute);
    }
  }

  int getMinCompat() {
    int minute;
    if (BuildThings.isBuildBelowMarshMallow()) {
      minute = timePicker.getCurrentMinute();
    } else {
      minute = timePicker.getCurrentMinute();
    }
    return minute;
  }

  int getHourCompat() {
    int hourOfDay;
    if (BuildThings.isBuildBelowMarshMallow()) {
      hourOfDay = timePicker.getCurrentHour();
    } else {
      hourOfDay = timePicker.getCurrentHour();
    }
    return hourOfDay;
  }

  void createConstraints(View rootView) {
    // The max is set before the min, so setCalendarMinDate compares against the new max date.
    setCalendarMaxDate();
    setCalendarMinDate();
    // 24-hour mode matches the HOUR_OF_DAY values that the limit checks compare.
    timePicker.setIs24HourView(true);
  }

  void setCalendarMinDate() {
    Calendar c = Calendar.getInstance();
    // If now is the 10th at 14:20, the min becomes the 5th at about 14:19:59, because one second
    // is subtracted below.
    c.add(Calendar.DATE, -5);
    long today = c.getTimeInMillis();
    long startDate = datePicker.getMaxDate();
    if (startDate != today) {
      datePicker.setMinDate(c.getTimeInMillis() - 1000);
    }
  }

  void setCalendarMaxDate() {
    Calendar calendar = getStartingCalendar();
    // If now is 10 January at 14:20, the max becomes 11 February at 14:20, and checkMaxTime then
    // caps times on that day at 14:20.
    calendar.add(Calendar.DATE, 32);
    long maxDate = calendar.getTimeInMillis();
    datePicker.setMaxDate(maxDate);
  }

  void sendCalendar() {
    int year = datePicker.getYear();
    // DatePicker months start at 0, like Calendar's, so they pass straight into set.
    int month = datePicker.getMonth();
    int day = datePicker.getDayOfMonth();
    int hour;
    int minute;
    if (BuildThings.isBuildBelowMarshMallow()) {
      hour = timePicker.getCurrentHour();
      minute = timePicker.getCurrentMinute();
    } else {
      hour = timePicker.getCurrentHour();
      minute = timePicker.getCurrentMinute();
    }
    // This set call changes only the date, hour and minute; the seconds and milliseconds of the
    // passed Calendar stay as they were.
    calendarChosenByUser.set(year, month, day, hour, minute);
    onDateTimeSetListener.onDateTimeSet(calendarChosenByUser);
  }

  /**
   * Sets the time picker to the current time of day.
   */
  void setCurrentTime() {
    Calendar c = getStartingCalendar();
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int min = c.get(Calendar.MINUTE);
    updateTime(hour, min);
  }

  /**
   * Raises the time picker to the min date's hour and minute only when the picked date is the min
   * date's day. With a min of 14:19, picking 13:50 or 14:05 on that day becomes 14:19, while 14:30
   * stays.
   */
  void checkMinTime(int hour, int minute) {
    Calendar calendar = getStartingCalendar();
    long minDate = datePicker.getMinDate();
    calendar.setTimeInMillis(minDate);
    int minTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
    int minTimeMinute = calendar.get(Calendar.MINUTE);
    int minDay = calendar.get(Calendar.DATE);
    int minMonth = calendar.get(Calendar.MONTH);
    int minYear = calendar.get(Calendar.YEAR);
    int day = datePicker.getDayOfMonth();
    int month = datePicker.getMonth();
    int year = datePicker.getYear();
    if (day == minDay && month == minMonth && year == minYear) {
      if (hour < minTimeHour) {
        setMinTime();
      } else if (hour == minTimeHour) {
        if (minute < minTimeMinute) {
          setMinTime();
        }
      }
    }
  }

  /**
   * Mirrors checkMinTime for the last allowed day: a time past the max date's hour and minute,
   * such as 15:00 against 14:20, is pulled back to 14:20.
   */
  void checkMaxTime(int hour, int minute) {
    Calendar calendar = getStartingCalendar();
    calendar.setTimeInMillis(datePicker.getMaxDate());
    int maxHour = calendar.get(Calendar.HOUR_OF_DAY);
    int maxMinute = calendar.get(Calendar.MINUTE);
    int maxDay = calendar.get(Calendar.DATE);
    int maxMonth = calendar.get(Calendar.MONTH);
    int maxYear = calendar.get(Calendar.YEAR);
    int day = datePicker.getDayOfMonth();
    int month = datePicker.getMonth();
    int year = datePicker.getYear();
    if (day == maxDay && month == maxMonth && year == maxYear) {
      if (hour > maxHour) {
        setMaxTime();
      } else if (hour == maxHour) {
        if (minute > maxMinute) {
          setMaxTime();
        }
      }
    }
  }

  void setMinTime() {
    Calendar calendar = getStartingCalendar();
    long min = datePicker.getMinDate();
    calendar.setTimeInMillis(min);
    updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
  }

  void setMaxTime() {
    Calendar calendar = getStartingCalendar();
    long max = datePicker.getMaxDate();
    calendar.setTimeInMillis(max);
    updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
  }

  void updateTime(int hour, int minute) {

    setHourCompat(hour);
    setMinCompat(minute);
  }

  /**
   * Looks up the platform's internal "year" view id by name. getIdentifier returns 0 when the name
   * is not found, and the view may also be absent, so both are checked before hiding it.
   */
  void removeYear(View view) {
    int resourceId = view.getContext().getResources().getIdentifier("android:id/year", null, null);
    if (resourceId != 0) {
      View yearSpinner = view.findViewById(resourceId);
      if (yearSpinner != null) {
        yearSpinner.setVisibility(View.GONE);
      }
    }
  }
}
