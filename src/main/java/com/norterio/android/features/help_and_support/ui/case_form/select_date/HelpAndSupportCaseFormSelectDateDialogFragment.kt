/*
 * Shows a date picker in a dialog and hands the chosen date back through a view model shared at
 * activity scope. Each picker change is converted into a Calendar and stored with
 * updateSelectedDate. When the user confirms, selectedDateResult receives the date field named in
 * the navigation arguments together with the stored date, and the dialog closes. Because the view
 * model is obtained from the activity, other screens in the same activity can read the result
 * after this dialog is gone.
 */
package com.norterio.android.features.help_and_support.ui.case_form.select_date

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import norterio.BaseDialogFragment
import norterio.HelpAndSupportCaseFormSelectDateArgs
import norterio.HelpAndSupportCaseFormSelectDateBinding
import norterio.HelpAndSupportCaseFormSelectDateDialogViewModel
import java.util.Calendar

class HelpAndSupportCaseFormSelectDateDialogFragment : BaseDialogFragment<HelpAndSupportCaseFormSelectDateDialogViewModel>() {

    private lateinit var binding: HelpAndSupportCaseFormSelectDateBinding
    private val args by navArgs<HelpAndSupportCaseFormSelectDateArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportCaseFormSelectDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.picker.apply {
            setTypeface(ResourcesCompat.getFont(context, R.font.date_picker_font))
            findViewById<View>(R.id.date_picker_selector).background =
                ContextCompat.getDrawable(context, R.drawable.date_picker_selector_background)
            addOnDateChangedListener { _, date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                viewModel.updateSelectedDate(calendar)
            }
        }

        binding.confirmButton.setOnClickListener {
            // Pairing the value with args.dateField tells the receiver which form field the date
            // belongs to. If the picker was never moved, the pair holds whatever selectedDate
            // already contains.
            viewModel.selectedDateResult.value = Pair(args.dateField, viewModel.selectedDate)
            dismiss()
        }
    }

    override fun initViewModel() {
        // Scoping to requireActivity() makes the dialog share one instance with the screen that
        // reads selectedDateResult.
        viewModel = ViewModelProvider(requireActivity()).get(HelpAndSupportCaseFormSelectDateDialogViewModel::class.java)
    }
}
