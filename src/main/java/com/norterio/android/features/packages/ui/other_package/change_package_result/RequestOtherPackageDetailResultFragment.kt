/*
 * Shows the outcome of a package request from navigation arguments and loads its detail through a
 * view model shared with the host activity. When the detail arrives, a changed result moves on to
 * the result screen; otherwise the screen pops back and fires a survey intercept. Sharing runs as
 * a chain. A share request checks storage permission, which leads to a capture request. That draws
 * the main content to a bitmap for the view model, whose ready image URI is then sent through a
 * share chooser.
 */
package com.norterio.android.features.packages.ui.other_package.change_package_result

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import java.util.Locale
import norterio.BaseFragment2
import norterio.ConfigurationCompat
import norterio.FragmentRequestOtherPackageDetailResultBinding
import norterio.LeveledLog
import norterio.NavArgsLazy
import norterio.NavIds
import norterio.NavigationHelper
import norterio.RequestOtherPackageDetailResultArgs
import norterio.RequestOtherPackageDetailResultFragmentDirections
import norterio.RequestOtherPackageDetailResultViewModel
import norterio.StringIds
import norterio.ViewModelProvider
import norterio.checkSelfPermissions
import norterio.drawToBitmap
import norterio.toFormattedString

class RequestOtherPackageDetailResultFragment :
    BaseFragment2<RequestOtherPackageDetailResultViewModel>() {

    lateinit var binding: FragmentRequestOtherPackageDetailResultBinding

    lateinit var navigationHelper: NavigationHelper

    /**
     * Built lazily from the fragment arguments on first access, and throws IllegalStateException
     * when the arguments are null.
     */
    val args: RequestOtherPackageDetailResultArgs by NavArgsLazy(RequestOtherPackageDetailResultArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun initObservers() {
        super.initObservers()
        // Each observer is tied to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and never touch a dead binding.
        with(viewModel) {
            detailLoaded()
                .observe(viewLifecycleOwner, ::onDetailLoaded)
            captureRequested()
                .observe(viewLifecycleOwner, ::onCaptureRequested)

            shareRequested()
                .observe(viewLifecycleOwner, ::onShareRequested)

            // The receiver view model is passed in explicitly, because onShareImageReady reads the
            // URI from it rather than from the emitted Unit.
            shareImageReady()
                .observe(viewLifecycleOwner) { onShareImageReady(this, it) }
        }
    }

    override fun initViewModel() {
        val viewModel: RequestOtherPackageDetailResultViewModel
        // Scoping to requireActivity makes every fragment of the activity that asks for this class
        // get the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RequestOtherPackageDetailResultViewModel::class.java]
        setViewModel(viewModel)
    }

    override fun loadData() {
        // Completion of loadDetail reaches onDetailLoaded through the detailLoaded observer.
        viewModel.loadDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestOtherPackageDetailResultBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Every answer for this request code, granted or denied, requests the capture;
            // grantResults is not inspected.
            STORAGE_PERMISSIONS_REQUEST_CODE -> {
                viewModel.captureRequested().call()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A changed result shows the raw price and hides the loader. Otherwise an empty or zero
        // price hides both price views; for example "0" and "0.00" both parse to 0.0.
        if (args.isChanged()) {
            binding.loading.visibility = View.GONE

            binding.price.text = args.result.packagePrice
        } else {
            if (args.result.packagePrice.isNullOrEmpty() || args.result.packagePrice.toDoubleOrNull() == 0.0) {
                binding.price.visibility = View.GONE
                binding.priceLabel.visibility = View.GONE
            } else {
                // "1500.5" is formatted with #,###.## as "1,500.5" before going into priceFormat;
                // a string that does not parse, such as "abc", is inserted as is.
                binding.price.text = context?.getString(StringIds.priceFormat, args.result.packagePrice.toDoubleOrNull()?.let { it1 -> it1.toFormattedString("#,###.##") } ?: args.result.packagePrice)
            }
        }

        binding.usageDay.text = args.result.packageUsageDay
        binding.title.text = args.result.packageTitle
        binding.startDate.text = args.result.starDate
    }

    private fun onDetailLoaded(unit: Unit) {
        // The same isChanged flag that chose the price layout also picks the destination here.
        if (args.isChanged()) {
            navigateToResult()
        } else {
            handleSkipSurvey()
        }
    }

    private fun onCaptureRequested(unit: Unit) {
        captureMainContentLater()
    }

    fun captureMainContentLater() {
        // post defers the drawing until the view's pending layout has run, so the bitmap has the
        // view's laid-out size.
        binding.mainContent.post {
            // The loading view is hidden during the draw so it stays out of the captured image,
            // then given back its previous visibility.
            val previousVisibility = binding.loading.visibility
            binding.loading.visibility = View.INVISIBLE

            viewModel.setMainContentBitmap(
                binding.mainContent.drawToBitmap()
            )

            binding.loading.visibility = previousVisibility
        }
    }

    private fun onShareRequested(unit: Unit) {
        ensureStoragePermission()
    }

    private fun onShareImageReady(
        viewModel: RequestOtherPackageDetailResultViewModel,
        unit: Unit,
    ) {
        // A null URI is skipped, so no chooser opens until the view model has produced one.
        viewModel.shareImageUri().value?.let {
            shareImage(it)
        }
    }

    fun navigateToResult() {
        val directions = RequestOtherPackageDetailResultFragmentDirections.actionToResult()
        navController.navigate(directions)
    }

    fun handleSkipSurvey() {
        // With inclusive false, popUpTarget itself stays on the back stack, and only the screens
        // above it are removed.
        navController.popBackStack(NavIds.popUpTarget, false)
        trackQualtricsSurvey()
    }

    fun trackQualtricsSurvey() {
        try {
            // The first configured locale is uppercased, for example en_US becomes EN_US.
            val langCurrent = ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0).toString().uppercase(Locale.getDefault())

            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.LANGUAGE.value,
                langCurrent
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.N_TYPE.value,
                args.result.nType,
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.EVENT.value,
                "done",
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SCREEN_NAME.value,
                "change_main_package_result",
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.PRIVATE_2.value,
                args.result.privateID.toString(),
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SEGMENT.value,
                args.result.segmentID.toString(),
            )
            LeveledLog.d("OK :---------- Qualtrics ------------")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.LANGUAGE.value} : $langCurrent")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.N_TYPE.value} : ${args.result.nType}")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.SCREEN_NAME.value} : change_main_package_result")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.EVENT.value} : done")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.PRIVATE_2.value} : ${args.result.privateID}")
            LeveledLog.d("OK : Qualtrics setString ${QualtricsPropertiesData.SEGMENT.value} :  ${args.result.segmentID}")
            LeveledLog.d("OK :---------- Qualtrics ------------")

            // Taken now: the result comes after the pop, when this fragment has no context.
            val hostActivity = requireActivity()
            // The callback runs after evaluation and receives the activity captured above.
            Qualtrics.instance().evaluateIntercept("YOUR_QUALTRICS_INTERCEPT_ID") { result ->
                evaluateProjectTest(
                    hostActivity,
                    result
                )
            }
        } catch (e: Exception) {
            // Any failure while setting properties or evaluating is only printed, so the back
            // navigation already done is not affected.
            e.printStackTrace()
        }
    }

    private fun evaluateProjectTest(hostActivity: Activity, result: TargetingResult) {
        LeveledLog.d("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        // The survey is displayed only when targeting passed; both branches log the same line.
        if (result.passed()) {
            Qualtrics.instance().displayIntercept(
                hostActivity,
                result.interceptID
            )
            LeveledLog.d("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        } else {
            LeveledLog.d("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        }
    }

    fun ensureStoragePermission() {
        // Both storage permissions must already be granted to go straight to capture; if either is
        // missing, both are requested together.
        if (context?.checkSelfPermissions(Manifest.permission.READ_EXTERNAL_STORAGE) == true &&
            context?.checkSelfPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true
        ) {
            viewModel.captureRequested().call()
            return
        }
        // The user's answer comes back to onRequestPermissionsResult under
        // STORAGE_PERMISSIONS_REQUEST_CODE.
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), STORAGE_PERMISSIONS_REQUEST_CODE
        )
    }

    fun shareImage(imageUri: Uri) {
        // The image travels as EXTRA_STREAM with a JPEG type, and the user picks the receiving app
        // from a chooser titled "Share Image".
        Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(this, "Share Image"))
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this screen's storage request apart from
         * any other.
         */
        private const val STORAGE_PERMISSIONS_REQUEST_CODE = 277
    }
}
