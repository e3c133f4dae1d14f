/*
 * Shows the OTP request screen. Each time the view is created it asks the view model for a logo,
 * then reacts to three view model events. A logo URL is loaded into the request logo image view
 * through the app image loader. A next event navigates with the generated action, and a close
 * event hands cancellation to the host MyIdsActivity. The view model is scoped to this fragment
 * and bound to the inflated layout, which observes it with the view lifecycle.
 */
package com.norterio.android.features.my_ids.ui.otp.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import norterio.BaseFragment
import norterio.AppImageLoader as ImageLoader
import norterio.execute
import norterio.with
import norterio.LogoRequestBuilder
import norterio.MyIdsOtpRequestBinding
import norterio.MyIdsOtpRequestDirections
import norterio.MyIdsOtpRequestViewModel
import norterio.ViewModelProvider
import norterio.observe

class MyIdsOtpRequestFragment : BaseFragment<MyIdsOtpRequestViewModel>() {

    lateinit var binding: MyIdsOtpRequestBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view requests the logo again.
        viewModel.fetchLogo()
    }

    override fun setupViews() {
        super.setupViews()
        observe(viewModel.nextEvent) { navigateToNext() }
        observe(viewModel.closeEvent) { closeFlow() }
        observe(viewModel.logoUrlEvent) { url -> loadLogo(url) }
    }


    private fun loadLogo(url: String) {
        with(binding.myIdsRequestLogoImageView) {
            // The request uses the image view's own context and targets that image view directly.
            ImageLoader
                .with(context)
                .execute(LogoRequestBuilder(context).load(url).into(this).build())
        }
    }

    /**
     * The safe cast makes this a no-op when the host activity is not MyIdsActivity.
     */
    private fun closeFlow() {
        (activity as? MyIdsActivity)?.onCancelConfirmed()
    }

    private fun navigateToNext() {
        val action = MyIdsOtpRequestDirections.actionToNext()
        navController.navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MyIdsOtpRequestBinding.inflate(inflater)
            .apply {
                binding = this
                viewModel = this@MyIdsOtpRequestFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun initViewModel() {
        bindViewModel(
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(MyIdsOtpRequestViewModel::class.java)
        )
    }

}
