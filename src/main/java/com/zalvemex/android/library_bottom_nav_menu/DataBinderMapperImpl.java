/*
 * Maps two bottom menu layouts to their binding classes for data binding. bottomNavLayoutCodes,
 * filled once in the static block, turns a layout resource id into a local code; getDataBinder
 * checks the root view's tag and builds the matching binding, and getLayoutId goes from a tag back
 * to the resource id. collectDependencies names the mappers consulted for other layouts, including
 * the library_base mapper.
 */
package com.zalvemex.android.library_bottom_nav_menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.LayoutBottomMenuContainerBinding;
import norterio.LayoutBottomMenuItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for missing ids, and the getDataBinder methods treat 0 as
   * a layout outside this class.
   */
  private static final int LAYOUT_LAYOUTBOTTOMMENUCONTAINER = 1;

  private static final int LAYOUT_LAYOUTBOTTOMMENUITEM = 2;

  /**
   * Holds the two entries put in the static block; capacity 2 matches that count.
   */
  public static final SparseIntArray bottomNavLayoutCodes = new SparseIntArray(2);

  static {
    bottomNavLayoutCodes.put(R.layout.layout_bottom_menu_container, LAYOUT_LAYOUTBOTTOMMENUCONTAINER);
    bottomNavLayoutCodes.put(R.layout.layout_bottom_menu_item, LAYOUT_LAYOUTBOTTOMMENUITEM);
  }

  /**
   * Builds a new list of seven mappers on every call, with capacity 7 matching the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  /**
   * Returns a binding for the container or item layout, null for any other layoutId, and throws
   * when a known layout's view has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = bottomNavLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBOTTOMMENUCONTAINER: {
          // Only the container's own tag passes; the item's tag arriving here throws instead of
          // building the container binding.
          if("layout/layout_bottom_menu_container_0".equals(tag)) {
            return new LayoutBottomMenuContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_menu_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMMENUITEM: {
          if("layout/layout_bottom_menu_item_0".equals(tag)) {
            return new LayoutBottomMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layouts get here, since both cases return or throw.
    return null;
  }

  /**
   * Guards against a null or empty array, then only checks the first view's tag for a known
   * layout; every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bottomNavLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tag string to R.layout id for the two layouts; null or any other tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/layout_bottom_menu_container_0".equals(tag)) {
      return R.layout.layout_bottom_menu_container;
    }
    if ("layout/layout_bottom_menu_item_0".equals(tag)) {
      return R.layout.layout_bottom_menu_item;
    }
    return 0;
  }

  /**
   * Names only local id 0, as "_all"; any other id maps to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
