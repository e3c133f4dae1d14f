/*
 * Runs the top-up screen where the user types a phone number, taps one from the favourite or
 * own-number lists, or picks one from the phone book, and passes each input to the view model. The
 * fragment then follows the view model's streams. It fills the two lists, rewrites or re-positions
 * the input, opens the confirm, change, number-type and terms screens, and moves to amount
 * selection once a number is chosen. Answers from the yes/no dialog arrive through an
 * activity-scoped view model. A second activity-scoped view model carries reload requests and a
 * number handed back from payment.
 */
package com.norterio.android.features.payment.ui.topup.enter_number

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.payment.event.BackToHomeAndGoToMyBillEvent
import com.norterio.android.features.payment.ui.topup.enter_number.favourite_number.FavouriteNumberDataType
import com.norterio.android.features.payment.ui.topup.enter_number.my_number.MyNumberDataType
import kotlinx.coroutines.launch
import norterio.AdapterProvider
import norterio.BaseFragment2
import norterio.ConfirmDialogModel
import norterio.FavouriteNumberAdapter
import norterio.FragmentEnterNumberBinding
import norterio.IdResources
import norterio.MyNumberAdapter
import norterio.NavigationHelper
import norterio.NumberInputFilter
import norterio.PaymentEventViewModel
import norterio.PaymentNavigation
import norterio.PermissionUtils
import norterio.PhoneFormatter
import norterio.SelectedNumber
import norterio.StringResources
import norterio.TopupPhoneNumberViewModel
import norterio.YesNoDialogFragmentViewModel
import norterio.observeSafely

/**
 * Gives the layout, and anyone using AdapterProvider, the one joined list adapter built below.
 */
