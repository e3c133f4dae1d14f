/*
 * Shows a confirmation dialog filled from a CurrentPackageConfirmUI received as a navigation
 * argument, and closes it by navigating up when the view model emits a dismiss event. onCreateView
 * inflates the binding and attaches the view model and view lifecycle to it, so viewModel must
 * already be set by initViewModel. onViewCreated then copies the texts into the views and hides
 * the price, cancel-description and remark rows when they have nothing to show. The view model is
 * taken from the activity's scope.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_confirm

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.DialogCurrentPackageConfirmArgs
import norterio.DialogCurrentPackageConfirmBinding
import norterio.DialogCurrentPackageConfirmViewModel
import norterio.R
import norterio.TextFormatter
import norterio.formatDecimal
import java.util.Locale

class DialogCurrentPackageConfirm : BaseDialogFragment<DialogCurrentPackageConfirmViewModel>() {

    lateinit var binding: DialogCurrentPackageConfirmBinding

    /**
     * Sets text built by TextFormatter, and sets LinkMovementMethod so clickable spans in that
     * text respond to taps.
     */
    fun TextView.setFormattedText(str: String) {
        text = TextFormatter().format(str)
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background, so only the layout's own background shows around
            // the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Reads its values lazily from the fragment's arguments the first time it is accessed.
     */
    val args: DialogCurrentPackageConfirmArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        DialogCurrentPackageConfirmBinding.inflate(inflater)
            .also {
                binding = it
                binding.viewModel = viewModel
                binding.lifecycleOwner = viewLifecycleOwner
                // The scrollbar stays visible for 1000 ms after scrolling stops and then fades.
                binding.scrollView.let { t ->
                    t.scrollBarDefaultDelayBeforeFade = 1000
                    t.isScrollbarFadingEnabled = true
                }
            }.root

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // run lets the fields of the argument object be used without qualification below.
        args.currentPackageConfirmUI.run {
            binding.tvPackageTitle.text = packageTitle

            // A null or non-numeric price becomes 0.00, which hides the price row below.
            val packagePriceDouble: Double =
                packagePrice?.toDoubleOrNull() ?: 0.00

            val packagePriceString = String.format(Locale.US, "%1.2f", packagePriceDouble)

            // The price row is hidden when there is no price to show
            if (packagePriceString == "0.00" || packagePriceString.isEmpty()) binding.layoutPackagePrice.visibility =
                    View.GONE

            else binding.tvPackagePrice.text = "${
                packagePriceString.toDoubleOrNull()
                    ?.let { it.formatDecimal("#,###.##") }
            } ${context?.getString(R.string.currency_unit)}"

            // An empty usage day leaves the view's text from the layout unchanged instead of
            // hiding it.
            if (packageUsageDay?.isNotEmpty()!!) {
                val days: String = packageUsageDay.toString()
                binding.tvPackageUsageDay.text = days
            }

            // An empty cancel description hides its view.
            if (cancelDescPackage?.isNotEmpty()!!) {
                val text = cancelDescPackage
                binding.tvCancelDescPackage.text = text
            } else binding.tvCancelDescPackage.visibility = View.GONE

            binding.tvTitleTimes.text = titleTimes
            binding.tvDescText.text = descText
            val remark = remarkMessage
            // A non-empty remark goes through setFormattedText; an empty one hides the remark
            // view.
            val isRemarkEmpty = remark?.isEmpty()!!


            if (isRemarkEmpty.not()) binding.tvRemarkConfirm.setFormattedText(remark.toString())
            else binding.tvRemarkConfirm.visibility = View.GONE
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Observed with the view's lifecycle, so events stop arriving once the dialog's view is
        // destroyed.
        viewModel.dismissEvent().observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }

    override fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity asking for this type gets the
        // same instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(DialogCurrentPackageConfirmViewModel::class.java)
    }
}
