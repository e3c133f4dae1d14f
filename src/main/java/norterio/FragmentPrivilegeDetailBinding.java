package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_privilege_detail: the pictures' bar, the privilege's texts and
 * points, its partner points, rating and map, and its redeem and share buttons.
 */
public class FragmentPrivilegeDetailBinding extends LoyaltyScreenBinding {

    public final NestedScrollView svPrivilegeDetail;
    public final View toolbar;
    public final LayoutPrivilegeDetailHeaderBinding topBar;
    public final LayoutPrivilegeDetailContentBinding layoutContent;

    protected RecyclerView.LayoutManager mLayoutManager;
    protected PartnerPointAdapter mPartnerPointAdapter;
    protected ThumbnailAdapter mThumbnailAdapter;
    protected PrivilegeDetailViewModel mViewmodel;

    public FragmentPrivilegeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        svPrivilegeDetail = root.findViewById(R.id.svPrivilegeDetail);
        toolbar = root.findViewById(R.id.toolbar);
        topBar = new LayoutPrivilegeDetailHeaderBinding(bindingComponent, root.findViewById(R.id.topBar));
        layoutContent = new LayoutPrivilegeDetailContentBinding(bindingComponent, root.findViewById(R.id.layoutContent));
    }

    public static FragmentPrivilegeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivilegeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPrivilegeDetailBinding(null, inflateRoot(inflater, R.layout.fragment_privilege_detail, parent, attachToParent));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        layoutContent.rvPartnerPoints.setLayoutManager(layoutManager);
    }

    public PartnerPointAdapter getPartnerPointAdapter() {
        return mPartnerPointAdapter;
    }

    public void setPartnerPointAdapter(PartnerPointAdapter adapter) {
        mPartnerPointAdapter = adapter;
        layoutContent.rvPartnerPoints.setAdapter(adapter);
    }

    public ThumbnailAdapter getThumbnailAdapter() {
        return mThumbnailAdapter;
    }

    public void setThumbnailAdapter(ThumbnailAdapter adapter) {
        mThumbnailAdapter = adapter;
    }

    public PrivilegeDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setViewmodel(PrivilegeDetailViewModel viewModel) {
        mViewmodel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewmodel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        PrivilegeDetailViewModel viewModel = mViewmodel;
        viewModel.getDataPrivilegeList().observe(owner, data -> {
            if (data == null) return;
            boolean thai = !Boolean.FALSE.equals(viewModel.getLanguage().getValue());
            layoutContent.textBrand.setText(thai ? data.getBrandNameTH() : data.getBrandEN());
            layoutContent.textHeadline.setText(thai ? data.getHeadLineTH() : data.getHeadLineEN());
            layoutContent.textPoints.setText(getRoot().getContext().getString(R.string.loyalty_points_of, data.getPoint()));
            layoutContent.tvPrivilegeDescription.setText(thai ? data.getConditionTH() : data.getConditionEN());
        });
        viewModel.getCollectedMessage().observe(owner, layoutContent.textMessage::setText);
        viewModel.getErrorMessage().observe(owner, layoutContent.textError::setText);
        viewModel.getLocationMessage().observe(owner, message -> { if (message != null) layoutContent.textError.setText(message); });
        layoutContent.buttonRedeem.setOnClickListener(v -> viewModel.onRedeemClicked());
        layoutContent.buttonShare.setOnClickListener(v -> viewModel.onShareClicked());
        viewModel.getWongnaiRating().observe(owner, rating -> layoutContent.layoutWongnaiContent.buttonCall.setVisibility(
                rating.getBusiness() != null && rating.getBusiness().getPhone() != null ? View.VISIBLE : View.GONE));
        layoutContent.layoutWongnaiContent.buttonCall.setOnClickListener(v -> viewModel.onCallClicked());
        LayoutPrivilegeWongnaiBinding wongnai = layoutContent.layoutWongnaiContent;
        ThumbnailAdapter photos = new ThumbnailAdapter(position -> { viewModel.getWongnaiPhotoClicked().setValue(position); return kotlin.Unit.INSTANCE; });
        wongnai.rvWongnaiPhotos.setAdapter(photos);
        viewModel.getWongnaiPhotos().observe(owner, response -> {
            photos.setItems(response == null ? java.util.Collections.emptyList() : response.getThumbnails());
            wongnai.buttonWongnaiGallery.setVisibility(photos.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        });
        wongnai.buttonWongnaiGallery.setOnClickListener(v -> viewModel.getOpenWongnaiGallery().call());
    }
}
