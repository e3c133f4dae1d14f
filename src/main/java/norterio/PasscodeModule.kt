package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.app_settings.ui.wifi_setting.WifiSettingFragment
import dagger.MembersInjector
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The passcode part's service and its view models (with the tutorial's), and the Wi-Fi setting's injection. */
@Module(includes = [PasscodeViewModels::class])
object PasscodeModule {

    @Provides
    @Singleton
    fun passcodeApiService(retrofit: Retrofit): PasscodeApiService = retrofit.create(PasscodeApiService::class.java)

    /** The Wi-Fi setting's shared-model factories. */
    @Provides
    @IntoMap
    @ClassKey(WifiSettingFragment::class)
    fun wifiSetting(members: MembersInjector<WifiSettingFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface PasscodeViewModels {
    @Binds @IntoMap @ViewModelKey(SetPassCodeBiometricSettingsViewModel::class)
    fun settings(viewModel: SetPassCodeBiometricSettingsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SetPassCodeViewModel::class)
    fun setPassCode(viewModel: SetPassCodeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ConfirmPassCodeViewModel::class)
    fun confirmPassCode(viewModel: ConfirmPassCodeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(HowToSetUpBiometricViewModel::class)
    fun howToSetUpBiometric(viewModel: HowToSetUpBiometricViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SetUpBiometricViewModel::class)
    fun setUpBiometric(viewModel: SetUpBiometricViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TutorialViewModel::class)
    fun tutorial(viewModel: TutorialViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EnterPassCodeViewModel::class)
    fun enterPassCode(viewModel: EnterPassCodeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ForgotPassCodeSelectOtpMethodViewModel::class)
    fun forgotPassCodeSelectOtpMethod(viewModel: ForgotPassCodeSelectOtpMethodViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ForgotPassCodeOTPVerificationViewModel::class)
    fun forgotPassCodeOtpVerification(viewModel: ForgotPassCodeOTPVerificationViewModel): ViewModel
}
