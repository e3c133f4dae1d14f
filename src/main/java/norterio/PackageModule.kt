package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.packages.ui.diy_reward.DIYRewardFragment
import com.norterio.android.features.packages.ui.internet_ontop.InternetOnTopFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The internet on-top, DIY reward and compare pages of the packages: their services, screens and view models. */
@Module(includes = [PackageChoiceViewModels::class])
object PackageChoiceModule {

    @Provides
    @Singleton
    fun internetOnTopApiService(retrofit: Retrofit): InternetOnTopApiService = retrofit.create(InternetOnTopApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(InternetOnTopFragment::class)
    fun internetOnTop(members: MembersInjector<InternetOnTopFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @Singleton
    fun comparePackageApiService(retrofit: Retrofit): ComparePackageApiService = retrofit.create(ComparePackageApiService::class.java)

    @Provides
    @Singleton
    fun rewardApiService(retrofit: Retrofit): RewardApiService = retrofit.create(RewardApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(DIYRewardFragment::class)
    fun diyReward(members: MembersInjector<DIYRewardFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface PackageChoiceViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(InternetOnTopViewModel::class)
    fun internetOnTop(viewModel: InternetOnTopViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DIYRewardViewModel::class)
    fun diyReward(viewModel: DIYRewardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ComparePackageViewModel::class)
    fun comparePackage(viewModel: ComparePackageViewModel): ViewModel
}
