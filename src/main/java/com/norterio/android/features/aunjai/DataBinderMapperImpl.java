/*
 * Builds the generated binding object for a view inflated from this module's one data-bound
 * layout, and lists the other mappers that handle layouts it does not hold. getDataBinder looks
 * the layout id up in layoutIds, switches on the local constant it gets, and builds the binding
 * only when the root view's tag is the exact expected string. A layout id missing from the table
 * gives null.
 */
package com.norterio.android.features.aunjai;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.AunJaiViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * read below as "not this module's layout".
   */
  private static final int LAYOUT_LAYOUTAUNJAIVIEW = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_aun_jai_view, LAYOUT_LAYOUTAUNJAIVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(7);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    mappers.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    mappers.add(new com.norterio.resource_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    mappers.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, a layout id from another module is absent from the table, so get returns 0,
    // this test fails, and the method returns null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTAUNJAIVIEW: {
          // Only this exact string matches. Any other non-null tag falls through to the
          // IllegalArgumentException below, which quotes the received value.
          if ("layout/layout_aun_jai_view_0".equals(tag)) {
            return new AunJaiViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_aun_jai_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array gives null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
