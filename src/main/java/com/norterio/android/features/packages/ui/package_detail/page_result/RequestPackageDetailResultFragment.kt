/*
 * Shows the result of a package request, filling its text from the ResultPageUI in the navigation
 * arguments, and lets the user share a screenshot of it. Sharing runs as a chain. The view model's
 * shareEvent leads to a storage permission check. captureEvent then schedules a capture of
 * mainContent into a bitmap passed to the view model, and a non-null Uri from imageReady opens the
 * system share chooser. navigateEvent pops the back stack to the package home page, or to the home
 * screen when that page is not on it.
 */
package com.norterio.android.features.packages.ui.package_detail.page_result

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment2
import norterio.FragmentRequestPackageDetailResultBinding
import norterio.PhoneNumberFormatter
import norterio.R
import norterio.RequestPackageDetailResultViewModel
import norterio.ResultPageViewModel
import norterio.ViewModelFactory
import norterio.hasPermission

class RequestPackageDetailResultFragment : BaseFragment2<RequestPackageDetailResultViewModel>() {
  lateinit var factory: ViewModelFactory
  /**
   * navArgs reads the fragment arguments lazily, on the first access of value, so resultViewModel
   * can only be read once the arguments bundle is present.
   */
  val viewModelDelegate: NavArgsLazy<ResultPageViewModel> = navArgs()

  val resultViewModel: ResultPageViewModel
    get() = viewModelDelegate.value
  private lateinit var binding: FragmentRequestPackageDetailResultBinding
  private fun handleNavigateEvent(event: Unit) {
    navigateToTarget()
  }

  private fun handleRefreshEvent(event: Unit) {


    scheduleCapture()
  }

  private fun handleShareEvent(event: Unit) {
    requestPermissionsOrShare()
  }


  /**
   * A null Uri is ignored, so no chooser opens when imageReady has no image.
   */
  private fun handleImageReady(uri: Uri?) {
    uri?.let { shareImage(it) }
  }

  private fun captureAndShowContent() {
    // Keep the button out of the captured image
    binding.shareButton.visibility = View.INVISIBLE
    // drawToBitmap renders the view as it is now, which is why the button is hidden before this
    // line and shown again after it.
    val bitmap = binding.run { this.mainContent.drawToBitmap() }
    viewModel.setCapturedImage(bitmap)
    binding.shareButton.visibility = View.VISIBLE

  }

  /**
   * Passing false keeps the target destination on the stack. popBackStack returns false when
   * packageHomePageFragment is not on the back stack, and then the fallback pops to homeFragment.
   */
  private fun navigateToTarget() {
    val controller = navController
    if (controller.popBackStack(R.id.packageHomePageFragment, false)) {
      navController.popBackStack(R.id.packageHomePageFragment, false)
    } else {
      navController.popBackStack(R.id.homeFragment, false)
    }
  }

  private fun requestPermissionsOrShare() {
    // With no attached context both values are null, and the null check below sends that case to
    // the permission request.
    val hasReadPermission = context?.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    val hasWritePermission = context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    if (hasReadPermission == true && hasWritePermission == true) {
      viewModel.captureEvent.call()
    } else {
      // The request code 277 is the value onRequestPermissionsResult compares against to resume
      // the capture.
      requestPermissions(
        arrayOf(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        277
      )
    }
  }


  private fun shareImage(uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND).apply {
      // The JPEG type and EXTRA_STREAM tell receiving apps to read the image from the given Uri.
      type = "image/jpeg"
      putExtra(Intent.EXTRA_STREAM, uri)
    }
    startActivity(Intent.createChooser(intent, "Share Image"))
  }


  override fun observeData() {
    super.observeData()
    viewModel.navigateEvent.observe(viewLifecycleOwner) { handleNavigateEvent(it) }
    viewModel.captureEvent.observe(viewLifecycleOwner) { handleRefreshEvent(it) }
    viewModel.shareEvent.observe(viewLifecycleOwner) { handleShareEvent(it) }
    viewModel.imageReady.observe(viewLifecycleOwner) { handleImageReady(it) }
  }

  override fun initViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(RequestPackageDetailResultViewModel::class.java)
  }

  override fun loadData() {
    viewModel.loadData()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentRequestPackageDetailResultBinding.inflate(inflater).apply {
      viewModel = this@RequestPackageDetailResultFragment.viewModel
      lifecycleOwner = viewLifecycleOwner

    }
    return binding.root
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Requests made by requestPermissionsOrShare carry this code and continue to the capture.
    if (requestCode == 277) {
      viewModel.captureEvent.call()
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      // For example, a null or "" toNumber sets hasToNumber to false, while "0812345678" sets it
      // to true.
      this.hasToNumber = !resultViewModel.pageUi.toNumber.isNullOrEmpty()
      this.toNumberText.text = PhoneNumberFormatter.format(resultViewModel.pageUi.toNumber)
      this.packagePriceText.text = resultViewModel.pageUi.packagePrice
      this.usageDayText.text = resultViewModel.pageUi.packageUsageDay
      this.packageTitleText.text = resultViewModel.pageUi.packageTitle
      this.starDateText.text = resultViewModel.pageUi.starDate
    }

  }

  private fun scheduleCapture() {
    // Posting to mainContent defers the capture to a later pass of the main thread's queue, after
    // any pending layout, because drawToBitmap needs a view that has been laid out.
    binding.mainContent.post {

      captureAndShowContent()


    }


  }

  companion object
}
