/*
 * Turns a layout id and an inflated root view into the binding object for one of the fourteen
 * layouts of this module. The static layoutIds table gives each layout id an index from 1 to 14.
 * getDataBinder switches on that index, demands that the root view's tag equal the exact string
 * for that layout and then constructs the binding. Ids outside the table return null.
 * collectDependencies lists nine further mappers, among them the passcode and terms_and_conditions
 * modules, which cover the layouts this module uses from elsewhere.
 */
package com.norterio.android.features.register_my_ais;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentAddMoreNumberBinding;
import norterio.FragmentAddNumberOnBoardingBinding;
import norterio.FragmentAisNumberBinding;
import norterio.FragmentNorteRioTermsBinding;
import norterio.FragmentRegisterNorteRioBinding;
import norterio.FragmentRegisterNorteRioSuccessBinding;
import norterio.FragmentRegisterSelectOtpMethodBinding;
import norterio.Layout12CallMobileCategoryBinding;
import norterio.LayoutAllMobileCategoryBinding;
import norterio.LayoutFiberMobileCategoryBinding;
import norterio.LayoutPostpaidMobileCategoryBinding;
import norterio.LayoutVerifyNumberHeaderBinding;
import norterio.R;
import norterio.ViewholderChildNumberBinding;
import norterio.ViewholderHeaderChildNumberBinding;

/**
 * Holds no instance state; the only shared data is the static layoutIds table, filled once when
 * the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binding index (1-based).
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // The values start at 1 since SparseIntArray.get returns 0 for an absent key, which
    // getDataBinder takes to mean the layout is not one of these. Every value must match a case
    // label, so adding or renumbering a layout means changing this block and the switch together.
    layoutIds.put(R.layout.fragment_add_more_number, 1);
    layoutIds.put(R.layout.fragment_add_number_on_boarding, 2);
    layoutIds.put(R.layout.fragment_ais_number, 3);
    layoutIds.put(R.layout.fragment_my_ais_terms, 4);
    layoutIds.put(R.layout.fragment_register_my_ais, 5);
    layoutIds.put(R.layout.fragment_register_my_ais_success, 6);
    layoutIds.put(R.layout.fragment_register_select_otp_method, 7);
    layoutIds.put(R.layout.layout_12call_mobile_category, 8);
    layoutIds.put(R.layout.layout_all_mobile_category, 9);
    layoutIds.put(R.layout.layout_fiber_mobile_category, 10);
    layoutIds.put(R.layout.layout_postpaid_mobile_category, 11);
    layoutIds.put(R.layout.layout_verify_number_header, 12);
    layoutIds.put(R.layout.viewholder_child_number, 13);
    layoutIds.put(R.layout.viewholder_header_child_number, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added to a list created per call and sized to hold exactly that many: the
    // base adapters mapper first, followed by library, core, passcode, terms and resource modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the layout_verify_number_header id yields 12, so case 12 runs, checks that layout's
    // tag and builds LayoutVerifyNumberHeaderBinding; a layout id from another module yields 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of one of these layouts that has no tag throws RuntimeException; views of
      // other layouts are never checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Exact match against the literal: a tag naming another layout, or one that is not a
          // String, ends in IllegalArgumentException showing the received value, never in null.
          if ("layout/fragment_add_more_number_0".equals(tag)) {
            return new FragmentAddMoreNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_more_number is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_add_number_on_boarding_0".equals(tag)) {
            return new FragmentAddNumberOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_number_on_boarding is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_ais_number_0".equals(tag)) {
            return new FragmentAisNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ais_number is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_my_ais_terms_0".equals(tag)) {
            return new FragmentNorteRioTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ais_terms is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_register_my_ais_0".equals(tag)) {
            return new FragmentRegisterNorteRioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_my_ais is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_register_my_ais_success_0".equals(tag)) {
            return new FragmentRegisterNorteRioSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_my_ais_success is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_register_select_otp_method_0".equals(tag)) {
            return new FragmentRegisterSelectOtpMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_select_otp_method is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/layout_12call_mobile_category_0".equals(tag)) {
            return new Layout12CallMobileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_12call_mobile_category is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/layout_all_mobile_category_0".equals(tag)) {
            return new LayoutAllMobileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_mobile_category is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/layout_fiber_mobile_category_0".equals(tag)) {
            return new LayoutFiberMobileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fiber_mobile_category is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/layout_postpaid_mobile_category_0".equals(tag)) {
            return new LayoutPostpaidMobileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_postpaid_mobile_category is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/layout_verify_number_header_0".equals(tag)) {
            return new LayoutVerifyNumberHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_number_header is invalid. Received: " + tag);
        }
        // The two view-holder layouts, 13 and 14, are bound one root view at a time like the rest,
        // under the same tag rule.
        case 13: {
          if ("layout/viewholder_child_number_0".equals(tag)) {
            return new ViewholderChildNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_child_number is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/viewholder_header_child_number_0".equals(tag)) {
            return new ViewholderHeaderChildNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_header_child_number is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, since every index from 1 to 14 has a case that
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before the table is consulted, which keeps views[0] from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for this module's ids; even with a tag
      // present the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for any tag, so this mapper reports no layout id for a tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id.
    return null;
  }
}
