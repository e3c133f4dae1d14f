package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.NavHostActivity
import com.norterio.android.features.splash.ui.SplashActivity
import com.norterio.android.ui.deep_link.DeepLinkActivity
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The start part's services, screens (injector entries) and view models. */
@Module(includes = [StartViewModels::class])
object StartModule {

    @Provides
    @Singleton
    fun startApiService(retrofit: Retrofit): StartApiService = retrofit.create(StartApiService::class.java)

    @Provides
    @Singleton
    fun homeHostApiService(retrofit: Retrofit): HomeHostApiService = retrofit.create(HomeHostApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(SplashActivity::class)
    fun splash(members: MembersInjector<SplashActivity>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(DeepLinkActivity::class)
    fun deepLink(members: MembersInjector<DeepLinkActivity>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NavHostActivity::class)
    fun navHost(members: MembersInjector<NavHostActivity>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface StartViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    fun splash(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeepLinkViewModel::class)
    fun deepLink(viewModel: DeepLinkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavHostActivityViewModel::class)
    fun navHostActivity(viewModel: NavHostActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavHostViewModel::class)
    fun navHost(viewModel: NavHostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ApplicationViewModel::class)
    fun application(viewModel: ApplicationViewModel): ViewModel
}
