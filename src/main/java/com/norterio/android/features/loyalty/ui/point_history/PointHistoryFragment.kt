/*
 * Shows the member's point history screen. The layout is bound to the fragment's
 * PointHistoryViewModel. Each points event rebuilds the summary shown in the binding. Once the
 * view exists, the user's active number is formatted into the phone text. An activity-scoped error
 * dialog view model is shared with other screens, and an OK result from that dialog makes the
 * points reload.
 */
package com.norterio.android.features.loyalty.ui.point_history

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseFragment
import norterio.CommonErrorDialogSharedViewModel
import norterio.FragmentPointHistoryBinding
import norterio.PointHistoryPointsUi
import norterio.PointHistoryViewModel
import norterio.ViewModelProvider
import norterio.observeResult

class PointHistoryFragment :
    BaseFragment<PointHistoryViewModel>() {
    private lateinit var binding: FragmentPointHistoryBinding
    /**
     * Scoped to the activity so the result posted by the shared error dialog reaches this
     * fragment; it is created on first access, which needs the fragment to be attached.
     */
    private val commonErrorDialogViewModel by lazy {
        ViewModelProvider(requireActivity())[CommonErrorDialogSharedViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each points event replaces the whole summary object with one built from the current
        // points rather than patching it.
        viewModel.pointsEvent.observe(viewLifecycleOwner) { onDataChanged() }
        observeResult(commonErrorDialogViewModel.result) { res ->
            if (res == RESULT_OK) {
                viewModel.refresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPointHistoryBinding.inflate(inflater).apply {
            viewModel = this@PointHistoryFragment.viewModel
            // Lets the layout's LiveData expressions follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null active number, including a missing userInfo, shows an empty string.
        binding.phoneNumberText.text =
            maskPhoneNumber(
                viewModel.userInfo?.activeNumber,
                PHONE_FORMAT
            )
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PointHistoryViewModel::class.java]
    }

    private fun onDataChanged() {
        binding.summary = PointHistoryPointsUi(viewModel.points)
    }

    // One digit group per dash-separated part of the format, re-joined with dashes.
    private fun maskPhoneNumber(phoneNumber: String?, format: String): String {
        if (phoneNumber == null) return ""
        val delimiterList = format.split("-")
        val builder = StringBuilder()
        val formatBuilder = StringBuilder()
        // With PHONE_FORMAT the pattern is (\d{3})(\d{3})(\d{4}) and the replacement is $1-$2-$3,
        // so 0812345678 becomes 081-234-5678.
        for (i in 0..delimiterList.size - 1) {
            builder.append("(\\d{${delimiterList[i].length}})")
            if (i == 0) {
                formatBuilder.append(START_NUMBERING + (i + 1))
            } else {
                formatBuilder.append("-" + START_NUMBERING + (i + 1))
            }
        }
        // The pattern is not anchored, so input without ten consecutive digits, for example one
        // already containing dashes, comes back unchanged.
        return Regex(builder.toString()).replace(phoneNumber, formatBuilder.toString())
    }

    private companion object {
        const val PHONE_FORMAT = "###-###-####"
        /**
         * Prefix for group references in the replacement string, giving $1, $2 and so on.
         */
        const val START_NUMBERING = "$"
    }
}
