/*
 * Shows the preparation screen by inflating its layout with data binding against an
 * IotPrePareViewModel built from the base class factory; each prepareEvent from that ViewModel
 * navigates forward along actionPrepare.
 */
package com.norterio.android.features.iot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import norterio.BaseFragment2
import norterio.IotPrePareBinding
import norterio.IotPrePareDirections
import norterio.IotPrePareViewModel
import norterio.observe

class IotPrePareFragment : BaseFragment2<IotPrePareViewModel>() {

    lateinit var binding: IotPrePareBinding
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[IotPrePareViewModel::class.java]
    }
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.prepareEvent) { dispatchPrepareEvent() }
    }
    /**
     * Builds the generated actionPrepare direction and hands it to the base class navController;
     * in this class it is reached only from the prepareEvent observer.
     */
    private fun dispatchPrepareEvent() {
        val direction = IotPrePareDirections.actionPrepare()
        navController.navigate(direction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IotPrePareBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

}
