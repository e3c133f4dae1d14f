/*
 * Hosts a screen driven by IotViewModel. onCreateView gives the view model the locale and the
 * navigation arguments. observeViewModel turns the view model's events into navigation, finishing
 * the activity or an error dialog. The shared yes/no and common-error dialog view models are
 * scoped to the activity, and their results trigger a refresh. A companion flag lets other code
 * ask for a reload, which runs on the next onResume.
 */
package com.norterio.android.features.iot

import android.app.Activity
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment2
import norterio.CommonErrorArgs
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.CommonErrorNavigation
import norterio.IotArgsViewModel
import norterio.IotBinding
import norterio.IotFragmentDirections
import norterio.IotViewModel
import norterio.R
import norterio.YesNoDialogFragmentViewModel
import norterio.currentLocale
import norterio.observe
import norterio.observeEvent

class IotFragment : BaseFragment2<IotViewModel>() {

    companion object {
        /**
         * This flag is static, so one value is shared by all instances and outlives a destroyed
         * fragment.
         */
        var pendingRefresh = false

        fun setPendingRefreshValue(value: Boolean) {
            pendingRefresh = value
        }
    }

    private lateinit var binding: IotBinding;

    val iotViewModel: IotArgsViewModel by navArgs()

    /**
     * Both dialog view models are scoped to the activity, so the dialogs and this fragment get the
     * same instance. They are lazy because requireActivity needs the fragment to be attached.
     */
    private val commonErrorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    private val yesNoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }


    private fun navigateToTop() {
        navController.navigate(IotFragmentDirections.toTop())
    }

    private fun showErrorDialog(title: String, message: String, button: String) {
        // 700 is the request code answered through the yes/no dialog result
        navController.navigate(
                CommonErrorNavigation.commonErrorDialog,
                CommonErrorArgs(title, message, button, 0, 0, null, iconResId = 0, requestCode = 700, cancelable = true).toBundle())
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory).get(IotViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        binding = IotBinding.inflate(inflater)

        fragmentViewModel.run {
            setLocale(requireContext().currentLocale())

            initialize(iotViewModel.args)

            binding.viewModel = this
        }

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()

        fragmentViewModel.run {
            observe(navigateToTopEvent) {
                navigateToTop()
            }

            observe(finishEvent) {
                finish(activity)
            }

            observe(navigateToPageEvent) {
                // If consumeUrl returns null, no navigation happens.
                consumeUrl()?.let { url ->
                    navigateToPage(url)
                }
            }

            observe(navigateBackEvent) {
                navigateBack()
            }

            observe(showErrorEvent) {
                // context is null once the fragment is detached; if any of the three strings is
                // missing, no dialog is shown.
                val title = context?.getString(R.string.error_title)
                val message = context?.getString(R.string.error_message)
                val button = context?.getString(R.string.error_button)
                if (title != null && message != null && button != null) {
                    showErrorDialog(title, message, button)
                }
            }
        }

        yesNoViewModel.run {
            observe(positiveResult) {
                // The dialog is popped first. Only request code 700, the one showErrorDialog
                // sends, also refreshes; any other code just closes the dialog.
                navController.popBackStack()
                if (it == 700) {
                    fragmentViewModel.refresh()
                }
            }
            observe(negativeResult) {
                navController.popBackStack()
            }
        }

        commonErrorViewModel.run {
            observeEvent(dismissResult) {
                // Only a RESULT_OK dismissal refreshes; any other code leaves the screen as it is.
                if (it == Activity.RESULT_OK) {
                    fragmentViewModel.refresh()
                }
            }
        }
    }

    private fun navigateToPage(url: String) {
        navController.navigate(IotFragmentDirections.toPage(url))
    }

    override fun navigateBack() {
        // Goes back through a navigation action rather than popBackStack, so the destination is
        // whatever that action names.
        navController.navigate(IotFragmentDirections.back())
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before reloading, so several requests made before a resume cause one
        // reload.
        if (pendingRefresh) {
            pendingRefresh = false
            fragmentViewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning false from onCreateActionMode cancels the action mode. Long-pressing this
        // field therefore shows no cut, copy or paste menu.
        binding.firstInputField.binding.editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        // Same blocking of the selection menu for the second field.
        binding.secondInputField.binding.editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
    }
}
