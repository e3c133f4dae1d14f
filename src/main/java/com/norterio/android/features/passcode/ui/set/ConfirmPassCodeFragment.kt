/*
 * Runs the confirm step of setting a pass code. It binds ConfirmPassCodeViewModel to the layout
 * and hands it the navigation arguments. It then reacts to the view model's two events. On success
 * it fires the activity-scoped onSetCompleted callback, then either pops back or jumps to the
 * success destination. On mismatch it does the same with the mismatch destination and no callback.
 * Both lateinit view models are set in initViewModels, and reading either one earlier throws.
 */
package com.norterio.android.features.passcode.ui.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import norterio.BaseFragment
import norterio.ConfirmPassCodeBinding
import norterio.ConfirmPassCodeFragmentArgs
import norterio.ConfirmPassCodeViewModel
import norterio.SetPassCodeSharedEventViewModel
import norterio.ViewModelProviderHelper
import norterio.navAnimClose
import norterio.navAnimOpen

class ConfirmPassCodeFragment : BaseFragment<ConfirmPassCodeViewModel>() {

    /**
     * Taken from the activity's store, so SetPassCodeFragment gets this same instance.
     */
    lateinit var setPassCodeSharedEventViewModel: SetPassCodeSharedEventViewModel

    private lateinit var binding: ConfirmPassCodeBinding
    private val navArgs: ConfirmPassCodeFragmentArgs by navArgs()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.mismatchEvent.observe(viewLifecycleOwner) {
            navigateOnMismatch()
        }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            navigateOnSetSuccess()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConfirmPassCodeBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments carry the first entry and settings forwarded by
        // SetPassCodeFragment.submitPassCode.
        viewModel.setArgs(navArgs)
    }

    private fun navigateOnSetSuccess() {
        // The callback fires before navigation, so listeners run even when the screen only pops
        // back.
        setPassCodeSharedEventViewModel.onSetCompleted.invoke()
        // An id of 0 means no destination was given, so the screen just returns to the previous
        // one.
        if (navArgs.successActionId == 0) {
            navController.popBackStack()
        } else {
            navController.navigate(navArgs.successActionId, null,
                navOptions {
                    this.launchSingleTop = true
                    // Inclusive removes popUpToId and every entry above it, so Back from the new
                    // screen skips the pass-code flow.
                    this.popUpTo(navArgs.popUpToId) {
                        this.inclusive = true
                    }
                    this.anim(navAnimOpen)
                })
        }

    }

    /**
     * Mirrors navigateOnSetSuccess but uses mismatchActionId and the closing animation, and fires
     * no shared callback.
     */
    private fun navigateOnMismatch() {
        if (navArgs.mismatchActionId == 0) {
            navController.popBackStack()
        } else {
            navController.navigate(navArgs.mismatchActionId, null,
                    navOptions {
                        this.launchSingleTop = true
                        this.popUpTo(navArgs.popUpToId) {
                            this.inclusive = true
                        }
                        this.anim(navAnimClose)
                    })
        }
    }

    override fun initViewModels() {
        viewModel =
            ViewModelProviderHelper.of(this, viewModelFactory).get(ConfirmPassCodeViewModel::class.java)
        // requireActivity throws if the fragment is not attached to an activity.
        setPassCodeSharedEventViewModel =
            ViewModelProviderHelper.of(requireActivity()).get(SetPassCodeSharedEventViewModel::class.java)
    }
}
