/*
 * Maps the sixteen data-bound layouts of this module to their generated binding classes, and lists
 * the twelve other mappers that are asked about layouts outside this module. The layout ids come
 * from fields of BrEkyc, and a static table turns each one into a local constant from 1 to 16.
 * getDataBinder switches on that constant and checks that the root view's tag is the exact string
 * for that layout before it builds the binding. An id absent from the table gives null. A present
 * id with a null tag throws RuntimeException, and one with any other tag throws
 * IllegalArgumentException.
 */
package com.norterio.android.features.ekyc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.BrEkyc;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogFragmentAlertErrorBinding;
import norterio.DialogFragmentEkycErrorBinding;
import norterio.DialogFragmentSerialErrorBinding;
import norterio.FragmentActivateSimBinding;
import norterio.FragmentCheckNumberBinding;
import norterio.FragmentCompleteBinding;
import norterio.FragmentDorepiBinding;
import norterio.FragmentErrorResultIotBinding;
import norterio.FragmentManaulCodeBinding;
import norterio.FragmentPortalBinding;
import norterio.FragmentRegisterSimBinding;
import norterio.FragmentRepiBinding;
import norterio.FragmentRequestAcBinding;
import norterio.FragmentScanCodeBinding;
import norterio.FragmentScanMenuPagerBinding;
import norterio.FragmentSelectLanguageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The sixteen constants run from 1 to 16 without gaps. None may be 0, because layoutIds.get
   * returns 0 for an id it does not hold, and the getDataBinder methods treat 0 as "not this
   * module's layout".
   */
  private static final int LAYOUT_DIALOGFRAGMENTALERTERROR = 1;

  private static final int LAYOUT_DIALOGFRAGMENTEKYCERROR = 2;

  private static final int LAYOUT_DIALOGFRAGMENTSERIALERROR = 3;

  private static final int LAYOUT_FRAGMENTACTIVATESIM = 4;

  private static final int LAYOUT_FRAGMENTCHECKNUMBER = 5;

  private static final int LAYOUT_FRAGMENTCOMPLETE = 6;

  private static final int LAYOUT_FRAGMENTDOREPI = 7;

  private static final int LAYOUT_FRAGMENTERRORRESULTIOT = 8;

  private static final int LAYOUT_FRAGMENTMANAULCODE = 9;

  private static final int LAYOUT_FRAGMENTPORTAL = 10;

  private static final int LAYOUT_FRAGMENTREGISTERSIM = 11;

  private static final int LAYOUT_FRAGMENTREPI = 12;

  private static final int LAYOUT_FRAGMENTREQUESTAC = 13;

  private static final int LAYOUT_FRAGMENTSCANCODE = 14;

  private static final int LAYOUT_FRAGMENTSCANMENUPAGER = 15;

  private static final int LAYOUT_FRAGMENTSELECTLANGUAGE = 16;

  /**
   * The capacity of 16 matches the sixteen puts below, so filling the table needs no resize.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Keys here are read from BrEkyc fields rather than R.layout. The lookups below only work if a
    // caller passes the same int values as its layoutId.
    layoutIds.put(BrEkyc.dialog_fragment_alert_error, LAYOUT_DIALOGFRAGMENTALERTERROR);
    layoutIds.put(BrEkyc.dialog_fragment_ekyc_error, LAYOUT_DIALOGFRAGMENTEKYCERROR);
    layoutIds.put(BrEkyc.dialog_fragment_serial_error, LAYOUT_DIALOGFRAGMENTSERIALERROR);
    layoutIds.put(BrEkyc.fragment_activate_sim, LAYOUT_FRAGMENTACTIVATESIM);
    layoutIds.put(BrEkyc.fragment_check_number, LAYOUT_FRAGMENTCHECKNUMBER);
    layoutIds.put(BrEkyc.fragment_complete, LAYOUT_FRAGMENTCOMPLETE);
    layoutIds.put(BrEkyc.fragment_dorepi, LAYOUT_FRAGMENTDOREPI);
    layoutIds.put(BrEkyc.fragment_error_result_iot, LAYOUT_FRAGMENTERRORRESULTIOT);
    // The layout name is used as it stands, in this key, in the constant and in the tag string
    // below. Renaming one without the others would break the match.
    layoutIds.put(BrEkyc.fragment_manaul_code, LAYOUT_FRAGMENTMANAULCODE);
    layoutIds.put(BrEkyc.fragment_portal, LAYOUT_FRAGMENTPORTAL);
    layoutIds.put(BrEkyc.fragment_register_sim, LAYOUT_FRAGMENTREGISTERSIM);
    layoutIds.put(BrEkyc.fragment_repi, LAYOUT_FRAGMENTREPI);
    layoutIds.put(BrEkyc.fragment_request_ac, LAYOUT_FRAGMENTREQUESTAC);
    layoutIds.put(BrEkyc.fragment_scan_code, LAYOUT_FRAGMENTSCANCODE);
    layoutIds.put(BrEkyc.fragment_scan_menu_pager, LAYOUT_FRAGMENTSCANMENUPAGER);
    layoutIds.put(BrEkyc.fragment_select_language, LAYOUT_FRAGMENTSELECTLANGUAGE);
  }

  /**
   * Each call returns a new list of twelve new mapper instances, and the capacity of 12 equals the
   * number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(12);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    mappers.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    mappers.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.gamification.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    mappers.add(new com.norterio.resource_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    mappers.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id absent from the table makes get return 0, so the block below is skipped and the
    // method ends with null, leaving the layout to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must not be null once the id is mapped, because its tag is read before anything
      // else.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so control never passes from one case into the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTALERTERROR: {
          // Comparison is String.equals on the literal, so only a tag equal to this exact text
          // builds the binding. A tag of another type, or with a different suffix, throws below.
          if ("layout/dialog_fragment_alert_error_0".equals(tag)) {
            return new DialogFragmentAlertErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_alert_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTEKYCERROR: {
          if ("layout/dialog_fragment_ekyc_error_0".equals(tag)) {
            return new DialogFragmentEkycErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ekyc_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSERIALERROR: {
          if ("layout/dialog_fragment_serial_error_0".equals(tag)) {
            return new DialogFragmentSerialErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_serial_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATESIM: {
          if ("layout/fragment_activate_sim_0".equals(tag)) {
            return new FragmentActivateSimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKNUMBER: {
          if ("layout/fragment_check_number_0".equals(tag)) {
            return new FragmentCheckNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETE: {
          if ("layout/fragment_complete_0".equals(tag)) {
            return new FragmentCompleteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOREPI: {
          if ("layout/fragment_dorepi_0".equals(tag)) {
            return new FragmentDorepiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dorepi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORRESULTIOT: {
          if ("layout/fragment_error_result_iot_0".equals(tag)) {
            return new FragmentErrorResultIotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_result_iot is invalid. Received: " + tag);
        }
        // Worked case: the BrEkyc.fragment_manaul_code key maps to 9, so the switch lands here.
        // The tag "layout/fragment_manaul_code_0" returns a FragmentManaulCodeBinding, and any
        // other tag throws IllegalArgumentException naming what was received.
        case  LAYOUT_FRAGMENTMANAULCODE: {
          if ("layout/fragment_manaul_code_0".equals(tag)) {
            return new FragmentManaulCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manaul_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTAL: {
          if ("layout/fragment_portal_0".equals(tag)) {
            return new FragmentPortalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSIM: {
          if ("layout/fragment_register_sim_0".equals(tag)) {
            return new FragmentRegisterSimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPI: {
          if ("layout/fragment_repi_0".equals(tag)) {
            return new FragmentRepiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTAC: {
          if ("layout/fragment_request_ac_0".equals(tag)) {
            return new FragmentRequestAcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCODE: {
          if ("layout/fragment_scan_code_0".equals(tag)) {
            return new FragmentScanCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANMENUPAGER: {
          if ("layout/fragment_scan_menu_pager_0".equals(tag)) {
            return new FragmentScanMenuPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_menu_pager is invalid. Received: " + tag);
        }
        // This is the last constant, 16. A new layout needs a new constant, a put in the static
        // block, and a case here, or lookups for it return null or go unhandled.
        case  LAYOUT_FRAGMENTSELECTLANGUAGE: {
          if ("layout/fragment_select_language_0".equals(tag)) {
            return new FragmentSelectLanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_language is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the table, since every mapped constant has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to reject a null tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a mapped layout with a tagged first view comes out as null, because no case builds a
    // binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for any tag, so no layout id is resolved from a tag string here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id.
    return null;
  }
}
