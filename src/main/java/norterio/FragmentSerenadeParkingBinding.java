package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_serenade_parking: the offer's header, texts and tiers, and the
 * parkings near the user with "view all".
 */
public class FragmentSerenadeParkingBinding extends LoyaltyScreenBinding {
    public final NestedScrollView scrollView;
    public final View toolbar;
    public final TextView textHeader;
    public final TextView textDescription;
    public final TextView textTopic;
    public final TextView textDetail;
    public final TextView textRedeem;
    public final RecyclerView recyclerView;
    public final View buttonViewAll;

    protected ParkingAdapter mAdapter;
    protected SerenadeParkingViewModel mViewModel;
    protected String mHeaderText;
    protected String mDescription;

    public FragmentSerenadeParkingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scrollView = root.findViewById(R.id.scrollView);
        toolbar = root.findViewById(R.id.toolbar);
        textHeader = root.findViewById(R.id.textHeader);
        textDescription = root.findViewById(R.id.textDescription);
        textTopic = root.findViewById(R.id.textTopic);
        textDetail = root.findViewById(R.id.textDetail);
        textRedeem = root.findViewById(R.id.textRedeem);
        recyclerView = root.findViewById(R.id.recyclerView);
        buttonViewAll = root.findViewById(R.id.buttonViewAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static FragmentSerenadeParkingBinding inflate(LayoutInflater inflater) {
        return new FragmentSerenadeParkingBinding(null, inflateRoot(inflater, R.layout.fragment_serenade_parking, null, false));
    }

    public ParkingAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ParkingAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public void setHeaderText(String headerText) {
        mHeaderText = headerText;
        textHeader.setText(headerText);
        textHeader.setVisibility(headerText == null ? View.GONE : View.VISIBLE);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        textDescription.setText(description);
    }

    public SerenadeParkingViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SerenadeParkingViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        SerenadeParkingViewModel viewModel = mViewModel;
        viewModel.getTopic().observe(owner, textTopic::setText);
        viewModel.getDescription().observe(owner, text -> { if (mDescription == null) textDescription.setText(text); });
        viewModel.getDetails().observe(owner, list -> {
            StringBuilder text = new StringBuilder();
            for (com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingItemInfo item : list) {
                text.append(item.getTopic()).append(": ").append(item.getDescription()).append('\n');
            }
            textDetail.setText(text.toString().trim());
        });
        viewModel.getRedeem().observe(owner, redeem -> textRedeem.setText(redeem == null ? null : redeem.getTopic() + ": " + redeem.getDescription()));
        buttonViewAll.setOnClickListener(v -> viewModel.onViewAllClicked());
    }
}
