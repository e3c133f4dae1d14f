/*
 * Hosts the pending-verification screen. It creates its view model from the shared factory and
 * binds it to a data-binding layout tied to the view lifecycle. Once the view exists it asks the
 * view model to refresh, and it closes the whole activity when the view model fires its finish
 * event.
 */
package com.norterio.android.features.ndid.ui.verification_pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import norterio.BaseFragment
import norterio.FragmentNdidVerificationPendingBinding
import norterio.NdidVerificationPendingViewModel
import norterio.observe

class NdidVerificationPendingFragment : BaseFragment<NdidVerificationPendingViewModel>() {

  private lateinit var binding: FragmentNdidVerificationPendingBinding

  override fun initViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(NdidVerificationPendingViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The layout is inflated without the container, so no parent layout params are applied at
    // inflation time.
    binding = FragmentNdidVerificationPendingBinding.inflate(layoutInflater).apply {
      viewModel = this@NdidVerificationPendingFragment.viewModel
      // Setting the view lifecycle owner lets LiveData bound in the layout update only while this
      // view is alive.
      lifecycleOwner = viewLifecycleOwner
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.refresh()
  }

  override fun observeViewModel() {
    super.observeViewModel()
    observe(viewModel.finishEvent) {
      activity?.finish()
    }
  }
}
