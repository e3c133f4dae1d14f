/*
 * Shows the parking redeem code described by its navigation args, hands those args to its view
 * model, and decides whether a month-and-year note appears. It marks the activity window secure on
 * each resume and clears that flag only when the fragment is destroyed.
 */
package com.norterio.android.features.redeem.redeemparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment2
import norterio.RedeemCodePakingFragmentArgs
import norterio.RedeemCodePakingFragmentBinding
import norterio.RedeemCodePakingViewModel
import norterio.RedeemStrings

class RedeemCodePakingFrament : BaseFragment2<RedeemCodePakingViewModel>() {
    private lateinit var binding: RedeemCodePakingFragmentBinding
    private val args by navArgs<RedeemCodePakingFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RedeemCodePakingFragmentBinding.inflate(inflater)
        binding.run {
            // The note is null when either month or year is blank, which covers the single-space
            // placeholders sent for a missing transaction date. Otherwise it is formatted with
            // month first, then year.
            redeemspecialNoteText =
                if (args.month.isBlank() || args.year.isBlank()) null else getString(
                    RedeemStrings.redeemCodeNote,
                    args.month,
                    args.year
                )
            isShowType = args.isSerenadeGold
            // The args are stored in the view model's LiveData so layout bindings can read them.
            vm = viewModel.apply { redeemCodeArgs.value = args }
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag belongs to the activity window, which other fragments share, so it is removed
        // here. Between onPause and onDestroy it stays set.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE keeps the content out of screenshots and the Recent Apps view
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun createViewModel() {
        val viewModel: RedeemCodePakingViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(
                RedeemCodePakingViewModel::class.java
            )
        this.viewModel = viewModel
    }
}
