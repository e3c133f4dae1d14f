/*
 * Binds fifteen usage-summary layouts, from fragments and headers to view-holder rows, to their
 * binding classes. The static block maps each layout resource ID to an internal ID from 1 to 15,
 * and getDataBinder(View) switches on that ID. Each case accepts only the tag "layout/<layout
 * name>_0" on the root view and builds the matching binding. Otherwise it throws, and IDs outside
 * the table return null. The View[] overload, getLayoutId and convertBrIdToString resolve nothing
 * and return null or 0.
 */
package com.norterio.android.features.usage.summary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentUsageSummaryBinding;
import norterio.FragmentUsageSummaryListBinding;
import norterio.LayoutErrorOrEmptyStateBinding;
import norterio.LayoutUsageDateCycleBinding;
import norterio.LayoutUsageSummaryFooterBinding;
import norterio.LayoutUsageSummaryLevel1HeaderBinding;
import norterio.LayoutUsageSummarySubtitleBinding;
import norterio.LayoutUsageToolbarBinding;
import norterio.ViewholderSubSummaryItemBinding;
import norterio.ViewholderTermAndConditionBinding;
import norterio.ViewholderUsageSummaryDetailItemBinding;
import norterio.ViewholderUsageSummaryLevel1Binding;
import norterio.ViewholderUsageSummaryList1Binding;
import norterio.ViewholderUsageSummaryList2Binding;
import norterio.ViewholderUsageSummaryList2ItemBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * IDs 1 to 15 serve as the switch case labels below, so they must be distinct constants, since
   * Java rejects a duplicate case label. They must also be nonzero, because 0 is what the lookup
   * returns for a layout it does not hold.
   */
  private static final int LAYOUT_FRAGMENTUSAGESUMMARY = 1;

  private static final int LAYOUT_FRAGMENTUSAGESUMMARYLIST = 2;

  private static final int LAYOUT_LAYOUTERROROREMPTYSTATE = 3;

  private static final int LAYOUT_LAYOUTUSAGEDATECYCLE = 4;

  private static final int LAYOUT_LAYOUTUSAGESUMMARYFOOTER = 5;

  private static final int LAYOUT_LAYOUTUSAGESUMMARYLEVEL1HEADER = 6;

  private static final int LAYOUT_LAYOUTUSAGESUMMARYSUBTITLE = 7;

  private static final int LAYOUT_LAYOUTUSAGETOOLBAR = 8;

  private static final int LAYOUT_VIEWHOLDERSUBSUMMARYITEM = 9;

  private static final int LAYOUT_VIEWHOLDERTERMANDCONDITION = 10;

  private static final int LAYOUT_VIEWHOLDERUSAGESUMMARYDETAILITEM = 11;

  private static final int LAYOUT_VIEWHOLDERUSAGESUMMARYLEVEL1 = 12;

  private static final int LAYOUT_VIEWHOLDERUSAGESUMMARYLIST1 = 13;

  private static final int LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2 = 14;

  private static final int LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2ITEM = 15;

  /**
   * Capacity 15 matches the fifteen put calls. Adding a layout needs a constant, a put and a case.
   * A put with no matching case maps to a value the switch does not handle, and the call ends at
   * null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs an R.layout ID with its constant. SparseIntArray keeps one value per key, so
    // if two resource IDs were equal the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_usage_summary, LAYOUT_FRAGMENTUSAGESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_usage_summary_list, LAYOUT_FRAGMENTUSAGESUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_error_or_empty_state, LAYOUT_LAYOUTERROROREMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_date_cycle, LAYOUT_LAYOUTUSAGEDATECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_summary_footer, LAYOUT_LAYOUTUSAGESUMMARYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_summary_level_1_header, LAYOUT_LAYOUTUSAGESUMMARYLEVEL1HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_summary_subtitle, LAYOUT_LAYOUTUSAGESUMMARYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_toolbar, LAYOUT_LAYOUTUSAGETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_sub_summary_item, LAYOUT_VIEWHOLDERSUBSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_term_and_condition, LAYOUT_VIEWHOLDERTERMANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_summary_detail_item, LAYOUT_VIEWHOLDERUSAGESUMMARYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_summary_level_1, LAYOUT_VIEWHOLDERUSAGESUMMARYLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_summary_list1, LAYOUT_VIEWHOLDERUSAGESUMMARYLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_summary_list2, LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_summary_list2_item, LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2ITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 equals the ten mappers the module depends on in all (the ones still waiting join
    // here when they come in), so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call builds ten new mapper instances in the order of these add calls, and nothing is
    // cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.gamification.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.term_and_con_dialog.DataBinderMapperImpl());
    result.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource ID of layout_usage_toolbar reads back 8 and reaches the toolbar case.
    // An ID from another module reads 0, skips the block and returns null without using view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only after the ID is known to be in the table, so a null view passed with
      // a foreign ID does not fail.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next even
      // though none has a break.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSAGESUMMARY: {
          // The expected tag is "layout/" followed by the layout name and "_0". The comparison is
          // exact and case-sensitive, and the tag is not trimmed.
          if ("layout/fragment_usage_summary_0".equals(tag)) {
            return new FragmentUsageSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSAGESUMMARYLIST: {
          if ("layout/fragment_usage_summary_list_0".equals(tag)) {
            return new FragmentUsageSummaryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_summary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROROREMPTYSTATE: {
          if ("layout/layout_error_or_empty_state_0".equals(tag)) {
            return new LayoutErrorOrEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_or_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGEDATECYCLE: {
          if ("layout/layout_usage_date_cycle_0".equals(tag)) {
            return new LayoutUsageDateCycleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_date_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGESUMMARYFOOTER: {
          if ("layout/layout_usage_summary_footer_0".equals(tag)) {
            return new LayoutUsageSummaryFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_summary_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGESUMMARYLEVEL1HEADER: {
          // The name here includes the "_1" of level_1, so the expected tag ends
          // "level_1_header_0". A tag ending "level1_header_0" fails.
          if ("layout/layout_usage_summary_level_1_header_0".equals(tag)) {
            return new LayoutUsageSummaryLevel1HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_summary_level_1_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGESUMMARYSUBTITLE: {
          if ("layout/layout_usage_summary_subtitle_0".equals(tag)) {
            return new LayoutUsageSummarySubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_summary_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGETOOLBAR: {
          if ("layout/layout_usage_toolbar_0".equals(tag)) {
            return new LayoutUsageToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSUBSUMMARYITEM: {
          if ("layout/viewholder_sub_summary_item_0".equals(tag)) {
            return new ViewholderSubSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_sub_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTERMANDCONDITION: {
          if ("layout/viewholder_term_and_condition_0".equals(tag)) {
            return new ViewholderTermAndConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_term_and_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGESUMMARYDETAILITEM: {
          if ("layout/viewholder_usage_summary_detail_item_0".equals(tag)) {
            return new ViewholderUsageSummaryDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_summary_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGESUMMARYLEVEL1: {
          if ("layout/viewholder_usage_summary_level_1_0".equals(tag)) {
            return new ViewholderUsageSummaryLevel1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_summary_level_1 is invalid. Received: " + tag);
        }
        // list1, list2 and list2_item are separate entries with separate tags. For example,
        // "layout/viewholder_usage_summary_list2_0" passes only in case 14 and would throw if it
        // arrived with the list2_item ID, case 15.
        case  LAYOUT_VIEWHOLDERUSAGESUMMARYLIST1: {
          if ("layout/viewholder_usage_summary_list1_0".equals(tag)) {
            return new ViewholderUsageSummaryList1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_summary_list1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2: {
          if ("layout/viewholder_usage_summary_list2_0".equals(tag)) {
            return new ViewholderUsageSummaryList2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_summary_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGESUMMARYLIST2ITEM: {
          if ("layout/viewholder_usage_summary_list2_item_0".equals(tag)) {
            return new ViewholderUsageSummaryList2ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_summary_list2_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup missed, because each of the fifteen cases returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and with a known ID and a tag present the method
      // still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, the lookup's miss value, so no tag maps back to a layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, so no variable name is available from this mapper.
    return null;
  }
}
