package com.norterio.android.features.help_and_support.ui.auto_reboot

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.util.QualtricsManager
import kotlinx.coroutines.launch
import norterio.SingleLiveEvent
import norterio.SupportApiService
import norterio.UserSessionStore
import javax.inject.Inject

/**
 * The auto reboot of the signed-in number's router for a case: the server restarts it (and keeps
 * the restart), the progress runs to full, then the asking sheet asks whether the internet (or the
 * Playbox, for a Playbox case) works again; the answer goes back to the server. A refused restart
 * asks to try again.
 */
class HelpAndSupportAutoRebootViewModel @Inject constructor(
    private val api: SupportApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val qualtricsManager = QualtricsManager()
    val state = MutableLiveData<String>()
    val firstOptionText = MutableLiveData<String>()
    val progress = MutableLiveData<Float>()
    val internetResult = SingleLiveEvent<Unit>()
    val playboxResult = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val reloadEvent = SingleLiveEvent<Unit>()
    val feedbackValue = MutableLiveData<String>()
    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val note = MutableLiveData<String?>()
    private var caseCode: String = ""

    val userInfo: UserInfo?
        get() = session.userInfo

    fun setTitle(text: String?) = title.setValue(text)
    fun setSubtitle(text: String?) = subtitle.setValue(text)
    fun setQuestion(code: String?) { caseCode = code.orEmpty() }
    fun setDescription(text: String?) = description.setValue(text)
    fun setNote(text: String?) = note.setValue(text)

    fun initData() {
        val number = session.activeNumber ?: return retryEvent.call()
        state.value = "REBOOTING"
        firstOptionText.value = subtitle.value ?: title.value
        progress.value = 0f
        viewModelScope.launch {
            val restarted = try {
                api.autoReboot(number, caseCode).rebootStatus
            } catch (e: Exception) {
                false
            }
            if (!restarted) {
                state.value = "FAILED"
                return@launch retryEvent.call()
            }
            state.value = "REBOOTED"
            progress.value = 100f
            if (caseCode.startsWith("PLAYBOX")) playboxResult.call() else internetResult.call()
        }
    }

    /** The user's answer: enabled when the restart fixed it; kept by the server. */
    fun setAutoRebootEnabled(enabled: Boolean) {
        feedbackValue.value = if (enabled) "FIXED" else "NOT_FIXED"
        val number = session.activeNumber ?: return
        viewModelScope.launch {
            try {
                api.autoRebootFeedback(number, caseCode, enabled)
            } catch (e: Exception) {
                state.value = "FAILED"
            }
        }
    }

    fun getDeviceInfo(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The support page of the case (the app's web view link). */
    fun getWebViewUrl(): String = "norterio://webview?url=help/support/$caseCode"
}
