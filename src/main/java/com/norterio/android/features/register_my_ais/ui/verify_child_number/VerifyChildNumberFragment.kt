/*
 * Shows a list of numbers under a collapsing app bar and sends the user onward, either to the OTP
 * screen for a number the view model emits or to the add-number screen, always carrying the source
 * argument. While creating the view, the fragment hands its navigation arguments to the view
 * model, then binds the view model, the activity-scoped shared state and a list adapter. Observers
 * feed the view model's list updates into that adapter and hide the keyboard when asked. A refresh
 * event on the shared view model triggers another load.
 */
package com.norterio.android.features.register_my_ais.ui.verify_child_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import kotlin.math.abs
import norterio.BaseFragment
import norterio.R
import norterio.RegisterNorteRioEventSharedViewModel
import norterio.VerifyChildNumberAdapter
import norterio.VerifyChildNumberBinding
import norterio.VerifyChildNumberFragmentArgs
import norterio.VerifyChildNumberFragmentDirections
import norterio.hideKeyboard
import norterio.rs0

class VerifyChildNumberFragment : BaseFragment<VerifyChildNumberViewModel>() {

    private val args: VerifyChildNumberFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this fragment receives the same instance as other fragments of
     * that activity. This is how a refresh raised on the OTP screen reaches this list.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RegisterNorteRioEventSharedViewModel::class.java)
    }

    private lateinit var binding: VerifyChildNumberBinding

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VerifyChildNumberViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.numberResponse.observe(viewLifecycleOwner) {
            navigateWithNumber(it)
        }

        viewModel.listUpdates.observe(viewLifecycleOwner) {
            // The pair's two parts are passed to the adapter as they are. The safe call skips the
            // update while no adapter is bound.
            binding.adapter?.updateItems(it.first, it.second)
        }

        viewModel.keyboardEvent.observe(viewLifecycleOwner) {
            hideKeyboard()
        }

        viewModel.addNumberEvent.observe(viewLifecycleOwner) {
            navigateToAddNumber()
        }

        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) {
            viewModel.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyChildNumberBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The arguments reach the view model before it is bound to the layout.
        viewModel.setArgs(args)

        binding.viewModel = viewModel
        binding.sharedState = sharedViewModel.state
        // The adapter reports add-number taps straight to the view model, which answers through
        // addNumberEvent.
        binding.adapter = VerifyChildNumberAdapter(viewModel::onAddNumberClicked)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDivider()
        // Loads every time the view is created. The shared refreshEvent observer calls load again.
        viewModel.load()

        // The title is only shown while the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { l, verticalOffset ->
            binding.titleTextView.visibility = if (abs(verticalOffset) - l.totalScrollRange == 0) View.VISIBLE
                                               else View.GONE
        })
    }

    private fun hideKeyboard() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    private fun navigateToAddNumber() {
        // Only the source travels to the add-number screen.
        val directions = VerifyChildNumberFragmentDirections.toAddNumber(args.source)
        navController.navigate(directions)
    }

    private fun navigateWithNumber(number: MyNumberItemResponse) {
        // Despite the name, this holds navigation directions, not an Android Intent. It carries
        // the source plus the number and category taken from the emitted item.
        val intent = VerifyChildNumberFragmentDirections.toNumberOtp(args.source, number.number, number.mobileCategory)
        navController.navigate(intent)
    }

    private fun setupDivider() {
        val recyclerView = binding.recyclerView
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL)
        // Replaces the default divider with the app's divider drawable before the decoration is
        // attached.
        dividerItemDecoration.setDrawable(rs0.f(requireContext(), R.drawable.divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }
}
