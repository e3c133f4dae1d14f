/*
 * DialogFragment that shows a DatePicker with an optional title and OK and Cancel buttons, and
 * hands the picked date to a DateSetListener on OK. newInstance packs the title, the initial date
 * and optional min and max bounds into the fragment arguments. onCreate unpacks them, or falls
 * back to today with no bounds, and onCreateDialog builds the AlertDialog from those fields. The
 * listener lives in a field rather than in the arguments, so it must be set with
 * setDateSetListener and does not come back when the fragment is recreated.
 */
package th.co.zaltefen.aisfibre.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import th.co.zaltefen.aisfibre.R;

public class FbbDatePickerDialog extends DialogFragment {

    /**
     * Only the positive button calls it. When it is null, pressing OK does nothing beyond closing
     * the dialog.
     */
    DateSetListener dateSetListener;
    /**
     * Assigned in onCreateDialog and read by OnClickForDialog when OK is pressed.
     */
    DatePicker datePicker;
    private TextView titleView;
    private String title;
    private int year;
    /**
     * Zero-based month, matching Calendar.MONTH and DatePicker, so 0 is January.
     */
    private int month;
    private int dayOfMonth;
    /**
     * Epoch milliseconds, or -1 for no bound. The same rule applies to maxDate.
     */
    private long minDate;
    private long maxDate;

    public static FbbDatePickerDialog newInstance(String title, int year, int monthOfYear, int dayOfMonth, long minDate, long maxDate) {
        FbbDatePickerDialog dialog = new FbbDatePickerDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("year", year);
        args.putInt("monthOfYear", monthOfYear);
        args.putInt("dayOfMonth", dayOfMonth);
        // Negative bounds are left out of the bundle, so onCreate's getLong default of -1 reads
        // them as "no bound".
        if (minDate >= 0) { args.putLong("minDate", minDate);  }
        if (maxDate >= 0) { args.putLong("maxDate", maxDate);  }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            Bundle args = getArguments();
            this.title   = args.getString("title");
            this.year = args.getInt("year");
            this.month = args.getInt("monthOfYear");
            this.dayOfMonth = args.getInt("dayOfMonth");
            this.minDate    = args.getLong("minDate", -1);
            this.maxDate    = args.getLong("maxDate", -1);
        } else {
            // Without arguments the picker opens on the device's current date and has no bounds.
            Calendar cal = Calendar.getInstance();
            this.year = cal.get(Calendar.YEAR);
            this.month = cal.get(Calendar.MONTH);
            this.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            this.minDate = this.maxDate = -1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fibre_view_fbb_date_picker, null);

        datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
        titleView = (TextView) dialogView.findViewById(R.id.textViewTitle);

        // A null or empty title hides the title view completely rather than showing a blank line.
        if(TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        // A bound is applied only when it is non-negative. A value of -1 leaves the picker's
        // default range on that side.
        if(minDate >= 0) {this.datePicker.setMinDate(minDate);}
        if(maxDate >= 0) {this.datePicker.setMaxDate(maxDate);}
        this.datePicker.updateDate(year, month, dayOfMonth);

        // One listener serves both buttons. Its switch only handles BUTTON_POSITIVE, so Cancel
        // simply closes the dialog.
        OnClickForDialog l = new OnClickForDialog(this);

        builder.setView(dialogView).setPositiveButton(getString(R.string.ok), l)
                                   .setNegativeButton(getString(R.string.cancel), l);
        return builder.create();
    }
    public void setDateSetListener(DateSetListener l) {
        this.dateSetListener = l;
    }

    /**
     * A class with an empty onDateSet rather than an interface, so callers subclass it and
     * override only that method.
     */
    public static class DateSetListener {
        public void onDateSet(FbbDatePickerDialog dialog, int year, int month, int dayOfMonth) {}
    }
    /**
     * Static nested class, so it holds the fragment only through the explicit field set in its
     * constructor.
     */
    static class OnClickForDialog implements DialogInterface.OnClickListener {
        FbbDatePickerDialog dialog;

        public OnClickForDialog(FbbDatePickerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if(this.dialog.dateSetListener != null) {
                        // Reads the picker's live values, so the listener receives the date the
                        // user chose, with a zero-based month.
                        this.dialog.dateSetListener.onDateSet(
                                this.dialog, this.dialog.datePicker.getYear(),
                                this.dialog.datePicker.getMonth(), this.dialog.datePicker.getDayOfMonth());
                    }
                    break;
            }
        }
    }
}
