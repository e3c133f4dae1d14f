/*
 * Shows a consent screen for the request passed in the fragment arguments: onCreateView hands that
 * request to the fragment's own ConsentFragmentViewModel and binds the layout, and onViewCreated
 * builds the list, loads consent items and fills in up to two accept/decline choices. Radio clicks
 * write the accepted flags into the view model and enable confirm only once every shown group is
 * checked. Confirm, choose-type and an OK result from the shared error dialog each dismiss through
 * dismissEvent and then send a string to the activity-scoped ConsentViewModel's consentEvent. The
 * view model must exist before onCreateView and receive consentInfo before loadConsent and
 * bindConsentInfo run.
 */
package com.norterio.android.features.privilege_detail.ui.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.R
import norterio.CommonErrorDialogSharedViewModel
import norterio.ConsentAdapter
import norterio.ConsentFragmentBinding
import norterio.ConsentFragmentViewModel
import norterio.ConsentInfoDialogSharedViewModel
import norterio.ConsentViewModel
import norterio.invoke
import norterio.observe
import norterio.observeNullable

class ConsentFragment : norterio.BaseFragment2<ConsentFragmentViewModel>() {

    private lateinit var binding: ConsentFragmentBinding

    /**
     * Read from the fragment arguments on first access, which is in onCreateView; a fragment
     * created without arguments throws IllegalStateException there.
     */
    private val consentInfoViewModel: norterio.RedeemRequest by norterio.ArgumentsLazy(norterio.RedeemRequest::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Assigned in setupRecyclerView; the consentItems observer calls it, so any value reaching
     * that observer before assignment fails as an uninitialized lateinit.
     */
    private lateinit var adapter: ConsentAdapter

    /**
     * Scoped to the activity, so every fragment in it that asks for this class gets the same
     * instance; lazy because requireActivity only works once attached.
     */
    private val sharedEventViewModel: ConsentViewModel by lazy {
        norterio.ViewModelProvider(requireActivity()).get(norterio.ConsentViewModel::class.java)
    }

    private val sharedViewModel: CommonErrorDialogSharedViewModel by lazy {
        norterio.ViewModelProvider(requireActivity()).get(norterio.CommonErrorDialogSharedViewModel::class.java)
    }

    private val infoDialogViewModel: ConsentInfoDialogSharedViewModel by lazy {
        norterio.ViewModelProvider(requireActivity()).get(norterio.ConsentInfoDialogSharedViewModel::class.java)
    }

    private class ConfirmObserver(
        private val viewModel: ConsentFragmentViewModel,
        private val fragment: ConsentFragment
    ) : (String) -> Unit {
        /**
         * Dismisses first, then forwards the emitted string; nothing is forwarded while
         * consentEvent is null.
         */
        override fun invoke(value: String) {
            viewModel.dismissEvent.invoke()
            fragment.sharedEventViewModel.consentEvent?.invoke(value)
        }
    }

    private class ChooseTypeObserver(
        private val viewModel: ConsentFragmentViewModel,
        private val fragment: ConsentFragment
    ) : (String) -> Unit {
        /**
         * Ignores the emitted value and forwards the referenceId of the request held by the view
         * model.
         */
        override fun invoke(value: String) {
            viewModel.dismissEvent.invoke()

            fragment.sharedEventViewModel.consentEvent
                ?.invoke(viewModel.consentInfo?.referenceId)
        }
    }

    private class ConsentInfoObserver(
        private val viewModel: ConsentFragmentViewModel,
        private val fragment: ConsentFragment
    ) : (String) -> Unit {
        /**
         * A null dialogTitle becomes an empty title; the emitted string is the description.
         */
        override fun invoke(value: String) {
            fragment.showConsentDialog(
                viewModel.consentInfo.dialogTitle ?: "",
                value
            )
        }
    }

    private object NoOpIntegerHandler : (Int?) -> Unit {
        /**
         * Accepts every value, null included, without acting on it.
         */
        override fun invoke(value: Int?) {
            // no-op
        }
    }


    private fun showConsentDialog(
        title: String,
        description: String
    ) {
        // Shown in the child fragment manager, tagged with the dialog class's simple name.
        norterio.ConsentDialogFragment
            .newInstance(
                808,
                title,
                description
            )
            .show(
                childFragmentManager,
                norterio.ConsentDialogFragment::class.java.simpleName
            )
    }

    override fun initViewModel() {
        // Scoped to this fragment and built with the injected factory.
        viewModel =
            norterio.ViewModelProvider(this, viewModelFactory).get(norterio.ConsentFragmentViewModel::class.java)
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.confirmEvent, ConfirmObserver(viewModel, this))
        observe(viewModel.chooseTypeEvent, ChooseTypeObserver(viewModel, this))
        observe(viewModel.consentInfoEvent, ConsentInfoObserver(viewModel, this))
        observe(viewModel.consentItems) { chooseType ->
            adapter.setItems(chooseType)
        }
        // Only RESULT_OK acts; it forwards referenceId from the arguments rather than from the
        // view model.
        sharedViewModel.dialogResult.observe(viewLifecycleOwner) {
            when (it) {
                android.app.Activity.RESULT_OK -> {
                    viewModel.dismissEvent.invoke()
                    this.sharedEventViewModel.consentEvent
                        ?.invoke(consentInfoViewModel.referenceId)
                }
                else -> {}
            }
        }
        observeNullable(infoDialogViewModel.dialogResult, NoOpIntegerHandler)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = norterio.ConsentFragmentBinding.inflate(inflater)
        // consentInfo is set here, before loadConsent and bindConsentInfo in onViewCreated read
        // the view model.
        binding.setViewModel(viewModel.apply {
            consentInfo = consentInfoViewModel
        })
        // Binds to the view lifecycle so LiveData-backed layout expressions update and stop with
        // the view.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScrollListener()
        setupRecyclerView()
        viewModel.loadConsent()

        // Must follow setupRecyclerView and loadConsent only by convention; it only touches labels
        // and visibility flags.
        bindConsentInfo()

        binding.apply {
            // Both buttons of a group pass the same group number, and updateChoiceState tells them
            // apart by id.
            radioFirstAccept.setOnClickListener {
                updateChoiceState(it, 1)
            }

            radioFirstDecline.setOnClickListener {
                updateChoiceState(it, 1)
            }

            radioSecondAccept.setOnClickListener {
                updateChoiceState(it, 2)
            }

            radioSecondDecline.setOnClickListener {
                updateChoiceState(it, 2)
            }
        }
    }

