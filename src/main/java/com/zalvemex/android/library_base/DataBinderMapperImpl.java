/*
 * Maps eleven layout resources to their binding classes, so data binding can build the right
 * binding object for an inflated view. The static block fills baseLayoutCodes once, turning each
 * layout resource id into a small local code, and getDataBinder switches on that code and then
 * checks the root view's tag before constructing a binding. getLayoutId does the reverse lookup,
 * from a tag string back to the resource id. collectDependencies lists further mappers that are
 * consulted for layouts this class does not handle. Every method answers null or 0 for unknown
 * input rather than throwing, except when a known layout arrives with a missing or mismatched tag.
 */
package com.zalvemex.android.library_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogFragmentAlertBinding;
import norterio.DialogFragmentIconAlertBinding;
import norterio.DialogFragmentUpdateVersionBinding;
import norterio.DialogFragmentLoaderBinding;
import norterio.DialogFragmentYesNoBinding;
import norterio.DialogFragmentMainternanceBinding;
import norterio.DialogFragmentCommonErrorBinding;
import norterio.R;
import norterio.LayoutToolbarBinding;
import norterio.FragmentOtpVerificationBinding;
import norterio.DialogFragmentPasswordFormatBinding;
import norterio.FragmentSelectOtpMethodBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, never 0. SparseIntArray.get returns 0 for an absent key, so 0 is
   * reserved to mean "not one of this class's layouts". Each value must be distinct and have a
   * matching case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGFRAGMENTALERT = 1;

  private static final int LAYOUT_DIALOGFRAGMENTCOMMONERROR = 2;

  private static final int LAYOUT_DIALOGFRAGMENTICONALERT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTLOADER = 4;

  private static final int LAYOUT_DIALOGFRAGMENTMAINTERNANCE = 5;

  private static final int LAYOUT_DIALOGFRAGMENTPASSWORDFORMAT = 6;

  private static final int LAYOUT_DIALOGFRAGMENTUPDATEVERSION = 7;

  private static final int LAYOUT_DIALOGFRAGMENTYESNO = 8;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 9;

  private static final int LAYOUT_FRAGMENTSELECTOTPMETHOD = 10;

  private static final int LAYOUT_LAYOUTTOOLBAR = 11;

  /**
   * The initial capacity of 11 equals the number of entries put in the static block below. Adding
   * a layout needs a new constant, a put here and a case in getDataBinder.
   */
  public static final SparseIntArray baseLayoutCodes = new SparseIntArray(11);

  static {
    // Keys are R.layout resource ids and values are the local codes. SparseIntArray.put replaces
    // an existing key, so putting one resource id twice would keep only the later code.
    baseLayoutCodes.put(R.layout.dialog_fragment_alert, LAYOUT_DIALOGFRAGMENTALERT);
    baseLayoutCodes.put(R.layout.dialog_fragment_common_error, LAYOUT_DIALOGFRAGMENTCOMMONERROR);
    baseLayoutCodes.put(R.layout.dialog_fragment_icon_alert, LAYOUT_DIALOGFRAGMENTICONALERT);
    baseLayoutCodes.put(R.layout.dialog_fragment_loader, LAYOUT_DIALOGFRAGMENTLOADER);
    baseLayoutCodes.put(R.layout.dialog_fragment_mainternance, LAYOUT_DIALOGFRAGMENTMAINTERNANCE);
    baseLayoutCodes.put(R.layout.dialog_fragment_password_format, LAYOUT_DIALOGFRAGMENTPASSWORDFORMAT);
    baseLayoutCodes.put(R.layout.dialog_fragment_update_version, LAYOUT_DIALOGFRAGMENTUPDATEVERSION);
    baseLayoutCodes.put(R.layout.dialog_fragment_yes_no, LAYOUT_DIALOGFRAGMENTYESNO);
    baseLayoutCodes.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    baseLayoutCodes.put(R.layout.fragment_select_otp_method, LAYOUT_FRAGMENTSELECTOTPMETHOD);
    baseLayoutCodes.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Returns a new list on each call holding six mapper instances, created in a fixed order. The
   * initial capacity of 6 matches the six adds, so the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local code for layoutId and builds the binding for that layout from its root
   * view. It returns null only when layoutId is not one of the eleven resources put in the static
   * block; a known layout either yields a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId R.layout.dialog_fragment_loader gives 4, which reaches the
    // LAYOUT_DIALOGFRAGMENTLOADER case; a resource id never put gives 0.
    int localizedLayoutId = baseLayoutCodes.get(layoutId);
    // Skipping 0 here sends unknown layouts straight to the final return null without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before the switch, whichever layout
      // it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTALERT: {
          // The tag must equal this exact string. A tag belonging to a different layout, or any
          // other object, falls through to the IllegalArgumentException, so a view is never bound
          // with the wrong binding class.
          if("layout/dialog_fragment_alert_0".equals(tag)) {
            return new DialogFragmentAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCOMMONERROR: {
          if("layout/dialog_fragment_common_error_0".equals(tag)) {
            return new DialogFragmentCommonErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_common_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTICONALERT: {
          if("layout/dialog_fragment_icon_alert_0".equals(tag)) {
            return new DialogFragmentIconAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_icon_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLOADER: {
          if("layout/dialog_fragment_loader_0".equals(tag)) {
            return new DialogFragmentLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMAINTERNANCE: {
          if("layout/dialog_fragment_mainternance_0".equals(tag)) {
            return new DialogFragmentMainternanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_mainternance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPASSWORDFORMAT: {
          if("layout/dialog_fragment_password_format_0".equals(tag)) {
            return new DialogFragmentPasswordFormatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_password_format is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTUPDATEVERSION: {
          if("layout/dialog_fragment_update_version_0".equals(tag)) {
            return new DialogFragmentUpdateVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTYESNO: {
          if("layout/dialog_fragment_yes_no_0".equals(tag)) {
            return new DialogFragmentYesNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVERIFICATION: {
          if("layout/fragment_otp_verification_0".equals(tag)) {
            return new FragmentOtpVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTOTPMETHOD: {
          if("layout/fragment_select_otp_method_0".equals(tag)) {
            return new FragmentSelectOtpMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_otp_method is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code lookup gave 0, because every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Handles the form that takes several root views. It reads only the first view's tag, and in
   * every case that does not throw it returns null, since no layout here is bound from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = baseLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a null tag on the first view throws just as in the single-view method;
      // a non-null tag leads to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag string into its R.layout id. It uses
   * the same eleven tag strings, so a tag that getDataBinder accepts maps back here to the same
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before any equals call.
    if (tag == null) {
      return 0;
    }
    if ("layout/dialog_fragment_alert_0".equals(tag)) {
      return R.layout.dialog_fragment_alert;
    }
    if ("layout/dialog_fragment_common_error_0".equals(tag)) {
      return R.layout.dialog_fragment_common_error;
    }
    if ("layout/dialog_fragment_icon_alert_0".equals(tag)) {
      return R.layout.dialog_fragment_icon_alert;
    }
    if ("layout/dialog_fragment_loader_0".equals(tag)) {
      return R.layout.dialog_fragment_loader;
    }
    if ("layout/dialog_fragment_mainternance_0".equals(tag)) {
      return R.layout.dialog_fragment_mainternance;
    }
    if ("layout/dialog_fragment_password_format_0".equals(tag)) {
      return R.layout.dialog_fragment_password_format;
    }
    if ("layout/dialog_fragment_update_version_0".equals(tag)) {
      return R.layout.dialog_fragment_update_version;
    }
    if ("layout/dialog_fragment_yes_no_0".equals(tag)) {
      return R.layout.dialog_fragment_yes_no;
    }
    if ("layout/fragment_otp_verification_0".equals(tag)) {
      return R.layout.fragment_otp_verification;
    }
    if ("layout/fragment_select_otp_method_0".equals(tag)) {
      return R.layout.fragment_select_otp_method;
    }
    if ("layout/layout_toolbar_0".equals(tag)) {
      return R.layout.layout_toolbar;
    }
    // 0 means no layout of this class has that tag, matching the 0 that baseLayoutCodes gives for
    // an unknown resource id.
    return 0;
  }

  /**
   * Only local id 0 has a name here, "_all"; every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
