package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.home.Home2Fragment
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
}
