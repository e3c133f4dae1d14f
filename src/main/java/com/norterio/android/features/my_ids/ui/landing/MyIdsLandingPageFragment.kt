/*
 * Runs the landing page of the My IDs flow. It seeds its view model from the navigation arguments
 * once, loads data each time its view is built, and binds the layout to that view model. It then
 * reacts to three view-model streams: the primary click goes to the My IDs screen, the secondary
 * click asks the host activity to cancel, and the PIN set-up state sets the primary button's
 * label.
 */
package com.norterio.android.features.my_ids.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import norterio.BaseFragment2
import norterio.FragmentMyIdsLandingPageBinding
import norterio.MyIdsLandingPageArgs
import norterio.MyIdsLandingPageDirections
import norterio.MyIdsLandingPageFragmentViewModel
import norterio.NavArgsLazy
import norterio.R
import norterio.ViewModelProvider
import norterio.observe

class MyIdsLandingPageFragment : BaseFragment2<MyIdsLandingPageFragmentViewModel>() {
    private val landingArgs: MyIdsLandingPageArgs by NavArgsLazy(MyIdsLandingPageArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    lateinit var binding: FragmentMyIdsLandingPageBinding

    override fun observeViewModel() {
        super.observeViewModel()

        with(requireViewModel()) {
            observe(primaryClickEvent) { navigateForward() }
            observe(secondaryClickEvent) { popHostActivity() }

            // Picks the label from the PIN state. If true, the step string is formatted with 4 and
            // the suffix string is appended. If false, it is formatted with 3 and no suffix is
            // added. It writes to binding, so it relies on onCreateView having already run.
            observe(pinSetUpState) { hasSetUpPin ->
                val primaryBtnText = if (hasSetUpPin) {
                    getString(R.string.my_ids_step, 4) + getString(R.string.my_ids_step_suffix)
                } else {
                    getString(R.string.my_ids_step, 3)
                }

                binding.primaryButton.text = primaryBtnText
            }
        }
    }

    override fun createViewModel() {
        // Scoped to this fragment, unlike the two dialogs, which share an activity-scoped view
        // model.
        setViewModel(ViewModelProvider(this, getViewModelFactory()).get(MyIdsLandingPageFragmentViewModel::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are passed to the view model only on a fresh creation. When the fragment is
        // restored from saved state, this step is skipped.
        if (savedInstanceState == null) {
            requireViewModel().initialize(landingArgs)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyIdsLandingPageBinding.inflate(inflater).apply {
            this.vm = requireViewModel()
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is recreated, for example when the user comes back to this
        // page, while initialize runs at most once per fresh creation.
        requireViewModel().loadData()
    }

    private fun navigateForward() {
        val directions = MyIdsLandingPageDirections.actionMonthLandingPageToMyIds()
        getNavController().navigate(directions)
    }

    /**
     * Uses a safe cast, so nothing happens if the host activity is not MyIdsActivity.
     */
    private fun popHostActivity() {
        (activity as? MyIdsActivity)?.onCancelConfirmed()
    }
}
