/*
 * Resolves the splash screen's single layout to its generated binding class. Views whose tag does
 * not match are refused, and any other layout id gives null.
 */
package com.norterio.android.features.splash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.SplashLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.ActivitySplashBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get yields 0 for keys not in the table.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  // Maps resource layout ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The key comes from SplashLayout.activity_splash rather than from R. getDataBinder must be
    // called with that same id for the lookup to hit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(SplashLayout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight dependency mappers, matching the capacity; each call creates new instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id other than the registered one gives 0 and returns null. The registered id with tag
    // "layout/activity_splash_0" builds ActivitySplashBindingImpl; with any other non-null tag it
    // throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for null or empty input. Because the switch below is empty, a registered layout
    // also ends in null once the first view's tag passes the null check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, and convertBrIdToString below returns null for every id, so neither
   * reverse lookup gives a result here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
