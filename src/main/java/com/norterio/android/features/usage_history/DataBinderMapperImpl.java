/*
 * Binds six usage-history layouts, from the history fragment and headers to the empty-balance and
 * paid-item view holders, to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP, filled once by the
 * static block, turns a layout resource ID into an internal ID. getDataBinder(View) switches on
 * that ID and builds the binding only when the root view's tag is that layout's exact
 * "layout/<name>_0" string. An unknown ID returns null, and collectDependencies supplies ten
 * further mappers per call.
 */
package com.norterio.android.features.usage_history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentUsageHistoryBinding;
import norterio.LayoutBalanceHeaderBinding;
import norterio.LayoutNoDataBinding;
import norterio.LayoutUsageHistoryHeaderBinding;
import norterio.ViewholderEmptyOutstandingBalanceUsageHistoryBinding;
import norterio.ViewholderUsageHistoryPaidItemBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 to 6 must stay nonzero and distinct. SparseIntArray.get returns 0 for a missing key,
   * and 0 is what both getDataBinder overloads treat as a layout that is not in this table.
   */
  private static final int LAYOUT_FRAGMENTUSAGEHISTORY = 1;

  private static final int LAYOUT_LAYOUTBALANCEHEADER = 2;

  private static final int LAYOUT_LAYOUTNODATA = 3;

  private static final int LAYOUT_LAYOUTUSAGEHISTORYHEADER = 4;

  private static final int LAYOUT_VIEWHOLDEREMPTYOUTSTANDINGBALANCEUSAGEHISTORY = 5;

  private static final int LAYOUT_VIEWHOLDERUSAGEHISTORYPAIDITEM = 6;

  /**
   * Capacity 6 matches the six puts below. The static block runs at class initialization, before
   * either getDataBinder overload can read the table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // If two puts were given the same resource ID, the later internal ID would replace the
    // earlier, and that layout's case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_usage_history, LAYOUT_FRAGMENTUSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_balance_header, LAYOUT_LAYOUTBALANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_usage_history_header, LAYOUT_LAYOUTUSAGEHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_empty_outstanding_balance_usage_history, LAYOUT_VIEWHOLDEREMPTYOUTSTANDINGBALANCEUSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_history_paid_item, LAYOUT_VIEWHOLDERUSAGEHISTORYPAIDITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the eleven mappers the module depends on in all (the ones still waiting
    // join here when they come in), so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Ten mappers are added in a fixed order, and each is newly constructed every time the method
    // runs.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.android.shared_usage_resource.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the ID of layout_no_data reads back 3 and selects that case. An ID this table lacks
    // reads 0 and returns null without reading view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails here with a RuntimeException, before any case can report an invalid tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case runs into the next one without a break.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSAGEHISTORY: {
          if ("layout/fragment_usage_history_0".equals(tag)) {
            return new FragmentUsageHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBALANCEHEADER: {
          if ("layout/layout_balance_header_0".equals(tag)) {
            return new LayoutBalanceHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_balance_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGEHISTORYHEADER: {
          if ("layout/layout_usage_history_header_0".equals(tag)) {
            return new LayoutUsageHistoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYOUTSTANDINGBALANCEUSAGEHISTORY: {
          // The long layout name is matched in full, and dropping or reordering any part of it,
          // such as "outstanding_balance", sends the call to the throw below.
          if ("layout/viewholder_empty_outstanding_balance_usage_history_0".equals(tag)) {
            return new ViewholderEmptyOutstandingBalanceUsageHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_outstanding_balance_usage_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGEHISTORYPAIDITEM: {
          if ("layout/viewholder_usage_history_paid_item_0".equals(tag)) {
            return new ViewholderUsageHistoryPaidItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_history_paid_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for IDs missing from the table, because all six cases return or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null first, so views[0] below cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a known ID with a tagged first view still ends
      // at null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Always 0, the same value the lookup gives for an unknown layout, so no tag is resolved here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId.
    return null;
  }
}
