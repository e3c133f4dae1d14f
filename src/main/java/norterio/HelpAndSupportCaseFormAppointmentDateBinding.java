package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The binding of layout/fragment_help_and_support_case_form_appointment_date: the calendar, the
 * day's slots and Next, which is on once the view model has a free slot.
 */
public class HelpAndSupportCaseFormAppointmentDateBinding extends LiveLayoutBinding {
    public final MaterialCalendarView calendarView;
    public final RecyclerView slotsRecyclerView;
    public final View nextButton;

    private HelpAndSupportCaseFormAppointmentDateViewModel viewModel;

    public HelpAndSupportCaseFormAppointmentDateBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        calendarView = root.findViewById(R.id.calendarView);
        slotsRecyclerView = root.findViewById(R.id.slotsRecyclerView);
        nextButton = root.findViewById(R.id.nextButton);
    }

    public void setViewModel(HelpAndSupportCaseFormAppointmentDateViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportCaseFormAppointmentDateViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        HelpAndSupportCaseFormAppointmentDateViewModel vm = viewModel;
        Boolean enabled = vm == null ? null : watch(0, vm.getNextEnabled());
        nextButton.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public static HelpAndSupportCaseFormAppointmentDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_case_form_appointment_date, parent, attach);
    }
}
