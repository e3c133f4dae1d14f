/*
 * Lets the user choose when a roaming package starts: at once, or at a date and time picked in the
 * destination country's clock, which TimeZoneManager converts to Thai time. onCreate reads the
 * package from the intent, binds the views and seeds calendarChosenByUser. The radio group
 * switches modes. The picker container opens DateTimePickerDialogFragment, whose onDateTimeSet
 * callback stores the calendar and may ask for a state, since stateName feeds every time-zone
 * offset lookup. setAllDateTimeOnScreen fills startDateTime, endDateTime and dt, and Confirm
 * checks the choice before passing those three values to RoamingPackageConfirmationActivity.
 */
package com.cylatra.aisroaming.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.fragment.DateTimePickerDialogFragment;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.managers.TimeZoneManager;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.countries.TimeZoneOffset;
import com.cylatra.aisroaming.utils.DateUtils;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.Calendar;
import java.util.List;

public class RoamingPackageDateChoosingActivity extends RoamingBaseActivity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener, DateTimePickerDialogFragment.OnDateTimeSetListener {

    Button btnCancel;
    Button btnConfirm;
    /**
     * The picked moment in the destination's local time. onDateTimeSet replaces it, and every Thai
     * conversion and offset lookup reads it.
     */
    Calendar calendarChosenByUser;
    View containerDateTimeInThailand;
    View containerDateTimePicker;
    View containerStartEndDate;
    View containerStatePicker;
    /**
     * Formatted Thai start and end texts sent on to confirmation. They are null until computed,
     * and resetDateTimePickerText sets them back to null.
     */
    String endDateTime;
    int packageNo;
    RadioGroup radioGroupImmediateOrSpecify;
    boolean showStatePicker;
    Spinner spnState;
    String startDateTime;
    TextView tvCountryName;
    TextView tvDatePicker;
    TextView tvEndDateTime;
    TextView tvPackageName;
    TextView tvStartDateTime;
    TextView tvThaiDateTime;
    TextView tvTimePicker;
    UpPackCDATA upPackCDATA;
    /**
     * Starts true, so Confirm skips every date check until the "specify" radio button is chosen.
     */
    boolean isImmediate = true;
    /**
     * Stays empty for countries without a state picker. Otherwise it holds the spinner's current
     * item, which may be the "please select" placeholder.
     */
    String stateName = "";
    /**
     * Subscription time string built from the Thai start time. It is empty until
     * setThaiDateTimeStart runs and again after a reset.
     */
    String dt = "";

    /**
     * If the country has states, the Thai time display waits for onItemSelected to supply a real
     * state. Otherwise the offset needs no state and the times are shown at once.
     */
    private void checkStatePickerRequired() {
        showStatePicker = TimeZoneManager.showStatePicker(upPackCDATA.getCountryId());
        if (showStatePicker) {
            setStatePickerVisible(true);
            loadDataToSpinnerCountryState();
        } else {
            setStatePickerVisible(false);
            setAllDateTimeOnScreen();
        }
    }

    /**
     * Builds a fresh Calendar on each call, so callers may add to the result without touching
     * shared state.
     */
    private Calendar getCurrentThaiCalendar() {
        return TimeZoneManager.convertLocalToThai(Calendar.getInstance(), getTimeZoneOffset());
    }

    /**
     * Depends on both calendarChosenByUser and stateName, so the offset is looked up again each
     * time either changes rather than being cached.
     */
    private TimeZoneOffset getTimeZoneOffset() {
        return TimeZoneManager.getTimeZoneOffset(calendarChosenByUser,
                getApplicationContext(),
                upPackCDATA.getCountryId(),
                stateName);
    }

    private void initializeDataFromIntent() {
        Intent intent = getIntent();
        BundleManager bundleManager = new BundleManager(intent);
        upPackCDATA = bundleManager.getUpPackCDATA();
        packageNo = bundleManager.getPackageNo();
    }

