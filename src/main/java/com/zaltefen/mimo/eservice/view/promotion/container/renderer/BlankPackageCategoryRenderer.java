/*
 * Builds a detached not-found view from a layout, sets its text to the pack_data_not_found string,
 * and hands it out through getView for the caller to attach.
 */
package com.zaltefen.mimo.eservice.view.promotion.container.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

public class BlankPackageCategoryRenderer {

    private View view;

    public BlankPackageCategoryRenderer(Context context) {
        // Inflated with no parent, so the caller attaching the view decides its layout params.
        view = LayoutInflater.from(context).inflate(R.layout.eservice_view_package_sub_category_not_found, null);
        TextView txtItemDesc = (TextView) view.findViewById(R.id.txt_item_desc);
        txtItemDesc.setText(R.string.pack_data_not_found);
    }

    public View getView() {
        return view;
    }

}
