/*
 * Shows the terms screen inside a collapsing app bar and routes the view model's events either to
 * navigation or to the host activity. Terms load in onCreate, before any view exists, and the
 * navigation argument is handed to the view model once the binding is inflated. Scrolling fades
 * the title in while the back button and header shadow fade out. The confirm event opens the
 * confirmCancelDialog destination, and a confirmed event on the activity-scoped
 * SharedEventViewModel is then forwarded to the view model.
 */
package com.norterio.android.features.my_ids.ui.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.resource_base.view.AppBarStateChangeListener
import norterio.BaseFragment
import norterio.FormViewModel
import norterio.NavDestination
import norterio.SharedEventViewModel
import norterio.TermsFragmentBinding
import norterio.TermsFragmentViewModel
import norterio.TermsNavDirections
import norterio.TextFormatter
import norterio.observe

class MyIdsTermConditionsFragment : BaseFragment<TermsFragmentViewModel>() {
    private lateinit var binding: TermsFragmentBinding

    /**
     *  navigation arguments of this screen
     */
    private val formViewModel: FormViewModel by NavArgsLazy(FormViewModel::class, ArgumentsProvider(this))

    /**
     * Supplies the bundle that NavArgsLazy parses. Reading formViewModel when no arguments are set
     * fails with the IllegalStateException thrown by error().
     */
    private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: error("Fragment ${fragment} has null arguments")
        }
    }
    /**
     * This is scoped to the activity rather than this fragment, so every fragment or dialog of the
     * same activity that requests it gets the same instance.
     */
    private val sharedEventViewModel: SharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventViewModel::class.java)
    }
    override fun initViewModel() {
        ViewModelProvider(this, viewModelFactory)[TermsFragmentViewModel::class.java].let {
            viewModel = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadTerms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TermsFragmentBinding.inflate(inflater).apply {
            viewModel = this@MyIdsTermConditionsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // This first access to formViewModel parses the arguments, so a fragment created without
        // arguments fails here.
        viewModel.setArgument(formViewModel.argument)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        setupAppBarListener()
    }

    private fun setupScrollListener() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderAlpha(
                appBarLayout,
                verticalOffset
            )
        }
    }


    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State?,
            ) {
                // Only the COLLAPSED state makes the continue button ignore clicks, and a null
                // state changes nothing.
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        binding.continueButton.isClickable = true
                    }

                    AppBarStateChangeListener.State.COLLAPSED -> {
                        binding.continueButton.isClickable = false
                    }

                    AppBarStateChangeListener.State.IDLE -> {
                        binding.continueButton.isClickable = true
                    }

                    null -> {}
                }
            }
        })
    }

    private fun updateHeaderAlpha(
        appBar: AppBarLayout,
        verticalOffset: Int,
    ) {
        // Each alpha comes from the offset divided by the scroll range, where the offset runs from
        // 0 down to minus the range as the bar collapses. For example, with a range of 200 and an
        // offset of -50, the title alpha is 0.25 and the back button and shadow alphas are 0.75.
        // At -200 the title is opaque and the other two are hidden.
        binding.titleText.alpha = kotlin.math.abs(verticalOffset.toFloat() / appBar.totalScrollRange)
        binding.backButton.alpha = 1 - kotlin.math.abs(verticalOffset.toFloat() / appBar.totalScrollRange)
        binding.headerShadow.alpha = 1 - kotlin.math.abs(verticalOffset.toFloat() / appBar.totalScrollRange)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.conditionEvent()) {
            navigateToCondition(it)
        }

        observe(viewModel.resultEvent()) {
            sendResultToActivity(result = it)
        }
        observe(viewModel.confirmEvent()) {
        confirmAndNavigate()
        }
        observe(viewModel.termsText())
        {
            // Each new terms value replaces the displayed text, and the movement method makes
            // links in it respond to taps.
            binding.termsText.text = TextFormatter().format(it.toString())
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        }
        observe(sharedEventViewModel.confirmedEvent()){
            // The view model hears of the confirmation before the navigation call runs.
            viewModel.onConfirmed()
            navController.C()
        }

    }

    private fun navigateToCondition(code: String) {
        val action = TermsNavDirections.actionToCondition(code)
        navController.navigate(action)
    }

    /**
     * If the host is not a MyIdsActivity, the as? cast yields null and the result is dropped.
     */
    private fun sendResultToActivity(result: MyIdsResult) {
        (activity as? MyIdsActivity)?.redirectWithResult(result)
    }

    private fun confirmAndNavigate() {
        // Clears the shared view model before the dialog opens. The confirmedEvent observer in
        // observeViewModel reads from this same activity-scoped instance.
        sharedEventViewModel.reset()
        navController.navigate(NavDestination.confirmCancelDialog)
    }
}
