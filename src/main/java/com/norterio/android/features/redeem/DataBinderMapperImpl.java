/*
 * Resolves data-binding objects for the nine layouts of this module. layoutIds maps each platform
 * layout id to an index from 1 to 9, and getDataBinder switches on that index. After checking the
 * root view's tag against the one exact string expected for that layout, it calls the binding's
 * constructor with the given component and view. Unknown ids come back as null, and
 * collectDependencies lists the seven mappers this module relies on for the rest. The view-array
 * overload, getLayoutId and convertBrIdToString give only null or 0.
 */
package com.norterio.android.features.redeem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogFragmentRedeemConfirmationBinding;
import norterio.FragmentRedeemCodeBinding;
import norterio.FragmentRedeemCodeParkingBinding;
import norterio.LayoutSerenadeParkingCardLargeBinding;
import norterio.R;
import norterio.TabRedeemCodeBarCodeBinding;
import norterio.TabRedeemCodeCodeBinding;
import norterio.TabRedeemCodeQrCodeBinding;
import norterio.TabRedeemTimeOutBinding;
import norterio.TabRedeemUsedBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binding index (1-based).
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    // A missing key reads back as 0 from SparseIntArray, so numbering begins at 1; the index on
    // each line must equal the case label that builds that layout's binding.
    layoutIds.put(R.layout.dialog_fragment_redeem_confirmation, 1);
    layoutIds.put(R.layout.fragment_redeem_code, 2);
    layoutIds.put(R.layout.fragment_redeem_code_parking, 3);
    layoutIds.put(R.layout.layout_serenade_parking_card_large, 4);
    layoutIds.put(R.layout.tab_redeem_code_bar_code, 5);
    layoutIds.put(R.layout.tab_redeem_code_code, 6);
    layoutIds.put(R.layout.tab_redeem_code_qr_code, 7);
    layoutIds.put(R.layout.tab_redeem_time_out, 8);
    layoutIds.put(R.layout.tab_redeem_used, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added: the base adapters one, shared libraries, and the
    // core and resource modules. A new list is made per call.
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
    // Example: the tab_redeem_time_out id yields 8, so case 8 expects the tag for that layout and
    // builds TabRedeemTimeOutBinding; an id not put in the static block yields 0 and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only ids this module owns reach the tag check, so a missing tag on a foreign layout still
      // returns null, while one on a layout of this module throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Any tag other than this exact string, including a non-String object, makes the case
          // throw an IllegalArgumentException that names the layout and the tag received.
          if ("layout/dialog_fragment_redeem_confirmation_0".equals(tag)) {
            return new DialogFragmentRedeemConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_redeem_confirmation is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_redeem_code_0".equals(tag)) {
            return new FragmentRedeemCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_code is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_redeem_code_parking_0".equals(tag)) {
            return new FragmentRedeemCodeParkingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_code_parking is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/layout_serenade_parking_card_large_0".equals(tag)) {
            return new LayoutSerenadeParkingCardLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serenade_parking_card_large is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/tab_redeem_code_bar_code_0".equals(tag)) {
            return new TabRedeemCodeBarCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_redeem_code_bar_code is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/tab_redeem_code_code_0".equals(tag)) {
            return new TabRedeemCodeCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_redeem_code_code is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/tab_redeem_code_qr_code_0".equals(tag)) {
            return new TabRedeemCodeQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_redeem_code_qr_code is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/tab_redeem_time_out_0".equals(tag)) {
            return new TabRedeemTimeOutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_redeem_time_out is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/tab_redeem_used_0".equals(tag)) {
            return new TabRedeemUsedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_redeem_used is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the table is read, so views[0] is never taken from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For an id in the table the first view must carry a tag, but whatever the tag, the method
    // still ends with null.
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
