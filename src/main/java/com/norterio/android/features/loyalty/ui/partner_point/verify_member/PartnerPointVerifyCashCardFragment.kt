/*
 * Shows one step of partner-point member verification for a cash card and turns the view model's
 * LiveData events into dialogs and navigation. onCreateView hands the argument-backed shared view
 * model to the screen's view model and then calls loadData. The observers open the terms dialog,
 * show error dialogs, render the announcement for the device language, or navigate onward on
 * submit. onCreateView uses viewModel, so createViewModel must have assigned it by then.
 */
package com.norterio.android.features.loyalty.ui.partner_point.verify_member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.common.core.domain.home.model.HomeAunJaiMessage
import java.util.Locale
import norterio.BaseFragment2
import norterio.ConfigurationCompat
import norterio.ErrorDialogFragment
import norterio.NavArgsLazy
import norterio.PartnerPointCrossDialogFragmentSharedViewModel
import norterio.PartnerPointInfoDialogFragmentSharedViewModel
import norterio.PartnerPointVerifyCashCardBinding
import norterio.PartnerPointVerifyCashCardViewModel
import norterio.PartnerPointVerifyDirections
import norterio.PartnerPointVerifySharedViewModel
import norterio.R
import norterio.TermsDialogFragment
import norterio.ViewModelProvider
import norterio.observe
import norterio.observeValue

class PartnerPointVerifyCashCardFragment : BaseFragment2<PartnerPointVerifyCashCardViewModel>() {
    private lateinit var binding: PartnerPointVerifyCashCardBinding
    /**
     * Built from the fragment arguments on first access. It throws IllegalStateException if the
     * arguments are null.
     */
    private val sharedViewModel: PartnerPointVerifySharedViewModel by NavArgsLazy(PartnerPointVerifySharedViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Scoped to the hosting activity rather than this fragment, so other fragments in that
     * activity that ask for this class get the same instance.
     */
    private val infoSharedViewModel: PartnerPointInfoDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointInfoDialogFragmentSharedViewModel::class.java)
    }
    private val crossSharedViewModel: PartnerPointCrossDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointCrossDialogFragmentSharedViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val cashCardViewModel = viewModel

        // A terms click does nothing while the member id LiveData holds no value.
        observe(cashCardViewModel.termsClicksLiveData()) {
            cashCardViewModel.termsMemberIdLiveData().value?.let {
                showTermsDialog(getString(R.string.partner_point_terms_amp_conditions), it)
            }
        }

        // The emitted value is cast to String. Without a member id no navigation happens.
        observe(cashCardViewModel.submitClicksLiveData()) { title ->
            viewModel.memberIdLiveData().value?.let { memberId ->
                submitVerification(title as String, memberId)
            }
        }

        observe(cashCardViewModel.announcementLiveData()) { data ->
            bindAnnouncement(data)
        }

        // A value that is not a String throws ClassCastException here.
        observe(cashCardViewModel.errorLiveData()) { message ->
            showErrorDialog(message as String)
        }

        // The dialog results need no handling on this screen.
        observeValue(infoSharedViewModel.resultLiveData()) { result ->
            result?.let { }
        }

        observeValue(crossSharedViewModel.resultLiveData()) { result ->
            result?.let { }
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PartnerPointVerifyCashCardViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartnerPointVerifyCashCardBinding.inflate(inflater)

        viewModel.setSharedViewModel(sharedViewModel)
        viewModel.loadData()

        binding.viewModel = viewModel

        // Binds data-binding LiveData to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    // Shows the announcement in the language of the first configured locale, if that text is present.
    private fun bindAnnouncement(data: HomeAunJaiMessage) {
        // resources!! throws if the fragment is not attached to a context.
        val resources = context?.resources
        // If the first locale is null, the language becomes "null". After uppercasing that is
        // "NULL", which matches no case below.
        val locale: Locale? = ConfigurationCompat.getLocales(resources!!.configuration).get(0)
        // Only the language part of the locale is compared, so both "en" and "en_US" give "EN".
        val language = locale?.language.toString().uppercase(Locale.getDefault())

        var message : String? = null

        // A locale such as th_TH gives "TH" and selects messageTH. Any language not listed leaves
        // message null.
        when (language) {
            "EN" -> message = data.messageEN
            "TH" -> message = data.messageTH
            "MY" -> message = data.messageMM
            "KM" -> message = data.messageKM
        }

        // An empty text counts as no announcement, the same as null.
        val hasAnnouncement = !message.isNullOrEmpty()

        // The layout is set visible or gone on every emission, so a later message with no text
        // hides an announcement shown earlier.
        binding.layoutAnnouncement.visibility = if (hasAnnouncement) View.VISIBLE else View.GONE

        if (hasAnnouncement) {
            binding.announcementMessage.text = message
        }
    }

    private fun showErrorDialog(message: String) {
        val errorDialog = ErrorDialogFragment.newInstance(
            504,
            message
        )
        errorDialog.show(childFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }

    private fun showTermsDialog(termsTitle: String, memberId: String) {
        val termsDialog = TermsDialogFragment.newInstance(
            104,
            termsTitle,
            memberId
        )
        termsDialog.show(childFragmentManager, TermsDialogFragment::class.java.simpleName)
    }

    private fun submitVerification(title: String, memberId: String) {
        // The shared view model's title() result is passed as title. The submitted title parameter
        // is passed as refNum.
        val firstName = sharedViewModel.title()
        val lastName = sharedViewModel.lastName()
        val consent = sharedViewModel.hasConsent()
        val email = sharedViewModel.email()
        // This is whatever the announcement LiveData holds now, which is null if nothing has been
        // emitted yet.
        val announcement = viewModel.announcementLiveData().value

        navigator.navigate(
            PartnerPointVerifyDirections.Factory.create(
                hasConsent = consent,
                title = firstName,
                lastName = lastName,
                memberId = memberId,
                refNum = title,
                email = email,
                announcement = announcement
            )
        )
    }

    companion object
}
