/*
 * Lets the user pick an appointment day and time slot for a help-and-support case form. Setup
 * starts from the navigation arguments: the form data goes to the view model, the calendar gets
 * its default day and min and max bounds, and the default slot is pre-marked in the slot grid.
 * Each later response from the view model repeats the calendar and slot setup. Calendar picks and
 * slot taps go to the view model. When it emits a date, that date is posted to the activity-scoped
 * view model, which other screens of the same activity can read.
 */
package com.norterio.android.features.help_and_support.ui.case_form.appointment_date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentDate
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentResponse
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar
import norterio.BaseFragment
import norterio.DateDecorator
import norterio.DateUtils
import norterio.HelpAndSupportCaseActivityViewModel
import norterio.HelpAndSupportCaseFormAppointmentDateArgs
import norterio.HelpAndSupportCaseFormAppointmentDateBinding
import norterio.HelpAndSupportCaseFormAppointmentDateViewModel
import norterio.PatternTitleFormatter
import norterio.SlotTimeAdapter
import norterio.ViewModelProvider
import norterio.observe

class HelpAndSupportCaseFormAppointmentDateFragment :
    BaseFragment<HelpAndSupportCaseFormAppointmentDateViewModel>() {

    /**
     * Created on first use and then kept for the fragment's lifetime, so a recreated view gets the
     * same adapter.
     */
    private val slotAdapter by lazy { SlotTimeAdapter() }

    private lateinit var binding: HelpAndSupportCaseFormAppointmentDateBinding

    /**
     * Both decorator references are kept so the current highlight can be removed before a new one
     * is added; otherwise highlights would pile up on the calendar.
     */
    private var defaultDecorator: DateDecorator? = null
    private var selectedDecorator: DateDecorator? = null

    private val args: HelpAndSupportCaseFormAppointmentDateArgs by navArgs()

    /**
     * Scoped to the host activity, so its appointmentDate outlives this fragment. It is lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val activityViewModel: HelpAndSupportCaseActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[HelpAndSupportCaseActivityViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportCaseFormAppointmentDateBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and listeners are attached before populateSlots submits the first slot list.
        setupRecyclerView()
        setupListeners()

        populateSlots()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.dateLiveData) {
            // The picked date is posted to the activity-scoped view model before navController.C()
            // runs.
            activityViewModel.appointmentDate.postValue(it)
            navController.C()
        }

        observe(viewModel.responseLiveData) {
            // A fresh response resets the calendar from its own server default and bounds, then
            // replaces the slot list.
            setupCalendar(it.defaultDateTimeServer, it)
            slotAdapter.submitList(null)
            slotAdapter.submitList(it.slotTime)
        }
    }

    private fun populateSlots() {
        viewModel.setFormData(args.formData)
        setupCalendar(args.response.defaultDateTimeServer, args.response)
        // Returns null or a date without a slot time; in either case no slot is preselected, but
        // the date is still passed on.
        val appointmentDate =
            HelpAndSupportAppointmentDate.fromServerDate(args.response.defaultDateTime)
        // The flag is true for this initial default and false for dates picked on the calendar.
        viewModel.setDate(appointmentDate, true)
        appointmentDate?.slotTime?.let {
            viewModel.selectSlot(it)
            // Marks as selected the slot whose selectedTime matches the default and clears the
            // flag on any other. The same objects are returned, updated in place. For example,
            // slots A (selected) and B with a default of B end as A false and B true.
            args.response.slotTime = args.response.slotTime.map { slotTime ->
                if (slotTime.selectedTime == it.selectedTime) {
                    slotTime.selected = true
                } else if (slotTime.selected) {
                    slotTime.selected = false
                }
                return@map slotTime
            }
        }
        slotAdapter.submitList(null)
        slotAdapter.submitList(args.response.slotTime)
    }

    override fun initViewModel() {
        setViewModel(
            ViewModelProvider(this, viewModelFactory)
                .get(HelpAndSupportCaseFormAppointmentDateViewModel::class.java)
        )
    }

    private fun setupRecyclerView() {
        binding.slotsRecyclerView.run {
            adapter = slotAdapter
            // Lays the slots out two per row.
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = false
        }
    }

    private fun setupCalendar(
        defaultDate: String?,
        response: HelpAndSupportAppointmentResponse
    ) {
        // When parsing yields null, the calendar falls back to today's date.
        val defaultLocalDate = DateUtils.parse(defaultDate)
        val defaultDateTime = defaultLocalDate?.let {
            CalendarDay.from(it.toDate())
        } ?: CalendarDay.today()

        // Each bound is normalized before parsing; a null result leaves that bound as it was.
        val minLocalDate = DateUtils.parse(DateUtils.normalize(response.minDateTime))
        val maxLocalDate = DateUtils.parse(DateUtils.normalize(response.maxDateTime))

        // setupCalendar runs at startup and on every response, so the previous default highlight
        // is removed first.
        defaultDecorator?.let { binding.calendarView.removeDecorator(it) }
        // A detached fragment has no context, which leaves the default decorator null.
        defaultDecorator = context?.let { DateDecorator(it, defaultDateTime) }

        binding.calendarView.run {
            setTitleFormatter(PatternTitleFormatter(binding.viewModel?.dateFormatPattern))
            I(defaultDateTime, true)
            addDecorator(defaultDecorator)

            minLocalDate?.let {
                Calendar.getInstance().set(it.year, it.month, it.year)
                // Each bound is set through its own edit and commit of the calendar state.
                binding.calendarView.state().edit()
                    .setMinimumDate(CalendarDay.from(it.toDate()))
                    .commit()
            }
            maxLocalDate?.let {
                Calendar.getInstance().set(it.year, it.month, it.year)
                binding.calendarView.state().edit()
                    .setMaximumDate(CalendarDay.from(it.toDate()))
                    .commit()
            }
        }
    }

    private fun setupListeners() {
        binding.calendarView.setOnDateChangedListener { widget, date, selected ->
            onCalendarDateChanged(binding, widget, date, selected)
        }
        binding.nextButton.setOnClickListener { onNextClicked(it) }
        slotAdapter.setOnSlotSelectedListener {
            viewModel.selectSlot(it)
        }
    }

    private fun onCalendarDateChanged(
        binding: HelpAndSupportCaseFormAppointmentDateBinding,
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        // Reads the widget's current selection rather than the date parameter. When nothing is
        // selected, the highlights are still cleared but no date is sent.
        val day = widget.selectedDate
        widget.run {
            defaultDecorator?.let { removeDecorator(it) }
            selectedDecorator?.let { removeDecorator(it) }

            day?.let {
                binding.viewModel?.setDate(
                    HelpAndSupportAppointmentDate(it.day, it.month + 1, it.year), false
                )
                this@HelpAndSupportCaseFormAppointmentDateFragment.context?.let { context ->
                    selectedDecorator = DateDecorator(context, it)
                    binding.calendarView.addDecorator(selectedDecorator)
                }
            }
        }
    }

    private fun onNextClicked(view: View) {
        // Navigation away is not triggered here; it happens in the dateLiveData observer.
        binding.viewModel?.goNext()
    }
}
