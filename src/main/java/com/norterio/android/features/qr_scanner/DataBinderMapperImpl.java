/*
 * Builds data-binding objects for the four layouts of this module. A static table turns a platform
 * layout id into a local index from 1 to 4, and getDataBinder switches on that index, checks the
 * root view's tag and constructs the matching binding class. Ids missing from the table produce
 * null, which leaves them to other mappers; collectDependencies names those mappers. The table is
 * filled once in the static initializer and only read afterwards.
 */
package com.norterio.android.features.qr_scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityScanBarcodeBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogBrowserScannerBarcodeBinding;
import norterio.DialogFragmentScannerBarcodeBinding;
import norterio.FragmentScanBarcodeBinding;
import norterio.QrScannerLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binding index (1-based).
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads 0 as a layout it does not handle. Every index must match a case label below, so a new
    // layout needs both an entry here and a case.
    layoutIds.put(QrScannerLayouts.activity_scan_barcode, 1);
    layoutIds.put(QrScannerLayouts.dialog_browser_scanner_barcode, 2);
    layoutIds.put(QrScannerLayouts.dialog_fragment_scanner_barcode, 3);
    layoutIds.put(QrScannerLayouts.fragment_scan_barcode, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call with nineteen mappers, beginning with the base adapters
    // mapper and covering shared libraries and the other feature modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.home.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the fragment_scan_barcode id gives 4, so case 4 runs; an id from another module
    // gives 0, skips the block and reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of one of these layouts without a tag fails here with RuntimeException instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Exact string match: a tag that names another layout, or that is not a String at all,
          // ends in IllegalArgumentException quoting the received value.
          if ("layout/activity_scan_barcode_0".equals(tag)) {
            return new ActivityScanBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/dialog_browser_scanner_barcode_0".equals(tag)) {
            return new DialogBrowserScannerBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_scanner_barcode is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/dialog_fragment_scanner_barcode_0".equals(tag)) {
            return new DialogFragmentScannerBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_scanner_barcode is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Never builds a binder from several views. For an id in the table it only insists that the
    // first view carries a tag, and then returns null.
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
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
