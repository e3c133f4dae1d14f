package norterio

import androidx.lifecycle.ViewModel

/*
 * The payment screens name some bindings after their screens; each stands for the binding of the
 * screen's layout (see com.norterio.android.features.payment.DataBinderMapperImpl).
 */
typealias FragmentAdvancePaymentDialogBinding = DialogFragmentAdvancePaymentBinding
typealias PaymentModifyDialogBinding = DialogFragmentPaymentModifyBinding
typealias ReviewPaymentBottomSheetBinding = LayoutPaymentReviewBottomSheetBinding
typealias ListBankNameBinding = FragmentListBanknameBinding
typealias DialogRemoveCardBinding = FragmentRemoveCardDialogBinding
typealias CashCardFieldBinding = DialogFragmentCashCardFieldBinding
typealias CvvFieldBinding = DialogFragmentCvvFieldBinding
typealias PaymentErrorDialogBinding = DialogFragmentPaymentErrorBinding
typealias DialogPaymentTermConditionBinding = DialogFragmentPaymentTermConditionBinding
typealias OtherPaymentTermConditionDialogBinding = DialogFragmentOtherPaymentTermConditionBinding
typealias FragmentEnterNumberBinding = FragmentEnterPhoneNumberBinding
typealias DialogEditFavoriteNumberBinding = DialogFragmentEditFavoriteNumberBinding
typealias RemoveFavoriteDialogBinding = DialogFragmentRemoveFavoriteBinding
typealias SelectAmountBinding = FragmentSelectAmountBinding
typealias PostToPreTopupBinding = FragmentPostToPreTopupBinding
typealias SelectAmountBottomSheetBinding = BottomSheetSelectAmountBinding
typealias DialogEditPaymentFavoriteNumberBinding = DialogFragmentEditPaymentFavoriteNumberBinding
typealias RemovePaymentFavoriteDialogBinding = DialogFragmentRemovePaymentFavoriteBinding
typealias QrPromptPayBinding = FragmentQrPromtpayBinding
typealias HowToPayBinding = BottomSheetHowToPayBinding

/** Hands a dialog its view model. */
fun <VM : ViewModel> BaseDialogFragment<VM>.attachViewModel(viewModel: VM) {
    this.viewModel = viewModel
}
