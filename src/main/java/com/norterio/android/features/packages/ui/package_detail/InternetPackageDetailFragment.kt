/*
 * Shows an internet package's details and lets the user enter or pick a recipient number, then buy
 * or share the package. The activity-scoped view model loads the detail, and each emitted detail
 * is rendered by bindPackageDetail through a PackageDetailFormatter. Typed digits go to
 * onNumberChanged. A contact pick runs through a READ_CONTACTS check, a picker activity,
 * onActivityResult and a content query, and ends in setPickedNumber. Purchase and share events
 * lead to navigation or a chooser, and error events open a dialog whose dismissal routes by error
 * code.
 */
package com.norterio.android.features.packages.ui.package_detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.norterio.android.R
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.InternetPackageDetail
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment

import javax.inject.Inject
import norterio.BaseFragment2
import norterio.Destination
import norterio.FragmentInternetPackageDetailBinding
import norterio.InternetPackageDetailViewModel
import norterio.Navigation
import norterio.PackageDetailArgsViewModel
import norterio.PackageDetailFormatter
import norterio.PackageDirections
import norterio.PermissionHelper
import norterio.PhoneNumberFilter
import norterio.TextFormatter
import norterio.formatPhoneNumber
import norterio.observeEvent

class InternetPackageDetailFragment :
    BaseFragment2<InternetPackageDetailViewModel>() {

    /**
     * Used only to open the activity-level picker-options and help destinations.
     */
    @Inject
    lateinit var navigation: Navigation
    private val sharedViewModel: PackageDetailArgsViewModel by navArgs()
    lateinit var binding: FragmentInternetPackageDetailBinding

    override fun initViewModel() {
        // Scoped to the host activity, so this instance is shared with other fragments of that
        // activity and outlives recreation of this fragment.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(InternetPackageDetailViewModel::class.java)
    }

    override fun loadData() {
        viewModel.loadPackageDetail()
    }

    override fun observeData() {
        super.observeData()

        viewModel.run {
            uiState().observe(viewLifecycleOwner) { }

            // Repackages the response error into an ErrorResponse so both error streams reach the
            // same dialog and dismissal routing.
            responseErrorEvent().observe(viewLifecycleOwner) {
                showErrorDialog(ErrorResponse(it.code, it.description, it.devMessage))
            }
            errorEvent().observe(viewLifecycleOwner) { showErrorDialog(it) }

            recipientNumber().observe(viewLifecycleOwner) { it.toString() }

            packageDetail().observe(viewLifecycleOwner) { detail ->
                bindPackageDetail(detail)
            }

            // A pick-contact event launches the picker only after READ_CONTACTS is granted;
            // otherwise the denial toast shows.
            this@InternetPackageDetailFragment.observeEvent(pickContactEvent()) {
                checkContactPermission(doAction = pickContactAction)
            }

            purchaseEvent().observe(viewLifecycleOwner) { sendPackageEvent() }
            shareEvent().observe(viewLifecycleOwner) { code -> sharePackage(code) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the fragment's navigation arguments to the view model each time the fragment is
        // created.
        viewModel.setArgs(sharedViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // observe LiveData only while the view exists.
        binding = FragmentInternetPackageDetailBinding.inflate(inflater).apply {
            viewModel = this@InternetPackageDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvPhoneNumber.text = this@InternetPackageDetailFragment.viewModel.userInfo()?.activeNumber.formatPhoneNumber()

            phoneNumberInput.binding.edtInput.run {
                // Setting filters replaces any existing ones, leaving PhoneNumberFilter plus a
                // hard cap of 12 characters.
                filters = arrayOf<InputFilter>(PhoneNumberFilter(), InputFilter.LengthFilter(12))

                requestFocus()
                addTextChangedListener(object: TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Forwards the whole current text on every change, not just the edited
                        // span.
                        this@InternetPackageDetailFragment.viewModel.onNumberChanged(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }
    }

    /**
     * The trailing lambda fills PermissionHelper's last parameter, and its toast asks the user to
     * grant access.
     */
    private fun checkContactPermission(doAction: () -> Unit) = PermissionHelper.checkPermission(
        requestee = this,
        permission = Manifest.permission.READ_CONTACTS,
        onPermissionGranted = doAction
    ) {
        Toast.makeText(
            requireContext(),
            "Please grant the read contact permission to pick the phone number from phone book",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Kept as a property so it can be passed as doAction. Picking from Phone.CONTENT_URI returns a
     * URI for a single phone row, which readPhoneNumberFromContact then queries for NUMBER.
     */
    private val pickContactAction = {
        val intent: Intent = Intent(
            Intent.ACTION_PICK,
            Phone.CONTENT_URI
        )
        startActivityForResult(intent, PICK_CONTACT_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes, cancelled picks, a null intent or a null data URI are
        // all ignored.
        if (requestCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { readPhoneNumberFromContact(it) }
        }
    }

    /**
     * Evaluates to Unit without navigating when no package detail has loaded yet. Inside run, this
     * is the loaded detail, passed on as the navigation argument.
     */
    private fun sendPackageEvent() : Unit = viewModel.packageDetail().value?.run {

        // Only when netgift is exactly "Y" is the recipient number forwarded. Otherwise, for
        // example with netgift "N", any typed recipient is replaced by an empty string.
        if (netgift == "Y") {
            // True only when the badge string matches exactly; any other or null badge gives
            // false.
            val isRoundel = packageX.badge == "norterio-calendar-badge-rlp"
            val action = PackageDirections.actionGlobalPackageFragmentEvent(
                this,
                isRoundel,
                viewModel.mobileNumber().value.orEmpty(),
                viewModel.recipientNumber().value.orEmpty()
            )

            navController.navigate(action)

        } else {
            val isRoundel = packageX.badge == "norterio-calendar-badge-rlp"
            val action = PackageDirections.actionGlobalPackageFragmentEvent(
                this,
                isRoundel,
                viewModel.mobileNumber().value.orEmpty(),
                ""
            )

            navController.navigate(action)
        }


    } ?: Unit

    /**
     * The dialog shows the server description, or the generic error string when the description is
     * null.
     */
    private fun showErrorDialog(error: ErrorResponse) {
        val dialog = CommonErrorDialogFragment
            .create(-1, error.description ?: getString(R.string.error_message_generic))
        dialog.setOnDismiss {
            // The two SSBE codes go to success without popping. The debt and credit codes pop this
            // screen and then open picker options, the SS and SD codes pop it and then open help,
            // and any other code only pops.
            when (error.code) {
                "SSBE789" -> navigateToSuccess()
                "SSBE790" -> navigateToSuccess()
                "SUSPEND_DEBT" -> {
                    activity?.onBackPressed()
                    navigateToSuspendFlow()
                }
                "CREDIT_LIMIT" -> {
                    activity?.onBackPressed()
                    navigateToSuspendFlow()
                }
                "SS" -> {
                    activity?.onBackPressed()
                    navigateToHelp()
                }
                "SD" -> {
                    activity?.onBackPressed()
                    navigateToHelp()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        }
        dialog.q(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)

    }

    private fun navigateToSuccess(){
        // When the package home page is on the back stack, navigates through the global package
        // action with a null argument. A missing entry lands in the catch branch instead.
        try {
            // Throws IllegalArgumentException when the destination is not on the back stack
            navController.getBackStackEntry(R.id.packageHomePageFragment).b()
            val action = PackageDirections.actionGlobalPackageFragment(
                null
            )

            navController.navigate(action)
        }
        catch (exception: IllegalArgumentException){
            navController.C()
        }
    }

    private fun navigateToSuspendFlow(){
        // Falls back to an empty selected number when there is no user info or active number.
        navigation.navigate(requireActivity(), Destination.PickerOptions(selectedNumber = viewModel.userInfo()?.activeNumber ?: ""))
    }

    private fun navigateToHelp(){
        navigation.navigate(requireActivity(), Destination.HelpOptions(selectedNumber = viewModel.userInfo()?.activeNumber ?: ""))
    }

    /**
     * A null cursor or an empty result changes nothing. Only the first row is read, and a null
     * NUMBER is skipped.
     */
    private fun readPhoneNumberFromContact(contactUri: Uri) {
        val projection: Array<String> = arrayOf(Phone.NUMBER)

        requireActivity().contentResolver.query(contactUri, projection, null, null, null)?.let { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(Phone.NUMBER)
                cursor.getString(columnIndex)?.run {
                    viewModel.setPickedNumber(this)
                }
            }
            // Closes the cursor whether or not a number was found.
            cursor.close()
        }
    }

    private fun TextView.setLinkedText(value: String){
        this.text = TextFormatter().format(value)
        // Without LinkMovementMethod, links in the formatted text would not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindPackageDetail(detail : InternetPackageDetail){
        // When showFullDetail has no value yet, the formatter is built for the full detail.
        val pdFormatter = PackageDetailFormatter(requireContext(), detail, viewModel.showFullDetail().value ?: true)

        binding.run {
            tvPackageName.text = pdFormatter.packageName()
            tvPackageDescription.text = pdFormatter.packageDescription()
            tvPackageCarousel.text = pdFormatter.carousel()
            tvPriceTitle.text = pdFormatter.priceTitle()

            // Each frame's visibility follows its has-check, while its text is still set even when
            // the frame is hidden.
            framePackageDetail.visibility = if (pdFormatter.hasPackageDetail()) View.VISIBLE else View.GONE

            tvPackageDetail.setLinkedText(pdFormatter.packageDetail())

            frameCampaign.visibility = if (pdFormatter.hasCampaign()) View.VISIBLE else View.GONE
            tvPackageAdvertiseHeader.text = pdFormatter.campaign()


            frameFullPrice.visibility = if (pdFormatter.hasFullPrice()) View.VISIBLE else View.GONE
            tvPackageBonusAdvertiseHeader.text = pdFormatter.fullPrice()

            tvCondition.setLinkedText(pdFormatter.condition())

            // Hides the terms container when the formatter reports no condition text.
            contentTermCond.visibility = if (!pdFormatter.hasCondition()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sends the view model's share message for the given code as plain text through a system
     * chooser.
     */
    private fun sharePackage(code: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            val shareMessage = viewModel.shareMessage(code)
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }

        startActivity(Intent.createChooser(shareIntent, "Share Package"))
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the contact picker's result.
         */
        private const val PICK_CONTACT_REQUEST: Int = 291
    }
}
