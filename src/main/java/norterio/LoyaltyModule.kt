package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment
import com.norterio.android.features.privilege_detail.ui.privilege_detail.PrivilegeDetailFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The loyalty part's services, screens (injector entries) and view models. */
@Module(includes = [LoyaltyViewModels::class])
object LoyaltyModule {

    @Provides
    @Singleton
    fun loyaltyApiService(retrofit: Retrofit): LoyaltyApiService = retrofit.create(LoyaltyApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(LoyaltyHomeFragment::class)
    fun loyaltyHome(members: MembersInjector<LoyaltyHomeFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @Singleton
    fun partnerPointApiService(retrofit: Retrofit): PartnerPointApiService = retrofit.create(PartnerPointApiService::class.java)

    @Provides
    @Singleton
    fun gamificationApiService(retrofit: Retrofit): GamificationApiService = retrofit.create(GamificationApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(com.norterio.android.features.gamification.ui.GamificationFragment::class)
    fun gamification(members: MembersInjector<com.norterio.android.features.gamification.ui.GamificationFragment>): AndroidInjector.Factory<*> =
        injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(PrivilegeDetailFragment::class)
    fun privilegeDetail(members: MembersInjector<PrivilegeDetailFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface LoyaltyViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointViewModel::class)
    fun partnerPoint(viewModel: PartnerPointViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointAddListViewModel::class)
    fun partnerPointAddList(viewModel: PartnerPointAddListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointVerifyIdCardViewModel::class)
    fun partnerPointVerifyIdCard(viewModel: PartnerPointVerifyIdCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointRedeemViewModel::class)
    fun partnerPointRedeem(viewModel: PartnerPointRedeemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointVerifyCashCardViewModel::class)
    fun partnerPointVerifyCashCard(viewModel: PartnerPointVerifyCashCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointVerifyOtpViewModel::class)
    fun partnerPointVerifyOtp(viewModel: PartnerPointVerifyOtpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BenefitListViewModel::class)
    fun benefitList(viewModel: BenefitListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoyaltyProfileViewModel::class)
    fun loyaltyProfile(viewModel: LoyaltyProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GamificationViewModel::class)
    fun gamification(viewModel: GamificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CloseConfirmDialogFragmentViewModel::class)
    fun closeConfirm(viewModel: CloseConfirmDialogFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebViewBaseViewModel::class)
    fun gameWebView(viewModel: WebViewBaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoyaltyHomeViewModel::class)
    fun loyaltyHome(viewModel: LoyaltyHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivilegeListViewModel::class)
    fun privilegeList(viewModel: PrivilegeListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PagedPrivilegeListViewModel::class)
    fun pagedPrivilegeList(viewModel: PagedPrivilegeListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MerchantListViewModel::class)
    fun merchantList(viewModel: MerchantListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NearbyPrivilegeViewModel::class)
    fun nearbyPrivilege(viewModel: NearbyPrivilegeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NearByPrivilegeMapViewModel::class)
    fun nearbyMap(viewModel: NearByPrivilegeMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NearByPrivilegeHmsMapViewModel::class)
    fun nearbyHmsMap(viewModel: NearByPrivilegeHmsMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivilegeDetailRouteViewModel::class)
    fun privilegeDetailRoute(viewModel: PrivilegeDetailRouteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivilegeDetailViewModel::class)
    fun privilegeDetail(viewModel: PrivilegeDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CouponCollectSuccessDialogFragmentViewModel::class)
    fun couponCollectSuccess(viewModel: CouponCollectSuccessDialogFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyCouponViewModel::class)
    fun myCoupon(viewModel: MyCouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyCouponPageViewModel::class)
    fun myCouponPage(viewModel: MyCouponPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TodayCouponListViewModel::class)
    fun todayCouponList(viewModel: TodayCouponListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PointHistoryViewModel::class)
    fun pointHistory(viewModel: PointHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AisPointRegisterViewModel::class)
    fun aisPointRegister(viewModel: AisPointRegisterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SerenadeParkingViewModel::class)
    fun serenadeParking(viewModel: SerenadeParkingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PagedSerenadeParkingListViewModel::class)
    fun pagedSerenadeParking(viewModel: PagedSerenadeParkingListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedeemMerchantViewModel::class)
    fun redeemMerchant(viewModel: RedeemMerchantViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConsentFragmentViewModel::class)
    fun consent(viewModel: ConsentFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedeemKtbMerchantViewModel::class)
    fun redeemKtbMerchant(viewModel: RedeemKtbMerchantViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedeemMerchantSuccessViewModel::class)
    fun redeemMerchantSuccess(viewModel: RedeemMerchantSuccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointVerifyWithKpointViewModel::class)
    fun partnerPointVerifyWithKpoint(viewModel: PartnerPointVerifyWithKpointViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointVerifyPassPortViewModel::class)
    fun partnerPointVerifyPassPort(viewModel: PartnerPointVerifyPassPortViewModel): ViewModel
}
