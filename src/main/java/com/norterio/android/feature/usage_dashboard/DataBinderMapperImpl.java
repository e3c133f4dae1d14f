/*
 * Maps the 21 layouts of a usage dashboard feature to their binding classes and builds them for
 * inflated views. The static block gives each layout id a local number from 1 to 21.
 * getDataBinder(View) reads that number, requires the root view's tag to name the same layout with
 * suffix _0, and constructs the matching binding. collectDependencies returns other modules'
 * mappers so ids missing from layoutIds can be looked up there. The table and the switch must stay
 * in step, because a number in the table without a case falls through to null.
 */
package com.norterio.android.feature.usage_dashboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogFragmentRoamingExcessInfoBinding;
import norterio.FragmentUsageDashboardBinding;
import norterio.LayoutMessageCurrentUsageBinding;
import norterio.LayoutMessageRoamingUsageBinding;
import norterio.R;
import norterio.ViewholderCurrentPackageItemBinding;
import norterio.ViewholderCurrentPackageSectionBinding;
import norterio.ViewholderCurrentPackageSectionSkeletonBinding;
import norterio.ViewholderCurrentUsageSectionBinding;
import norterio.ViewholderCurrentUsageSectionSkeletonBinding;
import norterio.ViewholderNoRoamingPackageBinding;
import norterio.ViewholderPrepaidUsageHistoryBinding;
import norterio.ViewholderRoamingContentSkeletonBinding;
import norterio.ViewholderRoamingExceedChargeBinding;
import norterio.ViewholderRoamingPackageBinding;
import norterio.ViewholderRoamingSectionBinding;
import norterio.ViewholderRoamingStatusBinding;
import norterio.ViewholderRoamingStatusSkeletonBinding;
import norterio.ViewholderRoamingUsageItemBinding;
import norterio.ViewholderUsageDashboardHistoryItemBinding;
import norterio.ViewholderUsageDashboardHistorySectionBinding;
import norterio.ViewholderUsageHistorySectionSkeletonBinding;

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 21 equals the number of entries put in the static block. Values start at 1
   * because get() returns 0 for an absent key, which getDataBinder reads as a layout from another
   * module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Numbers follow the alphabetical order of the layout names. Adding a layout needs a new put
    // here with the next free number and a matching switch case; reusing a number would send two
    // layouts to the same case, where one of their tags would then be rejected.
    layoutIds.put(R.layout.dialog_fragment_roaming_excess_info ,1);
    layoutIds.put(R.layout.fragment_usage_dashboard ,2);
    layoutIds.put(R.layout.layout_message_current_usage ,3);
    layoutIds.put(R.layout.layout_message_roaming_usage ,4);
    layoutIds.put(R.layout.viewholder_current_package_item ,5);
    layoutIds.put(R.layout.viewholder_current_package_section ,6);
    layoutIds.put(R.layout.viewholder_current_package_section_skeleton ,7);
    layoutIds.put(R.layout.viewholder_current_usage_section ,8);
    layoutIds.put(R.layout.viewholder_current_usage_section_skeleton ,9);
    layoutIds.put(R.layout.viewholder_no_roaming_package ,10);
    layoutIds.put(R.layout.viewholder_prepaid_usage_history ,11);
    layoutIds.put(R.layout.viewholder_roaming_content_skeleton ,12);
    layoutIds.put(R.layout.viewholder_roaming_exceed_charge ,13);
    layoutIds.put(R.layout.viewholder_roaming_package ,14);
    layoutIds.put(R.layout.viewholder_roaming_section ,15);
    layoutIds.put(R.layout.viewholder_roaming_status ,16);
    layoutIds.put(R.layout.viewholder_roaming_status_skeleton ,17);
    layoutIds.put(R.layout.viewholder_roaming_usage_item ,18);
    layoutIds.put(R.layout.viewholder_usage_dashboard_history_item ,19);
    layoutIds.put(R.layout.viewholder_usage_dashboard_history_section ,20);
    layoutIds.put(R.layout.viewholder_usage_history_section_skeleton ,21);
  }

  /**
   * Returns fresh instances of the mappers of the 28 dependencies that are in the build (the ones
   * still waiting join here when they come in) on each call, in a new list sized for all 28. The common.core
   * mapper in this list has an empty table, so it returns null for every layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 28 is only the starting size, since ArrayList grows as needed; 24 mappers are added
    // below, each a fresh instance on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.aunjai.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.usage.summary.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId from another module, or an unknown id, maps to 0. It then skips the tag check and
    // returns null at the end, so views of foreign layouts need no tag here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException before the switch. The literal-first equals
      // calls below would not throw on null, so without this check a missing tag would surface as
      // an invalid-tag IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string naming its own layout with suffix _0 and otherwise
      // throws IllegalArgumentException with the received tag. There is no default, so a number
      // without a case drops to the final return null.
      switch(localizedLayoutId) {
        // Example: R.layout.dialog_fragment_roaming_excess_info maps to 1. A view tagged
        // "layout/dialog_fragment_roaming_excess_info_0" yields a
        // DialogFragmentRoamingExcessInfoBinding, while a tag such as
        // "layout/fragment_usage_dashboard_0" throws.
        case  1: {
          if ("layout/dialog_fragment_roaming_excess_info_0".equals(tag)) {
            return new DialogFragmentRoamingExcessInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_roaming_excess_info is invalid. Received: " + tag);
        }
        // The comparison is an exact, case-sensitive String.equals, so a tag with a suffix other
        // than _0, such as _1, is rejected by this case.
        case  2: {
          if ("layout/fragment_usage_dashboard_0".equals(tag)) {
            return new FragmentUsageDashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_dashboard is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/layout_message_current_usage_0".equals(tag)) {
            return new LayoutMessageCurrentUsageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_current_usage is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/layout_message_roaming_usage_0".equals(tag)) {
            return new LayoutMessageRoamingUsageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_roaming_usage is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/viewholder_current_package_item_0".equals(tag)) {
            return new ViewholderCurrentPackageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_current_package_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/viewholder_current_package_section_0".equals(tag)) {
            return new ViewholderCurrentPackageSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_current_package_section is invalid. Received: " + tag);
        }
        // Skeleton layouts have their own table entries and binding classes and are matched by
        // their full name including _skeleton. A skeleton view's tag therefore cannot pass the
        // check in case 6.
        case  7: {
          if ("layout/viewholder_current_package_section_skeleton_0".equals(tag)) {
            return new ViewholderCurrentPackageSectionSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_current_package_section_skeleton is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/viewholder_current_usage_section_0".equals(tag)) {
            return new ViewholderCurrentUsageSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_current_usage_section is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/viewholder_current_usage_section_skeleton_0".equals(tag)) {
            return new ViewholderCurrentUsageSectionSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_current_usage_section_skeleton is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/viewholder_no_roaming_package_0".equals(tag)) {
            return new ViewholderNoRoamingPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_no_roaming_package is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/viewholder_prepaid_usage_history_0".equals(tag)) {
            return new ViewholderPrepaidUsageHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_prepaid_usage_history is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/viewholder_roaming_content_skeleton_0".equals(tag)) {
            return new ViewholderRoamingContentSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_content_skeleton is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/viewholder_roaming_exceed_charge_0".equals(tag)) {
            return new ViewholderRoamingExceedChargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_exceed_charge is invalid. Received: " + tag);
        }
        // Each constructor receives the same bindingComponent that was passed to this method, so
        // whatever component the caller supplies reaches every binding type built here.
        case  14: {
          if ("layout/viewholder_roaming_package_0".equals(tag)) {
            return new ViewholderRoamingPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_package is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/viewholder_roaming_section_0".equals(tag)) {
            return new ViewholderRoamingSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_section is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/viewholder_roaming_status_0".equals(tag)) {
            return new ViewholderRoamingStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_status is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/viewholder_roaming_status_skeleton_0".equals(tag)) {
            return new ViewholderRoamingStatusSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_status_skeleton is invalid. Received: " + tag);
        }
        // The error message names the expected layout and echoes the received tag. This separates
        // a view inflated from the wrong layout from a wrong layoutId.
        case  18: {
          if ("layout/viewholder_roaming_usage_item_0".equals(tag)) {
            return new ViewholderRoamingUsageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_roaming_usage_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/viewholder_usage_dashboard_history_item_0".equals(tag)) {
            return new ViewholderUsageDashboardHistoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_dashboard_history_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/viewholder_usage_dashboard_history_section_0".equals(tag)) {
            return new ViewholderUsageDashboardHistorySectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_dashboard_history_section is invalid. Received: " + tag);
        }
        // Case 21 is the highest number in the table, so a new layout would take 22 both here and
        // in the static block.
        case  21: {
          if ("layout/viewholder_usage_history_section_skeleton_0".equals(tag)) {
            return new ViewholderUsageHistorySectionSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_history_section_skeleton is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in layoutIds, since every number from 1 to 21 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // For ids in the table only the first view's tag must be non-null. The method then returns
    // null for any input, so a tagless first view is the only way it throws.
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
    // Returns 0 for every tag: this mapper turns no tag string back into a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every BR id, so this mapper supplies no names for binding variable ids.
    return null;
  }
}
