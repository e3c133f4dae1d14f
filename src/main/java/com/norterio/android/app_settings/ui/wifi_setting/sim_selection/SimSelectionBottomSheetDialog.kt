/*
 * Lists SIM cards from navigation arguments and reports the tapped one to a view model shared
 * across the activity. onCreateView builds the binding and an adapter whose callback is
 * onSimSelected. onViewCreated then fills that adapter from the arguments, so it depends on the
 * binding already being set. A tap flows from the adapter into onSimSelected and on to the shared
 * view model.
 */
package com.norterio.android.app_settings.ui.wifi_setting.sim_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.norterio.common.core.domain.sim_card.model.SimCardData
import norterio.SimSelectionAdapter
import norterio.SimSelectionArgs
import norterio.SimSelectionBottomSheetBinding
import norterio.SimSelectionSharedEventViewModel
import norterio.hm2
import norterio.i99
import norterio.ui

class SimSelectionBottomSheetDialog : i99() {

    /**
     * Activity-scoped so other screens of the same activity can read the selection; created on
     * first use.
     */
    private val sharedViewModel: SimSelectionSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SimSelectionSharedEventViewModel::class.java)
    }
    private val args: SimSelectionArgs by NavArgsLazy(SimSelectionArgs::class, ArgumentsProvider(this))
    private lateinit var binding: SimSelectionBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedState: Bundle?,
    ): View {
        binding = SimSelectionBottomSheetBinding.inflate(inflater).apply {
            adapter = SimSelectionAdapter(::onSimSelected)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter?.apply {
            // selectedSim is set only when the argument is non-null; otherwise the adapter keeps
            // its current value.
            simCards = ui.b0(args.simCards)
            args.selectedSim?.let { selectedSim ->
                this.selectedSim = selectedSim
            }
        }
    }

    /**
     * Confirms the given [SimCardData] and closes this dialog.
     * @param simCardData: the [SimCardData] to be used
     */
    private fun onSimSelected(simCardData: SimCardData) {
        sharedViewModel.selectSim(simCardData = simCardData)
        hm2.a(this).C()
    }
}
