/*
 * Maps the thirteen layouts listed in layoutIds to their binding classes and lists the dependency
 * mappers. layoutIds is filled once in the static block and read by getDataBinder. That method
 * turns a layout resource id into a local index from 1 to 13, requires the root view's tag to
 * equal that layout's expected string and constructs the matching binding. The array overload,
 * getLayoutId and convertBrIdToString build nothing: when they return, the results are null, 0 and
 * null.
 */
package com.norterio.android.app_settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityAppSettingsBinding;
import norterio.BottomSheetDialogSelectSimBinding;
import norterio.DialogFragmentAisSimNotFoundBinding;
import norterio.DialogFragmentConnectWifiBinding;
import norterio.DialogFragmentConnectWifiTermAndConditionsBinding;
import norterio.DialogFragmentDisableFingerprintWarningBinding;
import norterio.DialogFragmentDisablePasscodeWarningBinding;
import norterio.DialogSwitchingLanguageBinding;
import norterio.FragmentAppSettingsBinding;
import norterio.FragmentEnterYourOldPasscodeBinding;
import norterio.FragmentSetPasscodeBiometricSettingsBinding;
import norterio.FragmentWifiSettingBinding;
import norterio.R;
import norterio.ViewholderSelectSimBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices 1 to 13 follow the order of the put calls below. None is 0, because
   * SparseIntArray.get returns 0 for a key it does not hold and the > 0 test treats that as not
   * owned.
   */
  private static final int LAYOUT_ACTIVITYAPPSETTINGS = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSELECTSIM = 2;

  private static final int LAYOUT_DIALOGFRAGMENTAISSIMNOTFOUND = 3;

  private static final int LAYOUT_DIALOGFRAGMENTCONNECTWIFI = 4;

  private static final int LAYOUT_DIALOGFRAGMENTCONNECTWIFITERMANDCONDITIONS = 5;

  private static final int LAYOUT_DIALOGFRAGMENTDISABLEFINGERPRINTWARNING = 6;

  private static final int LAYOUT_DIALOGFRAGMENTDISABLEPASSCODEWARNING = 7;

  private static final int LAYOUT_DIALOGSWITCHINGLANGUAGE = 8;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 9;

  private static final int LAYOUT_FRAGMENTENTERYOUROLDPASSCODE = 10;

  private static final int LAYOUT_FRAGMENTSETPASSCODEBIOMETRICSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTWIFISETTING = 12;

  private static final int LAYOUT_VIEWHOLDERSELECTSIM = 13;

  // Maps layout resource ids to the local binding indices handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Each entry links a resource id from norterio.R to a local index. A new layout needs a
    // constant, an entry here and a case in the switch, or getDataBinder returns null for it.
    layoutIds.put(R.layout.activity_app_settings, LAYOUT_ACTIVITYAPPSETTINGS);
    layoutIds.put(R.layout.bottom_sheet_dialog_select_sim, LAYOUT_BOTTOMSHEETDIALOGSELECTSIM);
    layoutIds.put(R.layout.dialog_fragment_ais_sim_not_found, LAYOUT_DIALOGFRAGMENTAISSIMNOTFOUND);
    layoutIds.put(R.layout.dialog_fragment_connect_wifi, LAYOUT_DIALOGFRAGMENTCONNECTWIFI);
    layoutIds.put(R.layout.dialog_fragment_connect_wifi_term_and_conditions, LAYOUT_DIALOGFRAGMENTCONNECTWIFITERMANDCONDITIONS);
    layoutIds.put(R.layout.dialog_fragment_disable_fingerprint_warning, LAYOUT_DIALOGFRAGMENTDISABLEFINGERPRINTWARNING);
    layoutIds.put(R.layout.dialog_fragment_disable_passcode_warning, LAYOUT_DIALOGFRAGMENTDISABLEPASSCODEWARNING);
    layoutIds.put(R.layout.dialog_switching_language, LAYOUT_DIALOGSWITCHINGLANGUAGE);
    layoutIds.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    layoutIds.put(R.layout.fragment_enter_your_old_passcode, LAYOUT_FRAGMENTENTERYOUROLDPASSCODE);
    layoutIds.put(R.layout.fragment_set_passcode_biometric_settings, LAYOUT_FRAGMENTSETPASSCODEBIOMETRICSETTINGS);
    layoutIds.put(R.layout.fragment_wifi_setting, LAYOUT_FRAGMENTWIFISETTING);
    layoutIds.put(R.layout.viewholder_select_sim, LAYOUT_VIEWHOLDERSELECTSIM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 is the number of mappers the module depends on in all (those still waiting join
    // here when they come in); each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.feature.notification.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_wifi_setting gives 12 and selects the LAYOUT_FRAGMENTWIFISETTING
    // case. A resource id with no entry gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so an owned layout whose root has no tag throws
      // RuntimeException whichever case it would reach.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact String.equals match on the tag builds the
        // binding, and any other tag throws IllegalArgumentException naming the layout and the
        // received tag.
        case  LAYOUT_ACTIVITYAPPSETTINGS: {
          if("layout/activity_app_settings_0".equals(tag)) {
            // The binding is built from the component and view passed in, and this mapper keeps no
            // reference to it.
            return new ActivityAppSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSELECTSIM: {
          // Example: a root tagged "layout/bottom_sheet_dialog_select_sim_0" gets a
          // BottomSheetDialogSelectSimBinding, while the same layout tagged
          // "layout/bottom_sheet_dialog_select_sim_1" throws.
          if("layout/bottom_sheet_dialog_select_sim_0".equals(tag)) {
            return new BottomSheetDialogSelectSimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAISSIMNOTFOUND: {
          if("layout/dialog_fragment_ais_sim_not_found_0".equals(tag)) {
            return new DialogFragmentAisSimNotFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ais_sim_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONNECTWIFI: {
          if("layout/dialog_fragment_connect_wifi_0".equals(tag)) {
            return new DialogFragmentConnectWifiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_connect_wifi is invalid. Received: " + tag);
        }
        // This tag differs from the LAYOUT_DIALOGFRAGMENTCONNECTWIFI one only after its shared
        // prefix, and equals is exact. A view tagged for one of the two layouts therefore throws
        // if it is passed under the other's id.
        case  LAYOUT_DIALOGFRAGMENTCONNECTWIFITERMANDCONDITIONS: {
          if("layout/dialog_fragment_connect_wifi_term_and_conditions_0".equals(tag)) {
            return new DialogFragmentConnectWifiTermAndConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_connect_wifi_term_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDISABLEFINGERPRINTWARNING: {
          if("layout/dialog_fragment_disable_fingerprint_warning_0".equals(tag)) {
            return new DialogFragmentDisableFingerprintWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_disable_fingerprint_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDISABLEPASSCODEWARNING: {
          if("layout/dialog_fragment_disable_passcode_warning_0".equals(tag)) {
            return new DialogFragmentDisablePasscodeWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_disable_passcode_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHINGLANGUAGE: {
          if("layout/dialog_switching_language_0".equals(tag)) {
            return new DialogSwitchingLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switching_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERYOUROLDPASSCODE: {
          if("layout/fragment_enter_your_old_passcode_0".equals(tag)) {
            return new FragmentEnterYourOldPasscodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_your_old_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSCODEBIOMETRICSETTINGS: {
          if("layout/fragment_set_passcode_biometric_settings_0".equals(tag)) {
            return new FragmentSetPasscodeBiometricSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_passcode_biometric_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISETTING: {
          if("layout/fragment_wifi_setting_0".equals(tag)) {
            return new FragmentWifiSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSELECTSIM: {
          // An index with no case, such as one added to layoutIds without a matching case here,
          // skips the switch and returns null.
          if("layout/viewholder_select_sim_0".equals(tag)) {
            return new ViewholderSelectSimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_select_sim is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return first, so views[0] is only read when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For an owned layout only the first view's tag is checked, and only for null; its value is
    // not compared.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No path builds a binding from an array; every call that does not throw returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for every tag, null included, so the tag strings matched in getDataBinder do not
    // resolve back to layout ids here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, 0 included.
    return null;
  }
}
