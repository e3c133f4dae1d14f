/*
 * Resolves the sidebar's inflated layouts to their generated binding classes. A static table maps
 * six resource layout ids to local indices 1 to 6. getDataBinder uses the index to pick a case,
 * checks the view's tag and builds that binding; ids outside the table give null.
 * collectDependencies returns eight dependency mappers, created anew on each call.
 */
package com.norterio.android.features.sidebar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentSlidemenuNorteRioBindingImpl;
import norterio.FragmentSlidemenuProfileBindingImpl;
import norterio.LayoutSlidebarMenuBindingImpl;
import norterio.R;
import norterio.ViewholderSidebarMenuNumberContentBindingImpl;
import norterio.ViewholderSlidebarMenuNumberHeaderBindingImpl;
import norterio.ViewholderSlidemenuProfileItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1 so that the 0 which SparseIntArray returns for an unknown key never
   * matches a case.
   */
  private static final int LAYOUT_FRAGMENTSLIDEMENUMYAIS = 1;

  private static final int LAYOUT_FRAGMENTSLIDEMENUPROFILE = 2;

  private static final int LAYOUT_LAYOUTSLIDEBARMENU = 3;

  private static final int LAYOUT_VIEWHOLDERSIDEBARMENUNUMBERCONTENT = 4;

  private static final int LAYOUT_VIEWHOLDERSLIDEBARMENUNUMBERHEADER = 5;

  private static final int LAYOUT_VIEWHOLDERSLIDEMENUPROFILEITEM = 6;

  // Maps resource layout ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each put pairs a layout id with the constant that its case in getDataBinder switches on. A
    // layout added to only one of the two gives null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slidemenu_my_ais, LAYOUT_FRAGMENTSLIDEMENUMYAIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slidemenu_profile, LAYOUT_FRAGMENTSLIDEMENUPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slidebar_menu, LAYOUT_LAYOUTSLIDEBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sidebar_menu_number_content, LAYOUT_VIEWHOLDERSIDEBARMENUNUMBERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_slidebar_menu_number_header, LAYOUT_VIEWHOLDERSLIDEBARMENUNUMBERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_slidemenu_profile_item, LAYOUT_VIEWHOLDERSLIDEMENUPROFILEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the eight mappers added below, so the list never needs to grow.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: viewholder_slidemenu_profile_item reads back as 6 and needs the tag
    // "layout/viewholder_slidemenu_profile_item_0". An unknown id reads as 0 and falls to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout must carry a tag. A null tag throws RuntimeException here, and a tag
      // that differs from the expected string throws IllegalArgumentException in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSLIDEMENUMYAIS: {
          if("layout/fragment_slidemenu_my_ais_0".equals(tag)) {
            return new FragmentSlidemenuNorteRioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slidemenu_my_ais is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDEMENUPROFILE: {
          if("layout/fragment_slidemenu_profile_0".equals(tag)) {
            return new FragmentSlidemenuProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slidemenu_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLIDEBARMENU: {
          if("layout/layout_slidebar_menu_0".equals(tag)) {
            return new LayoutSlidebarMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slidebar_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSIDEBARMENUNUMBERCONTENT: {
          if("layout/viewholder_sidebar_menu_number_content_0".equals(tag)) {
            return new ViewholderSidebarMenuNumberContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_sidebar_menu_number_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSLIDEBARMENUNUMBERHEADER: {
          if("layout/viewholder_slidebar_menu_number_header_0".equals(tag)) {
            return new ViewholderSlidebarMenuNumberHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_slidebar_menu_number_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSLIDEMENUPROFILEITEM: {
          if("layout/viewholder_slidemenu_profile_item_0".equals(tag)) {
            return new ViewholderSlidemenuProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_slidemenu_profile_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup; otherwise only views[0] supplies the
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a registered layout with a tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Always 0: this mapper resolves no tag string to a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Always null: no binding-resource id is turned into a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
