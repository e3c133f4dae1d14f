package com.norterio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import norterio.PkgBinding;
import norterio.PkgRowBinding;
import norterio.PkgSectionBinding;
import norterio.R;

/** The binding of layout/item_category_tab. */
public class ItemCategoryTabBinding extends PkgBinding {
    public final android.widget.LinearLayout llTabRoot;
    public final android.widget.TextView tvCategoryName;

    public ItemCategoryTabBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.llTabRoot = root.findViewById(R.id.llTabRoot);
        this.tvCategoryName = root.findViewById(R.id.tvCategoryName);
    }

    public static ItemCategoryTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_tab, null, false);
    }

    public static ItemCategoryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_tab, parent, attachToParent);
    }

    public static ItemCategoryTabBinding bind(View view) {
        return (ItemCategoryTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_category_tab);
    }

}
