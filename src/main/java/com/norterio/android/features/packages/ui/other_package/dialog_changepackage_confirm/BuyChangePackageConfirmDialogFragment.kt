/*
 * Shows a confirmation dialog for changing a package, filled from the ChangePackageConfirmUI
 * navigation argument. When the view model's cancel event fires, it schedules a pop of the back
 * stack 200 ms later and sends cancel properties to Qualtrics. The view model comes from the
 * activity, so other fragments in that activity share the same instance. pendingPop is shared
 * between the cancel observer and onDestroyView, which removes any pop still queued.
 */
package com.norterio.android.features.packages.ui.other_package.dialog_changepackage_confirm

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.qualtrics.digital.Qualtrics
import norterio.BaseDialogFragment
import norterio.BuyChangePackageConfirmBinding
import norterio.BuyChangePackageConfirmDialogFragmentArgs
import norterio.BuyChangePackageConfirmViewModel
import norterio.LeveledLog
import norterio.NavigationHelper
import norterio.format

class BuyChangePackageConfirmDialogFragment :
        BaseDialogFragment<BuyChangePackageConfirmViewModel>() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be used before
     * onCreateView runs.
     */
    lateinit var binding: BuyChangePackageConfirmBinding

    /**
     * Uses the main looper so the delayed pop runs on the UI thread, where navigation calls
     * belong.
     */
    private val popHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a pop is queued. Repeated cancel events therefore queue one pop, and
     * onDestroyView can remove it.
     */
    private var pendingPop: Runnable? = null

    val args: BuyChangePackageConfirmDialogFragmentArgs by navArgs()

    override fun observeEvents() {
        super.observeEvents()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        baseViewModel.cancelEvent.observe(viewLifecycleOwner, Observer<Unit> {
            // A second cancel inside the 200 ms window queues nothing new, but it still reports to
            // Qualtrics again.
            if (pendingPop == null) {
                val pop = Runnable {
                    // Cleared before the isAdded check, so a later cancel can queue a pop even if
                    // this one was skipped.
                    pendingPop = null
                    if (isAdded) NavigationHelper.findController(this).popBackStack()
                }
                pendingPop = pop
                popHandler.postDelayed(pop, 200)
            }
            trackQualtricsCancel()
        })
    }

    override fun onDestroyView() {
        // Removes the queued pop so it cannot run against a destroyed view. Resetting to null lets
        // a recreated view queue again.
        pendingPop?.let { popHandler.removeCallbacks(it) }
        pendingPop = null
        super.onDestroyView()
    }

    override fun initViewModel() {
        // Scoped to the activity, so the instance outlives this dialog and is shared with other
        // fragments of the activity.
        baseViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(BuyChangePackageConfirmViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background lets the layout draw its own background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuyChangePackageConfirmBinding.inflate(inflater)
        binding.viewModel = baseViewModel
        // Needed for data-bound expressions on viewModel to react to lifecycle-aware updates.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvPackageTitle.text = args.confirmUI.packageTitle

        // Reward packages swap both button labels and show the price text exactly as given.
        if (args.confirmUI.reward) {
            binding.btnConfirm.text = context?.getString(R.string.confirm_reward)
            binding.btnCancel.text = getString(R.string.ic_close)
            binding.tvPackagePrice.text = args.confirmUI.packagePrice
        } else {
            // Examples: "" and "0.00" hide the price and its unit. "abc" parses to null, which is
            // not 0.0, so it falls through to the else branch.
            if (args.confirmUI.packagePrice.isEmpty() || args.confirmUI.packagePrice.toDoubleOrNull() == 0.0) {
                binding.tvPackagePrice.visibility = View.GONE
                binding.tvPriceUnit.visibility = View.GONE
            }
            else {
                // Numeric text such as "1500" goes through format with "#,###.##". Unparseable
                // text is passed unchanged into package_price_format.
                binding.tvPackagePrice.text = context?.getString(R.string.package_price_format, args.confirmUI.packagePrice.toDoubleOrNull()?.let { format(it, "#,###.##") } ?: args.confirmUI.packagePrice)
            }

        }
            // Set for both reward and non-reward packages.
            binding.tvUsageDay.text = args.confirmUI.packageUsageDay

        // The layout is hidden only when both texts are empty, yet both are still assigned below.
        if (args.confirmUI.titleTimes == "" && args.confirmUI.descText == "") {
            binding.layoutDesc.visibility = View.GONE
        }
        binding.tvTitleTimes.text = args.confirmUI.titleTimes
        binding.tvDescText.text = args.confirmUI.descText

        // The comparison with true treats a null flag as false.
        if (args.confirmUI.packRecommend == true) {
            val smsDesRecommend = args.confirmUI.smsDesRecommend
            if (smsDesRecommend != null && !smsDesRecommend.isBlank()) {
                binding.tvTopSmsDesRecommend.visibility = View.VISIBLE
                binding.tvTopSmsDesRecommend.text = args.confirmUI.smsDesRecommend
            }
        }

    }

    /** Sends the cancel event properties to Qualtrics and shows the intercept when it qualifies. */
    private fun trackQualtricsCancel() {
        try {
            // Takes the first configured locale. For example, en_US becomes "EN_US" after
            // uppercasing.
            val locale : java.util.Locale? = ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0)
            var lang : String = locale.toString()
            lang = lang.uppercase(java.util.Locale.getDefault())

            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.LANGUAGE.value,
                lang
            )

            // All properties are set before evaluateIntercept so that the evaluation sees them.
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.N_TYPE.value,
                args.confirmUI.nType
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.EVENT.value,
                "cancel"
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SCREEN_NAME.value,
                "change_main_package_confirmation"
            )
            // A null privateID is sent as the text "null".
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.PRIVATE_2.value,
                args.confirmUI.privateID.toString()
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SEGMENT.value,
                args.confirmUI.segmentID
            )

            LeveledLog.d("OK :---------- Qualtrics ------------")
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.LANGUAGE.value + " : " + lang)
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.N_TYPE.value + " : " + args.confirmUI.nType)
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.SCREEN_NAME.value + " : " + "change_main_package_confirmation")
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.EVENT.value + " : " + "cancel")
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.PRIVATE_2.value + " : " + args.confirmUI.privateID.toString())
            LeveledLog.d("OK : Qualtrics setString " + QualtricsPropertiesData.SEGMENT.value + " :  " + args.confirmUI.segmentID)
            LeveledLog.d("OK :---------- Qualtrics ------------")

            // Captured now because the callback runs later, when requireActivity could throw if
            // the fragment has detached.
            val hostActivity = requireActivity()
            Qualtrics.instance().evaluateIntercept("YOUR_QUALTRICS_INTERCEPT_ID") { result ->
                LeveledLog.d("OK : evaluateProject " + result.interceptID + ": " + result.passed())
                // The intercept is displayed only when the evaluation passes. Otherwise the result
                // is just logged.
                if (result.passed()) {
                    Qualtrics.instance().displayIntercept(hostActivity, result.interceptID)
                    LeveledLog.d("OK : evaluateProject " + result.interceptID + ": " + result.passed())
                }else{
                    LeveledLog.d("OK : evaluateProject " + result.interceptID + ": " + result.passed())
                }
            }

        } catch (e: Exception) {
            // Any exception here, for example from requireContext after detaching, is printed and
            // swallowed, so a cancel never crashes the screen.
            e.printStackTrace()
        }
    }

    companion object
}
