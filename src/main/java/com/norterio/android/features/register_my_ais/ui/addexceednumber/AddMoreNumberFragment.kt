/*
 * Displays the screen for adding another number and maps its view model's events to navigation,
 * passing the incoming number argument along on both routes. The view model gets the arguments in
 * onCreateView and is then bound to the layout. observeEvents sends the new-number event to one
 * destination and a chosen number with its category to another.
 */
package com.norterio.android.features.register_my_ais.ui.addexceednumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.shared.model.MobileCategory
import norterio.AddMoreNumberArgs
import norterio.AddMoreNumberDirections
import norterio.AddMoreNumberViewModel
import norterio.BaseFragment
import norterio.FragmentAddMoreNumberBinding

@Suppress("DEPRECATION")
class AddMoreNumberFragment  : BaseFragment<AddMoreNumberViewModel>() {
    private lateinit var binding: FragmentAddMoreNumberBinding
    private val args: AddMoreNumberArgs by navArgs()

    override fun observeEvents() {
        super.observeEvents()
        viewModel.run {
            dismissEvent.observe(viewLifecycleOwner) { onDismiss() }
            newNumberEvent.observe(viewLifecycleOwner) { navigateToNewNumber() }
            // The event carries a pair: first the selected msisdn, second its MobileCategory.
            selectNumberEvent.observe(viewLifecycleOwner) {
                navigateWithCategory(it.first, it.second)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddMoreNumberBinding.inflate(inflater)
        // apply returns the view model itself, so setArgs runs before the view model is bound to
        // the layout.
        binding.viewModel = viewModel.apply {
            setArgs(args)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun onDismiss() {
        // Nothing to do for this event.
    }

    /**
     * Passes null as the first argument, while the category route passes the selected msisdn.
     */
    private fun navigateToNewNumber() = navController.navigate(
        AddMoreNumberDirections.actionNewNumber(null, args.number)
    )

    private fun navigateWithCategory(msisdn: String, category: MobileCategory) =
        navController.navigate(
            AddMoreNumberDirections.actionWithCategory(args.number, msisdn, category)
        )

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddMoreNumberViewModel::class.java)
    }
}
