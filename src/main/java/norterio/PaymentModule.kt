package norterio

import androidx.lifecycle.ViewModel
import com.norterio.android.features.payment.ui.pay_for_other.favorite.EditPaymentFavoriteNumberDialogFragment
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

/** The payment part's service, its screen with injected members of its own, and its view models. */
@Module(includes = [PaymentViewModels::class])
object PaymentModule {

    @Provides
    @Singleton
    fun paymentApiService(retrofit: Retrofit): PaymentApiService = retrofit.create(PaymentApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(EditPaymentFavoriteNumberDialogFragment::class)
    fun editPaymentFavourites(members: MembersInjector<EditPaymentFavoriteNumberDialogFragment>): AndroidInjector.Factory<*> =
        injectorFactory(members)
}

@Module
interface PaymentViewModels {
    @Binds @IntoMap @ViewModelKey(MyBillViewModel::class)
    fun myBill(viewModel: MyBillViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EnterOtherNumberViewModel::class)
    fun enterOtherNumber(viewModel: EnterOtherNumberViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OtherBillViewModel::class)
    fun otherBill(viewModel: OtherBillViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OtherPaymentTermConditionViewModel::class)
    fun otherPaymentTerms(viewModel: OtherPaymentTermConditionViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EditPaymentFavoriteViewModel::class)
    fun editPaymentFavourites(viewModel: EditPaymentFavoriteViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TopupPhoneNumberViewModel::class)
    fun topupPhoneNumber(viewModel: TopupPhoneNumberViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SelectAmountViewModel::class)
    fun selectAmount(viewModel: SelectAmountViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EditFavoriteViewModel::class)
    fun editFavourites(viewModel: EditFavoriteViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PaymentTermConditionViewModel::class)
    fun paymentTerms(viewModel: PaymentTermConditionViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PostToPreTopupViewModel::class)
    fun postToPre(viewModel: PostToPreTopupViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PaymentMethodViewViewModel::class)
    fun paymentMethods(viewModel: PaymentMethodViewViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ListBankNameViewModel::class)
    fun listBank(viewModel: ListBankNameViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CashCardFieldViewModel::class)
    fun cashCard(viewModel: CashCardFieldViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(QrPromptPayViewModel::class)
    fun qrPromptPay(viewModel: QrPromptPayViewModel): ViewModel
}
