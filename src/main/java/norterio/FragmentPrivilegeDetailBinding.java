package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_privilege_detail: the pictures' bar, the privilege's texts and
 * points, its partner points, rating and map, and its redeem and share buttons.
 */
public class FragmentPrivilegeDetailBinding extends LoyaltyScreenBinding {

    /** The included layout/layout_privilege_detail_header. */
    public static final class TopBar {
        public final View ivPrivilegeBackIcon;
        public final RecyclerView rvPrivilegeImages;
        public final LoyaltyPageIndicator indicatorPrivilegeImages;

        TopBar(View root) {
            ivPrivilegeBackIcon = root.findViewById(R.id.ivPrivilegeBackIcon);
            rvPrivilegeImages = root.findViewById(R.id.rvPrivilegeImages);
            indicatorPrivilegeImages = root.findViewById(R.id.indicatorPrivilegeImages);
            rvPrivilegeImages.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /** The included layout/layout_privilege_wongnai. */
    public static final class Wongnai {
        public final FiveStarLayout fiveStarLayout;

        Wongnai(View root) {
            fiveStarLayout = root.findViewById(R.id.fiveStarLayout);
        }
    }

    /** The included layout/layout_privilege_detail_content. */
    public static final class Content {
        public final TextView textBrand;
        public final TextView textHeadline;
        public final TextView textPoints;
        public final LoyaltyExpandableTextView tvPrivilegeDescription;
        public final TextView buttonSeeMore;
        public final RecyclerView rvPartnerPoints;
        public final Wongnai layoutWongnaiContent;
        public final WebView webPrivilegeMap;
        public final TextView textMessage;
        public final TextView textError;
        public final View buttonRedeem;
        public final View buttonShare;

        Content(View root) {
            textBrand = root.findViewById(R.id.textBrand);
            textHeadline = root.findViewById(R.id.textHeadline);
            textPoints = root.findViewById(R.id.textPoints);
            tvPrivilegeDescription = root.findViewById(R.id.tvPrivilegeDescription);
            buttonSeeMore = root.findViewById(R.id.buttonSeeMore);
            rvPartnerPoints = root.findViewById(R.id.rvPartnerPoints);
            layoutWongnaiContent = new Wongnai(root.findViewById(R.id.layoutWongnaiContent));
            webPrivilegeMap = root.findViewById(R.id.webPrivilegeMap);
            textMessage = root.findViewById(R.id.textMessage);
            textError = root.findViewById(R.id.textError);
            buttonRedeem = root.findViewById(R.id.buttonRedeem);
            buttonShare = root.findViewById(R.id.buttonShare);
        }
    }

    public final NestedScrollView svPrivilegeDetail;
    public final View toolbar;
    public final TopBar topBar;
    public final Content layoutContent;

    protected RecyclerView.LayoutManager mLayoutManager;
    protected PartnerPointAdapter mPartnerPointAdapter;
    protected ThumbnailAdapter mThumbnailAdapter;
    protected PrivilegeDetailViewModel mViewmodel;

    public FragmentPrivilegeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        svPrivilegeDetail = root.findViewById(R.id.svPrivilegeDetail);
        toolbar = root.findViewById(R.id.toolbar);
        topBar = new TopBar(root.findViewById(R.id.topBar));
        layoutContent = new Content(root.findViewById(R.id.layoutContent));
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
    }
}
