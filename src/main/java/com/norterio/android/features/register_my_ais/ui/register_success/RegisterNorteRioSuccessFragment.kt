/*
 * Shows the registration success screen bound to its view model, and closes the hosting activity
 * when the view model's success event fires. initViewModel creates the view model from the base
 * class factory, onCreateView binds it to the layout, and observeEvents links the event to
 * finishScreen.
 */
package com.norterio.android.features.register_my_ais.ui.register_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseFragment
import norterio.RegisterNorteRioSuccessBinding
import norterio.RegisterNorteRioSuccessViewModel
import norterio.finishActivity

class RegisterNorteRioSuccessFragment : BaseFragment<RegisterNorteRioSuccessViewModel>() {
    lateinit var binding: RegisterNorteRioSuccessBinding

    override fun observeEvents() {
        super.observeEvents()
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        viewModel.successEvent.observe(viewLifecycleOwner) { finishScreen() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegisterNorteRioSuccessBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(RegisterNorteRioSuccessViewModel::class.java)
    }

    private fun finishScreen() {
        val activity = activity
        // activity is null while the fragment is detached, and then the event is simply dropped.
        if (activity != null) {
            finishActivity(activity)
        }
    }
}