class EnterNumberFragment : BaseFragment2<TopupPhoneNumberViewModel>(), AdapterProvider {

    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * that ask for this class share this instance and can send events to this screen.
     */
    private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    /**
     * Also activity-scoped. It carries reloadEvent and numberFromPayment into this screen, and
     * BackToHomeAndGoToMyBillEvent out of it.
     */
    private val paymentEventViewModel: PaymentEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java)
    }

    /**
     * Tapping an item passes its number and name on to selection. The edit callback opens the
     * edit-favourite screen.
     */
    private val favouriteAdapter by lazy {
        FavouriteNumberAdapter(
            onFavouriteSelected = { item, selected ->
                onFavouriteNumberSelected(item, selected)
            },
            onFavouriteEditClick = {
                goToEditFavoriteNumberDialogFragment()
            }
        )
    }

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEnterNumberBinding

    private val myNumberAdapter by lazy {
        MyNumberAdapter { item, selected ->
            onMyNumberSelected(item, selected)
        }
    }

    /**
     * ConcatAdapter shows its adapters in the order given, so favourites sit above own numbers.
     * Because it is lazy, the same instance is handed out on every call.
     */
    private val joinedAdapter by lazy { ConcatAdapter(favouriteAdapter, myNumberAdapter) }

    /**
     * If the permission is denied, only a short toast is shown and the input is left as it was.
     */
    private fun requestContactPermission(onGranted: () -> Unit) {
        PermissionUtils.requestPermission(
            fragment = this,
            permission = Manifest.permission.READ_CONTACTS,
            onGranted = onGranted,
            onDenied = {
                Toast.makeText(
                    requireContext(), "Please grant the read contact permission to pick the phone number from phone book",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }

    // Opens the contact picker; the result arrives in onActivityResult.
    private val pickContactAction = {
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        startActivityForResult(intent, PICK_CONTACT_REQUEST)
    }

    /**
     * Navigation runs inside lifecycleScope, so it does not happen if the fragment's lifecycle
     * ends before the coroutine starts.
     */
    private fun goToEditFavoriteNumberDialogFragment() {
        lifecycleScope.launch {
            val direction = PaymentNavigation.actionToEditFavoriteNumber()
            navController.navigate(direction)
        }
    }

    private fun goToPaymentTermCondition() {
        lifecycleScope.launch {
            val direction = PaymentNavigation.actionToPaymentTermCondition()
            navController.navigate(direction)
        }
    }

    /**
     * Dashes are removed before navigating, so "0812-3456-789" is passed as "08123456789". The
     * name is passed on as the view model supplied it.
     */
    private fun goToSelectAmount(selectedNumber: SelectedNumber) {
        lifecycleScope.launch {
            val direction = PaymentNavigation.actionToSelectAmount(
                selectedNumber.number.replace("-", ""),
                selectedNumber.name
            )
            navController.navigate(direction)
        }
    }

    // Fades the header views out as the app bar collapses.
    private fun initAppBarListener() {
        // Alpha is 1 minus the collapsed fraction. The offset runs from 0 when the bar is expanded
        // to minus totalScrollRange when it is collapsed. For example, with a range of 200 and an
        // offset of -50, alpha is 1 - 0.25 = 0.75.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            binding.leftIcon.alpha = 1 - kotlin.math.abs(offset / appBarLayout.totalScrollRange.toFloat())
            binding.rightIcon.alpha = 1 - kotlin.math.abs(offset / appBarLayout.totalScrollRange.toFloat())
            // The safe call skips this step when the input layout has no title view.
            binding.numberInput.findViewById<TextView>(IdResources.number_input_title)?.alpha = 1 - kotlin.math.abs(offset / appBarLayout.totalScrollRange.toFloat())
        })
    }

    private fun observeLiveEvents() {
        // The first observer handles the yes/no dialog's back-to-home answer. The second handles
        // its clear-number answer.
        yesNoViewModel.backToHomeEvent.observe(viewLifecycleOwner) {
            onBackToHomeRequested()
        }

        yesNoViewModel.clearNumberEvent.observe(viewLifecycleOwner) {
            onClearRequested()
        }
    }

    /**
     * Pops the top back-stack entry, then sends the selected number with its dashes removed. The
     * number is null when nothing is selected.
     */
    private fun onBackToHomeRequested() {
        navController.popBackStack()
        val selectedNumber = viewModel.selectedNumber.value?.number
        paymentEventViewModel.sendEvent(
            BackToHomeAndGoToMyBillEvent(
                selectedNumber?.replace("-", "")
            )
        )
    }

    /**
     * Setting the text to null empties the field and fires the TextWatcher, so the view model also
     * receives the empty text.
     */
    private fun onClearRequested() {
        navController.popBackStack()
        binding.numberInput.binding.etNumber.text = null
    }

    /**
     * Selects the number together with its favourite name.
     */
    private fun onFavouriteNumberSelected(item: FavouriteNumberDataType.Item, selected: Boolean) {
        viewModel.selectNumber(item.number, item.name, selected)
    }

    /**
     * Own numbers carry no name, so null is passed.
     */
    private fun onMyNumberSelected(item: MyNumberDataType.Item, selected: Boolean) {
        viewModel.selectNumber(item.number, null, selected)
    }

    /**
     * Reads only the NUMBER column of the first row. A null cursor, an empty result or a null
     * number leaves the selection unchanged. The cursor is closed once the first row has been
     * read.
     */
    private fun readContactNumber(uri: Uri) {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        requireActivity().contentResolver.query(uri, projection, null, null, null)
            ?.let { cursor ->
                if (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val number = cursor.getString(column)

                    if (number != null) {
                        viewModel.selectNumber(number)
                    }
                }
                cursor.close()
            }
    }

    /**
     * Same dialog model as the confirm dialog, but uses the change-number message. The selected
     * number is formatted by PhoneFormatter.
     */
    private fun showChangeNumberDialog() {
        val confirmModel = ConfirmDialogModel(
            title = getString(StringResources.enter_number_dialog_title),
            message = getString(StringResources.change_number_message, PhoneFormatter.formatNumber(viewModel.selectedNumber.value?.number)),
            yesText = getString(StringResources.dialog_yes),
            noText = getString(StringResources.dialog_no),
            requestCode = 123
        )
        navController.navigate(IdResources.yes_no_dialog_fragment, confirmModel.toBundle())
    }

    /**
     * Asks the user to confirm the number now selected.
     */
    private fun showConfirmNumberDialog() {
        val confirmModel = ConfirmDialogModel(
            title = getString(StringResources.enter_number_dialog_title),
            message = getString(StringResources.confirm_number_message, PhoneFormatter.formatNumber(viewModel.selectedNumber.value?.number)),
            yesText = getString(StringResources.dialog_yes),
            noText = getString(StringResources.dialog_no),
            requestCode = 123
        )
        navController.navigate(IdResources.yes_no_dialog_fragment, confirmModel.toBundle())
    }

    /**
     * The title may be null. The corporate case passes only a message.
     */
    private fun showNumberTypeMessage(
        title: String?,
        message: String?
    ) {
        val direction = PaymentNavigation.actionToNumberTypeDialog(title, message)
        navController.navigate(direction)
    }

    /**
     * Replaces the whole list and redraws every row, without computing a diff.
     */
    private fun submitFavouriteNumbers(items: List<FavouriteNumberDataType>) {
        favouriteAdapter.items = items
        favouriteAdapter.notifyDataSetChanged()
    }

    override fun getConcatAdapter(): ConcatAdapter = joinedAdapter

    private fun submitMyNumbers(items: List<MyNumberDataType>) {
        myNumberAdapter.items = items
        myNumberAdapter.notifyDataSetChanged()
    }

    /**
     * Each observer here turns one view-model signal into a UI action.
     */
    override fun bindViewModel() {
        super.bindViewModel()

        observeLiveEvents()

        // Registers with NavigationHelper before going to amount selection. onDestroy unregisters
        // using the activity.
        observeSafely(viewModel.numberChosen) { data ->
            NavigationHelper.register(this)
            goToSelectAmount(data)
        }

        observeSafely(viewModel.favouriteNumbers) {
            submitFavouriteNumbers(it)
        }

        observeSafely(viewModel.myNumbers) {
            submitMyNumbers(it)
        }

        // A signal on adapterRefresh asks for contact permission and, once it is granted, opens
        // the contact picker.
        observeSafely(viewModel.adapterRefresh) {
            requestContactPermission(pickContactAction)
        }
        observeSafely(viewModel.selectedNumber) { data ->
        }

        observeSafely(viewModel.myNumbersIgnored) {

        }

        observeSafely(viewModel.favouriteNumbersIgnored) {

        }

        observeSafely(viewModel.paymentTermsRequested) {
            goToPaymentTermCondition()
        }

        // Moves the cursor to the end of the text, or to 0 when the text is null.
        observeSafely(viewModel.cursorSelectEnd) {
            binding.numberInput
                .binding.etNumber
                .setSelection(
                    binding.numberInput.binding.etNumber.text?.length ?: 0
                )
        }

        observeSafely(viewModel.numberTypeNotFound) {
            showNumberTypeMessage(getString(StringResources.ntype_not_found_title), getString(StringResources.ntype_not_found_desc))
        }

        observeSafely(viewModel.corporateDesc) {
            showNumberTypeMessage(null, getString(StringResources.ntype_corporate_desc))
        }

        observeSafely(viewModel.showConfirm) {
            showConfirmNumberDialog()
        }

        observeSafely(viewModel.showChange) {
            showChangeNumberDialog()
        }

        // Writing the text fires the TextWatcher, so onNumberTextChanged receives the same text
        // back.
        observeSafely(viewModel.numberText) {
            binding.numberInput.binding.etNumber.setText(it)
        }

        observeSafely(paymentEventViewModel.reloadEvent) {
            viewModel.reloadNumbers()
        }

        // Null values are ignored. A number that is used is cleared at once, so it is applied only
        // one time.
        observeSafely(paymentEventViewModel.numberFromPayment) {
            if (it != null) {
                binding.numberInput.setText(it)
                paymentEventViewModel.clearNumberFromPayment()
            }
        }
    }

    /**
     * Built through the factory provided by the base class, scoped to this fragment.
     */
    override fun initViewModel() {
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(TopupPhoneNumberViewModel::class.java)
        setViewModel(viewModel)
    }

    /**
     * Only the contact-pick result is handled. A cancelled pick, or a result with no data URI, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            PICK_CONTACT_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.data?.let { uri ->
                        readContactNumber(uri)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent container.
        binding = FragmentEnterNumberBinding.inflate(inflater)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = getConcatAdapter()

        return binding.root
    }

    /**
     * Unregisters only while the fragment is still attached to an activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            NavigationHelper.unregister(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAppBarListener()
        // Starts the first load before the input filters and watcher are set up.
        viewModel.loadInitial()
        val numberEdit = binding.numberInput.binding.etNumber
        // Filters run in array order. NumberInputFilter runs first, then the length cap of 12,
        // which matches the completion check below.
        numberEdit.filters = arrayOf(NumberInputFilter(), InputFilter.LengthFilter(12))
        numberEdit.requestFocus()

        numberEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onNumberTextChanged(s.toString())

                // An insertion that ends at the 12th and last allowed character completes the number,
                // while the screen is in front; the text restored on coming back is not checked again.
                // onNumberTextChanged has already passed the full text to the view model before
                // onNumberComplete fires.
                if (count > 0 && start + count == 12 && isResumed) {
                    viewModel.onNumberComplete()
                }
            }
        })
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognise the contact pick.
         */
        private const val PICK_CONTACT_REQUEST = 291
    }
}
