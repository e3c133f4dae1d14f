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
import norterio.BaseViewModel;
import norterio.FragmentExtensions;
import norterio.FragmentMyIdsOtpVerificationBinding;
import norterio.MessageDialogFragment;
import norterio.MyIdsOtpVerificationFragmentDirections;
import norterio.MyIdsOtpVerificationFragmentViewModel;
import norterio.MyidsExceedLimitDialogFragmentArgs;
import norterio.OtpSettings;
import norterio.ResourceIds;
import norterio.StringResources;
import norterio.ca3;
import norterio.di3;
import norterio.ei8;
import norterio.is0;
import norterio.oh8;
import norterio.t38;
import norterio.w42;

/**
 * OTP verification screen. It requests an OTP on first creation, runs a countdown, and reacts to
 * navigation, error and exceed-limit events from its view model.
 */
public final class MyIdsOtpVerificationFragment extends BaseFragment<MyIdsOtpVerificationFragmentViewModel> {
    static {
        new Companion(null);
    }

    public FragmentMyIdsOtpVerificationBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(is0 is0) {
            this();
        }
    }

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
     * An error result is reported only when the host is MyIdsActivity; under any other activity
     * this does nothing.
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
            myIdsActivity.finishWithResult(new MyIdsResult(null, "N", MyIdsResultStatus.ERROR, 1, null));
        }
    }

    public final void navigateToDestination(String str) {
        getNavController().z(MyIdsOtpVerificationFragmentDirections.Companion.actionToDestination(str));
    }

    public final void observeViewModel() {
        MyIdsOtpVerificationFragmentViewModel viewModel = getViewModel();
        final class CountdownHandler extends di3 implements w42 {
            public CountdownHandler() {
                super(1);
            }

            public final void handle(Long elapsed) {
                // A null elapsed value is treated as 0, which starts the full countdown.
                MyIdsOtpVerificationFragment.access$startCountdown(MyIdsOtpVerificationFragment.this, elapsed == null ? 0L : elapsed.longValue());
            }

            @Override
            public Object invoke(Object o) {
                handle((Long) o);
                return t38.a;
            }
        }
        FragmentExtensions.observe(this, viewModel.getCountdownElapsed(), new CountdownHandler());
        final class NavigationHandler extends di3 implements w42 {
            public NavigationHandler() {
                super(1);
            }

            public final void handle(String destination) {
                MyIdsOtpVerificationFragment fragment = MyIdsOtpVerificationFragment.this;
                ca3.g(destination, "it");
                MyIdsOtpVerificationFragment.access$navigateToDestination(fragment, destination);
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return t38.a;
            }
        }
        FragmentExtensions.observe(this, viewModel.getNavigationDestination(), new NavigationHandler());
        final class ErrorHandler extends di3 implements w42 {
            public ErrorHandler() {
                super(1);
            }

            public final void handle(String message) {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                // A null message falls back to the generic error text.
                if (message == null) {
                    message = MyIdsOtpVerificationFragment.this.getString(StringResources.error_message_generic);
                    ca3.g(message, "getString(R.string.error_message_generic)");
                }
                companion.newInstance(2, message).S1(MyIdsOtpVerificationFragment.this.n(), MessageDialogFragment.class.getSimpleName());
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return t38.a;
            }
        }
        FragmentExtensions.observe(this, viewModel.getErrorMessage(), new ErrorHandler());
        final class ExceedLimitHandler extends di3 implements w42 {
            public ExceedLimitHandler() {
                super(1);
            }

            public final void handle(String message) {
                MyidsExceedLimitDialogFragmentArgs args = new MyidsExceedLimitDialogFragmentArgs(message);
                // The exceed-limit dialog is navigated to first, and only then is the error result
                // handed to the host activity.
                MyIdsOtpVerificationFragment.access$getNavControllerFrom(MyIdsOtpVerificationFragment.this).navigate(ResourceIds.myids_exceed_limit_dialog, args.toBundle());
                MyIdsOtpVerificationFragment.access$callFinishWithError(MyIdsOtpVerificationFragment.this);
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return t38.a;
            }
        }
        FragmentExtensions.observe(this, viewModel.getExceedLimitMessage(), new ExceedLimitHandler());
    }

    public final void startCountdown(long elapsed) {
        // The start time is stamped on every start, including one resumed with a nonzero elapsed
        // value.
        getViewModel().setCountdownStartTime(System.currentTimeMillis());
        getViewModel().getCountdownRunning().setValue(Boolean.TRUE);
        // Example: a 60000 ms duration with 15000 ms elapsed runs the timer for 45000 ms. If
        // elapsed reaches the duration, remaining is zero or negative and CountDownTimer goes
        // straight to onFinish without ticking.
        final long remaining = OtpSettings.Companion.getCountdownDuration() - elapsed;
        final long intervalMillis = 1000;
        // Publishes the remaining seconds on every tick
        getViewModel().setCountDownTimer(new CountDownTimer(remaining, intervalMillis) {
            @Override
            public void onFinish() {
                // Clearing the running flag is how the end of the countdown is published; the
                // seconds text keeps its last ticked value.
                MyIdsOtpVerificationFragment.access$getViewModelFrom(MyIdsOtpVerificationFragment.this).getCountdownRunning().setValue(Boolean.FALSE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 4500 ms left is shown as "4".
                MyIdsOtpVerificationFragment.access$getViewModelFrom(MyIdsOtpVerificationFragment.this).getCountdownSeconds().setValue(String.valueOf(millisUntilFinished / 1000));
            }
        }.start());
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment itself, unlike the exceed-limit dialog's activity-scoped view
        // model.
        oh8 viewModel = new ei8(this, getViewModelFactory()).a(MyIdsOtpVerificationFragmentViewModel.class);
        ca3.g(viewModel, "ViewModelProvider(\n            this,\n            viewModelFactory\n        ).get(MyIdsOtpVerificationFragmentViewModel::class.java)");
        this.setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ca3.h(layoutInflater, "inflater");
        FragmentMyIdsOtpVerificationBinding inflated = FragmentMyIdsOtpVerificationBinding.inflate(layoutInflater);
        ca3.g(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated != null) {
            inflated.setViewModel(getViewModel());
            FragmentMyIdsOtpVerificationBinding lifecycleBinding = this.binding;
            if (lifecycleBinding != null) {
                lifecycleBinding.N(O());
                FragmentMyIdsOtpVerificationBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    ca3.g(root, "binding.root");
                    return root;
                }
                ca3.w("binding");
                throw null;
            }
            ca3.w("binding");
            throw null;
        }
        ca3.w("binding");
        throw null;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        observeViewModel();
    }

    @Override
    public void r0() {
        super.r0();
        getViewModel().stopCountdown();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ca3.h(view, "view");
        super.onViewCreated(view, bundle);
        // An OTP is requested only on a fresh start when shouldRequestOtp allows it; recreation
        // from saved state always restores instead, so no second OTP is requested.
        if (bundle == null && getViewModel().shouldRequestOtp()) {
            getViewModel().requestOtp();
        } else {
            getViewModel().restoreState();
        }
    }
}
