/*
 * Inflates the enrolled screen and binds it to an NdidEnrolledViewModel. The binding takes the
 * view lifecycle as owner, so bound data stops updating once the view is destroyed.
 */
package com.norterio.android.features.ndid.ui.enrolled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseFragment
import norterio.NdidEnrolledBinding
import norterio.NdidEnrolledViewModel
import norterio.ViewModelProvider

class NdidEnrolledFragment : BaseFragment<NdidEnrolledViewModel>() {

    private lateinit var binding: NdidEnrolledBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidEnrolledBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidEnrolledFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun initViewModel() {
        // Scoped to this fragment, not the activity, so each fragment instance gets its own model
        // and no other screen shares it.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            NdidEnrolledViewModel::class.java
        )
        setViewModel(viewModel)
    }

}