    /**
     * The field must be set first, because getForeignAdjustedDateTime passes it and
     * getTimeZoneOffset reads it. At this point stateName is still empty and upPackCDATA comes
     * from the intent.
     */
    private void initializeVariables() {
        calendarChosenByUser = Calendar.getInstance();
        calendarChosenByUser = getForeignAdjustedDateTime();
    }

    private void initializeViews() {
        tvPackageName = (TextView) findViewById(R.id.tv_roaming_package_date_choosing_package_name);
        tvCountryName = (TextView) findViewById(R.id.tv_roaming_package_date_choosing_static_please_spec_date);
        btnConfirm = (Button) findViewById(R.id.btn_roaming_package_confirm);
        btnCancel = (Button) findViewById(R.id.btn_roaming_package_cancel);
        tvDatePicker = (TextView) findViewById(R.id.btn_roaming_package_date_picker);
        tvTimePicker = (TextView) findViewById(R.id.btn_roaming_package_time_picker);
        tvThaiDateTime = (TextView) findViewById(R.id.tv_roaming_package_date_choosing_show_date_time);
        tvStartDateTime = (TextView) findViewById(R.id.tv_roaming_package_date_choosing_start_date);
        tvEndDateTime = (TextView) findViewById(R.id.tv_roaming_package_date_choosing_end_date);
        containerDateTimePicker = findViewById(R.id.container_roaming_package_date_choosing_date_chooser);
        containerStatePicker = findViewById(R.id.container_roaming_package_date_choosing_state_picker);
        containerDateTimeInThailand = findViewById(R.id.container_roaming_package_date_choosing_date_in_thailand);
        containerStartEndDate = findViewById(R.id.container_roaming_package_date_choosing_start_end_date);
        radioGroupImmediateOrSpecify = (RadioGroup) findViewById(R.id.rdo_group_immediate_or_specify);
        spnState = (Spinner) findViewById(R.id.spn_roaming_package_date_choosing_state);
    }

