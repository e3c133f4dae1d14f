/*
 * Shows the terms for an NDID verification and moves the user on to verify, face recognition or a
 * cancel dialog when its view model fires events. Terms and any pending verification are requested
 * once in onCreate, and the results come back through LiveData events observed in
 * observeViewModel. The view is wired in onViewCreated: the app bar offset cross-fades the
 * progress header and toolbar, the app bar state toggles a scroll button, and a scroll listener
 * keeps the submit and cancel buttons disabled until the terms are read to the end. Cancel
 * outcomes arrive through a second view model shared at activity scope.
 */
package com.norterio.android.features.ndid.ui.verification.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.ndid.model.NdidVerificationPending
import com.norterio.resource_base.view.AppBarStateListener
import com.norterio.resource_base.view.AppBarStateChangeListener.State as AppBarState
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.NdidCancelDialogArguments
import norterio.NdidDirections
import norterio.NdidVerificationCancelViewModel
import norterio.NdidVerificationTermsBinding
import norterio.NdidVerificationTermsViewModel
import norterio.NdidViewModel
import norterio.R
import norterio.TextFormatter
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.observe
import norterio.setVisible

class NdidVerificationTermsFragment : BaseFragment<NdidVerificationTermsViewModel>() {
    // region variable

    @Inject
    override lateinit var viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory
    @Inject
    lateinit var cancelViewModelFactory: ViewModelFactoryHolder<NdidVerificationCancelViewModel>
    /**
     * Scoped to the activity, not this fragment, so any destination that gets this view model from
     * the same activity shares the instance and its events reach the observers below.
     */
    private val cancelViewModel by lazy {
        ViewModelProvider(requireActivity(), cancelViewModelFactory)[
            NdidVerificationCancelViewModel::class.java
        ]
    }

    /**
     * Set in onCreateView; any access before the view is created throws, since the property is
     * lateinit.
     */
    private lateinit var binding: NdidVerificationTermsBinding

    // endregion

    // region override function

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.faceRecognizeEvent) { navigateToFaceRecognize() }
        observe(viewModel.verifyEvent) { navigateToVerify() }
        observe(viewModel.resetScrollEvent) { resetScroll() }
        observe(viewModel.pendingCancelEvent) { showCancelDialog(it) }
        // The formatted text can carry links, and LinkMovementMethod is what makes them respond to
        // taps in a TextView.
        observe(viewModel.termsTextEvent) { terms ->
            binding.NdidVerificationTermsDescription.text =
                TextFormatter().format(terms.toString())
            binding.NdidVerificationTermsDescription.movementMethod =
                LinkMovementMethod.getInstance()
        }
        // Pops the current destination first, then asks the terms view model to cancel the
        // verification.
        observe(cancelViewModel.scrollStateEvent) {
            navController.navigateUp()
            viewModel.cancelVerification()
        }
        // Unlike scrollStateEvent, this only pops back and leaves the verification untouched.
        observe(cancelViewModel.scrollCompleteEvent) { navController.navigateUp() }
    }

    override fun initViewModel() {
        setViewModel(
            ViewModelProvider(this, viewModelFactory)[
                NdidVerificationTermsViewModel::class.java
            ]
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, so the loads run once per fragment instance and not again when
        // only the view is recreated.
        viewModel.loadTerms()
        viewModel.loadPendingVerification()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view model and the view's lifecycle owner lets the layout's
        // binding expressions follow LiveData only while the view exists.
        binding = NdidVerificationTermsBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidVerificationTermsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAppBarOffset()
        setupAppBarListener()
        observeScroll()
    }

    // endregion

    // region custom function

    private fun observeAppBarOffset() {
        // verticalOffset runs from 0 (expanded) down to minus totalScrollRange (collapsed). With a
        // range of 300 and an offset of -150, both alphas are 0.5. Fully collapsed gives a
        // progress alpha of 1 and a toolbar alpha of 0.
        binding.NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutAppBar
            .addOnOffsetChangedListener { appbarLayout, verticalOffset ->
                binding
                    .progressLayoutView
                    .alpha = abs(
                    (
                        verticalOffset /
                            appbarLayout
                                .totalScrollRange.toFloat()
                        )
                )
                binding
                    .toolbar
                    .alpha = 1 - abs(
                    (
                        verticalOffset /
                            appbarLayout
                                .totalScrollRange.toFloat()
                        )
                )
            }
    }

    private fun navigateToVerify() {
        val action = NdidDirections.destination("NDID_VERIFY")
        navController.navigate(action)
    }

    private fun navigateToFaceRecognize() {
        val action = NdidDirections.verificationDestination("NDID_FACE_RECOGNIZE")
        navController.navigate(action)
    }

    /**
     * Scrolls the terms back to the top and re-expands the app bar, so the header and the content
     * return to their starting state together.
     */
    private fun resetScroll() {
        binding.NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
            .smoothScrollTo(0, 0)
        binding.NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutAppBar
            .setExpanded(true)
    }

    /**
     * Kept in a field so onDestroyView can remove the same instance; otherwise it would keep the
     * old binding reachable after the view is gone.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onDestroyView() {
        // The view is already out of the window here, so the listener is removed from the
        // window's observer, which took it over when the view was attached.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // Cleared so a later onDestroyView does not try to remove a listener from an earlier view.
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun observeScroll() {
        binding.apply {
            // The buttons are enabled only once the terms have been scrolled to the end.
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                    // Measures against the ScrollView's last child and does nothing when it has no
                    // children.
                    val view = NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
                        .getChildAt(
                            NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
                                .childCount - 1
                        ) ?: return@OnScrollChangedListener
                    // Pixels between the content's bottom and the visible bottom edge. With a
                    // child bottom of 2000, a height of 800 and a scrollY of 1200, this is 0, so
                    // the buttons are enabled. At a scrollY of 1100 it is 100, so they stay
                    // disabled.
                    val diff =
                        (
                            view.bottom -
                                (
                                    NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
                                        .height + NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
                                        .scrollY
                                    )
                            )
                    val atBottom = diff == 0
                    // Set on every scroll, so scrolling back up from the end disables both buttons
                    // again.
                    submitButton.isEnabled = atBottom
                    cancelButton.isEnabled = atBottom
                }
            NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutScrollView
                .viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
        }
    }

    private fun setupAppBarListener() {
        binding.NdidVerificationTermsLayoutFragmentNdidVerificationTermsLayoutAppBar
            .addOnOffsetChangedListener(object : AppBarStateListener() {
                // The scroll button shows only while the app bar is fully collapsed; a null state
                // changes nothing.
                override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState?) {
                    when (state) {
                        AppBarState.COLLAPSED -> {
                            binding.imageButtonScroll.setVisible(true)
                        }

                        AppBarState.EXPANDED -> {
                            binding.imageButtonScroll.setVisible(false)
                        }

                        AppBarState.IDLE -> {
                            binding.imageButtonScroll.setVisible(false)
                        }

                        null -> Unit
                    }
                }
            })
    }

    /**
     * The description string takes the pending requester and customer reference id as format
     * arguments. Title and description reach the dialog as a bundle on the navigation action.
     */
    private fun showCancelDialog(pending: NdidVerificationPending) {
        val title = getString(R.string.ndid_verification_cancel_identity_title)
        val description =
            getString(
                R.string.ndid_verification_cancel_identity_description,
                pending.requester,
                pending.customerReferenceId,
            )
        val args = NdidCancelDialogArguments(title, description).toBundle()
        navController.navigate(R.id.action_args_dialog_ndid_cancel, args)
    }
    // endregion
}