    private fun bindConsentInfo() {
        // With no specifications nothing is set, so the header text and both visibility flags keep
        // their previous values. With one specification the first choice shows and the second
        // hides.
        if (consentInfoViewModel.specifications.isNotEmpty()) {
            binding.toolbartext.text = consentInfoViewModel.headerTitle

            if (consentInfoViewModel.specifications.getOrNull(0) != null) {
                binding.textFirstChooseType.text = consentInfoViewModel.specifications[0].chooseTypeLabel
                viewModel.firstChoiceVisible.value = true
            } else {
                viewModel.firstChoiceVisible.value = false
            }

            if (consentInfoViewModel.specifications.getOrNull(1) != null) {
                binding.textSecondChooseType.text = consentInfoViewModel.specifications[1].chooseTypeLabel
                viewModel.secondChoiceVisible.value = true
            } else {
                viewModel.secondChoiceVisible.value = false
            }
        }
    }

    /**
     * Clicks from views that are not RadioButtons change nothing.
     */
    private fun updateChoiceState(view: View, choiceType: Int) {
        if (view is RadioButton) {
            val isChecked = view.isChecked
            val viewId = view.id

            if (choiceType == 1) {
                // The flag is true only for a checked accept button; a checked decline and any
                // other case give false.
                viewModel.firstConsentAccepted.value = when {
                    viewId == R.id.radio_first_accept && isChecked -> true
                    viewId == R.id.radio_first_decline && isChecked -> false
                    else -> false
                }
            } else {
                viewModel.secondConsentAccepted.value = when {
                    viewId == R.id.radio_second_accept && isChecked -> true
                    viewId == R.id.radio_second_decline && isChecked -> false
                    else -> false
                }
            }

            // Confirm needs every shown group answered: with 2 or more specifications both groups
            // must be checked (-1 means none). With 1, only the first group counts. With 0,
            // confirm is left as it was. For example, two specifications with only the first group
            // checked keep confirm disabled.
            val size = consentInfoViewModel.specifications.size

            if (size > 0) {
                if (size >= 2) {
                    binding.setConfirmEnabled(
                        binding.radioGroupFirst.checkedRadioButtonId != -1 && binding.radioGroupSecond.checkedRadioButtonId != -1
                    )
                } else {
                    binding.setConfirmEnabled(binding.radioGroupFirst.checkedRadioButtonId != -1)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.consentList.run {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL,
                false
            )
            // The item click carries no data; it only notifies the view model.
            adapter = norterio.ConsentAdapter {
                viewModel.onItemClicked()
            }.also {
                // Qualified because inside run the bare name adapter is the RecyclerView's own
                // adapter.
                this@ConsentFragment.adapter = it
            }
        }
    }

    private fun setupScrollListener() {
        binding.consentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // A running total of dy for this listener, so upward scrolls subtract. After +250 and
            // +200 it is 450 and the title shows. After a further -100 it is 350 and the title
            // hides again.
            var totalScrollY: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // show the toolbar title once the list has scrolled past 400 px in total
                totalScrollY += dy
                binding.toolbartext.visibility = if (totalScrollY > 400) View.VISIBLE else View.GONE
            }
        })
    }

    companion object
}
