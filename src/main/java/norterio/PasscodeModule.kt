package norterio

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The passcode part's service and its view models (with the tutorial's). */
@Module(includes = [PasscodeViewModels::class])
object PasscodeModule {

    @Provides
    @Singleton
    fun passcodeApiService(retrofit: Retrofit): PasscodeApiService = retrofit.create(PasscodeApiService::class.java)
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
}
