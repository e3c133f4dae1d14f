package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.feature.usage_dashboard.ui.dashboard.UsageDashboardFragment
import com.norterio.android.feature.usage_detail.ui.router.UsageDetailRouterDialogFragment
import com.norterio.android.features.home.Home2Fragment
import com.norterio.android.features.home.refer_friends.HowItWorksReferFriendsFragment
import com.norterio.android.features.image_thumbnails.ImageThumbnailsFragment
import com.norterio.android.features.home.ui.games_dashboard.PlayGameDashboardFragment
import com.norterio.android.features.usage.summary.ui.UsageSummaryFragment
import com.norterio.android.features.home.ui.more_menu.MoreMenuFragment
import com.norterio.android.features.home.ui.more_menu.container.SectionContainerMenuFragment
import com.norterio.android.features.home.ui.more_menu.container.SectionWebViewMenuFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The home and usage part's services, screens (injector entries) and view models. */
@Module(includes = [HomeViewModels::class])
object HomeModule {

    @Provides
    @Singleton
    fun homeApiService(retrofit: Retrofit): HomeApiService = retrofit.create(HomeApiService::class.java)

    @Provides
    @Singleton
    fun usageApiService(retrofit: Retrofit): UsageApiService = retrofit.create(UsageApiService::class.java)

    @Provides
    @Singleton
    fun usageDetailApiService(retrofit: Retrofit): UsageDetailApiService = retrofit.create(UsageDetailApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(UsageDetailRouterDialogFragment::class)
    fun usageDetailRouter(members: MembersInjector<UsageDetailRouterDialogFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(MoreMenuFragment::class)
    fun moreMenu(members: MembersInjector<MoreMenuFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(SectionContainerMenuFragment::class)
    fun sectionContainer(members: MembersInjector<SectionContainerMenuFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(SectionWebViewMenuFragment::class)
    fun sectionWebView(members: MembersInjector<SectionWebViewMenuFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(UsageDashboardFragment::class)
    fun usageDashboard(members: MembersInjector<UsageDashboardFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(UsageSummaryFragment::class)
    fun usageSummary(members: MembersInjector<UsageSummaryFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @Singleton
    fun gameDashboardApiService(retrofit: Retrofit): GameDashboardApiService = retrofit.create(GameDashboardApiService::class.java)

    @Provides
    @Singleton
    fun referFriendsApiService(retrofit: Retrofit): ReferFriendsApiService = retrofit.create(ReferFriendsApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(HowItWorksReferFriendsFragment::class)
    fun howItWorksReferFriends(members: MembersInjector<HowItWorksReferFriendsFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(ImageThumbnailsFragment::class)
    fun imageThumbnails(members: MembersInjector<ImageThumbnailsFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(PlayGameDashboardFragment::class)
    fun playGameDashboard(members: MembersInjector<PlayGameDashboardFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(Home2Fragment::class)
    fun home(members: MembersInjector<Home2Fragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface HomeViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    fun home(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageDashboardViewModel::class)
    fun usageDashboard(viewModel: UsageDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageDetailRouterViewModel::class)
    fun usageDetailRouter(viewModel: UsageDetailRouterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageTypePickerViewModel::class)
    fun usageTypePicker(viewModel: UsageTypePickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BillingCycleViewModel::class)
    fun billingCycle(viewModel: BillingCycleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageDetailViewModel::class)
    fun usageDetail(viewModel: UsageDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MoreMenuFragmentViewModel::class)
    fun moreMenu(viewModel: MoreMenuFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreLinkingViewModel::class)
    fun storeLinking(viewModel: StoreLinkingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SectionMenuFragmentViewModel::class)
    fun sectionMenu(viewModel: SectionMenuFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageSummaryViewModel::class)
    fun usageSummary(viewModel: UsageSummaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsageHistoryViewModel::class)
    fun usageHistory(viewModel: UsageHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HowItWorksReferFriendsViewModel::class)
    fun howItWorksReferFriends(viewModel: HowItWorksReferFriendsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ImageThumbnailsViewModel::class)
    fun imageThumbnails(viewModel: ImageThumbnailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlayGameDashboardViewModel::class)
    fun playGameDashboard(viewModel: PlayGameDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationHistoryViewModel::class)
    fun notificationHistory(viewModel: NotificationHistoryViewModel): ViewModel
}
