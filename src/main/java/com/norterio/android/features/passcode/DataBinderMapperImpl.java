/*
 * Maps Android layout resource ids to data-binding objects for eleven passcode-related layouts,
 * and lists the other mappers this module relies on. A layout id is first turned into a local
 * number from 1 to 11 through the static table. The single-view getDataBinder then checks that the
 * root view's tag is the exact expected string before it builds the matching binding class. Ids
 * that are not in the table yield null, and a null or mismatched tag raises an exception. The
 * multi-view overload and the two reverse lookups never produce a result.
 */
package com.norterio.android.features.passcode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogFragmentHowToSetUpBiometricBinding;
import norterio.FragmentConfirmPasscodeBinding;
import norterio.FragmentEnterPasscodeWithUserInfoBinding;
import norterio.FragmentEnterPasscodeWithoutUserInfoBinding;
import norterio.FragmentForgotPasscodeSuccessBinding;
import norterio.FragmentSetPasscodeBinding;
import norterio.LayoutEnterPasscodeBinding;
import norterio.LayoutEnterPasscodeHeaderBinding;
import norterio.LayoutPassCodeDotsBinding;
import norterio.LayoutPasscodeNumpadBinding;
import norterio.LayoutUserProfileBinding;
import norterio.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds resource layout id to local number pairs; the initial capacity of 11 equals the number
   * of entries put below, and the array grows if more are added.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and callers
    // treat 0 as "not ours". Each number put here must have a case with the same value in
    // getDataBinder, or that layout silently returns null.
    layoutIds.put(R.layout.dialog_fragment_how_to_set_up_biometric, 1);
    layoutIds.put(R.layout.fragment_confirm_passcode, 2);
    layoutIds.put(R.layout.fragment_enter_passcode_with_user_info, 3);
    layoutIds.put(R.layout.fragment_enter_passcode_without_user_info, 4);
    layoutIds.put(R.layout.fragment_forgot_passcode_success, 5);
    layoutIds.put(R.layout.fragment_set_passcode, 6);
    layoutIds.put(R.layout.layout_enter_passcode, 7);
    layoutIds.put(R.layout.layout_enter_passcode_header, 8);
    layoutIds.put(R.layout.layout_pass_code_dots, 9);
    layoutIds.put(R.layout.layout_passcode_numpad, 10);
    layoutIds.put(R.layout.layout_user_profile, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven add calls below. A new list holding new mapper instances
    // is built on every call.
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
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id that was never put, get returns 0, which skips the whole block and falls through
    // to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view carries no tag fails
      // with a RuntimeException, not with the per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: R.layout.fragment_confirm_passcode maps to 2, and a root tagged
        // "layout/fragment_confirm_passcode_0" yields a FragmentConfirmPasscodeBinding; a tag
        // ending "_1", or any non-String tag, falls to the throw.
        case  1:
          // The constant is the receiver of equals, so a tag of any type is compared without a
          // cast; only an identical String matches.
          if("layout/dialog_fragment_how_to_set_up_biometric_0".equals(tag)) {
            return new DialogFragmentHowToSetUpBiometricBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_how_to_set_up_biometric is invalid. Received: " + tag);
        case  2:
          if("layout/fragment_confirm_passcode_0".equals(tag)) {
            return new FragmentConfirmPasscodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_passcode is invalid. Received: " + tag);
        case  3:
          if("layout/fragment_enter_passcode_with_user_info_0".equals(tag)) {
            return new FragmentEnterPasscodeWithUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_passcode_with_user_info is invalid. Received: " + tag);
        case  4:
          if("layout/fragment_enter_passcode_without_user_info_0".equals(tag)) {
            return new FragmentEnterPasscodeWithoutUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_passcode_without_user_info is invalid. Received: " + tag);
        case  5:
          if("layout/fragment_forgot_passcode_success_0".equals(tag)) {
            return new FragmentForgotPasscodeSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_passcode_success is invalid. Received: " + tag);
        case  6:
          if("layout/fragment_set_passcode_0".equals(tag)) {
            return new FragmentSetPasscodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_passcode is invalid. Received: " + tag);
        case  7:
          if("layout/layout_enter_passcode_0".equals(tag)) {
            return new LayoutEnterPasscodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_enter_passcode is invalid. Received: " + tag);
        case  8:
          if("layout/layout_enter_passcode_header_0".equals(tag)) {
            return new LayoutEnterPasscodeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_enter_passcode_header is invalid. Received: " + tag);
        case  9:
          if("layout/layout_pass_code_dots_0".equals(tag)) {
            return new LayoutPassCodeDotsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pass_code_dots is invalid. Received: " + tag);
        case  10:
          if("layout/layout_passcode_numpad_0".equals(tag)) {
            return new LayoutPasscodeNumpadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_passcode_numpad is invalid. Received: " + tag);
        case  11:
          if("layout/layout_user_profile_0".equals(tag)) {
            return new LayoutUserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_profile is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids absent from layoutIds, because every case either returns or
    // throws.
    return null;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays are rejected first so that views[0] below cannot fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a null tag throws, but a non-null
      // tag still ends in null, because no layout here has a binding built from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag string is resolved to a layout id by this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every local id; this mapper supplies no names for binding ids.
    return null;
  }
}
