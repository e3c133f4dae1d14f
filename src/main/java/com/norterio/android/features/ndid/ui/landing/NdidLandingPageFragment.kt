/*
 * Routes the NDID flow from a landing screen. Its own fragment-scoped view model emits navigation
 * and refresh events, and this fragment turns them into nav controller calls. Activity-scoped
 * shared view models, built from injected factories, carry results back from other screens. Finish
 * events close the activity. A terms decision pops the terms screen, and an accept is passed on to
 * the landing view model. Every shared view model is lazy, so its factory must be injected before
 * the first access, which happens in observeViewModel.
 */
package com.norterio.android.features.ndid.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.R
import javax.inject.Inject
import norterio.BaseFragment2
import norterio.DataNotCurrentlySharedViewModel
import norterio.NdidLandingArgs
import norterio.NdidLandingPageBinding
import norterio.NdidLandingPageViewModel
import norterio.NdidNavigationRoutes
import norterio.NdidViewModel
import norterio.RegisterWithMobileViewModel
import norterio.SharedEventViewModel
import norterio.TermConditionSharedViewModel
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidLandingPageFragment : BaseFragment2<NdidLandingPageViewModel>() {
  @Inject
  lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>
  /**
   * Activity scope lets other fragments of this activity share its refresh and navigate events.
   */
  private val ndidViewModel by lazy {
    ViewModelProvider(requireActivity(), ndidViewModelFactory)[NdidViewModel::class.java]
  }

  @Inject
  lateinit var registerWithMobileSharedEventViewModelFactory: ViewModelFactoryHolder<SharedEventViewModel>
  /**
   * This is declared above its factory field, which is fine because the lazy block reads the
   * factory only on first access, after injection.
   */
  val dataNotCurrentlySharedViewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      dataNotCurrentlySharedEventViewModelFactory
    )[DataNotCurrentlySharedViewModel::class.java]
  }

  @Inject
  lateinit var dataNotCurrentlySharedEventViewModelFactory: ViewModelFactoryHolder<DataNotCurrentlySharedViewModel>

  val registerWithMobileSharedViewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      registerWithMobileSharedEventViewModelFactory
    )[SharedEventViewModel::class.java]
  }

  @Inject
  lateinit var termConditionSharedEventViewModelFactory: ViewModelFactoryHolder<TermConditionSharedViewModel>

  val termConditionSharedViewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      termConditionSharedEventViewModelFactory
    )[TermConditionSharedViewModel::class.java]
  }

  lateinit var binding: NdidLandingPageBinding

  /**
   * start runs once per fragment instance, not again when only the view is recreated.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.start()
  }

  override fun initViewModel() {
    // Unlike the shared models, this one is keyed to this fragment and is cleared with it.
    val viewModel = ViewModelProvider(this, viewModelFactory)[NdidLandingPageViewModel::class.java]
    setViewModel(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = NdidLandingPageBinding.inflate(inflater).apply {
      // The qualified this is needed because inside apply a bare viewModel refers to the binding's
      // variable.
      viewModel = this@NdidLandingPageFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
    }
    return binding.root
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(viewModel) {
      observe(refreshStatusEvent) {
        ndidViewModel.refreshStatus()
      }
      observe(navigateDefaultEvent) {
        navigateToDefault()
      }
      observe(navigateSimpleEvent) {
        navigateSimple()
      }
      observe(navigateLandingEvent) {
        navigateWithLandingArgs(it)
      }
      observe(navigateMlEvent) {
        navigateWithMlArgs(it)
      }
      observe(refreshNdidEvent) {
        refreshNdidStatus()
      }
    }

    // Each finish event pops this screen and then finishes the hosting activity, ending the whole
    // flow.
    observe(dataNotCurrentlySharedViewModel.finishEvent) {
      navController.popBackStack()
      activity?.finish()
    }

    observe(registerWithMobileSharedViewModel.finishEvent) {
      navController.popBackStack()
      activity?.finish()
    }

    with(termConditionSharedViewModel) {
      // The terms screen is popped first, so any navigation that onTermsAccepted triggers starts
      // from this landing destination.
      observe(acceptEvent) {
        navController.popBackStack()
        viewModel.onTermsAccepted()
      }
      observe(declineEvent) {
        navController.popBackStack()
      }
    }

    observe(ndidViewModel.navigateEvent) {
      navigateToDestination(it)
    }
  }

  private fun navigateToDestination(destination: String) {
    // Every destination reached this way is asked to show success.
    navController.navigate(
      NdidNavigationRoutes.toDestination(destination, showSuccess = true)
    )
  }

  private fun navigateToDefault() {
    navController.navigate(NdidNavigationRoutes.defaultDirections())
  }

  private fun refreshNdidStatus() {
    ndidViewModel.refresh()
  }

  private fun navigateWithLandingArgs(destination: String) {
    // The destination string travels to the NDID landing action as a bundle argument.
    val bundle = NdidLandingArgs(destination = destination).toBundle()
    navController.navigate(R.id.action_landing_to_ndid_landing, bundle)
  }

  private fun navigateWithMlArgs(destination: String) {
    val bundle = RegisterWithMobileViewModel(destination = destination).toBundle()
    navController.navigate(R.id.action_landing_to_ndid_register_with_mobile, bundle)
  }

  private fun navigateSimple() {
    // This action is the only one that passes no arguments.
    navController.navigate(R.id.action_landing_to_ll_term_condition)
  }
}
