/*
 * Turns an inflated view into its typed data-binding object for two layouts of this module and
 * returns null for any other layout id. A layout resource id is first mapped to a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. The passed view's tag is then checked against the one
 * string expected for that layout before the binding is built, and collectDependencies lists seven
 * further mappers.
 */
package com.norterio.android.shared_usage_resource;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.R;
import norterio.LayoutHeaderSkeletonBinding;
import norterio.ViewholderUsageDashboardHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_LAYOUTHEADERSKELETON = 1;

  private static final int LAYOUT_VIEWHOLDERUSAGEDASHBOARDHEADER = 2;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_skeleton, LAYOUT_LAYOUTHEADERSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_usage_dashboard_header, LAYOUT_VIEWHOLDERUSAGEDASHBOARDHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.viewholder_usage_dashboard_header yields 2 and reaches the second
    // case, while a layout id from another module yields 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTHEADERSKELETON: {
          // Only this exact tag builds the binding; any other tag on a view of this layout throws
          // instead of returning null.
          if("layout/layout_header_skeleton_0".equals(tag)) {
            return new LayoutHeaderSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGEDASHBOARDHEADER: {
          if("layout/viewholder_usage_dashboard_header_0".equals(tag)) {
            return new ViewholderUsageDashboardHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_dashboard_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero is returned for every tag, so this mapper resolves no tag to a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
