/*
 * Builds an expandable section for one child group: a header with the group name and an arrow,
 * above a container of package rows built from a PackageResult. The content follows one of three
 * cases: titled base groups with their packages, a flat package list, or a single not-found row.
 * expand and collapse rotate the arrow and show or hide the ExpandableLayout. The listener hears
 * about expansion or collapse when the layout's animation starts, and about a row tap through
 * onPackageSelected with the stored category image id.
 */
package com.zaltefen.mimo.eservice.view.promotion.container.renderer;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.andexert.expandablelayout.library.ExpandableLayout;

import java.util.List;

/**
 * Implements AnimationListener so the ExpandableLayout reports its animations here.
 */
public class SubPackageCategoryRenderer implements Animation.AnimationListener{
    private Context context;
    private int categoryImageId;
    private PackageGroupResult.ChildGroup childGroup;
    private OnPackageClickListener listener;

    public interface OnPackageClickListener {
        void onPackageExpanded(View view, PackageGroupResult.ChildGroup childGroup);
        void onPackageCollapse(View view, PackageGroupResult.ChildGroup childGroup);
        void onPackageSelected(int categoryImageId, PackageResult.PackageDetail packageDetail);
    }

    private View view;

    private ImageView ivPackageArrow;
    private TextView tvPackageHeader;
    private ExpandableLayout elPackageContainer;
    private LinearLayout layoutPackageContainer;

