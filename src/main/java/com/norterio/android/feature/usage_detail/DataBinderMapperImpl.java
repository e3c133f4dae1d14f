/*
 * Maps the data-binding layout resource ids of the usage-detail screens to their generated binding
 * classes. The static table turns each resource id into a local id from 1 to 11. getDataBinder
 * looks up that id, checks the root view's tag against the one string expected for the layout, and
 * builds the matching binding. A layout missing from the table yields null, meaning this mapper
 * does not own it. collectDependencies hands back the mappers of the modules this one builds on.
 * The multi-view lookup, tag lookup and variable-name conversion resolve nothing here and return 0
 * or null.
 */
package com.norterio.android.feature.usage_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.BottomSheetDialogUsageDetailBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentUsageDetailBinding;
import norterio.FragmentUsageDetailRouterBinding;
import norterio.ViewholderBillingCyclePickerBinding;
import norterio.ViewholderPrepaidTransactionBinding;
import norterio.ViewholderUsageDetailBinding;
import norterio.ViewholderUsageDetailNoDataBinding;
import norterio.ViewholderUsageDetailTypeBinding;
import norterio.ViewholderValueAddedServiceUsageDetailBinding;
import norterio.ViewholderVoiceAndInternetUsageDetailBinding;
import norterio.ViewholderWifiUsageDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts". Each constant must be distinct and must match exactly
   * one put below and one case in getDataBinder.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGUSAGEDETAIL = 1;

  private static final int LAYOUT_FRAGMENTUSAGEDETAIL = 2;

  private static final int LAYOUT_FRAGMENTUSAGEDETAILROUTER = 3;

  private static final int LAYOUT_VIEWHOLDERBILLINGCYCLEPICKER = 4;

  private static final int LAYOUT_VIEWHOLDERPREPAIDTRANSACTION = 5;

  private static final int LAYOUT_VIEWHOLDERUSAGEDETAIL = 6;

  private static final int LAYOUT_VIEWHOLDERUSAGEDETAILNODATA = 7;

  private static final int LAYOUT_VIEWHOLDERUSAGEDETAILTYPE = 8;

  private static final int LAYOUT_VIEWHOLDERVALUEADDEDSERVICEUSAGEDETAIL = 9;

  private static final int LAYOUT_VIEWHOLDERVOICEANDINTERNETUSAGEDETAIL = 10;

  private static final int LAYOUT_VIEWHOLDERWIFIUSAGEDETAIL = 11;

  /**
   * Keyed by resource id, valued by local id. The initial capacity of 11 equals the number of
   * entries put in the static block, which fills the table once at class initialization, before
   * any method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout takes three matching edits: a constant, a put here, and a case in
    // getDataBinder. Without the put, the lookup returns 0 and that layout gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.bottom_sheet_dialog_usage_detail, LAYOUT_BOTTOMSHEETDIALOGUSAGEDETAIL);
    // Example: the resource id of fragment_usage_detail maps to 2 here, so getDataBinder takes the
    // FragmentUsageDetailBinding case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_usage_detail, LAYOUT_FRAGMENTUSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_usage_detail_router, LAYOUT_FRAGMENTUSAGEDETAILROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_billing_cycle_picker, LAYOUT_VIEWHOLDERBILLINGCYCLEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_prepaid_transaction, LAYOUT_VIEWHOLDERPREPAIDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_detail, LAYOUT_VIEWHOLDERUSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_detail_no_data, LAYOUT_VIEWHOLDERUSAGEDETAILNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_usage_detail_type, LAYOUT_VIEWHOLDERUSAGEDETAILTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_value_added_service_usage_detail, LAYOUT_VIEWHOLDERVALUEADDEDSERVICEUSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_voice_and_internet_usage_detail, LAYOUT_VIEWHOLDERVOICEANDINTERNETUSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_wifi_usage_detail, LAYOUT_VIEWHOLDERWIFIUSAGEDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding a new instance of each dependency module's
    // mapper. The capacity of 9 equals the nine mappers added, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.norterio.library_usage_detail_horizontal_calendar.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout outside the table and throws if the view's tag is null or wrong.
   * Otherwise it returns a new binding built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id not put in the static block, which skips straight to the final
    // return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any known layout, a null tag fails here, before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETDIALOGUSAGEDETAIL: {
          // The tag must equal this string exactly. Example: the id of
          // bottom_sheet_dialog_usage_detail gives local id 1, and a tag of
          // "layout/bottom_sheet_dialog_usage_detail_0" returns the binding. Any other non-null
          // tag throws IllegalArgumentException, naming the tag received.
          if("layout/bottom_sheet_dialog_usage_detail_0".equals(tag)) {
            return new BottomSheetDialogUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_usage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSAGEDETAIL: {
          if("layout/fragment_usage_detail_0".equals(tag)) {
            return new FragmentUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSAGEDETAILROUTER: {
          if("layout/fragment_usage_detail_router_0".equals(tag)) {
            return new FragmentUsageDetailRouterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage_detail_router is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERBILLINGCYCLEPICKER: {
          if("layout/viewholder_billing_cycle_picker_0".equals(tag)) {
            return new ViewholderBillingCyclePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_billing_cycle_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPREPAIDTRANSACTION: {
          if("layout/viewholder_prepaid_transaction_0".equals(tag)) {
            return new ViewholderPrepaidTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_prepaid_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGEDETAIL: {
          if("layout/viewholder_usage_detail_0".equals(tag)) {
            return new ViewholderUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGEDETAILNODATA: {
          if("layout/viewholder_usage_detail_no_data_0".equals(tag)) {
            return new ViewholderUsageDetailNoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_detail_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSAGEDETAILTYPE: {
          if("layout/viewholder_usage_detail_type_0".equals(tag)) {
            return new ViewholderUsageDetailTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_usage_detail_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVALUEADDEDSERVICEUSAGEDETAIL: {
          if("layout/viewholder_value_added_service_usage_detail_0".equals(tag)) {
            return new ViewholderValueAddedServiceUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_value_added_service_usage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVOICEANDINTERNETUSAGEDETAIL: {
          if("layout/viewholder_voice_and_internet_usage_detail_0".equals(tag)) {
            return new ViewholderVoiceAndInternetUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_voice_and_internet_usage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERWIFIUSAGEDETAIL: {
          if("layout/viewholder_wifi_usage_detail_0".equals(tag)) {
            return new ViewholderWifiUsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_wifi_usage_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since each id from 1 to 11 has a case that returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout is in the table. Whether or
      // not the check passes, the method then returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag resolves to a layout id through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper supplies no binding-variable names.
    return null;
  }
}
