package norterio

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.app_config.model.AppSettingResponse
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.UserInfo
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.GET

/** The app setting of the number the mobile network identifies (the bypass sign-in, without an OTP). */
interface AppSettingApiService {
    @GET("auth/app-setting")
    suspend fun getAppSetting(): AppSettingResponse
}

/** The app-setting loader: it loads the app setting once it is made; [successEvent] or [failureEvent] tells how it went. */
class AppSettingLoaderViewModel @Inject constructor(private val service: AppSettingApiService) : ViewModel() {
    val successEvent = SingleLiveEvent<AppSettingResponse>()
    val failureEvent = SingleLiveEvent<ErrorResponse?>()
    val loading = MutableLiveData(true)

    init {
        viewModelScope.launch {
            runCatching { service.getAppSetting() }
                .onSuccess { successEvent.value = it }
                .onFailure { failureEvent.value = ekycError(it) ?: ErrorResponse(description = it.message) }
            loading.value = false
        }
    }
}

/** The views of layout/app_setting_loader_dialog: a progress bar while the setting loads. */
class AppSettingLoaderDialogBinding(root: View) : PkgBinding(null, root) {
    var viewModel: AppSettingLoaderViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            AppSettingLoaderDialogBinding(inflater.inflate(R.layout.app_setting_loader_dialog, null, false))
    }
}

/** A screen's loading indicator (the view tagged "loading" in its layout). */
class ScreenLoader(private val fragment: Fragment) {
    fun hide() {
        fragment.view?.findViewWithTag<View>("loading")?.visibility = View.GONE
    }
}

/**
 * The bypass sign-in: it asks for the app setting ([navigateEvent] opens its loader), then signs
 * the setting's number in ([successEvent]); a setting whose account is not active is told
 * ([navigateWithMessageEvent]); a setting without a number fails ([failureEvent]).
 */
class ByPassLoginViewModel @Inject constructor(private val session: UserSessionStore) : ViewModel() {
    val navigateEvent = SingleLiveEvent<Unit>()
    val failureEvent = SingleLiveEvent<Unit>()
    val navigateWithMessageEvent = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)

    /** The dialog is closing: nothing loads any more. */
    val onDismiss: () -> Unit = { isLoading.value = false }

    fun load() {
        isLoading.value = true
        navigateEvent.call()
    }

    fun onAppSettingLoaded(setting: AppSettingResponse) {
        val number = setting.mobileNumber
        when {
            number.isNullOrEmpty() -> failureEvent.call()
            !setting.accountStatus.equals(ACTIVE, ignoreCase = true) ->
                navigateWithMessageEvent.value = setting.accountStatus.orEmpty()
            else -> {
                session.userInfo = UserInfo(loginNumber = number, activeNumber = setting.mainMobileNumber ?: number, networkType = setting.nType)
                session.isNewLogin = setting.isNewLogin == true
                successEvent.call()
            }
        }
    }

    companion object {
        const val ACTIVE = "Active"
    }
}

/** The views of layout/dialog_fragment_bypass_login: what the bypass sign-in is doing. */
class DialogFragmentBypassLoginBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val statusText: TextView = root.findViewById(R.id.bypass_login_status)
    var vm: ByPassLoginViewModel? = null
        set(value) {
            field = value
            changed()
        }

    override fun bindViews() {
        val model = vm ?: return
        statusText.setText(if (live(model.isLoading) == true) R.string.bypass_login_loading else R.string.bypass_login_done)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DialogFragmentBypassLoginBinding(null, inflater.inflate(R.layout.dialog_fragment_bypass_login, null, false))
    }
}

/** Where the bypass dialog goes: the app-setting loader, or the sign-in host's message dialog. */
object ByPassLoginDirections {
    fun actionDefault(): NavDirections = ActionOnlyNavDirections(R.id.action_bypass_app_setting)

    fun actionWithMessage(message: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_bypass_message
        override val arguments = bundleOf("message" to message)
    }
}

@Module(includes = [ByPassLoginViewModels::class])
object ByPassLoginModule {
    @Provides
    @Singleton
    fun appSettingApiService(retrofit: Retrofit): AppSettingApiService = retrofit.create(AppSettingApiService::class.java)
}

@Module
interface ByPassLoginViewModels {
    @Binds @IntoMap @ViewModelKey(ByPassLoginViewModel::class)
    fun byPassLogin(viewModel: ByPassLoginViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AppSettingLoaderViewModel::class)
    fun appSettingLoader(viewModel: AppSettingLoaderViewModel): ViewModel
}

typealias ByPassLoginBinding = DialogFragmentBypassLoginBinding
