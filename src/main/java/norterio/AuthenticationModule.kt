package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.app_settings.ui.app_settings.AppSettingsFragment
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The sign-in part's service, its host (with injected members of its own) and its view models. */
@Module(includes = [AuthenticationViewModels::class, ByPassLoginModule::class])
object AuthenticationModule {

    @Provides
    @Singleton
    fun authApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun passwordApiService(retrofit: Retrofit): PasswordApiService = retrofit.create(PasswordApiService::class.java)

    @Provides
    @Singleton
    fun memberApiService(retrofit: Retrofit): MemberApiService = retrofit.create(MemberApiService::class.java)

    @Provides
    @Singleton
    fun termsApiService(retrofit: Retrofit): TermsApiService = retrofit.create(TermsApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(AppSettingsFragment::class)
    fun appSettings(members: MembersInjector<AppSettingsFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(AuthenticationNavHostActivity::class)
    fun authenticationHost(members: MembersInjector<AuthenticationNavHostActivity>): AndroidInjector.Factory<*> =
        injectorFactory(members)
}

@Module
interface AuthenticationViewModels {
    @Binds @IntoMap @ViewModelKey(AuthenticationViewModel::class)
    fun authentication(viewModel: AuthenticationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LoginRouteViewModel::class)
    fun loginRoute(viewModel: LoginRouteViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
    fun login(viewModel: LoginViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LoginSelectOtpMethodViewModel::class)
    fun loginSelectOtpMethod(viewModel: LoginSelectOtpMethodViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LoginOtpVerificationViewModel::class)
    fun loginOtpVerification(viewModel: LoginOtpVerificationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AppSettingsActivityViewModel::class)
    fun appSettingsActivity(viewModel: AppSettingsActivityViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AppSettingsViewModel::class)
    fun appSettings(viewModel: AppSettingsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermAndConditionsDialogViewModel::class)
    fun termAndConditionsDialog(viewModel: TermAndConditionsDialogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LoginWithPasswordViewModel::class)
    fun loginWithPassword(viewModel: LoginWithPasswordViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ResetPasswordSelectOtpMethodViewModel::class)
    fun resetPasswordSelectOtpMethod(viewModel: ResetPasswordSelectOtpMethodViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ResetPasswordOtpVerificationViewModel::class)
    fun resetPasswordOtpVerification(viewModel: ResetPasswordOtpVerificationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ResetPasswordViewModel::class)
    fun resetPassword(viewModel: ResetPasswordViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ResetPasswordSuccessViewModel::class)
    fun resetPasswordSuccess(viewModel: ResetPasswordSuccessViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OtpVerificationViewModel::class)
    fun memberOtpVerification(viewModel: OtpVerificationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermsAndConditionsViewModel::class)
    fun termsAndConditions(viewModel: TermsAndConditionsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermsAndConditionsDialogViewModel::class)
    fun termsAndConditionsDialog(viewModel: TermsAndConditionsDialogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OnBoardingViewModel::class)
    fun onBoarding(viewModel: OnBoardingViewModel): ViewModel
}
