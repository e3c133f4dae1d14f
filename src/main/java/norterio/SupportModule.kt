package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.pwa_webview.PwaWebViewFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** Part J's screens (injector entries) and view models: help and support, IoT, the QR scanner, the PWA web view. */
@Module(includes = [SupportViewModels::class])
object SupportModule {

    @Provides
    @IntoMap
    @ClassKey(PwaWebViewFragment::class)
    fun pwaWebView(members: MembersInjector<PwaWebViewFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface SupportViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(PwaWebViewViewModel::class)
    fun pwaWebView(viewModel: PwaWebViewViewModel): ViewModel
}