    private void setDateTimePickerVisible(boolean visible) {
        containerDateTimePicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setDateTimeThailandVisible(boolean visible) {
        containerDateTimeInThailand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setOnClickListener() {
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        containerDateTimePicker.setOnClickListener(this);
        radioGroupImmediateOrSpecify.setOnCheckedChangeListener(this);
    }

    private void setStartEndDateVisible(boolean visible) {
        containerStartEndDate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setStatePickerVisible(boolean visible) {
        containerStatePicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The header picks the Thai or English country name by language, while the package name always
     * uses the English text.
     */
    private void setText() {
        boolean isThai = getLanguage().equals("th");
        String headerText = String.format(getString(R.string.roaming_package_date_choosing_static_please_spec_date),
                isThai ? upPackCDATA.getCountryTh() : upPackCDATA.getCountryEn());

        tvPackageName.setText(upPackCDATA.getPackageEn());
        tvCountryName.setText(headerText);
    }

    /**
     * Adding one second first lets a time within a second of now pass. For example, with now at
     * 10:00:00.5, a choice of 09:59:59.8 becomes 10:00:00.8, which is not earlier than now, so it
     * is accepted.
     */
    boolean chosenIsLessThanLowerBound() {
        Calendar thaiAdjustedDateTime = getThaiAdjustedDateTime();
        thaiAdjustedDateTime.add(Calendar.SECOND, 1);

        boolean isAfter = thaiAdjustedDateTime.compareTo(getCurrentThaiCalendar()) < 0;

        return isAfter;
    }

    /**
     * Rejects only times strictly later than now plus 30 days. A choice exactly 30 days ahead, to
     * the millisecond, still passes.
     */
    boolean chosenIsMoreThanTheUpperBound() {
        Calendar currentThaiCalendar = getCurrentThaiCalendar();
        currentThaiCalendar.add(Calendar.DAY_OF_MONTH, 30);

        boolean isBefore = getThaiAdjustedDateTime().compareTo(currentThaiCalendar) > 0;

        return isBefore;
    }

    protected Calendar getForeignAdjustedDateTime() {
        return TimeZoneManager.convertForeignToLocal(calendarChosenByUser,
                getTimeZoneOffset(),
                false);
    }

    protected Calendar getThaiAdjustedDateTime() {
        return TimeZoneManager.convertForeignToThai(calendarChosenByUser,
                getTimeZoneOffset());
    }

    /**
     * When the values were cleared by a reset, immediate mode sends a null start, a null end and
     * an empty dt.
     */
    void gotoPackageConfirmationActivity() {
        openActivity(RoamingPackageConfirmationActivity.class, new BundleManager()
                .addUpPackCDATA(upPackCDATA)
                .addPackageNo(packageNo)
                .addStartDateTimeInThai(startDateTime)
                .addEndDateTimeInThai(endDateTime)
                .addDt(dt)
                .build());
    }

    /**
     * Inserting the placeholder at index 0 makes it the spinner's first item and requires the list
     * returned by TimeZoneManager to be modifiable. This runs again on every onDateTimeSet,
     * replacing the adapter each time.
     */
    void loadDataToSpinnerCountryState() {
        List<String> countryStateNameList = TimeZoneManager.getCountryStateNameList(getApplicationContext(), upPackCDATA.getCountryId());
        countryStateNameList.add(0, getString(R.string.roaming_please_select));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(RoamingPackageDateChoosingActivity.this, R.layout.roaming_spinner_item, countryStateNameList);
        spnState.setAdapter(spinnerArrayAdapter);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);
        spnState.setOnItemSelectedListener(this);
    }

    /**
     * Choosing "immediately" hides every date view and clears earlier results. Choosing "specify"
     * restores the placeholder texts that onClick uses to tell that no date has been picked yet.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rdo_immediately) {
            isImmediate = true;
            setAllGone();
        } else if (checkedId == R.id.rdo_specify) {
            isImmediate = false;
            resetDateTimePickerText();
            setDateTimePickerVisible(true);
        }
    }

    /**
     * Confirm checks in a fixed order: date picked, state picked, not in the past, not over 30
     * days ahead. The first failure shows an alert whose button reopens the matching picker.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_roaming_package_confirm) {
            // The date label still showing its placeholder text is the only sign that no date has
            // been set.
            if (!isImmediate &&
                    tvDatePicker.getText().toString().equals(getString(R.string.roaming_package_date_choosing_date_value))) {

                showAlertDialog(getString(R.string.roaming_alert_not_select_date_time), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment alertDialogFragment, int whichButton) {
                        containerDateTimePicker.performClick();
                    }
                });
            } else if (!isImmediate && stateName.equals(getString(R.string.roaming_please_select))) {
                showAlertDialog(getString(R.string.roaming_select_state_first), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment alertDialogFragment, int whichButton) {
                        spnState.performClick();
                    }
                });
            } else if (!isImmediate && chosenIsLessThanLowerBound()) {
                showAlertDialog(getString(R.string.roaming_date_out_of_bound_lower_bound), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment alertDialogFragment, int whichButton) {
                        containerDateTimePicker.performClick();
                    }
                });
            } else if (!isImmediate && chosenIsMoreThanTheUpperBound()) {
                showAlertDialog(getString(R.string.roaming_date_out_of_bound_upper_bound), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment alertDialogFragment, int whichButton) {
                        containerDateTimePicker.performClick();
                    }
                });
            } else {
                gotoPackageConfirmationActivity();
            }
        } else if (id == R.id.btn_roaming_package_cancel) {
            finish();
        } else if (id == R.id.container_roaming_package_date_choosing_date_chooser) {
            openDateTimePicker();
        }
    }

    /**
     * Intent data must load before initializeVariables and setText, because both read upPackCDATA.
     * Views must be bound before listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_package_date_choosing);
        setToolbarToSavingRate();
        initializeDataFromIntent();
        initializeViews();
        initializeVariables();
        setText();
        setOnClickListener();
    }

    /**
     * The offset-dependent display is refreshed through checkStatePickerRequired, not directly, so
     * a country with states shows its spinner first.
     */
    @Override
    public void onDateTimeSet(Calendar calendarChosenByUser) {
        this.calendarChosenByUser = calendarChosenByUser;

        String timeText = DateUtils.formatTimeOnScreen(this.calendarChosenByUser, getLanguage());
        String dateText = DateUtils.formatDateOnScreen(this.calendarChosenByUser, getLanguage());
        tvTimePicker.setText(timeText);
        tvDatePicker.setText(dateText);

        checkStatePickerRequired();
    }

    /**
     * The placeholder hides the Thai time views. Any real state recomputes them with that state's
     * offset.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        stateName = spnState.getSelectedItem().toString();
        if (!stateName.equals(getString(R.string.roaming_please_select))) {
            setAllDateTimeOnScreen();
        } else {
            setDateTimeThailandVisible(false);
            setStartEndDateVisible(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Removing any fragment tagged "dialog" within the same transaction keeps only one picker
     * open. The picker starts at the current choice and offset.
     */
    public void openDateTimePicker() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.addToBackStack(null);

        DateTimePickerDialogFragment fragmentDialog = DateTimePickerDialogFragment.newInstance(this.calendarChosenByUser, getTimeZoneOffset(), getLanguage());
        fragmentDialog.show(fragmentTransaction, "dialog");
    }

    /**
     * The placeholder strings written here act as the "nothing chosen" markers that onClick
     * compares against.
     */
    public void resetDateTimePickerText() {
        tvDatePicker.setText(getString(R.string.roaming_package_date_choosing_date_value));
        tvTimePicker.setText(getString(R.string.roaming_package_date_choosing_time_value));
        startDateTime = null;
        endDateTime = null;
        dt = "";
    }

    /**
     * setThaiDateTimeStart also sets dt, so every call refreshes the start text, the end text and
     * dt together from the same chosen calendar.
     */
    void setAllDateTimeOnScreen() {
        setDateTimeThailandVisible(true);
        setStartEndDateVisible(true);
        setThaiDateTime();
        setThaiDateTimeStart();
        setThaiDateTimeEnd();
    }

    public void setAllGone() {
        setDateTimePickerVisible(false);
        setStatePickerVisible(false);
        setDateTimeThailandVisible(false);
        setStartEndDateVisible(false);
        resetDateTimePickerText();
    }

    /**
     * dt is derived from the same Thai calendar as startDateTime, so the two stay consistent.
     */
    void setDtForSubscribing(Calendar currentThaiDateTime) {
        dt = DateUtils.convertDt(currentThaiDateTime);
    }

    void setThaiDateTime() {
        Calendar currentThaiDateTime = getThaiAdjustedDateTime();
        String dateText = DateUtils.formatDateOnScreen(currentThaiDateTime, getLanguage());
        String timeText = DateUtils.formatTimeOnScreen(currentThaiDateTime, getLanguage());

        String showText = String.format(getString(R.string.roaming_package_date_choosing_static_show_date_time),
                dateText, timeText);
        tvThaiDateTime.setText(showText);
    }

    /**
     * Validity is parsed as a whole number of days, so a value that is not an integer throws
     * NumberFormatException. Subtracting a minute ends the package just before the same clock
     * time: a start of 1 March 10:00 with validity 7 ends on 8 March 09:59.
     */
    void setThaiDateTimeEnd() {
        int days = Integer.valueOf(upPackCDATA.getValidity());
        Calendar currentThaiDateTime = getThaiAdjustedDateTime();
        currentThaiDateTime.add(Calendar.DAY_OF_MONTH, days);
        currentThaiDateTime.add(Calendar.MINUTE, -1);

        endDateTime = DateUtils.formatDateTimeOnScreen(currentThaiDateTime, getLanguage());
        String endText = String.format(getString(R.string.roaming_package_date_choosing_static_end_date), endDateTime);
        tvEndDateTime.setText(endText);
    }

    void setThaiDateTimeStart() {
        Calendar currentThaiDateTime = getThaiAdjustedDateTime();
        setDtForSubscribing(currentThaiDateTime);

        startDateTime = DateUtils.formatDateTimeOnScreen(currentThaiDateTime, getLanguage());
        String startText = String.format(getString(R.string.roaming_package_date_choosing_static_start_date), startDateTime);
        tvStartDateTime.setText(startText);
    }
}
