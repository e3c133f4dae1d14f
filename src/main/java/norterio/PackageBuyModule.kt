package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.packages.ui.package_detail.InternetPackageDetailFragment
import com.norterio.android.features.packages.ui.payment.PackagePaymentMethodFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** Buying an on-top package: its service, screens (injector entries) and view models. */
@Module(includes = [PackageBuyViewModels::class])
object PackageBuyModule {

    @Provides
    @Singleton
    fun packageBuyApiService(retrofit: Retrofit): PackageBuyApiService = retrofit.create(PackageBuyApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(InternetPackageDetailFragment::class)
    fun packageDetail(members: MembersInjector<InternetPackageDetailFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(PackagePaymentMethodFragment::class)
    fun packagePayment(members: MembersInjector<PackagePaymentMethodFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface PackageBuyViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(InternetPackageDetailViewModel::class)
    fun packageDetail(viewModel: InternetPackageDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackagePaymentMethodViewModel::class)
    fun packagePayment(viewModel: PackagePaymentMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestPackageDetailResultViewModel::class)
    fun buyResult(viewModel: RequestPackageDetailResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermConditionViewModel::class)
    fun termCondition(viewModel: TermConditionViewModel): ViewModel
}
