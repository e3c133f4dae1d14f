/*
 * Drives the one-time-code verification screen by binding the layout to a fragment-scoped view
 * model and turning that view model's observed values into UI actions. On a fresh start it may ask
 * the view model to request a code; otherwise it restores the view model's state. Each
 * countdown-elapsed value starts a new CountDownTimer, stored in the view model, which publishes
 * the whole seconds left and a running flag, and the countdown is stopped when the view is
 * destroyed. Navigation values move to a destination, error values show a message dialog, and an
 * exceed-limit value opens a dialog and then finishes the host activity with an error result.
 */
package com.norterio.android.features.my_ids.ui.otp.verify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity;
import com.norterio.common.core.domain.my_ids.model.MyIdsResult;
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus;

import norterio.BaseFragment;
import norterio.FragmentExtensions;
import norterio.FragmentMyIdsOtpVerificationBinding;
import norterio.MessageDialogFragment;
import norterio.MyIdsOtpVerificationFragmentDirections;
import norterio.MyIdsOtpVerificationFragmentViewModel;
import norterio.MyidsExceedLimitDialogFragmentArgs;
import norterio.OtpSettings;
import norterio.ResourceIds;
import norterio.StringResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyIdsOtpVerificationFragment extends BaseFragment<MyIdsOtpVerificationFragmentViewModel> {
    static {
        new Companion(null);
    }

    /**
     * Set in onCreateView, where the view model and the view's lifecycle owner are attached to it
     * so that layout expressions follow view model changes.
     */
    public FragmentMyIdsOtpVerificationBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * This and the following static forwarders let the nested handler classes in
     * observeViewModelEvents and the timer in startCountdown call the fragment through an explicit
     * instance.
     */
    public static final void access$callFinishWithError(MyIdsOtpVerificationFragment myIdsOtpVerificationFragment) {
        myIdsOtpVerificationFragment.finishWithError();
    }

    public static final NavController access$getNavControllerFrom(MyIdsOtpVerificationFragment myIdsOtpVerificationFragment) {
        return myIdsOtpVerificationFragment.getNavController();
    }

    public static final MyIdsOtpVerificationFragmentViewModel access$getViewModelFrom(MyIdsOtpVerificationFragment myIdsOtpVerificationFragment) {
        return myIdsOtpVerificationFragment.getViewModel();
    }

    public static final void access$navigateToDestination(MyIdsOtpVerificationFragment myIdsOtpVerificationFragment, String str) {
        myIdsOtpVerificationFragment.navigateToDestination(str);
    }

    public static final void access$startCountdown(MyIdsOtpVerificationFragment myIdsOtpVerificationFragment, long elapsed) {
        myIdsOtpVerificationFragment.startCountdown(elapsed);
    }

    /**
     * Does nothing unless the host activity is a MyIdsActivity, including when getActivity returns
     * null because the fragment is detached; the result carries an empty string, "N" and ERROR
     * status.
     */
    public final void finishWithError() {
        MyIdsActivity myIdsActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof MyIdsActivity) {
            myIdsActivity = (MyIdsActivity) activity;
        } else {
            myIdsActivity = null;
        }
        if (myIdsActivity != null) {
            myIdsActivity.finishAfterDelay(new MyIdsResult("", "N", MyIdsResultStatus.ERROR));
        }
    }

    public final void navigateToDestination(String str) {
        getNavController().navigate(MyIdsOtpVerificationFragmentDirections.Companion.actionToDestination(str));
    }

    /**
     * Called from initObservers, so the view model must already be set; it registers four
     * observers, each handling one value stream from the view model.
     */
    public final void observeViewModelEvents() {
        MyIdsOtpVerificationFragmentViewModel viewModel = getViewModel();
        final class CountdownHandler extends Lambda implements Function1 {
            public CountdownHandler() {
                super(1);
            }

            public final void handle(Long elapsed) {
                // A null elapsed value counts as zero, so the countdown then runs for the full
                // configured duration.
                MyIdsOtpVerificationFragment.access$startCountdown(MyIdsOtpVerificationFragment.this, elapsed == null ? 0L : elapsed.longValue());
            }

            @Override
            public Object invoke(Object o) {
                handle((Long) o);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensions.observe(this, viewModel.getCountdownElapsed(), new CountdownHandler());
        final class NavigationHandler extends Lambda implements Function1 {
            public NavigationHandler() {
                super(1);
            }

            public final void handle(String destination) {
                MyIdsOtpVerificationFragment fragment = MyIdsOtpVerificationFragment.this;
                // Throws a null-check exception if a null destination is emitted, instead of
                // passing null into navigation.
                Intrinsics.checkNotNullExpressionValue(destination, "it");
                MyIdsOtpVerificationFragment.access$navigateToDestination(fragment, destination);
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensions.observe(this, viewModel.getNavigationDestination(), new NavigationHandler());
        final class ErrorHandler extends Lambda implements Function1 {
            public ErrorHandler() {
                super(1);
            }

            public final void handle(String message) {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                // A null message falls back to the generic error text, so every emitted error
                // value still shows a dialog.
                if (message == null) {
                    message = MyIdsOtpVerificationFragment.this.getString(StringResources.error_message_generic);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_message_generic)");
                }
                // The dialog goes into the child fragment manager, tagged with the class simple
                // name, so it belongs to this fragment rather than the activity.
                companion.newInstance(2, message).show(MyIdsOtpVerificationFragment.this.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensions.observe(this, viewModel.getErrorMessage(), new ErrorHandler());
        final class ExceedLimitHandler extends Lambda implements Function1 {
            public ExceedLimitHandler() {
                super(1);
            }

            public final void handle(String message) {
                MyidsExceedLimitDialogFragmentArgs args = new MyidsExceedLimitDialogFragmentArgs(message);
                // The dialog is navigated to first, with the message packed into its argument
                // bundle; then finishWithError hands an error result to the host activity if it is
                // a MyIdsActivity.
                MyIdsOtpVerificationFragment.access$getNavControllerFrom(MyIdsOtpVerificationFragment.this).navigate(ResourceIds.myids_exceed_limit_dialog, args.toBundle());
                MyIdsOtpVerificationFragment.access$callFinishWithError(MyIdsOtpVerificationFragment.this);
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensions.observe(this, viewModel.getExceedLimitMessage(), new ExceedLimitHandler());
    }

    /**
     * elapsed is how many milliseconds of the countdown have already passed, and it is subtracted
     * from the configured duration; for example, a 60000 ms duration with 15000 elapsed gives a
     * 45000 ms timer. A timer with zero or negative time left calls onFinish without ticking.
     */
    public final void startCountdown(long elapsed) {
        // The start time is recorded and the running flag is raised before the timer is created,
        // so observers see the countdown as running from its first tick.
        getViewModel().setCountdownStartTime(System.currentTimeMillis());
        getViewModel().getCountdownRunning().setValue(Boolean.TRUE);
        final long remaining = OtpSettings.Companion.getCountdownDuration() - elapsed;
        final long intervalMillis = 1000;
        // Publishes the remaining seconds on every tick
        getViewModel().setCountDownTimer(new CountDownTimer(remaining, intervalMillis) {
            @Override
            public void onFinish() {
                // Only clears the running flag; the seconds value keeps whatever the last tick
                // wrote.
                MyIdsOtpVerificationFragment.access$getViewModelFrom(MyIdsOtpVerificationFragment.this).getCountdownRunning().setValue(Boolean.FALSE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 44999 ms left shows as "44".
                MyIdsOtpVerificationFragment.access$getViewModelFrom(MyIdsOtpVerificationFragment.this).getCountdownSeconds().setValue(String.valueOf(millisUntilFinished / 1000));
            }
        }.start());
    }

    @Override
    public void initViewModel() {
        // With this fragment as owner, the view model and the timer it holds are tied to this
        // fragment and are not shared with the activity.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(MyIdsOtpVerificationFragmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(\n            this,\n            viewModelFactory\n        ).get(MyIdsOtpVerificationFragmentViewModel::class.java)");
        this.setViewModel((MyIdsOtpVerificationFragmentViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentMyIdsOtpVerificationBinding inflated = FragmentMyIdsOtpVerificationBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated != null) {
            inflated.setViewModel(getViewModel());
            FragmentMyIdsOtpVerificationBinding lifecycleBinding = this.binding;
            if (lifecycleBinding != null) {
                lifecycleBinding.setLifecycleOwner(getViewLifecycleOwner());
                FragmentMyIdsOtpVerificationBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        observeViewModelEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown held by the view model when the view goes away; nothing else shown
        // here stops a started timer.
        getViewModel().stopCountdown();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A null bundle means the fragment is being created fresh rather than recreated, and a new
        // code is requested only then and only if the view model agrees. A recreated view restores
        // state instead, so a rotation does not request another code.
        if (bundle == null && getViewModel().shouldRequestOtp()) {
            getViewModel().requestOtp();
        } else {
            getViewModel().restoreState();
        }
    }
}
