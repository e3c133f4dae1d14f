/*
 * Maps the layout resource ids of a notification feature to their binding classes. The static
 * block gives each layout a local number. getDataBinder(View) turns that number into a switch
 * case, checks the root view's tag and builds the binding. collectDependencies returns the nine
 * mappers this one depends on, so ids it does not know can be tried there. Layouts missing from
 * the table yield null rather than an error.
 */
package com.norterio.android.feature.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentNotificationHistoryBinding;
import norterio.ItemNotificationBinding;
import norterio.R;

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local numbers starting at 1. SparseIntArray.get returns 0
   * for a missing key, so 0 has to mean the layout belongs to another module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_notification_history ,1);
    layoutIds.put(R.layout.item_notification ,2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_notification gives 2, so the view's tag must be exactly
    // "layout/item_notification_0" and an ItemNotificationBinding is returned; any other tag
    // throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_notification_history_0".equals(tag)) {
            return new FragmentNotificationHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_history is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and this overload then returns null for every input,
    // whether or not the layout is in the table.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
