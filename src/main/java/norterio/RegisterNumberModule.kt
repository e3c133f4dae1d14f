package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.register_my_ais.ui.verify_child_number.VerifyChildNumberViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** Registering a number to an account: its service and its view models. */
@Module(includes = [RegisterNumberViewModels::class])
object RegisterNumberModule {
    @Provides
    @Singleton
    fun registerNumberApiService(retrofit: Retrofit): RegisterNumberApiService = retrofit.create(RegisterNumberApiService::class.java)
}

@Module
interface RegisterNumberViewModels {
    @Binds @IntoMap @ViewModelKey(AddNumberOnBoardingViewModel::class)
    fun addNumberOnBoarding(viewModel: AddNumberOnBoardingViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RegisterNorteRioViewModel::class)
    fun registerNorteRio(viewModel: RegisterNorteRioViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NorteRioTermOfServiceViewModel::class)
    fun termOfService(viewModel: NorteRioTermOfServiceViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(VerifyChildNumberViewModel::class)
    fun verifyChildNumber(viewModel: VerifyChildNumberViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(VerifyChildNumberOtpViewModel::class)
    fun verifyChildNumberOtp(viewModel: VerifyChildNumberOtpViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AddMoreNumberViewModel::class)
    fun addMoreNumber(viewModel: AddMoreNumberViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RegisterNorteRioSuccessViewModel::class)
    fun registerSuccess(viewModel: RegisterNorteRioSuccessViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SelectOtpMethodViewModel::class)
    fun selectOtpMethod(viewModel: SelectOtpMethodViewModel): ViewModel
}
