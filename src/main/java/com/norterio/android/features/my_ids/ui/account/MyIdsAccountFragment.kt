/*
 * Shows the account lists in two RecyclerViews and reacts to view model events for PIN flows and a
 * countdown. onCreate passes the app language, falling back to Language.TH, and hands the
 * navigation arguments to the view model only when there is no saved state. The view model's
 * account lists feed the two adapters, and its reset-PIN and PIN-setup events trigger navigation
 * actions. Each countdown value starts a timer: the timer instance goes to the view model, and its
 * finish sets countdownRunning to false. The binding also receives the view model for data
 * binding.
 */
package com.norterio.android.features.my_ids.ui.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.my_ids.model.MyIdsAccount
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment
import norterio.FragmentMyIdsAccountBinding
import norterio.MyIdsAccountAdapter
import norterio.MyIdsAccountFragmentArgs
import norterio.MyIdsAccountViewModel
import norterio.MyIdsSecondaryAccountAdapter
import norterio.R
import norterio.ResetPinArgs
import norterio.currentLanguage
import norterio.observe

class MyIdsAccountFragment :
    BaseFragment<MyIdsAccountViewModel>() {

    private lateinit var binding: FragmentMyIdsAccountBinding
    private val argsDelegate = navArgs<MyIdsAccountFragmentArgs>()
    /**
     * Lazy, so the same adapter instance is reused and reattached whenever onCreateView builds a
     * new view.
     */
    private val accountAdapter = lazy {
        MyIdsAccountAdapter()
    }
    private val secondaryAdapter = lazy {
        MyIdsSecondaryAccountAdapter()
    }

    private fun getAccountAdapter() = accountAdapter.value

    private fun getSecondaryAdapter() = secondaryAdapter.value

    private fun getArgs() = argsDelegate.value

    private fun submitAccounts(accounts: List<MyIdsAccount>) {
        getAccountAdapter().setAccounts(accounts)
    }

    private fun submitSecondaryAccounts(accounts: List<MyIdsAccount>) {
        getSecondaryAdapter().setSecondaryAccounts(accounts)
    }

    private fun navigateToResetPin() {
        // The reset screen receives its localized title as an argument, packed into the action's
        // Bundle.
        ResetPinArgs(
            getString(R.string.my_ids_reset_pin_title)
        )
            .also {
                navController.navigate(
                    R.id.action_my_ids_account_to_reset_pin,
                    it.toBundle()
                )
            }
    }

    private fun navigateToPinSetup() {
        navController.navigate(
            R.id.action_my_ids_account_to_pin_setup
        )
    }

    // Ticks every second; when done, marks the countdown as no longer running.
    private fun startCountdown(millis: Long) {
        // The timer is started before being passed to setCountDownTimer; onTick does nothing, so
        // only onFinish matters, and a value of 60000 ends it one minute after this call.
        viewModel.setCountDownTimer(
            object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    viewModel.countdownRunning.value = false
                }
            }.start()
        )
    }

    override fun initViewModel() {
        ViewModelProvider(this, viewModelFactory)
            .get(MyIdsAccountViewModel::class.java)
            .also { viewModel = it }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.also { vm ->
            observe(vm.countdownMillis) {
                startCountdown(it)
            }

            observe(vm.accounts) {
                submitAccounts(it)
            }

            observe(vm.secondaryAccounts) {
                submitSecondaryAccounts(it)
            }

            // The event's value is ignored; only its arrival triggers navigation.
            observe(vm.resetPinEvent) {
                navigateToResetPin()
            }

            observe(vm.pinSetupEvent) {
                navigateToPinSetup()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is set on every creation, while initArgs runs only when savedInstanceState
        // is null, that is, on a first creation rather than a restore.
        viewModel.also { vm ->
            vm.setLanguage(
                activity?.currentLanguage() ?: Language.TH
            )

            if (savedInstanceState == null) {
                vm.initArgs(
                    getArgs()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyIdsAccountBinding.inflate(inflater).apply {
            // Exposes the fragment's view model to the layout's binding expressions, and
            // viewLifecycleOwner lets bound LiveData update the views.
            viewModel = this@MyIdsAccountFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            accountRecycler.adapter = getAccountAdapter()
            secondaryRecycler.adapter = getSecondaryAdapter()
        }
        return binding.root
    }
}
