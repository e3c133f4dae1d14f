/*
 * Maps six header layouts, three of them with a _2 variant, to their binding classes for data
 * binding. The static block fills headerLayoutCodes from resource id to local code; getDataBinder
 * switches on that code, checks the root view's tag and constructs the binding, while getLayoutId
 * maps a tag string back to its R.layout id. collectDependencies lists eight further mappers,
 * including the library_base mapper, for layouts outside this set.
 */
package com.zalvemex.android.library_header_view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.LayoutHeaderLastSignedIn2Binding;
import norterio.LayoutHeaderLastSignedInBinding;
import norterio.LayoutHeaderNotSignedIn2Binding;
import norterio.LayoutHeaderNotSignedInBinding;
import norterio.LayoutHeaderSignedIn2Binding;
import norterio.LayoutHeaderSignedInBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 6 with no gaps and none is 0, because SparseIntArray.get returns 0 for an
   * id never put and getDataBinder treats that as a layout not handled here.
   */
  private static final int LAYOUT_LAYOUTHEADERLASTSIGNEDIN = 1;

  private static final int LAYOUT_LAYOUTHEADERLASTSIGNEDIN_2 = 2;

  private static final int LAYOUT_LAYOUTHEADERNOTSIGNEDIN = 3;

  private static final int LAYOUT_LAYOUTHEADERNOTSIGNEDIN_2 = 4;

  private static final int LAYOUT_LAYOUTHEADERSIGNEDIN = 5;

  private static final int LAYOUT_LAYOUTHEADERSIGNEDIN_2 = 6;

  /**
   * Capacity 6 equals the six puts below; each layout and its _2 variant are separate resources
   * with separate codes.
   */
  public static final SparseIntArray headerLayoutCodes = new SparseIntArray(6);

  static {
    // Each key must be a distinct R.layout id, since a repeated put would replace the earlier code
    // and leave one layout unreachable.
    headerLayoutCodes.put(R.layout.layout_header_last_signed_in, LAYOUT_LAYOUTHEADERLASTSIGNEDIN);
    headerLayoutCodes.put(R.layout.layout_header_last_signed_in_2, LAYOUT_LAYOUTHEADERLASTSIGNEDIN_2);
    headerLayoutCodes.put(R.layout.layout_header_not_signed_in, LAYOUT_LAYOUTHEADERNOTSIGNEDIN);
    headerLayoutCodes.put(R.layout.layout_header_not_signed_in_2, LAYOUT_LAYOUTHEADERNOTSIGNEDIN_2);
    headerLayoutCodes.put(R.layout.layout_header_signed_in, LAYOUT_LAYOUTHEADERSIGNEDIN);
    headerLayoutCodes.put(R.layout.layout_header_signed_in_2, LAYOUT_LAYOUTHEADERSIGNEDIN_2);
  }

  /**
   * Creates eight mapper instances in a new list on each call; the list is sized to 8 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds one of six header bindings. An unknown layoutId gives null; a known one with a null tag
   * throws RuntimeException, and with a non-matching tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_header_not_signed_in_2 gives 4, so the
    // LAYOUT_LAYOUTHEADERNOTSIGNEDIN_2 case runs and needs that variant's own tag.
    int localizedLayoutId = headerLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTHEADERLASTSIGNEDIN: {
          if("layout/layout_header_last_signed_in_0".equals(tag)) {
            return new LayoutHeaderLastSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_last_signed_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERLASTSIGNEDIN_2: {
          // The variant's tag differs from the plain layout's, so a view inflated from
          // layout_header_last_signed_in cannot be bound as its _2 variant; it throws here
          // instead.
          if("layout/layout_header_last_signed_in_2_0".equals(tag)) {
            return new LayoutHeaderLastSignedIn2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_last_signed_in_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERNOTSIGNEDIN: {
          if("layout/layout_header_not_signed_in_0".equals(tag)) {
            return new LayoutHeaderNotSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_not_signed_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERNOTSIGNEDIN_2: {
          if("layout/layout_header_not_signed_in_2_0".equals(tag)) {
            return new LayoutHeaderNotSignedIn2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_not_signed_in_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERSIGNEDIN: {
          if("layout/layout_header_signed_in_0".equals(tag)) {
            return new LayoutHeaderSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_signed_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERSIGNEDIN_2: {
          if("layout/layout_header_signed_in_2_0".equals(tag)) {
            return new LayoutHeaderSignedIn2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_signed_in_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from headerLayoutCodes, since all six cases return or
    // throw.
    return null;
  }

  /**
   * Returns null for a null or empty array and, after checking that the first view of a known
   * layout has a tag, returns null as well; only the tag check can throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = headerLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Same six tag strings as getDataBinder, checked in turn; since equals needs an exact match, a
   * plain tag never matches its _2 variant. Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/layout_header_last_signed_in_0".equals(tag)) {
      return R.layout.layout_header_last_signed_in;
    }
    if ("layout/layout_header_last_signed_in_2_0".equals(tag)) {
      return R.layout.layout_header_last_signed_in_2;
    }
    if ("layout/layout_header_not_signed_in_0".equals(tag)) {
      return R.layout.layout_header_not_signed_in;
    }
    if ("layout/layout_header_not_signed_in_2_0".equals(tag)) {
      return R.layout.layout_header_not_signed_in_2;
    }
    if ("layout/layout_header_signed_in_0".equals(tag)) {
      return R.layout.layout_header_signed_in;
    }
    if ("layout/layout_header_signed_in_2_0".equals(tag)) {
      return R.layout.layout_header_signed_in_2;
    }
    return 0;
  }

  /**
   * Only local id 0 gets a name, "_all"; all others give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
