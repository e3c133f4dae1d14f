/*
 * Lets the user choose a phone number to pay for someone else by typing it, picking it from the
 * phone's contacts, or tapping an entry in the favourite or own-number lists. Every input goes to
 * EnterOtherNumberViewModel, and setupObservers turns the events that view model emits into
 * navigation, dialogs and list updates. A PayBillEventViewModel scoped to the activity carries
 * scroll ratio, back-to-home and phone-number events between this screen and the rest of the
 * activity. Contact picking runs from the permission request event to checkPermission, the pick
 * intent, onActivityResult and a cursor read, which ends in selectContactNumber. binding is
 * assigned in onCreateView, so every handler that touches it needs the view to exist.
 */
package com.norterio.android.features.payment.ui.pay_for_other.enter_other_number

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.payment.event.BackToHomeAndGoToPayForOtherEvent
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.android.features.payment.ui.topup.enter_number.favourite_number.FavouriteNumberDataType
import com.norterio.android.features.payment.ui.topup.enter_number.my_number.MyNumberDataType
import norterio.AmountItem
import norterio.BaseFragment2
import norterio.EnterOtherNumberViewModel
import norterio.FavouriteNumberAdapter
import norterio.FragmentEnterOtherNumberBinding
import norterio.MyNumberAdapter
import norterio.NoticeDialogData
import norterio.PayBillEventViewModel
import norterio.PayForOtherDirections
import norterio.PayForOtherFragmentSetup
import norterio.PhoneInputFilter
import norterio.R
import norterio.ViewModelProvider
import norterio.YesNoDialogFragmentViewModel
import norterio.checkPermission
import norterio.formatPhoneNumber
import norterio.hideKeyboard
import norterio.observe
import norterio.setOnImeDoneListener
import kotlin.math.abs
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class EnterOtherNumberFragment : BaseFragment2<EnterOtherNumberViewModel>(), PayForOtherFragmentSetup {

    private lateinit var binding: FragmentEnterOtherNumberBinding
    /**
     * Scoped to the activity, so yes/no answers posted by another fragment under the same activity
     * reach this screen.
     */
    private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity())[YesNoDialogFragmentViewModel::class.java]
    }
    /**
     * Built with the activity as owner and the injected factory, so the host activity and its
     * other fragments observe the same instance.
     */
    private val payBillEventViewModel: PayBillEventViewModel by lazy() {
        ViewModelProvider(requireActivity(), viewModelFactory)[PayBillEventViewModel::class.java]
    }
    /**
     * The first callback passes the tapped number, its name and the selected flag to the view
     * model. The second opens the favourite-number editor.
     */
    private val favouriteAdapter: FavouriteNumberAdapter by lazy {
        FavouriteNumberAdapter(
            { item: FavouriteNumberDataType.Item, selected: Boolean ->
                getViewModel().selectNumber(
                    item.number,
                    item.name,
                    selected
                )
            },
            {
                goToEditFavoriteNumberDialogFragment()
            })
    }
    private val myNumberAdapter: MyNumberAdapter by lazy {
        // Own numbers carry no name, so null is passed where favourites pass item.name.
        MyNumberAdapter { item: MyNumberDataType.Item, selected: Boolean ->
            getViewModel().selectNumber(item.number, null, selected)
        }
    }

    /**
     * Favourite rows are listed above own-number rows because the adapters are concatenated in
     * this order.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(favouriteAdapter, myNumberAdapter)
    }

    /**
     * This is the adapter that onCreateView hands to the layout binding.
     */
    override fun adapaters(): ConcatAdapter {
        return concatAdapter
    }

    /**
     * Picks from phone rows, so the returned URI points at one phone data row.
     * readPhoneNumberFromContact later queries that row for NUMBER.
     */
    private val pickContactAction = {
        val pickContactIntent =
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
        startActivityForResult(
            pickContactIntent,
            SELECT_PHONE_REQUEST
        )
    }

    private fun FragmentEnterOtherNumberBinding.expandAppBar() {
        val params: AppBarLayout.LayoutParams =
            collapsingLayout.layoutParams as AppBarLayout.LayoutParams
        // With no scroll flags the collapsing layout stays in place and fully shown. Assigning
        // layoutParams again makes the view apply the changed flags.
        params.scrollFlags = 0
        collapsingLayout.layoutParams = params
    }

    private fun FragmentEnterOtherNumberBinding.collapseAppBar() {
        val params: AppBarLayout.LayoutParams =
            collapsingLayout.layoutParams as AppBarLayout.LayoutParams
        // The layout scrolls away with the content but stops at its minimum height instead of
        // leaving the screen.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        collapsingLayout.layoutParams = params
    }

    private fun FragmentEnterOtherNumberBinding.setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            onAppBarOffsetChanged(layout, verticalOffset)
        })
    }

    // Fades the header texts out as the app bar collapses.
    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // Example: a range of 200 and an offset of -50 give 0.25, so the texts show at alpha 0.75,
        // and an offset of -200 hides them. The zero check stops a division by zero when nothing
        // can scroll.
        val ratio = if (layout.totalScrollRange == 0) 0f
            else abs(verticalOffset.toFloat() / layout.totalScrollRange)
        binding.titleTextView.alpha =
            1 - ratio
        // The safe call skips the fade when the text field has no view with this id.
        binding.phoneNumberTextField.findViewById<TextView>(R.id.phone_number_label)?.alpha =
            1 - ratio
        binding.phoneNumberTextField.findViewById<TextView>(R.id.phone_number_hint)?.alpha =
            1 - ratio
        // The same ratio is shared so that observers outside this fragment can follow the
        // collapse.
        payBillEventViewModel.updateScrollOffset(ratio)
    }

    private fun goToEditFavoriteNumberDialogFragment() {
        // Navigates only while this screen is the current destination, so an event arriving after
        // navigation has already moved on is ignored.
        if (getNavController().currentDestination?.id == R.id.enter_other_number) {
            lifecycleScope.launch {
                getNavController().navigate(PayForOtherDirections.editFavouriteNumber())
            }
        }
    }

    private fun goToPaymentTermCondition() {
        if (getNavController().currentDestination?.id == R.id.enter_other_number) {
            lifecycleScope.launch {
                getNavController().navigate(PayForOtherDirections.paymentTermCondition())
            }
        }
    }

    private fun goToSelectAmount(item: AmountItem) {
        if (getNavController().currentDestination?.id == R.id.enter_other_number) {
            lifecycleScope.launch {
                // The amount screen receives the number taken from the AmountItem.
                getNavController().navigate(PayForOtherDirections.selectAmount(item.number))
            }
        }
    }

    /**
     * The positive answer leaves for home carrying the selected number, and the negative answer
     * clears the typed number.
     */
    private fun observeYesNoAnswers() = yesNoViewModel.apply {
        positiveEvent().apply {
            observe(viewLifecycleOwner) {
                onBackToHomeRequested()
            }
        }

        negativeEvent().apply {
            observe(viewLifecycleOwner) {
                onPhoneCleared()
            }
        }
    }

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[EnterOtherNumberViewModel::class.java]
    }

    override fun setupObservers() {
        super.setupObservers()
        observeYesNoAnswers()
        getViewModel().apply {
            observe(
                selectAmountEvent()
            ) {
                // The keyboard is hidden before the screen changes. The event is cleared only
                // after it has been handled.
                hideKeyboard()
                goToSelectAmount(it)
                clearSelectAmountEvent()
            }

            observe(favouriteNumbers()) {
                updateFavouriteNumbers(it)
            }

            observe(myNumbers()) {
                updateMyNumbers(it)
            }

            observe(requestContactPermissionEvent()) {
                requestContactPermission(pickContactAction)
            }

            observe(selectedNumber()) {}

            observe(myNumberResponses()) {}
            observe(favouriteNumberResponses()) {}

            observe(paymentTermConditionEvent()) {
                goToPaymentTermCondition()
            }

            observe(loadingState()) {}

            // The not-found message has both title and description, while the corporate message
            // below sets only the description and leaves the title null.
            observe(numberTypeNotFoundEvent()) {
                navigateToMessage(
                    getString(R.string.ntype_not_found_title),
                    getString(R.string.ntype_not_found_desc)
                )
            }

            observe(corporateNumberEvent()) {
                navigateToMessage(desc = getString(R.string.ntype_corporate_desc))
            }

            observe(confirmDialogEvent()) {
                showNoticeDialog()
            }

            // The offset is reset to 0 together with the expansion, which matches the fully shown
            // header (ratio 0, alpha 1).
            observe(expandAppBarEvent()) {
                binding.expandAppBar()
                payBillEventViewModel.updateScrollOffset(0F)
            }
        }

        payBillEventViewModel.run {
            // The emitted value is not read, so any emission triggers onBackToHome.
            observe(backToHomeEvent()) { backToHome ->
                getViewModel().onBackToHome()
            }

            // Null values are ignored. Setting the text fires the TextWatcher, so the view model
            // also receives the number, and the event is then cleared so it is applied once.
            observe(phoneNumberEvent()) { phoneNumber ->
                if (phoneNumber != null) {
                    binding.phoneNumberTextField.setText(phoneNumber)
                    clearPhoneNumberEvent()
                }
            }

            // Any emission starts the contact pick again through the view model.
            observe(returnResultEvent()) { returnResult ->
                getViewModel().pickContact()
            }
        }
    }

    /**
     * The description embeds the currently selected number, formatted, so the user can confirm
     * which number the notice concerns.
     */
    private fun showNoticeDialog() {
        val data = NoticeDialogData(
            title = getString(R.string.notice_title),
            desc = getString(
                R.string.notice_desc,
                formatPhoneNumber(getViewModel().selectedNumber().value?.number)
            ),
            button1Text = getString(R.string.notice_button1),
            button2Text = getString(R.string.notice_button2),
            requestCode = 123
        )
        getNavController().navigate(R.id.notice_dialog, data.toBundle())
    }

    private fun navigateToMessage(
        title: String? = null,
        desc: String? = null
    ) {
        getNavController().navigate(
            PayForOtherDirections.messageDialog(
                title = title,
                desc = desc
            )
        )
    }

    /**
     * Only the favourites list decides the app bar mode: an empty list pins the header open, and a
     * non-empty list makes it collapsible.
     */
    private fun updateFavouriteNumbers(list: List<FavouriteNumberDataType>) {
        favouriteAdapter.submit(list)
        favouriteAdapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            binding.expandAppBar()
        } else {
            binding.collapseAppBar()
        }
    }

    private fun updateMyNumbers(list: List<MyNumberDataType>) {
        myNumberAdapter.submit(list)
        myNumberAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData used in layout expressions update the views.
        binding = FragmentEnterOtherNumberBinding.inflate(inflater).apply {
            viewModel = this@EnterOtherNumberFragment.getViewModel()
            lifecycleOwner = viewLifecycleOwner
            adapter = adapaters()

            // Pressing the keyboard's done action validates whatever text the field currently
            // holds.
            setOnImeDoneListener(phoneNumberTextField) {
                getViewModel().validatePhoneNumber(binding.phoneNumberTextField.getText())
            }

            phoneNumberTextField.setOnPhoneBookClickListener {
                getViewModel().pickContact()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only a PayBillActivity host gets its scroll view and header made visible; any other host
        // is left unchanged.
        if (activity == null || activity !is PayBillActivity) return
        (activity as PayBillActivity).binding.scrollView?.visibility = View.VISIBLE
        (activity as PayBillActivity).binding.headerTextView?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setupAppBarListener()
            // Loading starts each time the view is created, and the results arrive through the
            // favouriteNumbers and myNumbers observers.
            getViewModel().loadNumbers()
            phoneNumberTextField.setPhoneBookVisibility(View.VISIBLE)
            phoneNumberTextField.binding.etPhone.apply {
                // The length limit counts dashes as well, because they are removed only when the
                // text is sent on. For example, "081-234-5678" has 12 characters, is accepted, and
                // reaches the view model as "0812345678".
                filters = arrayOf(PhoneInputFilter(), InputFilter.LengthFilter(12))
                requestFocus()
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        getViewModel().onPhoneNumberChanged("$s".replace("-", ""))
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
            }
        }
    }

    private fun onPhoneCleared() {
        // The back stack is popped first, then the field is emptied. Emptying the field fires the
        // TextWatcher with an empty number.
        getNavController().popBackStack()
        binding.phoneNumberTextField.binding.etPhone.setText(null)
    }

    private fun onBackToHomeRequested() {
        // The event carries the selected number, which is null when nothing is selected.
        getNavController().popBackStack()
        payBillEventViewModel.sendEvent(
            BackToHomeAndGoToPayForOtherEvent(
                getViewModel().selectedNumber().value?.number
            )
        )
    }

    /**
     * When the permission is refused, onGranted is never called and only a toast is shown.
     */
    private fun requestContactPermission(onGranted: () -> Unit) {
        checkPermission(
            fragment = this,
            permission = android.Manifest.permission.READ_CONTACTS,
            onPermissionGranted = {
                onGranted()
            },
            onPermissionRejected = {
                Toast.makeText(
                    requireContext(),
                    "Please grant the read contact permission to pick the phone number from phone book",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or a missing intent is ignored.
        if (requestCode == SELECT_PHONE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri: Uri? = data.data
            if (contactUri != null) {
                readPhoneNumberFromContact(contactUri)
            }
        }
    }

    private fun readPhoneNumberFromContact(uri: Uri) {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val cursor: Cursor? = requireActivity().contentResolver.query(
            uri, projection,
            null, null, null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read, using the single projected column. A null number is
                // dropped, and the cursor is closed whether or not a row was found.
                val phoneIndex: Int = cursor.getColumnIndex(projection[0])
                val phoneNumInBook: String? = cursor.getString(phoneIndex)
                if (phoneNumInBook != null) {
                    getViewModel().selectContactNumber(phoneNumInBook)
                }
            }
            cursor.close()
        }
    }

    companion object {
        /**
         * Links the pick started in pickContactAction to its result in onActivityResult.
         */
        private const val SELECT_PHONE_REQUEST = 291
    }
}
