package norterio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norterio.common.core.util.WebKitCookieJar
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What every part's services share: JSON, the HTTP client and Retrofit at the app's server setting. */
@Module
object AppModule {

    @Provides
    @Singleton
    fun gson(): Gson = Gson()

    @Provides
    @Singleton
    fun okHttpClient(cookieJar: WebKitCookieJar): OkHttpClient =
        OkHttpClient.Builder().cookieJar(cookieJar).build()

    @Provides
    @Singleton
    fun retrofit(client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /** The factories of the screens without an injector entry of their own (see [ScreenInjection]). */
    @Provides
    @IntoMap
    @ClassKey(BaseInjections::class)
    fun baseInjections(members: MembersInjector<BaseInjections>): AndroidInjector.Factory<*> =
        injectorFactory(members)
}

@Module
interface AppBindings {
    /** The view models the graph creates; each part adds its own. */
    @Multibinds
    fun viewModels(): Map<Class<out ViewModel>, ViewModel>

    @Binds
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @Named(ViewModelFactory.APPLICATION)
    fun applicationViewModelFactory(factory: ApplicationViewModelFactory): ViewModelProvider.Factory
}
