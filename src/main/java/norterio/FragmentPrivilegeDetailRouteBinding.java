package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/** The binding of layout/fragment_privilege_detail_route: the loading privilege, or why it failed and retry. */
public class FragmentPrivilegeDetailRouteBinding extends LoyaltyScreenBinding {
    public final View progress;
    public final TextView textError;
    public final View buttonRetry;

    protected PrivilegeDetailRouteViewModel mViewModel;

    public FragmentPrivilegeDetailRouteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progress = root.findViewById(R.id.progress);
        textError = root.findViewById(R.id.textError);
        buttonRetry = root.findViewById(R.id.buttonRetry);
    }

    public static FragmentPrivilegeDetailRouteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivilegeDetailRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPrivilegeDetailRouteBinding(null, inflateRoot(inflater, R.layout.fragment_privilege_detail_route, parent, attachToParent));
    }

    public PrivilegeDetailRouteViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PrivilegeDetailRouteViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        PrivilegeDetailRouteViewModel viewModel = mViewModel;
        viewModel.isLoading().observe(owner, loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getErrorMessage().observe(owner, message -> {
            textError.setText(message);
            buttonRetry.setVisibility(message == null ? View.GONE : View.VISIBLE);
        });
        buttonRetry.setOnClickListener(v -> viewModel.onErrorDialogPositive());
    }
}
