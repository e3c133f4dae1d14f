/*
 * Shows one help-and-support case on a data-bound layout whose view model is bound to the view's
 * lifecycle. Navigation arguments identify the case: the id, number and type are handed to the
 * view model once the view exists. App bar offset changes drive a fade between the header content
 * and its overlay. The binding is created in onCreateView and must exist before onViewCreated
 * registers the listeners that read it.
 */
package com.norterio.android.features.help_and_support.ui.case_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailRequest
import com.norterio.resource_base.view.AppBarStateChangeListener
import norterio.BaseFragment
import norterio.HelpAndSupportCaseDetailArgs
import norterio.HelpAndSupportCaseDetailBinding
import norterio.HelpAndSupportCaseDetailViewModel
import norterio.ViewModelProvider
import kotlin.math.abs

class HelpAndSupportCaseDetailFragment :
    BaseFragment<HelpAndSupportCaseDetailViewModel>() {

    /**
     * Supplies caseId, caseNumber and caseType, which are read only in fetchCaseDetail.
     */
    private val args: HelpAndSupportCaseDetailArgs by navArgs()
    /**
     * Assigned in onCreateView; the listeners and applyScrollAlpha read it, so using it before the
     * view is inflated throws.
     */
    private lateinit var binding: HelpAndSupportCaseDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportCaseDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties LiveData bound in the layout to the view's lifecycle rather than the fragment's, so
        // updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollAlphaListener()
        setupAppBarListener()
        fetchCaseDetail()
    }

    override fun initViewModel() {
        setViewModel(
            ViewModelProvider(this, viewModelFactory)
                .get(HelpAndSupportCaseDetailViewModel::class.java)
        )
    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(
            object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    i: State?
                ) {
                    when (i) {
                        State.EXPANDED -> {
                        }
                        State.COLLAPSED -> {
                        }
                        State.IDLE -> {
                        }
                        null -> {
                        }
                    }
                }
            }
        )
    }

    private fun fetchCaseDetail() {
        // Two separate requests: one by case id, the other built from the case number and type.
        viewModel.loadCase(args.caseId)
        viewModel.requestCaseDetail(
            HelpAndSupportCaseDetailRequest(args.caseNumber, args.caseType)
        )
    }

    private fun setupScrollAlphaListener() {
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset ->
                applyScrollAlpha(binding, layout, offset)
            }
        )
    }

    private fun applyScrollAlpha(
        binding: HelpAndSupportCaseDetailBinding,
        layout: AppBarLayout,
        offset: Int
    ) {
        // The offset is 0 when the bar is fully expanded and negative while it collapses. With a
        // totalScrollRange of 300 and an offset of -50 the fraction is about 0.167, giving the
        // header 0.5 and the overlay about 0.833. From -100 onward the header factor reaches 1 or
        // more while the overlay keeps fading toward 0.
        binding.headerContainer.alpha = (abs(offset / layout.totalScrollRange.toFloat()) * 3)
        binding.headerOverlay.alpha = 1 - abs(offset / layout.totalScrollRange.toFloat())
    }
}
