/*
 * Resolves the calendar date view holder layout of this module to its binding class and lists the
 * other mappers to consult. getDataBinder turns a layout resource id into a local index through
 * layoutIds, checks the root view's tag, then builds the binding. getLayoutId maps that same tag
 * back to the resource id.
 */
package com.android.norterio.library_usage_detail_horizontal_calendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.R;
import norterio.ViewholderCalendarDateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 then
   * means a layout this mapper does not own.
   */
  private static final int LAYOUT_VIEWHOLDERCALENDARDATE = 1;

  // Maps layout resource ids to the local binding indices handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.viewholder_calendar_date, LAYOUT_VIEWHOLDERCALENDARDATE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id absent from the static block gives 0 here and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWHOLDERCALENDARDATE: {
          // Example: R.layout.viewholder_calendar_date gives index 1, and only the tag
          // "layout/viewholder_calendar_date_0" builds a binding; any other tag throws.
          if("layout/viewholder_calendar_date_0".equals(tag)) {
            return new ViewholderCalendarDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_calendar_date is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before reading views[0], so an empty array never indexes out of range.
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
    if (tag == null) {
      return 0;
    }
    // This is the same tag string that getDataBinder accepts; null and any other tag give 0.
    if ("layout/viewholder_calendar_date_0".equals(tag)) {
      return R.layout.viewholder_calendar_date;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
