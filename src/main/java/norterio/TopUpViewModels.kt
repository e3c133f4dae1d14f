package norterio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.payment.ui.id_card.event.GoToIdCardFieldDialog
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.features.payment.ui.post_to_pre.PostToPreTopupData
import com.norterio.android.features.payment.ui.post_to_pre.event.GoToReSelectAmountEvent
import com.norterio.android.features.payment.ui.topup.enter_number.favourite_number.FavouriteNumberDataType
import com.norterio.android.features.payment.ui.topup.enter_number.my_number.MyNumberDataType
import com.norterio.android.features.payment.ui.topup.select_amount.amount.AmountDataType
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.payment.model.AisTopUpAmountRequest
import com.norterio.common.core.domain.payment.model.FaceValue
import com.norterio.common.core.domain.payment.model.FaceValueRequest
import com.norterio.common.core.domain.payment.model.FaceValueResponse
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import com.norterio.common.core.domain.payment.model.FavouriteNumberRequest
import com.norterio.common.core.domain.payment.model.NetworkTypeRequest
import com.norterio.common.core.domain.payment.model.PaymentAction
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import com.norterio.common.core.domain.payment.model.UpdateFavouriteNumberRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionRequest
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A number chosen to top up, with its favourite's name. */
data class SelectedNumber(val number: String, val name: String?)

/** A yes/no question of the top-up screens (see [YesNoDialogArgs]). */
data class ConfirmDialogModel(
    val title: String?,
    val message: String,
    val yesText: String?,
    val noText: String?,
    val requestCode: Int
) {
    fun toBundle(): Bundle = DialogData(title, message, yesText, noText, requestCode).toBundle()
}

/**
 * The top-up number: typed, picked from contacts, from the favourites or from the user's own
 * numbers. A complete number is checked with the server: a prepaid number goes on to its amounts
 * (and joins the favourites), a postpaid one asks whether to pay its bill instead, a corporate or
 * unknown one is explained.
 */
class TopupPhoneNumberViewModel @Inject constructor(
    private val service: PaymentApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val numberChosen = SingleLiveEvent<SelectedNumber>()
    val favouriteNumbers = MutableLiveData<List<FavouriteNumberDataType>>()
    val myNumbers = MutableLiveData<List<MyNumberDataType>>()
    val favouriteNumbersIgnored = MutableLiveData<List<FavouriteNumber>>()
    val myNumbersIgnored = MutableLiveData<List<String>>()
    val selectedNumber = MutableLiveData<SelectedNumber?>()
    val adapterRefresh = SingleLiveEvent<Unit>()
    val paymentTermsRequested = SingleLiveEvent<Unit>()
    val cursorSelectEnd = SingleLiveEvent<Unit>()
    val numberTypeNotFound = SingleLiveEvent<Unit>()
    val corporateDesc = SingleLiveEvent<Unit>()
    val showConfirm = SingleLiveEvent<Unit>()
    val showChange = SingleLiveEvent<Unit>()
    val numberText = SingleLiveEvent<String>()

    fun loadInitial() = reloadNumbers()

    fun reloadNumbers() {
        viewModelScope.launch {
            runCatching { service.getFavouriteNumbers(FavouriteNumberRequest(PaymentMethodKey.Module.TOPUP)) }
                .onSuccess {
                    favouriteNumbersIgnored.value = it
                    favouriteNumbers.value = favouriteItems(it, selectedNumber.value?.number)
                }
                .onFailure { LeveledLog.error(it) }
            val own = session.activeNumber ?: return@launch
            runCatching { service.getMyNumbers(NetworkTypeRequest(own)) }
                .onSuccess { numbers ->
                    myNumbersIgnored.value = numbers
                    myNumbers.value = if (numbers.isEmpty()) listOf(MyNumberDataType.Section, MyNumberDataType.Empty)
                    else listOf<MyNumberDataType>(MyNumberDataType.Section) + numbers.map { MyNumberDataType.Item(it, it == selectedNumber.value?.number) }
                }
                .onFailure { LeveledLog.error(it) }
        }
    }

    fun onNumberTextChanged(text: String) {
        val number = text.filter { it.isDigit() }
        selectedNumber.value = if (number.isEmpty()) null else SelectedNumber(number, null)
    }

    /** The number field holds a whole number: it is checked. */
    fun onNumberComplete() {
        selectedNumber.value?.let { check(it, false) }
    }

    /** A number picked from a list ([isSelected]: picked, not unpicked), or from the contacts. */
    @JvmOverloads
    fun selectNumber(number: String, name: String? = null, isSelected: Boolean = true) {
        if (!isSelected) return
        val digits = number.filter { it.isDigit() }
        if (name == null && isSelected && number != digits) {
            numberText.value = digits
            cursorSelectEnd.call()
            return
        }
        selectedNumber.value = SelectedNumber(digits, name)
        check(SelectedNumber(digits, name), true)
    }

    fun onContactClicked() = adapterRefresh.call()

    fun onTermsClicked() = paymentTermsRequested.call()

    private fun check(selected: SelectedNumber, fromList: Boolean) {
        if (!selected.number.matches(Regex("0\\d{9}"))) return numberTypeNotFound.call()
        viewModelScope.launch {
            runCatching { service.getNetworkType(NetworkTypeRequest(selected.number)) }
                .onSuccess {
                    when {
                        !it.corporateType.isNullOrEmpty() -> corporateDesc.call()
                        it.networkType.equals(EnterOtherNumberViewModel.POSTPAID, true) -> if (fromList) showChange.call() else showConfirm.call()
                        else -> {
                            addFavourite(selected)
                            numberChosen.value = selected
                        }
                    }
                }
                .onFailure { numberTypeNotFound.call() }
        }
    }

    private suspend fun addFavourite(selected: SelectedNumber) {
        if (favouriteNumbersIgnored.value.orEmpty().any { it.number == selected.number }) return
        runCatching {
            service.updateFavouriteNumbers(
                UpdateFavouriteNumberRequest(PaymentMethodKey.Module.TOPUP, PaymentAction.UPDATE, listOf(FavouriteNumber(selected.name.orEmpty(), selected.number)))
            )
        }.onSuccess {
            favouriteNumbersIgnored.value = it
            favouriteNumbers.value = favouriteItems(it, selected.number)
        }
    }
}

