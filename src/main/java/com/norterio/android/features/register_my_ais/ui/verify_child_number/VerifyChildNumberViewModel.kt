package com.norterio.android.features.register_my_ais.ui.verify_child_number

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import norterio.RegisterNumberApiService
import norterio.SingleLiveEvent
import norterio.VerifyChildNumberFragmentArgs
import norterio.toErrorResponse

/**
 * The numbers of the account's holder ([listUpdates]: the numbers, and those registered to the
 * account); a number not registered yet opens its OTP check ([numberResponse]).
 */
class VerifyChildNumberViewModel @Inject constructor(private val service: RegisterNumberApiService) : ViewModel() {
    val numberResponse = SingleLiveEvent<MyNumberItemResponse>()
    val listUpdates = MutableLiveData<Pair<List<MyNumberItemResponse>, List<String>>>()
    val keyboardEvent = SingleLiveEvent<Unit>()
    val addNumberEvent = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    private var source = ""

    fun setArgs(args: VerifyChildNumberFragmentArgs) {
        source = args.source
        if (listUpdates.value == null) args.myNumbers?.let { listUpdates.value = it.toList() to emptyList() }
    }

    /** Loads the holder's numbers and those registered to the account. */
    fun load() {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { service.getMyNumbers(source) }
            isLoading.value = false
            result.onSuccess {
                errorMessage.value = null
                listUpdates.value = it.myNumbers.orEmpty() to it.registeredNumbers.orEmpty()
            }.onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    fun onNumberClicked(number: MyNumberItemResponse) {
        keyboardEvent.call()
        numberResponse.value = number
    }

    fun onAddNumberClicked() {
        keyboardEvent.call()
        addNumberEvent.call()
    }
}
