/*
 * Presents the terms that must be read before moving to the next step. Terms load once per
 * fragment instance; their text is formatted with clickable links, and the raw response is passed
 * to the activity-shared NdidViewModel. Listeners added when the view is created tie the UI to
 * scrolling. The collapsing app bar fades the title and toolbar against each other and shows a
 * scroll-to-top button when collapsed. Next is enabled only at the exact bottom. View-model events
 * navigate on, scroll back to top, or mark terms accepted on the shared model.
 */
package com.norterio.android.features.ndid.ui.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.appbar.AppBarLayout
import com.norterio.resource_base.view.AppBarStateChangeListener
import com.norterio.resource_base.view.AppBarStateChangeListener.State
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.FragmentNdidTermsBinding
import norterio.NdidTermsNavigation
import norterio.NdidTermsViewModel
import norterio.NdidViewModel
import norterio.TextFormatter
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.observe
import norterio.setVisible

internal class NdidTermsFragment : BaseFragment<NdidTermsViewModel>() {

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    // Shared with the other NDID screens of the activity
    private val ndidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    private lateinit var binding: FragmentNdidTermsBinding

    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onViewCreated means it runs once per fragment instance,
        // not again when the view is recreated from the back stack.
        viewModel.loadTerms()
    }

    // Fades the title in and the toolbar out while the app bar collapses
    private fun setupOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, i ->
            binding.textTermsT1.alpha = abs(i / appBar.totalScrollRange.toFloat())
            binding.materialToolBar.alpha = 1 - abs(i / appBar.totalScrollRange.toFloat())
        })
    }

    private fun navigateNext() {
        val action = NdidTermsNavigation.actionNext()
        navController.navigate(action)
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
        binding.appBarLayout.setExpanded(true)
    }

    // Next is only enabled once the terms have been scrolled to the bottom
    private fun setupScrollListener() {
        binding.apply {
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                val view: View = scrollView.getChildAt(scrollView.childCount - 1) ?: return@OnScrollChangedListener
                // Zero only when the last child's bottom meets the visible bottom edge: a child
                // bottom of 2000, height 800 and scrollY 1200 give 0 and enable Next, while
                // scrollY 1100 gives 100 and disables it again.
                val bottomDetector: Int = view.bottom - (scrollView.height + scrollView.scrollY)
                if (bottomDetector == 0) {
                    checkboxNext.isEnabled = true
                    buttonNext.isEnabled = true
                } else {
                    checkboxNext.isEnabled = false
                    buttonNext.isEnabled = false
                }
            }
            // Registered on the scroll view's observer, which can pass its listeners to the
            // window's observer once attached.
            scrollView.viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
        }
    }

    private fun setupAppBarStateListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                when (state) {
                    // Only the fully collapsed state shows the scroll-to-top button; expanded and
                    // idle both hide it.
                    State.EXPANDED -> binding.imageButtonScroll.setVisible(false)
                    State.COLLAPSED -> binding.imageButtonScroll.setVisible(true)
                    State.IDLE -> binding.imageButtonScroll.setVisible(false)
                    else -> Unit
                }
            }
        })
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidTermsViewModel::class.java)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        with(viewModel) {
            observe(onNextEvent) { navigateNext() }
            observe(onScrollEvent) { scrollToTop() }
            observe(onIdCanNotScroll) { ndidViewModel.updateTermsAccepted(true, true) }
            observe(termsText) {
                binding.textTerms.text = TextFormatter().toSpanned(it.toString())
                binding.textTerms.movementMethod = LinkMovementMethod.getInstance()
            }
            // Kept in the activity-shared model so later NDID screens can use the response.
            observe(termsResponse) { ndidViewModel.saveTermsResponse(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNdidTermsBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidTermsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOffsetListener()
        setupAppBarStateListener()
        setupScrollListener()
    }

    override fun onDestroyView() {
        // The view is already out of the window here, so the listener is removed from the
        // window's observer, which took it over when the view was attached.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // Cleared so the fragment no longer holds a listener that captures the destroyed view's
        // binding.
        scrollChangedListener = null
        super.onDestroyView()
    }
}
