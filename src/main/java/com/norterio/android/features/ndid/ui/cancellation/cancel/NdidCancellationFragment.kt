/*
 * Drives the cancellation screen. NdidCancellationViewModel emits events that this fragment turns
 * into scrolling, a yes/no confirmation dialog, an error dialog or navigation to the main screen.
 * Dialog outcomes come back through activity-scoped YesNoDialogFragmentViewModel and
 * IconAlertDialogSharedEventViewModel. They route a confirmed yes to viewModel.onDialogConfirmed
 * and an acknowledged error to navigateToNextScreen. Two offset listeners on the app bar fade the
 * title and header and toggle the scroll button. The binding is created in onCreateView and is
 * used by every later step.
 */
package com.norterio.android.features.ndid.ui.cancellation.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.norterio.resource_base.view.AppBarStateChangeListener
import norterio.BaseFragment
import norterio.ColorResources
import norterio.ErrorDialogParams
import norterio.IconAlertDialogSharedEventViewModel
import norterio.IconResources
import norterio.Ids
import norterio.NdidCancellationBinding
import norterio.NdidCancellationSharedViewModel
import norterio.NdidCancellationViewModel
import norterio.NdidNavigationActions
import norterio.Strings
import norterio.ViewModelProvider
import norterio.YesNoDialogFragmentViewModel
import norterio.YesNoDialogParams
import norterio.observe
import norterio.observeNullable
import norterio.setVisible

class NdidCancellationFragment : BaseFragment<NdidCancellationViewModel>() {

    private lateinit var binding: NdidCancellationBinding
    private val sharedViewModel: NdidCancellationSharedViewModel by navArgs()
    /**
     * Taken from the activity rather than this fragment, so a dialog running in the same activity
     * can publish its result into the same instance. It is created lazily on first use.
     */
    private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    private val iconAlertViewModel: IconAlertDialogSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IconAlertDialogSharedEventViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NdidCancellationBinding.inflate(layoutInflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBarListener()
        setupScrollButtonListener()
        // Runs after both listeners are attached, handing the navigation-argument value to the
        // view model once the view exists.
        viewModel.setSharedViewModel(sharedViewModel)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.titleText.alpha = Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            binding.headerImage.alpha = 1 - Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        })
    }

    private fun scrollToTop() {
        binding.scrollView.N(0, 0)
        binding.appBarLayout.setExpanded(true)
    }

    private fun navigateToNextScreen() = navController.navigate(NdidNavigationActions.toNextScreen())

    private fun setupScrollButtonListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // The button shows only when the bar is fully collapsed. EXPANDED and IDLE hide
                // it, and a null state leaves it unchanged.
                when (state) {
                    State.EXPANDED -> binding.imageButtonScroll.setVisible(false)
                    State.COLLAPSED -> binding.imageButtonScroll.setVisible(true)
                    State.IDLE -> binding.imageButtonScroll.setVisible(false)
                    else -> Unit
                }
            }
        })
    }

    private fun showCancelDialog() {
        // resultCodeYes 16 must match the value checked in the resultEvent observer below, so
        // change both together.
        val args = YesNoDialogParams(
            title = getString(Strings.ndid_cancel_dialog_title),
            message = getString(Strings.ndid_cancel_dialog_message),
            negativeButtonText = getString(Strings.ndid_cancel_dialog_negative),
            yesNoIconType = IconResources.ic_ndid_cancel,
            headerBackgroundColorResId = ColorResources.ndid_dialog_header_background,
            positiveButtonText = getString(Strings.ndid_cancel_dialog_positive),
            descriptionDrawableResId = 0,
            resultCodeYes = 16,
            useDarkBackground = true
        )
        navController.navigate(Ids.yes_no_dialog, args.toBundle())
    }

    private fun showErrorDialog() {
        val args = ErrorDialogParams(
            iconType = IconResources.ic_ndid_error,
            title = getString(Strings.ndid_cancel_error_title),
            message = getString(Strings.ndid_cancel_error_message),
            primaryBtnText = getString(Strings.ndid_btn_back_to_main)
        )
        navController.navigate(Ids.icon_alert_dialog, args.toBundle())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            observe(scrollToTopEvent) { scrollToTop() }
            observe(showCancelDialogEvent) { showCancelDialog() }
            observe(showErrorDialogEvent) { showErrorDialog() }
            observe(navigateEvent) {
                navController.navigate(NdidNavigationActions.toMainScreen())
            }
        }

        yesNoViewModel.run {
            // Only a result of 16, the code set in showCancelDialog, confirms the cancellation.
            // Null and any other code are ignored.
            observeNullable(resultEvent) { result: Int? ->
                if (result == 16) {
                    viewModel.onDialogConfirmed()
                }
            }
            observeNullable(cancelEvent) { _: Int? ->
            }
        }

        iconAlertViewModel.run {
            // Runs two steps in order: the C call on navController, then navigateToNextScreen.
            observeNullable(confirmEvent) { _: Int? ->
                navController.C()
                navigateToNextScreen()
            }
        }
    }

    /**
     * Scoped to this fragment, unlike the dialog view models, so its state lasts only as long as
     * this screen.
     */
    override fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidCancellationViewModel::class.java)
    }

    companion object
}
