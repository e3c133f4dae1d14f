/*
 * Runs the first step of setting a pass code. When the view model emits an entered code, the
 * fragment opens the confirm screen. It passes the code along with its own passCodeType,
 * successActionId and popUpToId. If the view model reports success instead, the fragment fires the
 * shared onSetCompleted callback and either pops back or goes to the success destination, clearing
 * the back stack. initViewModels must assign both lateinit view models before they are read.
 */
package com.norterio.android.features.passcode.ui.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import norterio.BaseFragment
import norterio.SetPassCodeBinding
import norterio.SetPassCodeFragmentArgs
import norterio.SetPassCodeFragmentDirections
import norterio.SetPassCodeSharedEventViewModel
import norterio.SetPassCodeViewModel
import norterio.ViewModelProviderHelper
import norterio.navAnimOpen

class SetPassCodeFragment : BaseFragment<SetPassCodeViewModel>() {

    /**
     * Activity-scoped, so it is the same instance that ConfirmPassCodeFragment invokes.
     */
    lateinit var setPassCodeSharedEventViewModel: SetPassCodeSharedEventViewModel

    private lateinit var binding: SetPassCodeBinding
    private val navArgs: SetPassCodeFragmentArgs by navArgs()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.passCodeEvent.observe(viewLifecycleOwner) {
            submitPassCode(it)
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
        binding = SetPassCodeBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun navigateOnSetSuccess() {
        setPassCodeSharedEventViewModel.onSetCompleted.invoke()
        // An id of 0 means no destination, so the screen simply pops back.
        if (navArgs.successActionId == 0) {
            navController.popBackStack()
        } else {
            navController.navigate(navArgs.successActionId, null,
                navOptions {
                    this.launchSingleTop = true
                    // Removes popUpToId inclusively, so Back from the destination does not
                    // re-enter this flow.
                    this.popUpTo(navArgs.popUpToId) {
                        this.inclusive = true
                    }
                    this.anim(navAnimOpen)
                })
        }
    }

    /**
     * The success target and popUpToId are forwarded unchanged, so the confirm screen ends the
     * flow where this screen would have. No mismatch action id is passed from here.
     */
    private fun submitPassCode(it: String) {
        val action = SetPassCodeFragmentDirections.toConfirmPassCode(
            it,
            navArgs.passCodeType,
            navArgs.successActionId,
            navArgs.popUpToId
        )
        navController.navigate(action)
    }

    override fun initViewModels() {
        viewModel =
            ViewModelProviderHelper.of(this, viewModelFactory).get(SetPassCodeViewModel::class.java)
        // requireActivity throws if the fragment is detached.
        setPassCodeSharedEventViewModel =
            ViewModelProviderHelper.of(requireActivity()).get(SetPassCodeSharedEventViewModel::class.java)
    }
}
