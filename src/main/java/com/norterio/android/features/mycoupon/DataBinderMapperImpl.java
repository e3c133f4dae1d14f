/*
 * Looks up this module's four data-binding layouts and builds the generated binding class for
 * each. A static table turns a layout resource id into a local index from 1 to 4. getDataBinder
 * switches on that index, checks that the root view's tag is the one exact string expected for
 * that layout, then builds the binding, and returns null for layouts outside the table.
 * collectDependencies supplies mappers for the modules and libraries this one builds on, and the
 * remaining overrides return fixed results.
 */
package com.norterio.android.features.mycoupon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentMyCouponBinding;
import norterio.FragmentMyCouponPageBinding;
import norterio.FragmentNoCouponBinding;
import norterio.ItemCouponBinding;
import norterio.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
    // layout is not this module's. Each index stored here needs a matching case in getDataBinder.
    layoutIdMap.put(R.layout.fragment_my_coupon, 1);
    layoutIdMap.put(R.layout.fragment_my_coupon_page, 2);
    layoutIdMap.put(R.layout.fragment_no_coupon, 3);
    layoutIdMap.put(R.layout.item_coupon, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of fresh mapper instances, kept in the order they are added; the
    // capacity of 8 matches the eight entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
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
    // Example: the item_coupon resource id maps to 4, so the switch takes case 4. An id from
    // another module gives 0, skips the block and reaches return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The match is exact, so a view inflated from another layout but passed with
          // fragment_my_coupon's id throws below instead of returning null.
          if ("layout/fragment_my_coupon_0".equals(tag)) {
            return new FragmentMyCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_my_coupon_page_0".equals(tag)) {
            return new FragmentMyCouponPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon_page is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_no_coupon_0".equals(tag)) {
            return new FragmentNoCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_coupon is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays and unknown layouts give null, and only the first view's tag is
    // checked; every path that doesn't throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdMap.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag, and the method below returns null for any id, whatever the input.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
