/*
 * Hosts the payment navigation graph and picks its starting screen from intent extras. A shared
 * payment event view model drives the flow: a changed number opens a confirmation alert dialog,
 * and a result is returned to the caller before the activity closes. An alert dialog view model
 * reports finish codes, and only the confirmation code ends the activity.
 */
package com.norterio.android.features.payment.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.norterio.android.R
import norterio.AlertDialogFragmentViewModel
import norterio.BaseActivity
import norterio.BaseViewModel
import norterio.PaymentEventViewModel
import norterio.EdgeToEdgeHelper
import norterio.AlertDialogArgs
import norterio.TopUpAmountArgs

class PaymentActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * Request code handed to the confirmation dialog and matched in the finishCodeEvent
         * observer.
         */
        private const val PaymentConfirmCode = 293
    }

    private val navController by lazy {
        Navigation.findNavController(
            this,
            R.id.nav_host_fragment,
        )
    }

    private val alertDialogViewModel by lazy {
        ViewModelProvider(this).get(AlertDialogFragmentViewModel::class.java)
    }

    private val paymentEventViewModel by lazy {
        ViewModelProvider(this).get(PaymentEventViewModel::class.java)
    }

    override fun onBackPressed() {
        // Pops the nav back stack first; only when nothing can be popped does the activity's
        // default back handling run.
        if (!navController.popBackStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the inflated layout uses this theme.
        setTheme(R.style.Theme_Payment)
        setContentView(R.layout.activity_payment)
        EdgeToEdgeHelper.setup(this)

        val startTopupAtSelectAmount =
            intent.getStringExtra("startTopupAtSelectAmount")
        paymentEventViewModel.setDefaultNumber(intent?.getStringExtra("TopUpDefaultNumber"))
        paymentEventViewModel.numberChanged().observe(this) {
            navigateToConfirm(it)
        }
        paymentEventViewModel.resultEvent().observe(this) {
            val backData = Intent()
            backData.putExtra("TopUpData", it)
            setResult(RESULT_OK, backData)
            // Returns the result as the TopUpData extra with RESULT_OK, then closes.
            finish()
        }
        alertDialogViewModel.finishCodeEvent().observe(this) { code: Int? ->
            if (code == PaymentConfirmCode) {
                finish()
            }
        }

        when {
            startTopupAtSelectAmount != null -> {
                navigateToTopUpAmount(
                    startTopupAtSelectAmount,
                    intent.getStringExtra("TopUpDefaultPrice")
                )
            }
        }

        // Runs after the top-up branch, so when both extras are present this graph replaces the
        // one set there. It starts at the payment method screen and takes all intent extras as its
        // arguments.
        if (intent?.getBooleanExtra("startAtPaymentMethod", false) == true) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.xml.feature_payment_nav_graph)
            val action = navHostFragment.navController
            graph.setStartDestination(R.id.nav_start_payment_method)
            action.setGraph(graph, intent.extras)
        }
    }

    private fun navigateToConfirm(number: String) {
        // Carries PaymentConfirmCode so that code can come back through finishCodeEvent.
        val args = AlertDialogArgs(number, null, 0, 0, PaymentConfirmCode)
        val bundle = args.toBundle()
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .navigate(R.id.action_to_alert_dialog, bundle)
    }

    private fun navigateToTopUpAmount(type: String, price: String?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.xml.feature_payment_nav_graph)
        val action = navHostFragment.navController
        val startPageAction = R.id.top_up_amount

        // The startTopupAtSelectAmount string becomes the number, price starts empty, and
        // TopUpDefaultPrice, possibly null, becomes the default price.
        val args = TopUpAmountArgs(
            number = type,
            price = "",
            cvrEnabled = true,
            defaultPrice = price
        )
        graph.setStartDestination(startPageAction)
        action.setGraph(graph, args.toBundle())
    }
}
