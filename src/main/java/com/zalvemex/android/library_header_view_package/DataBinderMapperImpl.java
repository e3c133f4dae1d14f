package com.zalvemex.android.library_header_view_package;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.LayoutPackageHeaderLastSignedInBinding;
import norterio.LayoutPackageHeaderNotSignedInBinding;
import norterio.LayoutPackageHeaderRoamingNoActiveRecommendBinding;
import norterio.LayoutPackageHeaderSignedInBinding;

/** The packages header library's data binding mapper, as the data binding build step generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTPACKAGEHEADERLASTSIGNEDIN = 1;
  private static final int LAYOUT_LAYOUTPACKAGEHEADERNOTSIGNEDIN = 2;
  private static final int LAYOUT_LAYOUTPACKAGEHEADERROAMINGNOACTIVERECOMMEND = 3;
  private static final int LAYOUT_LAYOUTPACKAGEHEADERSIGNEDIN = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_header_last_signed_in, LAYOUT_LAYOUTPACKAGEHEADERLASTSIGNEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_header_not_signed_in, LAYOUT_LAYOUTPACKAGEHEADERNOTSIGNEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_header_roaming_no_active_recommend, LAYOUT_LAYOUTPACKAGEHEADERROAMINGNOACTIVERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_header_signed_in, LAYOUT_LAYOUTPACKAGEHEADERSIGNEDIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTPACKAGEHEADERLASTSIGNEDIN: {
          if ("layout/layout_package_header_last_signed_in_0".equals(tag)) {
            return new LayoutPackageHeaderLastSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_header_last_signed_in is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPACKAGEHEADERNOTSIGNEDIN: {
          if ("layout/layout_package_header_not_signed_in_0".equals(tag)) {
            return new LayoutPackageHeaderNotSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_header_not_signed_in is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPACKAGEHEADERROAMINGNOACTIVERECOMMEND: {
          if ("layout/layout_package_header_roaming_no_active_recommend_0".equals(tag)) {
            return new LayoutPackageHeaderRoamingNoActiveRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_header_roaming_no_active_recommend is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPACKAGEHEADERSIGNEDIN: {
          if ("layout/layout_package_header_signed_in_0".equals(tag)) {
            return new LayoutPackageHeaderSignedInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_header_signed_in is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/layout_package_header_last_signed_in_0".equals(tag)) {
      return R.layout.layout_package_header_last_signed_in;
    }
    if ("layout/layout_package_header_not_signed_in_0".equals(tag)) {
      return R.layout.layout_package_header_not_signed_in;
    }
    if ("layout/layout_package_header_roaming_no_active_recommend_0".equals(tag)) {
      return R.layout.layout_package_header_roaming_no_active_recommend;
    }
    if ("layout/layout_package_header_signed_in_0".equals(tag)) {
      return R.layout.layout_package_header_signed_in;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    return result;
  }
}
