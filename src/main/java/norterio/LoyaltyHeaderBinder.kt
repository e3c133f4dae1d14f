package norterio

import androidx.lifecycle.LifecycleOwner
import com.zalvemex.android.library_header_view.HeaderView2

/**
 * The loyalty home's header as its layout binds it: the view model's sign-in state picks the
 * header, its language and points fill it, and the header's buttons call the view model.
 */
fun bindLoyaltyHeader(header: HeaderView2, viewModel: LoyaltyHomeViewModel, owner: LifecycleOwner?) {
    header.onLoginClicked = { viewModel.onLoginClicked() }
    header.onLoginWithDifferentAccount = { viewModel.onLoginClicked() }
    header.onHamburgerClicked = { viewModel.onMenuClicked() }
    header.onSwitchLanguageClicked = { viewModel.onSwitchLanguageClicked() }
    header.onScanBarcodeClicked = { viewModel.onScanClicked() }
    header.onPointClicked = { viewModel.onPointClicked() }
    header.onRegisterPointClicked = { viewModel.onRegisterPointClicked() }
    header.onHistoryButtonClicked = { viewModel.onHistoryClicked() }
    header.onAunJaiHeaderClicked = { viewModel.onAunJaiClicked() }
    header.showHistoryButton = true
    if (owner == null) return
    viewModel.getLanguage().observe(owner) { header.language = it }
    viewModel.getSignInState().observe(owner) { state ->
        if (state != null && state != header.signInState) {
            header.signInState = state
            header.setupView(state)
        }
    }
}
