/*
 * Shows an error result screen by inflating its layout and binding the view model to it. The view
 * model comes from the shared factory in initViewModel.
 */
package com.norterio.android.features.iot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseFragment2
import norterio.IotErrorResultBinding
import norterio.IotErrorResultViewModel

class IotErrorResultFragment : BaseFragment2<IotErrorResultViewModel>() {

    private lateinit var binding: IotErrorResultBinding;

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory).get(IotErrorResultViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        binding = IotErrorResultBinding.inflate(inflater)

        binding.viewModel = fragmentViewModel
        // With the view's lifecycle as owner, LiveData bindings in the layout stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
