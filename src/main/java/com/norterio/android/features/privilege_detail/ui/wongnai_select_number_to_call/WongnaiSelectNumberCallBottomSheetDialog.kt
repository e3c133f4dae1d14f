/*
 * Shows a list of contact numbers in a bottom sheet and opens the phone dialer for a chosen
 * number. Numbers arrive through an activity-scoped shared view model and are fed into the
 * adapter. Tapping a row leads to dialContactNumber, and so does any value pushed on the shared
 * selectedNumber() stream.
 */
package com.norterio.android.features.privilege_detail.ui.wongnai_select_number_to_call

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseBottomSheetDialogFragment
import norterio.ContactNumberAdapter
import norterio.DialogWongnaiSelectNumberCallBinding
import norterio.SharedEventWongnaiSelectNumberCallViewModel
import norterio.observe

class WongnaiSelectNumberCallBottomSheetDialog : BaseBottomSheetDialogFragment<androidx.lifecycle.ViewModel>() {

    private lateinit var binding: DialogWongnaiSelectNumberCallBinding
    /**
     * Built when the fragment is constructed, before any view exists, so the observers registered
     * in onCreate can hand it items before onCreateView attaches it to the binding.
     */
    private val adapter = ContactNumberAdapter { dialContactNumber(it) }
    /**
     * Lazy because requireActivity() only works once the fragment is attached. Activity scope
     * means any other screen of the same activity gets this same instance.
     */
    private val sharedViewModel: SharedEventWongnaiSelectNumberCallViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventWongnaiSelectNumberCallViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment creation rather than per view, so lists or numbers emitted
        // before inflation still reach the adapter or the dialer.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogWongnaiSelectNumberCallBinding.inflate(inflater)
        binding.setAdapter(adapter)
        return binding.root
    }

    private fun observeViewModels() {
        sharedViewModel.apply {
            observe(contactNumbers()) { ele -> adapter.setItems(ele) }
            // A value on this stream opens the dialer straight away, with no tap in this sheet.
            observe(selectedNumber()) { ele -> dialContactNumber(ele) }
        }
    }

    private fun dialContactNumber(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }
            .takeIf { it.resolveActivity(requireActivity().packageManager) != null }
        intent?.also { startActivity(it) }
    }
}
