package norterio

import android.app.Application
import android.content.Context
import com.norterio.android.NorteRioApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * The app's Dagger graph; kapt makes DaggerAppComponent from it. Each part lists its module here:
 * a module binds its view models (@IntoMap @ViewModelKey) and gives each screen with @Inject
 * fields of its own an injector entry (@IntoMap @ClassKey, see [injectorFactory]).
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        AppBindings::class,
        LoyaltyModule::class,
        StartModule::class,
        HomeModule::class,
        SearchModule::class,
        SearchResultModule::class,
        RedeemHistoryModule::class,
        PackagesModule::class,
        PackageBuyModule::class,
        PackageChoiceModule::class,
        RedeemModule::class,
        PaymentModule::class,
        SupportModule::class,
        AuthenticationModule::class,
        PasscodeModule::class,
        EkycModule::class,
        MyIdsModule::class,
        RegisterNumberModule::class,
        NdidModule::class,
        NdidcModule::class,
        NdidVerificationModule::class,
        NdidFaceModule::class,
        NdidtModule::class,
    ]
)
interface AppComponent : AndroidInjector<NorteRioApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun context(context: Context): Builder

        fun build(): AppComponent
    }
}
