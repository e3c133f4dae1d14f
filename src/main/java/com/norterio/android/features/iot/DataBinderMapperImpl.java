/*
 * Resolves the nine IoT screen layouts to their binding classes. Layout ids from IotLayoutIds are
 * keyed in a static SparseIntArray to local numbers 1 to 9. getDataBinder uses that number to
 * choose a branch, insists that the root view carries the matching "layout/<name>_0" tag, and
 * instantiates the binding. collectDependencies supplies ten mapper objects for the modules and
 * libraries this feature builds on. The other overrides answer null or 0.
 */
package com.norterio.android.features.iot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentIotBindingImpl;
import norterio.FragmentIotCodeMenuPagerBindingImpl;
import norterio.FragmentIotCompleteBindingImpl;
import norterio.FragmentIotConfirmationBindingImpl;
import norterio.FragmentIotErrorResultBindingImpl;
import norterio.FragmentIotManualCodeBindingImpl;
import norterio.FragmentIotPrepareBindingImpl;
import norterio.FragmentIotScanCodeBindingImpl;
import norterio.FragmentIotSummaryBindingImpl;
import norterio.IotLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once at class load, before any getDataBinder call can read it. Every key must be a
     * distinct IotLayoutIds value, since a second put with the same key overwrites the first and
     * one layout would lose its case.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

    static {
        // Local numbers run 1 through 9 with no gaps and match the case labels below one for one;
        // 0 is kept free because it is what get returns for an unknown key.
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT, 1);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_CODE_MENU_PAGER, 2);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_COMPLETE, 3);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_CONFIRMATION, 4);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_ERROR_RESULT, 5);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_MANUAL_CODE, 6);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_PREPARE, 7);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_SCAN_CODE, 8);
        layoutIdMap.put(IotLayoutIds.FRAGMENT_IOT_SUMMARY, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Ten mappers follow, so the capacity covers them without regrowth. Unlike the sibling
        // feature mappers, this list includes the ekyc feature, the loading-dots library and the
        // header-view library. A new list of new objects is returned per call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
        result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
        result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
        result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
        result.add(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
        result.add(new com.norterio.resource_base.DataBinderMapperImpl());
        result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
        result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
        result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never put yields 0, which fails the test below and leads straight to the
        // final return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is required for any listed layout. Without one this throws a plain
            // RuntimeException before any branch is picked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The equals call is made on the literal, so a non-String or differently named
                    // tag falls through to the IllegalArgumentException instead of building the
                    // wrong binding.
                    if("layout/fragment_iot_0".equals(tag)) {
                        return new FragmentIotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_iot_code_menu_pager_0".equals(tag)) {
                        return new FragmentIotCodeMenuPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_code_menu_pager is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_iot_complete_0".equals(tag)) {
                        return new FragmentIotCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_complete is invalid. Received: " + tag);
                }
                case  4: {
                    // Example: layout id IotLayoutIds.FRAGMENT_IOT_CONFIRMATION maps to 4. With
                    // tag "layout/fragment_iot_confirmation_0" this returns
                    // FragmentIotConfirmationBindingImpl. With "layout/fragment_iot_complete_0" it
                    // throws and quotes that tag.
                    if("layout/fragment_iot_confirmation_0".equals(tag)) {
                        return new FragmentIotConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_confirmation is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_iot_error_result_0".equals(tag)) {
                        return new FragmentIotErrorResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_error_result is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_iot_manual_code_0".equals(tag)) {
                        return new FragmentIotManualCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_manual_code is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_iot_prepare_0".equals(tag)) {
                        return new FragmentIotPrepareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_prepare is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/fragment_iot_scan_code_0".equals(tag)) {
                        return new FragmentIotScanCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_scan_code is invalid. Received: " + tag);
                }
                case  9: {
                    // Last of the nine cases. A tenth layout needs a put with 10 above and a
                    // matching case here, or the new id would map to a number no case handles and
                    // return null.
                    if("layout/fragment_iot_summary_0".equals(tag)) {
                        return new FragmentIotSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_iot_summary is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this layout id is not one of the nine listed.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns before anything is looked up, so no exception is possible
        // here.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view is checked for a tag. After that check the method returns null
            // whether or not the layout is listed.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0; no reverse lookup from tag to layout id is done.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
