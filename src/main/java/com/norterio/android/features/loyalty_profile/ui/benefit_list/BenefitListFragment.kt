/*
 * Shows a benefit list in one RecyclerView fed by a ConcatAdapter of a header adapter and a
 * benefit item adapter, and the item adapter holds a separate detail adapter. The navigation
 * arguments seed the view model once per fragment instance, guarded by argsApplied across
 * onCreateView and onViewCreated. After that, the view model's benefit and privilegeType LiveData
 * drive the adapters. Header taps report a privilege type back to the view model, and detail taps
 * open their web link through deep link navigation.
 */
package com.norterio.android.features.loyalty_profile.ui.benefit_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import norterio.BaseFragment
import norterio.BenefitDetailAdapter
import norterio.BenefitHeaderAdapter
import norterio.BenefitItemAdapter
import norterio.BenefitListFragmentArgs
import norterio.BenefitListViewModel
import norterio.FragmentBenefitListBinding
import norterio.LoyaltyProfileR
import norterio.UrlUtils
import norterio.navigateDeepLink

class BenefitListFragment :
    BaseFragment<BenefitListViewModel>() {

    private lateinit var binding: FragmentBenefitListBinding
    private val argsDelegate = navArgs<BenefitListFragmentArgs>()
    /**
     * Set to true only at the end of onViewCreated, so a view recreated from the back stack keeps
     * the view model's current type and benefits instead of resetting them from the arguments.
     */
    private var argsApplied = false
    private val headerAdapter = lazy {
        // The callback reads viewModel only when a type is selected, not when the adapter is
        // built.
        BenefitHeaderAdapter {
            viewModel.onPrivilegeTypeSelected(it)
        }
    }
    private val detailAdapter = lazy {
        BenefitDetailAdapter {
            openWebLink(it.webLink)
        }
    }
    private val benefitAdapter = lazy {
        BenefitItemAdapter(getDetailAdapter(), true)
    }
    /**
     * Built during construction, so the lazy adapters are created here at once, and building the
     * benefit adapter also creates the detail adapter.
     */
    private val concatAdapter = ConcatAdapter(getHeaderAdapter(), getBenefitAdapter())

    override fun initViewModel() {
        ViewModelProvider(this, viewModelFactory)
            .get(BenefitListViewModel::class.java)
            .also { viewModel = it }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.also { vm ->
            vm.benefit.observe(viewLifecycleOwner) {
                // The detail adapter receives the new detail list before the benefit adapter,
                // which holds it, receives the benefit.
                getDetailAdapter().setBenefitDetails(it.benefitDetailList)
                getBenefitAdapter().setBenefit(it)
            }

            vm.privilegeType.observe(viewLifecycleOwner) {
                getHeaderAdapter().setSelectedType(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBenefitListBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // This runs on the first view creation of this fragment instance. The type starts as
        // AIS_CUSTOMER here and is then replaced by the argument's type in onViewCreated.
        if (!argsApplied) viewModel.also { vm ->
            vm.onPrivilegeTypeSelected(PrivilegeType.AIS_CUSTOMER)
            vm.setBenefits(getArgs().benefits.toList())
        }

        binding.adapter = concatAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar.toolbar, LoyaltyProfileR.string.benefit_list_title)

        // Writes the LiveData value directly rather than calling onPrivilegeTypeSelected, and then
        // closes the one-time argument path.
        if (!argsApplied) viewModel.also { vm ->
            vm.privilegeType.value = getArgs().privilegeType
            argsApplied = true
        }
    }

    private fun getHeaderAdapter() = headerAdapter.value

    private fun getDetailAdapter() = detailAdapter.value

    private fun getBenefitAdapter() = benefitAdapter.value

    private fun getArgs() = argsDelegate.value

    // Opens the link through the app's deep link navigation.
    private fun openWebLink(webLink: String?) {
        // Null or blank links are ignored; any other link is wrapped by UrlUtils.createDeepLink
        // and navigated to as a Uri.
        webLink?.also { link ->
            if (!link.isBlank()) {
                navController.navigateDeepLink(
                    UrlUtils.createDeepLink(link).toUri()
                )
            }
        }
    }
}
