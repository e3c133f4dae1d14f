/*
 * Builds one tappable category tile for a package group, showing an icon looked up by group title,
 * the title text and a check image. Tapping an unchecked tile marks it checked and reports the
 * group and its index to OnCheckedListener. Tapping a checked tile does nothing. A tile becomes
 * unchecked only through setCheck(false), so whoever holds the tiles has to clear the others.
 */
package com.zaltefen.mimo.eservice.view.promotion.container.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult;
import com.zaltefen.mimo.eservice.view.promotion.PackageUtil;

public class PackageCategoryRenderer {

    private View view;
    private PackageGroupResult.Data packageGroup;
    private ImageView imgCategoryIcon;
    private ImageView imgCategoryCheck;
    private TextView txtCategory;
    private boolean isChecked = false;

    private OnCheckedListener onCheckedListener;

    public PackageCategoryRenderer(Context context, final PackageGroupResult.Data packageGroup, final int index) {
        this.packageGroup = packageGroup;

        view = LayoutInflater.from(context).inflate(R.layout.eservice_view_package_category, null);
        // Weight 1 gives sibling tiles equal shares of a LinearLayout parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes repeat taps on a checked tile silent, with no repeated listener
                // callback.
                if (!isChecked) {
                    check();

                    if (onCheckedListener != null)
                        onCheckedListener.onCategoryChecked(v, packageGroup, index);
                }
            }
        });

        imgCategoryIcon = (ImageView) view.findViewById(R.id.img_icon_category);
        imgCategoryIcon.setImageResource(PackageUtil.getInstance().getCategoryIcon(packageGroup.getTitle()));

        imgCategoryCheck = (ImageView) view.findViewById(R.id.img_check_category);

        txtCategory = (TextView) view.findViewById(R.id.txt_category);
        txtCategory.setText(packageGroup.getTitle());
    }

    public PackageGroupResult.Data getPackageGroup() {
        return packageGroup;
    }

    public View getView() {
        return view;
    }

    private void check() {
        isChecked = true;
        view.setBackgroundResource(R.drawable.selector_button_package_category_checked);
        imgCategoryCheck.setImageResource(R.drawable.eservice_promotion_checkbox_check);
    }

    /**
     * setCheck(true) clears isChecked first so performClick passes the guard and takes the same
     * path as a user tap, including the listener callback; setCheck(false) only resets the
     * visuals, with no callback.
     */
    public void setCheck(boolean isCheckEvent) {
        if (isCheckEvent) {
            isChecked = false;
            view.performClick();
        } else {
            uncheck();
        }
    }

    private void uncheck() {
        isChecked = false;
        view.setBackgroundResource(R.drawable.selector_button_package_category_unchecked);
        imgCategoryCheck.setImageResource(R.drawable.eservice_promotion_checkbox_uncheck);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onCategoryChecked(View view, PackageGroupResult.Data packageGroup, int index);
    }

}
