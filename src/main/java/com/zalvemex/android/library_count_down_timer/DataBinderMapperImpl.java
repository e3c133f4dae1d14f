/*
 * Maps the single count down timer layout to its binding class for data binding. The static block
 * puts its resource id into countDownLayoutCodes, getDataBinder uses that code and the root view's
 * tag to build LayoutCountDownTimerBinding, and getLayoutId maps the tag back to the resource id.
 * collectDependencies supplies seven further mappers, among them the library_base mapper.
 */
package com.zalvemex.android.library_count_down_timer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.LayoutCountDownTimerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The single code is 1, not 0. SparseIntArray.get returns 0 for ids never put, and the getDataBinder methods read
   * 0 as a layout outside this class.
   */
  private static final int LAYOUT_LAYOUTCOUNTDOWNTIMER = 1;

  /**
   * One entry, so for any other resource id get returns 0 and both getDataBinder methods return
   * null.
   */
  public static final SparseIntArray countDownLayoutCodes = new SparseIntArray(1);

  static {
    countDownLayoutCodes.put(R.layout.layout_count_down_timer, LAYOUT_LAYOUTCOUNTDOWNTIMER);
  }

  /**
   * Returns a freshly built list of seven mappers each time; capacity 7 equals the number added.
   */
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

  /**
   * For R.layout.layout_count_down_timer the lookup gives 1 and the binding is built if the tag
   * matches; any other layoutId gives 0 and null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = countDownLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCOUNTDOWNTIMER: {
          // A tag other than this exact string throws, so a view inflated from another layout is
          // never bound here.
          if("layout/layout_count_down_timer_0".equals(tag)) {
            return new LayoutCountDownTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_count_down_timer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for a null or empty array; otherwise it only checks that the first view of a
   * known layout has a tag, and returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = countDownLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the resource id for the one known tag and 0 for null or anything else.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/layout_count_down_timer_0".equals(tag)) {
      return R.layout.layout_count_down_timer;
    }
    return 0;
  }

  /**
   * Local id 0 is named "_all"; every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
