/*
 * Maps the activity_deep_link and activity_nav_host layouts to their binding classes and lists the
 * mappers of the modules this one depends on. The layout ids in layoutIds come from the
 * com.zaltefen.mimo.eservice R class, while the binding classes come from the norterio package.
 * getDataBinder turns a layout resource id into a local index, requires the root view's tag to
 * match the expected string and then constructs the binding. getLayoutId and convertBrIdToString
 * give 0 and null for every input.
 */
package com.norterio.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityDeepLinkBinding;
import norterio.ActivityNavHostBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an unknown key, which the > 0 test
   * below reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYDEEPLINK = 1;

  private static final int LAYOUT_ACTIVITYNAVHOST = 2;

  // Maps layout resource ids to the local binding indices handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // The key is the resource id and the value is the local index used by the switch in
    // getDataBinder. Adding a layout needs an entry here, a constant and a case.
    layoutIds.put(com.zaltefen.mimo.eservice.R.layout.activity_deep_link, LAYOUT_ACTIVITYDEEPLINK);
    layoutIds.put(com.zaltefen.mimo.eservice.R.layout.activity_nav_host, LAYOUT_ACTIVITYNAVHOST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; 46 are added against an initial
    // capacity of 50.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(50);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.notification.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.usage_dashboard.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.game_mission.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.gamification.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.help_and_support.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.home.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.iot.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.my_ids.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.ndid.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.packages.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.payment.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.qr_scanner.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.register_my_ais.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.search.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.splash.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.tutorial.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.usage.summary.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.usage_history.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_bottom_nav_menu.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_nav_host maps to 2 and selects the second case, while a layout id
    // not put in the static block gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on an owned layout fails here, before the tag is compared with any expected
      // value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The comparison is an exact, case-sensitive String.equals against the tag object.
        case  LAYOUT_ACTIVITYDEEPLINK: {
          if("layout/activity_deep_link_0".equals(tag)) {
            return new ActivityDeepLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVHOST: {
          // Only the exact string "layout/activity_nav_host_0" builds the binding;
          // "layout/activity_nav_host_1" or any other tag throws IllegalArgumentException.
          if("layout/activity_nav_host_0".equals(tag)) {
            return new ActivityNavHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_host is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first so that views[0] is never read from a null or empty array.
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
    // Every array that gets past the checks ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for every tag, including the two tag strings that getDataBinder accepts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names no id; every input gives null.
    return null;
  }
}