/**
 * The top-up amounts of a number (the server's face values; the special ones are campaigns) and
 * the one chosen, which opens the payment methods. In the post-to-pre amount sheet the amounts
 * come from the sheet's arguments and the one chosen goes back to the post-to-pre screen.
 */
class SelectAmountViewModel @Inject constructor(
    private val service: PaymentApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val amounts = MutableLiveData<List<AmountDataType>>()
    val selectedAmount = MutableLiveData<AmountDataType?>()
    val goToPaymentMethodEvent = SingleLiveEvent<GoToSelectPaymentMethodEvent>()
    val goToPaymentTermConditionEvent = SingleLiveEvent<Unit>()
    val faceValue = MutableLiveData<FaceValueResponse>()
    val amountClickEvent = SingleLiveEvent<AmountDataType>()
    val uiState = MutableLiveData<UIState>()

    /** The amount the top-up must reach (an amount preset by the opener), as text. */
    val amountValue = MutableLiveData<String?>()

    val amountItems = MutableLiveData<List<AmountDataType>>()
    val amountList = MutableLiveData<List<Double>>()
    /** The amount chosen in the sheet, handed to one observer only (the sheet observes its view model twice). */
    val goToIdCardField = FirstObserverEvent<Double>()

    val userInfo: UserInfo? get() = session.userInfo
    private var activeNumber: String? = null
    private var expanded = false
    private var inSheet = false

    fun setActiveNumber(number: String?) {
        activeNumber = number
    }

    fun loadData() {
        val number = activeNumber ?: return
        uiState.value = Loading
        viewModelScope.launch {
            runCatching { service.getFaceValue(FaceValueRequest(number)) }
                .onSuccess {
                    faceValue.value = it
                    uiState.value = HasData
                    show()
                    val preset = amountValue.value?.toDoubleOrNull()
                    if (preset != null) amounts.value?.firstOrNull { a -> a.price.toDoubleOrNull() == preset }?.let { a -> amountClickEvent.value = a }
                }
                .onFailure { uiState.value = ServerError(paymentError(it).description) }
        }
    }

    private fun show() {
        val values = faceValue.value ?: return
        val chosen = selectedAmount.value?.price
        val list = values.default.orEmpty() + (if (expanded) values.more.orEmpty() else emptyList())
        amounts.value = list.map { item(it, it.value == chosen) } +
            (if (!expanded && !values.more.isNullOrEmpty()) listOf(AmountDataType.MoreOption) else emptyList())
    }

    private fun item(value: FaceValue, selected: Boolean): AmountDataType {
        val price = value.value.orEmpty()
        return when {
            value.isCampaign && selected -> AmountDataType.SpecialSelected(price, value.message)
            value.isCampaign -> AmountDataType.Special(price, value.message)
            selected -> AmountDataType.NormalSelected(price, value.message)
            else -> AmountDataType.Normal(price, value.message)
        }
    }

    /** Shows every amount (the "more" amounts too). */
    fun clearSelection() {
        expanded = true
        show()
    }

    fun selectAmount(amount: AmountDataType) {
        if (amount === AmountDataType.MoreOption) return clearSelection()
        if (inSheet) {
            amount.price.toDoubleOrNull()?.let { goToIdCardField.value = it }
            return
        }
        selectedAmount.value = when (amount) {
            is AmountDataType.Normal -> AmountDataType.NormalSelected(amount.price, amount.message)
            is AmountDataType.Special -> AmountDataType.SpecialSelected(amount.price, amount.message)
            else -> amount
        }
        show()
    }

    /** Pays the amount chosen. */
    fun onNextClicked() {
        val number = activeNumber ?: return
        val amount = selectedAmount.value ?: return
        goToPaymentMethodEvent.value = GoToSelectPaymentMethodEvent.TopupWithPhoneNumber(number, amount.price)
    }

    fun onTermsClicked() = goToPaymentTermConditionEvent.call()

    /** The sheet's amounts, from [amountList]. */
    fun loadAmounts() {
        inSheet = true
        amountItems.value = amountList.value.orEmpty().map { AmountDataType.Normal(it.toRoundedString(), null) }
    }
}

