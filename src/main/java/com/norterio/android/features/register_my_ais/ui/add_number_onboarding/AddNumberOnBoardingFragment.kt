/*
 * Shows the onboarding step for adding a number and turns its view model's events into navigation.
 * onCreateView hands the navigation arguments and navigation handler to the view model and binds
 * it to the layout. observeEvents then routes the keyboard, next and number-list events. Before
 * each navigation, the activity-scoped shared view model records whether the flow goes on with a
 * new number (true) or with the account's existing numbers (false), so later screens in the same
 * activity can read that flag.
 */
package com.norterio.android.features.register_my_ais.ui.add_number_onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import norterio.AddNumberOnBoardingArgs
import norterio.AddNumberOnBoardingDirections
import norterio.AddNumberOnBoardingViewModel
import norterio.BaseFragment2
import norterio.FragmentAddNumberOnboardingBinding
import norterio.RegisterNorteRioEventSharedViewModel
import norterio.hide

@Suppress("DEPRECATION")
class AddNumberOnBoardingFragment : BaseFragment2<AddNumberOnBoardingViewModel>() {

    private lateinit var binding: FragmentAddNumberOnboardingBinding
    private val args: AddNumberOnBoardingArgs by navArgs()
    /**
     * Scoped to the activity, so every fragment of the flow in that activity gets the same
     * instance. It is lazy, so it is only fetched on first use, once the fragment is attached and
     * requireActivity does not throw.
     */
    private val sharedViewModel: RegisterNorteRioEventSharedViewModel by lazy {
        createSharedViewModel()
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.run {
            hideKeyboardEvent.observe(viewLifecycleOwner) { hideKeyboard() }
            nextEvent.observe(viewLifecycleOwner) { navigateToNext() }
            // The event's own value is ignored; the numbers are read from the view model's
            // myNumberResult when the event fires.
            myNumbersEvent.observe(viewLifecycleOwner) {
                navigateWithNumbers(myNumberResult.myNumbers)
            }
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AddNumberOnBoardingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNumberOnboardingBinding.inflate(inflater)
        viewModel.also {
            it.setArgs(args)
            it.setNavigationHandler(navigationHandler)
            binding.viewModel = it
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    private fun createSharedViewModel(): RegisterNorteRioEventSharedViewModel =
        ViewModelProviders.of(
            requireActivity()
        ).get(RegisterNorteRioEventSharedViewModel::class.java)

    private fun hideKeyboard() = activity?.hide()

    private fun navigateToNext() {
        sharedViewModel.setIsNewNumber(true)
        navController.navigate(
            AddNumberOnBoardingDirections.actionToNext(
                args.number
            )
        )
    }

    private fun navigateWithNumbers(myNumbers: Array<MyNumberItemResponse>?) {
        // A null array stops here: no flag is set and no navigation happens.
        myNumbers?.let {
            sharedViewModel.setIsNewNumber(false)
            navController.navigate(
                AddNumberOnBoardingDirections.actionWithNumbers(
                    myNumbers,
                    args.number
                )
            )
        }
    }
}
