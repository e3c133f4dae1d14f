/*
 * Drives a screen for choosing a bill-payment or top-up method. onCreateView copies the navigation
 * arguments into a fragment-scoped PaymentMethodViewModel, starts its load, and wires two adapters
 * and a review bottom sheet. bindViewModelToView then turns each view-model event into list
 * updates, a title switch, an error dialog, loading flags, sheet visibility or a navigation, and
 * relays CVV-dialog and session events back. Nearly every method reads the binding field, which
 * onCreateView must set first or the guarded accesses throw. A selection travels from an adapter
 * click through the view model and back through an observer that re-marks the list.
 */
package com.norterio.android.features.payment.ui.method;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norterio.android.features.payment.ui.cash_card.event.GoToCashCardPaymentEvent;
import com.norterio.android.features.payment.ui.post_to_pre.event.GoToAisTopUpEvent;
import com.norterio.android.features.payment.ui.promptpay.event.GoToQrPromptPayEvent;
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentBill;
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentDataType;
import com.norterio.common.core.domain.base.model.ErrorResponse;
import com.norterio.common.core.domain.payment.model.PayBillResponse;
import com.norterio.common.core.domain.payment.model.PaymentSdpgResponse;

import java.util.HashMap;
import java.util.List;

import norterio.BaseViewModel;
import norterio.BaseViewModelFragment;
import norterio.CollectionsKt;
import norterio.DefaultConstructorMarker;
import norterio.DialogViewModel;
import norterio.FragmentPaymentMethodBinding;
import norterio.Function0;
import norterio.Function1;
import norterio.Function2;
import norterio.Intrinsics;
import norterio.Lambda;
import norterio.Lazy;
import norterio.LazyKt;
import norterio.LiveDataExtensions;
import norterio.Logger;
import norterio.MessageDialogFragment;
import norterio.NavArgsLazy;
import norterio.NumberFormatter;
import norterio.PaymentMethodAdapter;
import norterio.PaymentMethodFragmentArgs;
import norterio.PaymentMethodFragmentDirections;
import norterio.PaymentMethodViewModel;
import norterio.Reflection;
import norterio.ReviewBillAdapter;
import norterio.ReviewPaymentBottomSheetBinding;
import norterio.SessionViewModel;
import norterio.StringFormatter;
import norterio.StringNumberConversions;
import norterio.StringRes;
import norterio.Unit;
import norterio.ViewModel;
import norterio.ViewModelProvider;

public final class PaymentMethodFragment extends BaseViewModelFragment<PaymentMethodViewModel> {
    /**
     * Set in onCreateView; the guarded accessors below throw an uninitialized-property exception
     * while it is still null.
     */
    public FragmentPaymentMethodBinding binding;
    /**
     * Created by setupBottomSheet from the review sheet's root view; showBottomSheet and
     * hideBottomSheet move it between state 3 and state 5 and throw while it is unset.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * May stay null; clearFindViewByIdCache skips the clear in that case.
     */
    public HashMap findViewCache;
    /**
     * Parses PaymentMethodFragmentArgs from the Bundle that BundleArgumentsProvider returns, so
     * reading nav args on a fragment without arguments fails with IllegalStateException.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PaymentMethodFragmentArgs.class), new BundleArgumentsProvider(this));
    /**
     * These four are filled in the constructor from initializer objects and read only through
     * their getters via getValue, which is where the dialog and session view models and both
     * adapters are produced.
     */
    public final Lazy dialogViewModelLazy;
    public final Lazy sessionViewModelLazy;
    public final Lazy paymentMethodAdapterLazy;
    public final Lazy reviewBillAdapterLazy;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final DialogViewModel getDialogViewModel() {
        return (DialogViewModel) this.dialogViewModelLazy.getValue();
    }

    public final SessionViewModel getSessionViewModel() {
        return (SessionViewModel) this.sessionViewModelLazy.getValue();
    }

