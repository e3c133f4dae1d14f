/*
 * Maps the five redeem-history layouts to their generated binding classes. A static SparseIntArray
 * turns each layout id into a local number from 1 to 5. getDataBinder looks that number up, checks
 * that the root view's tag names the same layout, and builds the matching binding.
 * collectDependencies returns mapper objects for other modules and libraries. The View[] overload
 * only checks the first view's tag and returns null, getLayoutId returns 0 and convertBrIdToString
 * returns null.
 */
package com.norterio.android.features.history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentRedeemHistoryPagerBindingImpl;
import norterio.FragmentRedeemPointsPageBindingImpl;
import norterio.FragmentRedeemPrivilegePageBindingImpl;
import norterio.R;
import norterio.LayoutHaveNotRegisterPointBindingImpl;
import norterio.ViewholderRedeemHistoryItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Shared by every instance and filled once by the static block below. Local numbers start at 1
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not
     * one of these layouts". The 5 is only a starting capacity.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        // Adding a layout takes three matching edits: a put with the next free number, a switch
        // case with that number, and that layout's tag literal. A map entry with no case falls out
        // of the switch and returns null.
        layoutIdMap.put(R.layout.fragment_redeem_history_pager, 1);
        layoutIdMap.put(R.layout.fragment_redeem_points_page, 2);
        layoutIdMap.put(R.layout.fragment_redeem_privilege_page, 3);
        layoutIdMap.put(R.layout.layout_have_not_register_point, 4);
        layoutIdMap.put(R.layout.viewholder_redeem_history_item, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 is the number of mappers the module depends on in all (the ones still
        // waiting join here when they come in). Each call creates fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
        result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
        result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
        result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
        result.add(new com.norterio.resource_base.DataBinderMapperImpl());
        result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
        result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layoutId absent from the map gives 0 here, so the method skips every check
        // and returns null without reading the view's tag.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag fails before the switch for every known layout, with a
            // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The literal is the receiver of equals, so a tag of any non-String type fails
                    // the match and reaches the throw below. Only the exact "_0" tag builds the
                    // binding.
                    if("layout/fragment_redeem_history_pager_0".equals(tag)) {
                        return new FragmentRedeemHistoryPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_history_pager is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_redeem_points_page_0".equals(tag)) {
                        return new FragmentRedeemPointsPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_points_page is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_redeem_privilege_page_0".equals(tag)) {
                        return new FragmentRedeemPrivilegePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_privilege_page is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/layout_have_not_register_point_0".equals(tag)) {
                        return new LayoutHaveNotRegisterPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_have_not_register_point is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/viewholder_redeem_history_item_0".equals(tag)) {
                        return new ViewholderRedeemHistoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_redeem_history_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before the map is read, so this path cannot throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. Even a known layout with a tagged first view
            // ends in the null below, because this path builds no binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id; getLayoutId above likewise returns 0 for every tag.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
