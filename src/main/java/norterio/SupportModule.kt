package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.help_and_support.ui.landing.HelpAndSupportLandingFragment
import com.norterio.android.pwa_webview.PwaWebViewFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/** The screens (injector entries) and view models of help and support, IoT, the QR scanner and the PWA web view. */
@Module(includes = [SupportViewModels::class])
object SupportModule {

    @Provides
    @IntoMap
    @ClassKey(PwaWebViewFragment::class)
    fun pwaWebView(members: MembersInjector<PwaWebViewFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(HelpAndSupportLandingFragment::class)
    fun helpAndSupportLanding(members: MembersInjector<HelpAndSupportLandingFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    fun supportApiService(retrofit: Retrofit): SupportApiService = retrofit.create(SupportApiService::class.java)
}

@Module
interface SupportViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(PwaWebViewViewModel::class)
    fun pwaWebView(viewModel: PwaWebViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScanBarcodeViewModel::class)
    fun scanBarcode(viewModel: ScanBarcodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotPrePareViewModel::class)
    fun iotPrepare(viewModel: IotPrePareViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotViewModel::class)
    fun iot(viewModel: IotViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotConfirmationViewModel::class)
    fun iotConfirmation(viewModel: IotConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotSummaryViewModel::class)
    fun iotSummary(viewModel: IotSummaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotCompleteViewModel::class)
    fun iotComplete(viewModel: IotCompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IotErrorResultViewModel::class)
    fun iotErrorResult(viewModel: IotErrorResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportViewModel::class)
    fun helpAndSupport(viewModel: HelpAndSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportLandingViewModel::class)
    fun helpAndSupportLanding(viewModel: HelpAndSupportLandingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportCaseStatusTrackingViewModel::class)
    fun helpAndSupportCaseStatusTracking(viewModel: HelpAndSupportCaseStatusTrackingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportCaseDetailViewModel::class)
    fun helpAndSupportCaseDetail(viewModel: HelpAndSupportCaseDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportCaseFormPlayboxViewModel::class)
    fun helpAndSupportCaseFormPlaybox(viewModel: HelpAndSupportCaseFormPlayboxViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportCaseFormAppointmentDateViewModel::class)
    fun helpAndSupportCaseFormAppointmentDate(viewModel: HelpAndSupportCaseFormAppointmentDateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportSelectableListViewModel::class)
    fun helpAndSupportSelectableList(viewModel: HelpAndSupportSelectableListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportInternetIssueSelectViewModel::class)
    fun helpAndSupportInternetIssueSelect(viewModel: HelpAndSupportInternetIssueSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(com.norterio.android.features.help_and_support.ui.auto_reboot.HelpAndSupportAutoRebootViewModel::class)
    fun helpAndSupportAutoReboot(viewModel: com.norterio.android.features.help_and_support.ui.auto_reboot.HelpAndSupportAutoRebootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpAndSupportChangeNumberViewModel::class)
    fun helpAndSupportChangeNumber(viewModel: HelpAndSupportChangeNumberViewModel): ViewModel
}
