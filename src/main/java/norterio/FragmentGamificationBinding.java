package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/** The binding of layout/fragment_gamification: the game's web view and its loading view. */
public class FragmentGamificationBinding extends LoyaltyScreenBinding {
    public final WebView gamificationWebview;
    public final View progressBar;

    protected GamificationViewModel mViewModel;

    public FragmentGamificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        gamificationWebview = root.findViewById(R.id.gamificationWebview);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentGamificationBinding inflate(LayoutInflater inflater) {
        return new FragmentGamificationBinding(null, inflateRoot(inflater, R.layout.fragment_gamification, null, false));
    }

    public GamificationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(GamificationViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        mViewModel.isLoading().observe(owner, loading -> progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }
}
