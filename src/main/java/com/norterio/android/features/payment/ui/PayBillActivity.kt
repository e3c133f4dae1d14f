package com.norterio.android.features.payment.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import norterio.ActivityPayBillBinding
import norterio.BaseActivity
import norterio.EdgeToEdgeHelper
import norterio.PayBillEventViewModel
import norterio.R
import norterio.observe

/**
 * The bill screen: my bills, or the bill of another number paid for (its header chooses which).
 * Opened with a "billerAccount" number, it starts at paying for that number. What its screens
 * hand back (a number to pay for from the home screen) goes to its opener under "PayBillData".
 */
class PayBillActivity : BaseActivity<PayBillEventViewModel>() {

    lateinit var binding: ActivityPayBillBinding

    private val navController by lazy { (supportFragmentManager.findFragmentById(R.id.pay_bill_nav_host) as NavHostFragment).navController }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PayBillEventViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Payment)
        binding = DataBindingUtil.setContentView(this, R.layout.pay_activity_pay_bill)
        binding.lifecycleOwner = this
        EdgeToEdgeHelper.setup(this)

        binding.myBillChoice.setOnClickListener {
            viewModel.selectMyBill()
            navController.navigate(R.id.pay_action_my_bill)
        }
        binding.payForOtherChoice.setOnClickListener {
            viewModel.selectPayForOther()
            navController.navigate(R.id.pay_action_other_number)
        }
        observe(viewModel.loading) { binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        observe(viewModel.scrollOffset) { binding.headerTextView.alpha = 1f - it }
        observe(viewModel.amountVisibility) { binding.payBillPayBillChoicesView.alpha = it }
        observe(viewModel.resultEvent()) {
            setResult(RESULT_OK, Intent().putExtra("PayBillData", it))
            finish()
        }

        intent.getStringExtra("billerAccount")?.let { number ->
            if (savedInstanceState == null) navController.navigate(R.id.pay_action_other_number)
            viewModel.setPhoneNumber(number)
        }
    }
}