    public SubPackageCategoryRenderer(Context context, int categoryImageId, PackageGroupResult.ChildGroup childGroup, PackageResult packageResult) {
        this.context = context;
        this.categoryImageId = categoryImageId;
        this.childGroup = childGroup;

        view = LayoutInflater.from(context).inflate(R.layout.eservice_view_package_sub_category_2, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        ivPackageArrow = (ImageView) view.findViewById(R.id.iv_package_arrow);

        tvPackageHeader = (TextView) view.findViewById(R.id.tv_pack_header);
        tvPackageHeader.setText(childGroup.getName());

        elPackageContainer = (ExpandableLayout) view.findViewById(R.id.el_package_container);
        elPackageContainer.setLayoutAnimationListener(this);
        layoutPackageContainer = (LinearLayout) view.findViewById(R.id.layout_package_container);

        // Cases are tried in order: base-type results first, then a plain available list, then the
        // not-found row. Example: two groups with three packages each produce two title rows and
        // six package rows, each title followed by its own packages.
        if (!packageResult.isEmpty() && packageResult.isContainBaseType()) {
            List<PackageResult.Group> groupList = packageResult.getPackageGroupList();
            if (groupList != null) {
                for (PackageResult.Group group : groupList) {
                    View packageBaseView = LayoutInflater.from(context).inflate(R.layout.eservice_view_change_package_2_sub_category_base_item, null);

                    TextView tvPackageBaseItem = (TextView) packageBaseView.findViewById(R.id.tv_pack_base_item);
                    tvPackageBaseItem.setText(group.getTitle());

                    layoutPackageContainer.addView(packageBaseView);

                    List<PackageResult.PackageDetail> packageDetailList = group.getPackageDetailList();
                    if (packageDetailList != null) {
                        // The tag check inside addPackageList runs per group, so icon hiding is
                        // decided separately for each group's rows.
                        addPackageList(packageDetailList);
                    }
                }
            }
        } else if (!packageResult.isEmpty() && packageResult.isPackageAvailable()) {
            List<PackageResult.PackageDetail> packageDetailList = packageResult.getPackageDetailList();
            addPackageList(packageDetailList);
        } else {
            // Same not-found layout and text as BlankPackageCategoryRenderer, but added inside the
            // container so the header stays visible.
            View blankView = LayoutInflater.from(context).inflate(R.layout.eservice_view_package_sub_category_not_found, null);
            TextView txtItemDesc = (TextView) blankView.findViewById(R.id.txt_item_desc);
            txtItemDesc.setText(R.string.pack_data_not_found);
            layoutPackageContainer.addView(blankView);
        }
    }

    public void expand() {
        arrowRotateAnimation(true);
        elPackageContainer.show();
    }

    public void collapse() {
        arrowRotateAnimation(false);
        elPackageContainer.hide();
    }

    /**
     * Only ever expands; it never collapses an open section.
     */
    public void performClick() {
        expand();
    }

    public View getView() {
        return view;
    }

    private void addPackageList(List<PackageResult.PackageDetail> packageDetailList) {
        // Computed once for the whole list: when no package has a non-empty tag, every row's icon
        // is hidden. Otherwise rows whose tag matches no keyword keep the icon's layout visibility
        // without an image set here.
        boolean isContainPackageTag = isContainPackageTag(packageDetailList);

        for (final PackageResult.PackageDetail packageDetail : packageDetailList) {
            View packageView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.eservice_view_change_package_2_package_item, layoutPackageContainer, false);

            ImageView ivPackageItem = (ImageView) packageView.findViewById(R.id.iv_pack_item);

            if (!isContainPackageTag) {
                ivPackageItem.setVisibility(View.GONE);
            }

            String tag = packageDetail.getTag();

            if (tag != null) {
                // Substring matching tried in order recommend, seller, value, each with an
                // alternative substring; the first match wins. Example: a tag "seller value" gets
                // the best-seller icon.
                if (tag.contains("recommend") || tag.contains("แนะนำ")) {
                    ivPackageItem.setImageResource(R.drawable.eservice_promotion_icon_recommended);
                    ivPackageItem.setVisibility(View.VISIBLE);

                } else if (tag.contains("seller") || tag.contains("ขายดี")) {
                    ivPackageItem.setImageResource(R.drawable.eservice_promotion_icon_best_seller);
                    ivPackageItem.setVisibility(View.VISIBLE);

                } else if (tag.contains("value") || tag.contains("สุดคุ้ม")) {
                    ivPackageItem.setImageResource(R.drawable.eservice_promotion_icon_best_value);
                    ivPackageItem.setVisibility(View.VISIBLE);
                }
            }

            // Set package name
            TextView tvPackageItem = (TextView) packageView.findViewById(R.id.tv_pack_item);
            tvPackageItem.setText(packageDetail.getName());

            layoutPackageContainer.addView(packageView);

            // The listener field is read at tap time, so it may be set after construction; while
            // it is null, taps do nothing.
            packageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPackageSelected(categoryImageId, packageDetail);
                    }
                }
            });
        }
    }

    private boolean isContainPackageTag(List<PackageResult.PackageDetail> packageDetailList) {
        for (PackageResult.PackageDetail packageDetail : packageDetailList) {
            String tag = packageDetail.getTag();

            // An empty tag counts as no tag, the same as null.
            if (tag != null && !tag.isEmpty() ) {
                return true;
            }
        }

        return false;
    }

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Branches on isOpened at the moment the animation starts: if it reports open the listener
        // gets onPackageCollapse, otherwise onPackageExpanded.
        if (elPackageContainer.isOpened()) {
            if (listener != null) {
                listener.onPackageCollapse(view, childGroup);
            }
        } else {
            if (listener != null) {
                listener.onPackageExpanded(view, childGroup);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Loads a fresh animator on each call, anim_half_rotate for expand and anim_default_rotate for
     * collapse, and aims it at the arrow. The cast requires each resource to define a single
     * objectAnimator, or ClassCastException is thrown.
     */
    private void arrowRotateAnimation(boolean isExpand) {
        ObjectAnimator animatorSet;
        if (isExpand) {
            animatorSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.anim_half_rotate);
        } else {
            animatorSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.anim_default_rotate);
        }
        animatorSet.setTarget(ivPackageArrow);
        animatorSet.start();
    }
}