/** The top-up favourites editor: a favourite the removal question confirms is removed (hidden at once, removed on the server). */
class EditFavoriteViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val favouriteNumbers = MutableLiveData<List<FavouriteNumber>>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val isThaiLanguage = MutableLiveData(false)
    private val pending = ArrayList<FavouriteNumber>()

    fun loadFavouriteNumbers() {
        viewModelScope.launch {
            runCatching { service.getFavouriteNumbers(FavouriteNumberRequest(PaymentMethodKey.Module.TOPUP)) }
                .onSuccess { favouriteNumbers.value = it.filter { f -> pending.none { p -> p.number == f.number } } }
                .onFailure { LeveledLog.error(it) }
        }
    }

    /**
     * Removes [list] on the server; the list is shown again once the server has answered (an empty
     * list closes the editor, which would cancel a removal still on its way).
     */
    fun updateFavouriteNumbers(list: List<FavouriteNumber>) {
        pending.addAll(list)
        confirmEdit()
    }

    fun confirmEdit() {
        if (pending.isEmpty()) return
        val sent = pending.toList()
        val request = UpdateFavouriteNumberRequest(PaymentMethodKey.Module.TOPUP, PaymentAction.DELETE, sent)
        viewModelScope.launch {
            runCatching { service.updateFavouriteNumbers(request) }
                .onSuccess {
                    pending.removeAll(sent)
                    refreshEvent.call()
                }
                .onFailure { LeveledLog.error(it) }
        }
    }
}

/** The removal question of a top-up favourite. */
class RemoveFavoriteDialogViewModel @Inject constructor() : ViewModel() {
    val removeEvent = SingleLiveEvent<Unit>()

    fun onRemoveClick() = removeEvent.call()
}

/** The terms of payment, from the server. */
class PaymentTermConditionViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val termConditions = MutableLiveData<List<ConditionResponse>>()
    val termText = StringBuilder()

    fun fetchCondition() {
        viewModelScope.launch {
            runCatching { service.getTerms(ConditionRequest(Module.PAYMENT, Message.REMARK)) }
                .onSuccess { termConditions.value = it }
                .onFailure { LeveledLog.error(it) }
        }
    }
}

/**
 * Post-to-pre top-up: the number moves from postpaid to prepaid by topping up [price]; the user
 * picks the number that pays. An amount the server doesn't offer is chosen again from its amounts.
 */
class PostToPreTopupViewModel @Inject constructor(private val service: PaymentApiService) : ViewModel() {
    val payToNumber = MutableLiveData<String?>()
    val price = MutableLiveData<Double?>()
    val dataList = MutableLiveData<List<PostToPreTopupData>>()
    val selectedData = MutableLiveData<PostToPreTopupData?>()
    val goToIdCardField = SingleLiveEvent<GoToIdCardFieldDialog>()
    val goToReSelectAmount = SingleLiveEvent<GoToReSelectAmountEvent>()
    val errorMessage = SingleLiveEvent<ErrorResponse>()
    private var amounts: List<Double> = emptyList()

    fun load() {
        val number = payToNumber.value ?: return
        viewModelScope.launch {
            runCatching { service.getPostToPreAmounts(AisTopUpAmountRequest(number)) }
                .onSuccess { amounts = it.default.orEmpty().mapNotNull { a -> a.value?.toDoubleOrNull() } }
                .onFailure { return@launch errorMessage.setValue(paymentError(it)) }
            runCatching { service.getMyNumbers(NetworkTypeRequest(number)) }
                .onSuccess { numbers -> dataList.value = numbers.map { PostToPreTopupData(it, R.drawable.pay_ic_number, false) } }
                .onFailure { errorMessage.value = paymentError(it) }
        }
    }

    fun onDataSelected(data: PostToPreTopupData) {
        dataList.value = dataList.value?.map { it.copy(selected = it.number == data.number) }
        selectedData.value = data.copy(selected = true)
    }

    fun setAmount(amount: Double) {
        price.value = amount
    }

    /** Tops up the amount, or asks for one the server offers. */
    fun onSubmit() {
        val payer = selectedData.value ?: return
        val amount = price.value ?: 0.0
        if (amount !in amounts) {
            goToReSelectAmount.value = GoToReSelectAmountEvent(amounts, amount)
        } else {
            goToIdCardField.value = GoToIdCardFieldDialog(payer.number, amount, payToNumber.value)
        }
    }
}
