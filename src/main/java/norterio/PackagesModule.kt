package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.android.features.packages.ui.otherpackagedetail.OtherPackageDetailFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The packages and redeem parts' services, screens (injector entries) and view models. */
@Module(includes = [PackagesViewModels::class])
object PackagesModule {

    @Provides
    @Singleton
    fun packagesApiService(retrofit: Retrofit): PackagesApiService = retrofit.create(PackagesApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(PackageHomeFragment::class)
    fun packageHome(members: MembersInjector<PackageHomeFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(OtherPackageDetailFragment::class)
    fun otherPackageDetail(members: MembersInjector<OtherPackageDetailFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface PackagesViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(PackageHomeViewModel::class)
    fun packageHome(viewModel: PackageHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CurrentPackageViewModel::class)
    fun currentPackage(viewModel: CurrentPackageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestCancelCurrentPackageResultViewModel::class)
    fun cancelResult(viewModel: RequestCancelCurrentPackageResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtherPackageViewModel::class)
    fun otherPackages(viewModel: OtherPackageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtherOnTopPackageViewModel::class)
    fun otherOnTopPackages(viewModel: OtherOnTopPackageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtherPackageDetailViewModel::class)
    fun otherPackageDetail(viewModel: OtherPackageDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestOtherPackageDetailResultViewModel::class)
    fun changeResult(viewModel: RequestOtherPackageDetailResultViewModel): ViewModel
}