    public final ReviewBillAdapter getReviewBillAdapter() {
        return (ReviewBillAdapter) this.reviewBillAdapterLazy.getValue();
    }

    /**
     * Must run after onCreateView sets binding and before showBottomSheet or hideBottomSheet,
     * which throw when no behavior has been stored.
     */
    public final void setupBottomSheet() {
        FragmentPaymentMethodBinding binding = this.binding;
        if (binding != null) {
            ViewDataBinding viewDataBinding = binding.reviewPaymentBottomSheet;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewDataBinding, "binding.reviewPaymentBottomSheet");
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(viewDataBinding.getRoot());
            Intrinsics.checkExpressionValueIsNotNull((Object) behavior, "BottomSheetBehavior.from…ottomSheet.root\n        )");
            this.bottomSheetBehavior = behavior;
            if (behavior != null) {
                behavior.a(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // 5 is the hidden state of the sheet
                        if (newState == 5) {
                            // Whenever the sheet reaches state 5, whether from a drag or from
                            // hideBottomSheet itself, this resets the isBottomSheetVisible binding
                            // flag to false so the flag matches the sheet.
                            PaymentMethodFragment.this.hideBottomSheet();
                        }
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Sets the visibility flag before moving the sheet to state 3; the show-review observer calls
     * this after notifying the view model.
     */
    public final void showBottomSheet() {
        FragmentPaymentMethodBinding binding = this.binding;
        if (binding != null) {
            binding.setIsBottomSheetVisible(true);
            BottomSheetBehavior<View> behavior = this.bottomSheetBehavior;
            if (behavior != null) {
                behavior.setState(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Clears the visibility flag and moves the sheet to state 5. It is called once from
     * onCreateView so the sheet starts hidden, and again on each hide-review event.
     */
    public final void hideBottomSheet() {
        FragmentPaymentMethodBinding binding = this.binding;
        if (binding != null) {
            binding.setIsBottomSheetVisible(false);
            BottomSheetBehavior<View> behavior = this.bottomSheetBehavior;
            if (behavior != null) {
                behavior.setState(5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Picks pay-bill or top-up mode from the open-from tag. "from_my_bill" and
     * "from_pay_for_other" select the payment-method title with isPayBill true and isTopUp false.
     * Any other tag, null included, selects the top-up title with the flags reversed; for example,
     * "from_topup" gives the top-up title.
     */
    public final void updateTitle(String str) {
        boolean z = false;
        // The hashCode test only short-circuits; equals decides, so a different string with a
        // matching hash still falls to the top-up branch.
        if (str != null && ((str.hashCode() == 1377103653 && str.equals("from_my_bill")) || (str.hashCode() == -1080679058 && str.equals("from_pay_for_other")))) {
            z = true;
        }
        if (z) {
            FragmentPaymentMethodBinding binding = this.binding;
            if (binding != null) {
                binding.setTitle(getString(StringRes.select_payment_method_title));
                FragmentPaymentMethodBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.setIsPayBill(true);
                    FragmentPaymentMethodBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.setIsTopUp(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentPaymentMethodBinding binding = this.binding;
            if (binding != null) {
                binding.setTitle(getString(StringRes.select_top_up_method_title));
                FragmentPaymentMethodBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.setIsPayBill(false);
                    FragmentPaymentMethodBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.setIsTopUp(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Enables continue exactly when the view model's selected method holds a non-null value;
     * called after each adapter selection and from g0.
     */
    public final void updateContinueButton() {
        FragmentPaymentMethodBinding binding = this.binding;
        if (binding != null) {
            binding.setIsContinueEnabled(((PaymentMethodViewModel) getViewModel()).getSelectedPaymentMethod().getValue() != null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Forwards the two values from the review-bill adapter's change callback to the view model
     * unchanged.
     */
    public final void updateBillAmount(int first, int second) {
        getViewModel().updateBillAmount(first, second);
    }

    /**
     * The continue-button update runs after the view model call, so it reads the selection as the
     * view model then holds it; the selected-method observer separately re-marks the list items.
     */
    public final void selectPaymentMethod(PaymentMethodDataType paymentMethodDataType) {
        getViewModel().selectPaymentMethod(paymentMethodDataType);
        updateContinueButton();
    }

    /**
     * Used by the session observer whenever the top-up session path does not apply.
     */
    public final void finishWithResult() {
        t0().setResult(-1);
        t0().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without a parent and stored in the field before anything else, because
        // setupBottomSheet and hideBottomSheet below read the field rather than this local use.
        this.binding = FragmentPaymentMethodBinding.inflate(inflater);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // A price string that is not a number yields null: the displayed price is then null and
        // setPrice is skipped, leaving the view model's own price. For example, "120.5" parses to
        // 120.5, which is formatted for display and passed to setPrice.
        Double price = StringNumberConversions.toDoubleOrNull(getNavArgs().getData().getPrice());
        binding.setPrice(price != null ? NumberFormatter.formatDefault(price, null, null, 3, null) : null);
        String phoneNumber = getNavArgs().getData().getPhoneNumber();
        binding.setPhoneNumber(StringFormatter.formatPhoneNumber(phoneNumber));
        // The adapter lives in a fragment-level field and outlives the view, so stable ids are
        // switched on only when not already set, avoiding a repeat call on view re-creation.
        if (!getPaymentMethodAdapter().hasStableIds()) {
            getPaymentMethodAdapter().setHasStableIds(true);
        }
        binding.setAdapter(getPaymentMethodAdapter());
        getViewModel().setPhoneNumber(phoneNumber);
        // The open-from tag given to the view model comes back through its open-from stream, which
        // drives updateTitle via the title observer.
        getViewModel().setOpenFrom(getNavArgs().getData().getOpenFrom());
        if (price != null) {
            getViewModel().setPrice(price);
        }
        getViewModel().setMaster(getNavArgs().getData().isMaster());
        ((PaymentMethodViewModel) getViewModel()).setBaList(getNavArgs().getData().getBaList());
        PaymentMethodViewModel viewModel = getViewModel();
        List<ReviewPaymentBill> reviewPaymentBillList = getNavArgs().getData().getReviewPaymentBillList();
        // A missing review bill list becomes an empty list, so the view model receives a non-null
        // list from this path.
        viewModel.setReviewPaymentBillList(reviewPaymentBillList == null ? CollectionsKt.emptyList() : reviewPaymentBillList);
        // Runs after every setter above, so the view model already holds the phone number,
        // open-from tag, price, master flag, BA list and bill list when it loads.
        getViewModel().loadData();
        ReviewPaymentBottomSheetBinding reviewBinding = binding.reviewPaymentBottomSheet;
        reviewBinding.setAdapter(getReviewBillAdapter());
        // Loading starts on; the view model's hide-loading event turns it off through the
        // loading-hidden observer.
        binding.setIsLoading(true);
        // The behavior must exist before hideBottomSheet, which throws without it; hiding right
        // after makes the sheet start closed with its flag false.
        setupBottomSheet();
        hideBottomSheet();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentPaymentMethodBinding binding = this.binding;
        if (binding != null) {
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    PaymentMethodFragment.this.getNavController().k();
                }
            });
            // refresh comes after the loadData call made in onCreateView and after the back button
            // is wired, once the view exists.
            getViewModel().refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Re-derives the continue button state from the view model's current selection each time the
     * base g0 runs.
     */
    @Override
    public void g0() {
        super.g0();
        updateContinueButton();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final PaymentMethodFragmentArgs getNavArgs() {
        return (PaymentMethodFragmentArgs) this.navArgsLazy.getValue();
    }

    /**
     * Registers one observer per view-model stream with this fragment passed as owner, then two on
     * the dialog view model and one on the session view model. Each inner class adapts the untyped
     * invoke to a typed onChanged and returns Unit.
     */
    @Override
    public void bindViewModelToView() {
        super.bindViewModelToView();
        PaymentMethodViewModel viewModel = getViewModel();
        final class TitleObserver extends Lambda implements Function1 {
            public TitleObserver() {
                super(1);
            }

            public final void onChanged(String openFrom) {
                PaymentMethodFragment.this.updateTitle(openFrom);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getOpenFromData(), new TitleObserver());
        final class PaymentMethodListObserver extends Lambda implements Function1 {
            public PaymentMethodListObserver() {
                super(1);
            }

            /**
             * Replaces the adapter's items and redraws the whole list, since no finer-grained
             * change is computed here.
             */
            public final void onChanged(List<? extends PaymentMethodDataType> list) {
                PaymentMethodFragment.this.getPaymentMethodAdapter().setItems(list);
                PaymentMethodFragment.this.getPaymentMethodAdapter().notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((List) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getPaymentMethods(), new PaymentMethodListObserver());
        final class SelectedMethodObserver extends Lambda implements Function1 {
            public SelectedMethodObserver() {
                super(1);
            }

            public final void onChanged(PaymentMethodDataType selected) {
                // mark only the item matching the selected one by name and id
                for (PaymentMethodDataType type : PaymentMethodFragment.this.getPaymentMethodAdapter().getItems()) {
                    // Only Item entries are touched, and only when the selection is an Item too; a
                    // null or non-Item selection leaves every flag as it was. For example,
                    // selecting name "Card" with id "7" sets selected on the entry matching both,
                    // and clears it on one named "Card" with id "8".
                    if (type instanceof PaymentMethodDataType.Item && selected instanceof PaymentMethodDataType.Item) {
                        PaymentMethodDataType.Item item = (PaymentMethodDataType.Item) type;
                        String name = item.getName();
                        PaymentMethodDataType.Item selectedItem = (PaymentMethodDataType.Item) selected;
                        item.setSelected(Intrinsics.areEqual((Object) name, (Object) selectedItem.getName()) && Intrinsics.areEqual((Object) item.getId(), (Object) selectedItem.getId()));
                    }
                }
                // Redraws even when no flag changed, because flags are mutated in place on the
                // existing items.
                PaymentMethodFragment.this.getPaymentMethodAdapter().notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentMethodDataType) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getSelectedPaymentMethod(), new SelectedMethodObserver());
        // The payment-method list event is observed only through a sink that discards it.
        LiveDataExtensions.observe(this, viewModel.getPaymentMethodListEvent(), ListIgnoringSink.INSTANCE);
        final class CashCardPaymentObserver extends Lambda implements Function1 {
            public CashCardPaymentObserver() {
                super(1);
            }

            public final void onChanged(GoToCashCardPaymentEvent event) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                // The navigation observers for cash card, QR PromptPay and top-up pass the
                // received event straight to the matching direction.
                controller.navigate(directions.actionToCashCardPayment(event));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((GoToCashCardPaymentEvent) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getGoToCashCardPaymentEvent(), new CashCardPaymentObserver());
        final class QrPromptPayObserver extends Lambda implements Function1 {
            public QrPromptPayObserver() {
                super(1);
            }

            public final void onChanged(GoToQrPromptPayEvent event) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                controller.navigate(directions.actionToQrPromptPay(event));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((GoToQrPromptPayEvent) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getGoToQrPromptPayEvent(), new QrPromptPayObserver());
        final class ErrorObserver extends Lambda implements Function1 {
            public ErrorObserver() {
                super(1);
            }

            public final void onChanged(ErrorResponse response) {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                // A null description falls back to the generic error string; the dialog is shown
                // with the MessageDialogFragment simple name as its tag.
                String description = response.getDescription();
                if (description == null) {
                    description = PaymentMethodFragment.this.getString(StringRes.error_message_generic);
                }
                companion.newInstance(0, description).a(PaymentMethodFragment.this.p(), MessageDialogFragment.class.getSimpleName());
            }

            @Override
            public Object invoke(Object value) {
                onChanged((ErrorResponse) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getErrorEvent(), new ErrorObserver());
        final class SdpgPaymentPageObserver extends Lambda implements Function1 {
            public SdpgPaymentPageObserver() {
                super(1);
            }

            /**
             * Opens the payment web view with only the payment page set. The title is resolved
             * from the view model's title resource at the time the event arrives.
             */
            public final void onChanged(PaymentSdpgResponse response) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                String paymentPage = response.getPaymentPage();
                PaymentMethodFragment fragment = PaymentMethodFragment.this;
                controller.navigate(PaymentMethodFragmentDirections.Companion.actionToPaymentWebView(directions, null, null, paymentPage,
                        fragment.getString(fragment.getViewModel().getPaymentTitleRes()), 3, null));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentSdpgResponse) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getSdpgPaymentPageEvent(), new SdpgPaymentPageObserver());
        final class SdpgUrlObserver extends Lambda implements Function1 {
            public SdpgUrlObserver() {
                super(1);
            }

            /**
             * Same web view as the payment-page observer, but with the URL in place of the payment
             * page.
             */
            public final void onChanged(PaymentSdpgResponse response) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                String url = response.getUrl();
                PaymentMethodFragment fragment = PaymentMethodFragment.this;
                controller.navigate(PaymentMethodFragmentDirections.Companion.actionToPaymentWebView(directions, url, null, null,
                        fragment.getString(fragment.getViewModel().getPaymentTitleRes()), 6, null));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentSdpgResponse) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getSdpgUrlEvent(), new SdpgUrlObserver());
        final class AisTopUpObserver extends Lambda implements Function1 {
            public AisTopUpObserver() {
                super(1);
            }

            public final void onChanged(GoToAisTopUpEvent event) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                // Like the cash-card and QR observers, top-up navigation carries the event itself
                // as its argument.
                controller.navigate(directions.actionToAisTopUp(event));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((GoToAisTopUpEvent) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getGoToAisTopUpEvent(), new AisTopUpObserver());
        final class PayBillObserver extends Lambda implements Function1 {
            public PayBillObserver() {
                super(1);
            }

            /**
             * Pay-bill responses open the web view in the same payment-page form as the SDPG
             * payment-page observer.
             */
            public final void onChanged(PayBillResponse response) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                String paymentPage = response.getPaymentPage();
                PaymentMethodFragment fragment = PaymentMethodFragment.this;
                controller.navigate(PaymentMethodFragmentDirections.Companion.actionToPaymentWebView(directions, null, null, paymentPage,
                        fragment.getString(fragment.getViewModel().getPaymentTitleRes()), 3, null));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PayBillResponse) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getPayBillEvent(), new PayBillObserver());
        final class SdpgCallbackObserver extends Lambda implements Function1 {
            public SdpgCallbackObserver() {
                super(1);
            }

            /**
             * Passes both the URL and the callback, leaving the payment page null.
             */
            public final void onChanged(PaymentSdpgResponse response) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                String url = response.getUrl();
                String callback = response.getCallback();
                PaymentMethodFragment fragment = PaymentMethodFragment.this;
                controller.navigate(PaymentMethodFragmentDirections.Companion.actionToPaymentWebView(directions, url, callback, null,
                        fragment.getString(fragment.getViewModel().getPaymentTitleRes()), 4, null));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentSdpgResponse) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getSdpgCallbackEvent(), new SdpgCallbackObserver());
        final class ItemNavigationObserver extends Lambda implements Function1 {
            public ItemNavigationObserver() {
                super(1);
            }

            public final void onChanged(PaymentMethodDataType.Item item) {
                NavController controller = PaymentMethodFragment.this.getNavController();
                PaymentMethodFragmentDirections.Companion directions = PaymentMethodFragmentDirections.Companion;
                String id = item.getId();
                // A null id is sent as an empty string. onNavigatedToItem is called only after
                // navigate returns, so it is skipped if navigate throws.
                controller.navigate(directions.actionToSelectedItem(id == null ? "" : id, item.getDetail()));
                PaymentMethodFragment.this.getViewModel().onNavigatedToItem();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((PaymentMethodDataType.Item) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getGoToItemEvent(), new ItemNavigationObserver());
        final class ShowReviewObserver extends Lambda implements Function1 {
            public ShowReviewObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                // Notifies the view model before opening the sheet; the sheet's rows arrive
                // separately through the review-list observer below.
                PaymentMethodFragment.this.getViewModel().onShowReviewPayment();
                PaymentMethodFragment.this.showBottomSheet();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getShowReviewPaymentEvent(), new ShowReviewObserver());
        final class HideReviewObserver extends Lambda implements Function1 {
            public HideReviewObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                PaymentMethodFragment.this.hideBottomSheet();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getHideReviewPaymentEvent(), new HideReviewObserver());
        final class ReviewListObserver extends Lambda implements Function1 {
            public ReviewListObserver() {
                super(1);
            }

            /**
             * Unlike the payment-method list observer, no notifyDataSetChanged call follows
             * setItems here.
             */
            public final void onChanged(List<? extends ReviewPaymentDataType> list) {
                ReviewBillAdapter adapter = PaymentMethodFragment.this.getReviewBillAdapter();
                adapter.setItems(list);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((List) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getReviewPaymentList(), new ReviewListObserver());
        final class LoadingShownObserver extends Lambda implements Function1 {
            public LoadingShownObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                // Reads the binding field without the null guard used elsewhere, relying on
                // onCreateView having set it before events arrive.
                PaymentMethodFragment.this.binding.setIsLoading(true);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getShowLoadingEvent(), new LoadingShownObserver());
        final class LoadingHiddenObserver extends Lambda implements Function1 {
            public LoadingHiddenObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                // Counterpart to the loading-shown observer; together they override the initial
                // true set in onCreateView.
                PaymentMethodFragment.this.binding.setIsLoading(false);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, viewModel.getHideLoadingEvent(), new LoadingHiddenObserver());
        // UI state is observed through a sink that ignores every value.
        LiveDataExtensions.observe(this, viewModel.getUiState(), UiStateIgnoringSink.INSTANCE);
        // Dialog events come from the view model built on t0() in the constructor, not from this
        // fragment's own view model.
        DialogViewModel dialogViewModel = getDialogViewModel();
        final class CvvConfirmObserver extends Lambda implements Function1 {
            public CvvConfirmObserver() {
                super(1);
            }

            public final void onChanged(String cvv) {
                Logger.log("cvvDialogConfirm");
                // A null CVV is sent as an empty string; setCvv precedes confirmCvvPayment so the
                // confirmation uses this value.
                PaymentMethodFragment.this.getViewModel().setCvv(cvv == null ? "" : cvv);
                PaymentMethodFragment.this.getViewModel().confirmCvvPayment();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, dialogViewModel.getCvvConfirmEvent(), new CvvConfirmObserver());
        final class CvvDismissObserver extends Lambda implements Function1 {
            public CvvDismissObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                PaymentMethodFragment.this.getViewModel().onCvvDialogDismissed();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, dialogViewModel.getCvvDismissEvent(), new CvvDismissObserver());
        final class SessionEventObserver extends Lambda implements Function1 {
            public SessionEventObserver() {
                super(1);
            }

            public final void onChanged(Unit unit) {
                // Only when no dialog is showing and the nav-arg open-from tag is "from_topup"
                // does it handle the session and reset the dialog view model; every other case
                // finishes with a result. For example, tag "from_my_bill", or "from_topup" with a
                // dialog open, both finish.
                if (!PaymentMethodFragment.this.getDialogViewModel().isDialogShowing()) {
                    String openFrom = PaymentMethodFragment.this.getNavArgs().getData().getOpenFrom();
                    if (openFrom != null && openFrom.hashCode() == -1793498661 && openFrom.equals("from_topup")) {
                        PaymentMethodFragment.this.handleSessionEvent();
                        PaymentMethodFragment.this.getDialogViewModel().reset();
                        return;
                    }
                }
                PaymentMethodFragment.this.finishWithResult();
            }

            @Override
            public Object invoke(Object value) {
                onChanged((Unit) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(this, getSessionViewModel().getSessionEvent(), new SessionEventObserver());
    }

    static {
        new Companion(null);
    }

    /**
     * Only installs the four initializers; each value is produced when its getter first reads it.
     */
    public PaymentMethodFragment() {
        final class DialogViewModelInitializer extends Lambda<DialogViewModel> implements Function0<DialogViewModel> {
            public DialogViewModelInitializer() {
                super(0);
            }

            @Override
            public final DialogViewModel invoke() {
                // Built on t0() with the view-model factory, so this view model is keyed on t0()
                // rather than on this fragment.
                return new ViewModelProvider(PaymentMethodFragment.this.t0(), PaymentMethodFragment.this.getViewModelFactory()).get(DialogViewModel.class);
            }
        }
        this.dialogViewModelLazy = LazyKt.lazy(new DialogViewModelInitializer());
        final class SessionViewModelInitializer extends Lambda<SessionViewModel> implements Function0<SessionViewModel> {
            public SessionViewModelInitializer() {
                super(0);
            }

            @Override
            public final SessionViewModel invoke() {
                // Unlike the dialog view model, this provider is built without the factory.
                return new ViewModelProvider(PaymentMethodFragment.this.t0()).get(SessionViewModel.class);
            }
        }
        this.sessionViewModelLazy = LazyKt.lazy(new SessionViewModelInitializer());
        final class PaymentMethodAdapterInitializer extends Lambda<PaymentMethodAdapter> implements Function0<PaymentMethodAdapter> {
            public PaymentMethodAdapterInitializer() {
                super(0);
            }

            @Override
            public final PaymentMethodAdapter invoke() {
                final class PaymentMethodClickListener extends Lambda implements Function1 {
                    public PaymentMethodClickListener() {
                        super(1);
                    }

                    public final void onClick(PaymentMethodDataType type) {
                        // Clicks go through selectPaymentMethod, so the view model selection and
                        // the continue button are updated together.
                        PaymentMethodFragment.this.selectPaymentMethod(type);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onClick((PaymentMethodDataType) value);
                        return Unit.INSTANCE;
                    }
                }
                return new PaymentMethodAdapter(new PaymentMethodClickListener());
            }
        }
        this.paymentMethodAdapterLazy = LazyKt.lazy(new PaymentMethodAdapterInitializer());
        final class ReviewBillAdapterInitializer extends Lambda<ReviewBillAdapter> implements Function0<ReviewBillAdapter> {
            public ReviewBillAdapterInitializer() {
                super(0);
            }

            @Override
            public final ReviewBillAdapter invoke() {
                final class BillAmountChangeListener extends Lambda implements Function2 {
                    public BillAmountChangeListener() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object first, Object second) {
                        // Both arguments arrive boxed and are unwrapped with intValue before
                        // forwarding; a non-Number argument fails the cast.
                        onAmountChanged(((Number) first).intValue(), ((Number) second).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void onAmountChanged(int first, int second) {
                        PaymentMethodFragment.this.updateBillAmount(first, second);
                    }
                }
                return new ReviewBillAdapter(new BillAmountChangeListener());
            }
        }
        this.reviewBillAdapterLazy = LazyKt.lazy(new ReviewBillAdapterInitializer());
    }

    public final PaymentMethodAdapter getPaymentMethodAdapter() {
        return (PaymentMethodAdapter) this.paymentMethodAdapterLazy.getValue();
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, unlike the dialog and session view models, which are built on
        // t0().
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(PaymentMethodViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProvider(\n     …hodViewModel::class.java)");
        setViewModel((BaseViewModel) viewModel);
    }
}
