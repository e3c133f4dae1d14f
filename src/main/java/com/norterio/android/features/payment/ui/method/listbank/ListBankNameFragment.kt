/*
 * Shows a selectable list of banks for a payment and connects it to the view model's observable
 * state. onCreate hands the navigation arguments to the view model, onCreateView binds the layout
 * and pushes title, flow, amount, description and currency, and onViewCreated attaches the adapter
 * and starts loading banks. Observed bank lists fill the adapter and restore the selection, and a
 * payment response navigates to a web view. A back event from the activity-scoped web view event
 * model either finishes the activity with RESULT_OK or, in the top-up flow, steps back.
 */
package com.norterio.android.features.payment.ui.method.listbank

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.HasData
import norterio.BaseFragment
import norterio.BankNameAdapter
import norterio.ListBankNameArgsViewModel
import norterio.ListBankNameBinding
import norterio.ListBankNameFragmentDirections
import norterio.ListBankNameViewModel
import norterio.PaymentEventViewModel
import norterio.PwaWebViewEventViewModel
import norterio.StringResources
import norterio.observe
import norterio.postDelayed

class ListBankNameFragment : BaseFragment<ListBankNameViewModel>() {

    private lateinit var binding: ListBankNameBinding

    private var adapter: BankNameAdapter? = null

    private val argsViewModel by navArgs<ListBankNameArgsViewModel>()
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val pwaViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(PwaWebViewEventViewModel::class.java)
    }
    private val paymentEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PaymentEventViewModel::class.java)
    }

    /**
     * RESULT_OK is set before finish so the calling activity receives it.
     */
    private fun finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun updateTitle(flow: String) {
        when (flow) {
            "from_my_bill", "from_pay_for_other" -> {
                binding.setToolbarTitle(getString(StringResources.listBankTitle))
            }
            else -> {
                binding.setToolbarTitle(getString(StringResources.listBankTitle))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(title) { flow ->
                updateTitle(flow)
            }
            observe(banks) { list ->
                adapter?.submitList(list)
                // The first bank flagged as selected becomes selectedBank; if none is flagged,
                // selectedBank keeps its previous value.
                val selectedBank = list.find { it.isSelected }
                selectedBank?.let { viewModel.selectedBank.value = it }
                // Marks the data as loaded shortly after the list has been submitted
                postDelayed(500L) { dataState.value = HasData }
            }
            observe(selectedBank) { }
            // The response supplies the web view's url and callback, and the view model's titleRes
            // supplies its title.
            observe(sdpgResponse) { sdpgResponse ->
                findNavController().navigate(
                    ListBankNameFragmentDirections.actionToPaymentWebView(
                        sdpgResponse.url, sdpgResponse.callback,
                        title = getString(titleRes)
                    )
                )
            }
        }
        observe(pwaViewModel.backEvent) {
            // canFinish is checked first; only when it is false does the flow argument decide
            // between stepping back and finishing.
            if (paymentEventViewModel.canFinish()) {
                finishWithResult()
            } else if (argsViewModel.args.flow == "from_topup") {
                // In the top-up flow, onBeforeBack runs before the activity handles back, and the
                // payment event state is reset afterwards.
                onBeforeBack()
                requireActivity().onBackPressed()
                paymentEventViewModel.reset()
            } else {
                finishWithResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the view model holds the arguments before onCreateView reads from
        // them.
        viewModel.setArgs(argsViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListBankNameBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val args = argsViewModel.args
        val STRtitle = args.title
        viewModel.setTitleText(STRtitle)

        // setAccountNumber receives the flow value here.
        viewModel.setAccountNumber(argsViewModel.args.flow)
        viewModel.setAmount(argsViewModel.args.amount.toDouble())
        viewModel.setDescription(argsViewModel.args.description)
        viewModel.setCurrency(argsViewModel.args.currency)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener {
            findNavController().navigateUp()
        }
        // A click stores the bank and flags only the clicked item, compared by equality; with
        // three banks and the second clicked, the flags become false, true, false.
        // notifyDataSetChanged then redraws every row.
        adapter = BankNameAdapter {
            viewModel.selectedBank.value = it
            adapter?.items?.forEach { bank -> bank.isSelected = (it == bank) }
            adapter?.notifyDataSetChanged()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ListBankNameFragment.adapter
        }

        // This handler is registered in addition to the constructor callback and forwards the bank
        // to onBankSelected.
        adapter?.setOnItemClick { viewModel.onBankSelected(it) }
        // Loading starts after the adapter exists, because the banks observer submits through
        // adapter?. and would drop the list while the adapter is null.
        viewModel.loadBanks()
        viewModel.toolbarTitle.value = resources.getString(StringResources.listBankToolbarTitle)
    }

    override fun initViewModel() {
        // Scoped to this fragment with viewModelFactory, unlike the two activity-scoped models
        // above.
        val listViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(ListBankNameViewModel::class.java)
        setViewModel(listViewModel)
    }
}
