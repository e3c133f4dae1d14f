/*
 * Shows the outcome of a package cancellation, then closes with RESULT_OK once the view model
 * signals a result. The displayed texts come from CurrentPackageResultSharedViewModel.result(),
 * which is reached through a ViewModelLazy built from the fragment arguments. A separate
 * RequestCancelCurrentPackageResultViewModel is bound to the layout, loaded in loadData and
 * observed in observeEvents. Any resultEvent emission goes through handleResult to
 * finishWithResult, which sets the activity result and triggers a back press.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import norterio.BaseFragment
import norterio.CancelPackageResultBinding
import norterio.CurrentPackageResultSharedViewModel
import norterio.Navigation
import norterio.Observer
import norterio.RequestCancelCurrentPackageResultViewModel
import norterio.ViewModelLazy
import norterio.ViewModelProvider
import norterio.format

class RequestCancelCurrentPackageResultFragment: BaseFragment<RequestCancelCurrentPackageResultViewModel>() {

	/**
	 * This is not a property delegate, so the value is read through getResultViewModel(); the
	 * lambda throws IllegalStateException when arguments are missing.
	 */
	private val resultViewModel = ViewModelLazy(CurrentPackageResultSharedViewModel::class) {
		arguments ?: throw IllegalStateException("Fragment $this has null arguments")
	}

	private lateinit var binding: CancelPackageResultBinding

	override fun initViewModel() {
		bindViewModel(
			ViewModelProvider(requireActivity(),
				viewModelFactory).get(RequestCancelCurrentPackageResultViewModel::class.java))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = CancelPackageResultBinding.inflate(inflater)
		binding.viewModel = requireViewModel()
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.titleView.text= getResultViewModel().result().titlePackage

		// Show the price, or hide its row when it is zero
		val price = getResultViewModel().result().pricePackage?.toDoubleOrNull() ?: 0.0
		// Locale.US keeps '.' as the decimal separator, so the "0.00" check holds in any locale.
		// For example, "12.5" becomes "12.50" and is shown, while null or "abc" becomes 0.0, then
		// "0.00", and the price row is hidden.
		val formattedPrice = "%1.2f".format(Locale.US, price)
		if (formattedPrice == "0.00" || formattedPrice.isEmpty()) {
			binding.priceContainer.visibility = View.GONE
		} else {
			binding.priceView.text = buildString {
				if (formattedPrice.isNotEmpty() && formattedPrice != "0.00") {
					// The formatted string is parsed back to a Double, passed to the format
					// extension, and then followed by a space and the currency string.
					append(formattedPrice.toDoubleOrNull()?.format("#,###.##"))
					append(" ")
					append(context?.getString(R.string.currency))
				} else {
					append(" ")
					append(context?.getString(R.string.currency))
				}
			}
		}

		// A null or empty validity date leaves the view's existing text and visibility unchanged,
		// whereas an empty description below hides its view.
		if (getResultViewModel().result().validityDate?.isNotEmpty() == true) {
			binding.validityView.text = getResultViewModel().result().validityDate
		}
		if (getResultViewModel().result().cancelDescPackage?.isNotEmpty() == true) {
			binding.cancelDescView.text = getResultViewModel().result().cancelDescPackage
		} else {
			binding.cancelDescView.visibility = View.GONE
		}
		// Set with no check, since cancelDate is non-null in CurrentPackageResultUI.
		binding.cancelDateView.text= getResultViewModel().result().cancelDate
	}

	override fun loadData() {
		requireViewModel().loadPackage()
	}

	override fun observeEvents() {
		super.observeEvents()
		requireViewModel().resultEvent.observe(viewLifecycleOwner, Observer{
			handleResult(it)
		})
	}

	fun getResultViewModel(): CurrentPackageResultSharedViewModel = resultViewModel.value

	/**
	 * The Unit payload carries nothing, so every event finishes the screen.
	 */
	private fun handleResult(it: Unit) {
		finishWithResult()
	}

	lateinit var navigation: Navigation
	private fun finishWithResult() {
		val result = Intent()
		// The result is set before the back press so that it is already in place if the press
		// finishes the activity.
		requireActivity().setResult(Activity.RESULT_OK, result)
		requireActivity().onBackPressed()
	}
}
