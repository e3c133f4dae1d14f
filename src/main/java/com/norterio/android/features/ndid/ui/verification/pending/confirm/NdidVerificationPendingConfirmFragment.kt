/*
 * Shows one pending verification for confirmation and routes the user onward based on view model
 * events. onCreate asks the confirm view model to load the pending item, data binding shows it,
 * and setupObservers maps each event to a scroll, a cancel prompt or a navigation. The cancel
 * dialog reports its outcome on an activity-scoped cancel view model, and only a successful cancel
 * makes the confirm view model refresh. Two app bar offset listeners fade the toolbar title
 * against the header and show a scroll button only when the bar is fully collapsed.
 */
package com.norterio.android.features.ndid.ui.verification.pending.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.ndid.R
import com.norterio.common.core.domain.ndid.model.NdidVerificationPending
import com.norterio.resource_base.view.AppBarStateChangeListener
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.FragmentNdidVerificationPendingConfirmBinding
import norterio.NdidCancelDialogBuilder
import norterio.NdidVerificationCancelViewModel
import norterio.NdidVerificationPendingConfirmViewModel
import norterio.NdidVerificationPendingDirections
import norterio.ViewModelFactoryHolder
import norterio.observe
import norterio.setVisible

internal class NdidVerificationPendingConfirmFragment : BaseFragment<NdidVerificationPendingConfirmViewModel>() {

    private lateinit var binding: FragmentNdidVerificationPendingConfirmBinding

    @Inject
    internal lateinit var cancelViewModelFactory: ViewModelFactoryHolder<NdidVerificationCancelViewModel>

    // Scoped to the activity so the cancel dialog shares the same instance
    private val cancelViewModel by lazy {
        ViewModelProvider(requireActivity(), cancelViewModelFactory).get(NdidVerificationCancelViewModel::class.java)
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.scrollToTopEvent) { scrollToTop() }
        // The event carries the pending item itself, so the prompt text uses the same requester
        // and reference the view model holds.
        observe(viewModel.showCancelDialogEvent) { showCancelPrompt(it) }
        observe(viewModel.navigateToDefaultEvent) { navigateToDefault() }
        observe(viewModel.navigateToFaceRecognizeEvent) { navigateToFaceRecognize() }
        observe(viewModel.navigateToVerifyEvent) { navigateToVerify() }

        with(cancelViewModel) {
            // Success runs the navigation call and then refresh, while close runs only the
            // navigation call. So only a completed cancellation reloads the pending verification.
            observe(cancelSuccessEvent) {
                navController.C()
                viewModel.refresh()
            }
            observe(cancelCloseEvent) { navController.C() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, before any view exists, so it runs once per fragment instance and
        // not on each view recreation.
        viewModel.loadPendingVerification()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the layout the view model and the view lifecycle owner lets its binding
        // expressions update while the view is alive and stop when it is destroyed.
        binding = FragmentNdidVerificationPendingConfirmBinding.inflate(inflater).apply {
            viewModel = this@NdidVerificationPendingConfirmFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBarListener()
        setupScrollButton()
    }

    private fun setupAppBarListener() {
        // The lambda captures this view's binding, so a later reassignment of the field does not
        // redirect it.
        val currentBinding = binding
        currentBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateScrollAlpha(currentBinding, appBarLayout, verticalOffset)
        }
    }

    private fun updateScrollAlpha(
        binding: FragmentNdidVerificationPendingConfirmBinding,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // The offset runs from 0 when expanded to minus totalScrollRange when collapsed. With a
        // range of 200 and an offset of -50, the title gets alpha 0.25 and the header 0.75, so one
        // fades in as the other fades out.
        binding.textViewToolbarTitle.alpha = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
        binding.layoutHeader.alpha = 1 - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
    }

    private fun setupScrollButton() {
        binding.appBarLayout.addOnOffsetChangedListener(ScrollButtonListener(binding))
    }

    private fun scrollToTop() {
        binding.scrollView.N(0, 0)
        // Expanding drives the offset back to zero, so the alpha listener restores the header and
        // hides the title again.
        binding.appBarLayout.setExpanded(true)
    }

    private fun navigateToDefault() {
        val action = NdidVerificationPendingDirections.actionToDefault()
        navController.navigate(action)
    }

    private fun navigateToVerify() {
        // The verify and face-recognize actions differ only in destination and in the fixed string
        // argument each passes.
        val action = NdidVerificationPendingDirections.actionToVerify("NDID_VERIFY")
        navController.navigate(action)
    }

    private fun navigateToFaceRecognize() {
        val action = NdidVerificationPendingDirections.actionToFaceRecognize("NDID_FACE_RECOGNIZE")
        navController.navigate(action)
    }

    private fun showCancelPrompt(pending: NdidVerificationPending) {
        val title = getString(R.string.ndid_verification_cancel_identity_title)
        // The requester and the customer reference id fill the format arguments in that order.
        val message = getString(
            R.string.ndid_cancel_prompt_message,
            pending.requester,
            pending.customerReferenceId
        )
        val arguments = NdidCancelDialogBuilder(title, message).toBundle()
        // The dialog is reached by destination id with a prebuilt bundle, and its result comes
        // back through cancelViewModel, not through a return value.
        navController.navigate(R.id.dialog_ndid_cancel, arguments)
    }

    override fun setupViewModel() {
        // Unlike cancelViewModel, this view model is scoped to the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NdidVerificationPendingConfirmViewModel::class.java)
    }

    private class ScrollButtonListener(
        private val binding: FragmentNdidVerificationPendingConfirmBinding
    ) : AppBarStateChangeListener() {
        /**
         * The button shows only in the COLLAPSED state and hides when expanded or in between. A
         * null state changes nothing.
         */
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            when (state) {
                State.EXPANDED -> binding.imageButtonScroll.setVisible(false)
                State.COLLAPSED -> binding.imageButtonScroll.setVisible(true)
                State.IDLE -> binding.imageButtonScroll.setVisible(false)
                else -> Unit
            }
        }
    }
}
