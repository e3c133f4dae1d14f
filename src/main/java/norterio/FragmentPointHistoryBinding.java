package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_point_history: the number, its points in all and by expiry date. */
public class FragmentPointHistoryBinding extends LoyaltyScreenBinding {
    public final TextView phoneNumberText;
    public final TextView textTotal;
    public final TextView textExpiries;

    protected PointHistoryViewModel mViewModel;
    protected PointHistoryPointsUi mSummary;

    public FragmentPointHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        phoneNumberText = root.findViewById(R.id.phoneNumberText);
        textTotal = root.findViewById(R.id.textTotal);
        textExpiries = root.findViewById(R.id.textExpiries);
        ((TextView) root.findViewById(R.id.textTitle)).setText(R.string.loyalty_point_history);
    }

    public static FragmentPointHistoryBinding inflate(LayoutInflater inflater) {
        return new FragmentPointHistoryBinding(null, inflateRoot(inflater, R.layout.fragment_point_history, null, false));
    }

    public PointHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PointHistoryViewModel viewModel) {
        mViewModel = viewModel;
    }

    public PointHistoryPointsUi getSummary() {
        return mSummary;
    }

    public void setSummary(PointHistoryPointsUi summary) {
        mSummary = summary;
        textTotal.setText(getRoot().getContext().getString(R.string.loyalty_points_of, summary.getTotal()));
        textExpiries.setText(summary.getExpiries());
    }
}
