/*
 * Runs the first PIN-setup screen. It reacts to its own fragment-scoped view model and to two
 * activity-scoped view models that other screens can drive. Own events navigate forward with the
 * PIN, move on with SetPinArgs on confirm, open the new-PIN action on cancel, and go up on back. A
 * RESULT_OK from the common error model tells the view model to finish setup. The has-set-up-PIN
 * done event pops the top back-stack entry, then navigates on without a PIN. Initial state is
 * loaded only on first creation.
 */
package com.norterio.android.features.my_ids.ui.pin.set

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.R
import javax.inject.Inject
import norterio.BaseFragment
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.MyIdsHasSetUpPinDialogFragmentViewModel
import norterio.MyIdsSetPinBinding
import norterio.MyIdsSetPinViewModel
import norterio.SetPinArgs
import norterio.SetPinNavigator
import norterio.ViewModelFactoryHolder
import norterio.observe
import norterio.observeNonNull

internal class MyIdsSetPinFragment : BaseFragment<MyIdsSetPinViewModel>() {

    private lateinit var binding: MyIdsSetPinBinding

    /**
     * Lazily resolved from the activity with the default factory, so any other user of this class
     * in the same activity shares this instance.
     */
    private val commonErrorViewModel: CommonErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    /**
     * Must be injected before hasSetUpPinViewModel is first read, because the lazy getter builds
     * the model from this factory.
     */
    @Inject
    internal lateinit var hasSetUpPinDialogFragmentViewModelFactory: ViewModelFactoryHolder<@JvmSuppressWildcards MyIdsHasSetUpPinDialogFragmentViewModel>
    private val hasSetUpPinViewModel by lazy {
        ViewModelProvider(requireActivity(), hasSetUpPinDialogFragmentViewModelFactory).get(MyIdsHasSetUpPinDialogFragmentViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(pinEvent(), ::navigateWithPin)
            observe(confirmEvent(), ::sendSetPinResult)
            observe(cancelEvent()) { navigateWithNewPin() }
            observe(backEvent()) { navigateBack() }
        }

        commonErrorViewModel.apply {
            observeNonNull(doneEvent()) {
                // Only RESULT_OK finishes setup, and any other result code is ignored.
                if (it == Activity.RESULT_OK) {
                    viewModel.finishSetPin()
                }
            }
        }

        hasSetUpPinViewModel.apply {
            observe(doneEvent()) {
                // Popping first means the without-PIN navigation starts from the entry beneath the
                // current top.
                navController.popBackStack()
                navigateWithoutPin()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh creation, so recreation after a configuration change keeps
        // the view model's state instead of reloading it.
        if (savedInstanceState == null) {
            viewModel.loadInitialState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyIdsSetPinBinding.inflate(inflater).apply {
            viewModel = this@MyIdsSetPinFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    private fun navigateWithPin(pin: String) {
        val directions = SetPinNavigator.actionWithPin(
            pin = pin,
        )
        navController.navigate(directions)
    }

    private fun navigateWithNewPin() {
        val directions = SetPinNavigator.actionWithNewPin()
        navController.navigate(directions)
    }

    private fun navigateWithoutPin() {
        // isDone = false marks that setup did not complete here, unlike the true that the confirm
        // screen sends.
        val directions = SetPinNavigator.actionWithoutPin(
            isDone = false,
        )
        navController.navigate(directions)
    }

    private fun sendSetPinResult(pin: String) {
        // The PIN reaches the destination as a SetPinArgs bundle, navigated to by action id rather
        // than through SetPinNavigator.
        with(SetPinArgs(pin)) {
            navController.navigate(
                R.id.action_to_setPinFragment,
                toBundle()
            )
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment, so it lasts as long as the fragment and is not shared with the
        // activity-scoped models above.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyIdsSetPinViewModel::class.java)
    }
}
