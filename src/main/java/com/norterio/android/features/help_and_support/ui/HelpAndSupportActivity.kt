/*
 * Hosts the help and support screen. It gets its view model from the injected factory, inflates
 * the data-binding layout and binds the view model to it, with this activity as lifecycle owner so
 * LiveData-backed bindings refresh while the activity is active.
 */
package com.norterio.android.features.help_and_support.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import norterio.ActivityHelpAndSupportBinding
import norterio.ActivityInitializer
import norterio.BaseActivity
import norterio.HelpAndSupportViewModel

class HelpAndSupportActivity : BaseActivity<HelpAndSupportViewModel>() {

    lateinit var binding: ActivityHelpAndSupportBinding

    override fun initViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(HelpAndSupportViewModel::class.java)
        this.viewModel = viewModel
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityInitializer.initialize(this)
        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

    }
}
