/*
 * Resolves the search feature's inflated layouts to their generated binding classes for the data
 * binding runtime. A static table turns each resource layout id into a local index from 1 to 8.
 * getDataBinder looks up that index, checks the root view's tag against the string expected for
 * that layout, and builds the matching binding. Layout ids missing from the table give null, which
 * tells the caller this mapper does not cover them. collectDependencies returns the mappers of the
 * modules and libraries this module depends on.
 */
package com.norterio.android.features.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ViewholderSearchMenuItemBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentSearchBindingImpl;
import norterio.FragmentSearchResultBindingImpl;
import norterio.ViewholderSearchCategoryItemBindingImpl;
import norterio.LayoutSearchEmptyStateBindingImpl;
import norterio.ViewholderSearchDataStorageItemBindingImpl;
import norterio.LayoutSearchInputBindingImpl;
import norterio.R;
import norterio.ViewholderSearchHistoryItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module". Each index must match one table entry and one case in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 1;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 2;

  private static final int LAYOUT_LAYOUTSEARCHEMPTYSTATE = 3;

  private static final int LAYOUT_LAYOUTSEARCHINPUT = 4;

  private static final int LAYOUT_VIEWHOLDERSEARCHCATEGORYITEM = 5;

  private static final int LAYOUT_VIEWHOLDERSEARCHDATASTORAGEITEM = 6;

  private static final int LAYOUT_VIEWHOLDERSEARCHHISTORYITEM = 7;

  private static final int LAYOUT_VIEWHOLDERSEARCHMENUITEM = 8;

  // Maps resource layout ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // The table is filled once, when the class loads. Adding a layout needs a new constant, a put
    // here and a case in getDataBinder; without the case, the lookup yields an index no case
    // handles and the method falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_empty_state, LAYOUT_LAYOUTSEARCHEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_input, LAYOUT_LAYOUTSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_category_item, LAYOUT_VIEWHOLDERSEARCHCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_data_storage_item, LAYOUT_VIEWHOLDERSEARCHDATASTORAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_history_item, LAYOUT_VIEWHOLDERSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_menu_item, LAYOUT_VIEWHOLDERSEARCHMENUITEM);
  }

  /**
   * Each call builds a fresh list with a new instance of every dependency mapper, 27 of them, in
   * the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is the 31 mappers the module depends on in all (the ones still waiting join
    // here when they come in). Adding one more only makes the list grow.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(31);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.usage_dashboard.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.gamification.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.home.DataBinderMapperImpl());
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

  /**
   * Example: a view inflated from fragment_search with tag "layout/fragment_search_0" gives index
   * 1, hits the first case and returns a new FragmentSearchBindingImpl. The same layout id with
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module never registered reads back as 0, skips the whole block and returns null
    // without touching the view, so the view may be untagged in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals against a fixed string, so a tag of any non-String
      // type also fails the match and throws.
      final Object tag = view.getTag();
      // For a registered layout a missing tag is a hard error rather than null, since this mapper
      // has already claimed the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHEMPTYSTATE: {
          if("layout/layout_search_empty_state_0".equals(tag)) {
            return new LayoutSearchEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHINPUT: {
          if("layout/layout_search_input_0".equals(tag)) {
            return new LayoutSearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHCATEGORYITEM: {
          if("layout/viewholder_search_category_item_0".equals(tag)) {
            return new ViewholderSearchCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHDATASTORAGEITEM: {
          if("layout/viewholder_search_data_storage_item_0".equals(tag)) {
            return new ViewholderSearchDataStorageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_data_storage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHHISTORYITEM: {
          if("layout/viewholder_search_history_item_0".equals(tag)) {
            return new ViewholderSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHMENUITEM: {
          if("layout/viewholder_search_menu_item_0".equals(tag)) {
            return new ViewholderSearchMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table; every registered index either returns or throws
    // inside its case.
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null before any lookup, and only the first
   * view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a registered layout with a tagged first view still ends in
      // null; a missing tag still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, so no tag string maps back to a layout id through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, so no binding-resource name is resolved here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
