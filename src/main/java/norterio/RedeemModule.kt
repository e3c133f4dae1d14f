package norterio

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The redeem screens' service and view models. */
@Module(includes = [RedeemViewModels::class])
object RedeemModule {
    @Provides
    @Singleton
    fun redeemApiService(retrofit: Retrofit): RedeemApiService = retrofit.create(RedeemApiService::class.java)
}

@Module
interface RedeemViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(RedeemConfirmationDialogFragmentViewModel::class)
    fun confirm(viewModel: RedeemConfirmationDialogFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedeemCodeFragmentViewModel::class)
    fun code(viewModel: RedeemCodeFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedeemCodePakingViewModel::class)
    fun parking(viewModel: RedeemCodePakingViewModel): ViewModel
}
