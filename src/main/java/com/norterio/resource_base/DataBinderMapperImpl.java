/*
 * Turns inflated views into typed data-binding objects for eighteen layouts of this module and
 * resolves binding tags back to layout resource ids. getDataBinder maps a layout resource id to a
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, and builds the binding
 * only if the view's tag equals the one string expected for that layout. getLayoutId goes the
 * other way through the map in InnerLayoutIdLookup. Layout ids and tags not listed here give null
 * or 0. Each of the eighteen tag strings appears both in the switch and in that map, so the two
 * directions stay consistent.
 */
package com.norterio.resource_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.R;
import norterio.LayoutGenericErrorCardBinding;
import norterio.LayoutBottomSheetDropdownBinding;
import norterio.LayoutCvvTextFieldBinding;
import norterio.LayoutEnableTextFieldBinding;
import norterio.LayoutGenericErrorBinding;
import norterio.LayoutListSelectionBinding;
import norterio.LayoutLoadingWithDimBinding;
import norterio.LayoutMaskedIdCardTextFieldBinding;
import norterio.LayoutMaskedNumberTextFieldBinding;
import norterio.LayoutNumberPasswordTextFieldBinding;
import norterio.LayoutNumberTextFieldBinding;
import norterio.LayoutPasswordTextFieldBinding;
import norterio.LayoutPhoneTextFieldBorderBinding;
import norterio.LayoutSectionHeaderBinding;
import norterio.LayoutShadowToolbarStatusbarBinding;
import norterio.LayoutSimpleTextFieldBinding;
import norterio.LayoutToolbarStatusbarBinding;
import norterio.ViewHolderSelectItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 18 in alphabetical order of the layout names, with no gaps and no 0,
   * since SparseIntArray.get returns 0 for a missing key and that value is read as "not handled
   * here".
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETDROPDOWN = 1;

  private static final int LAYOUT_LAYOUTCVVTEXTFIELD = 2;

  private static final int LAYOUT_LAYOUTENABLETEXTFIELD = 3;

  private static final int LAYOUT_LAYOUTGENERICERROR = 4;

  private static final int LAYOUT_LAYOUTGENERICERRORCARD = 5;

  private static final int LAYOUT_LAYOUTLISTSELECTION = 6;

  private static final int LAYOUT_LAYOUTLOADINGWITHDIM = 7;

  private static final int LAYOUT_LAYOUTMASKEDIDCARDTEXTFIELD = 8;

  private static final int LAYOUT_LAYOUTMASKEDNUMBERTEXTFIELD = 9;

  private static final int LAYOUT_LAYOUTNUMBERPASSWORDTEXTFIELD = 10;

  private static final int LAYOUT_LAYOUTNUMBERTEXTFIELD = 11;

  private static final int LAYOUT_LAYOUTPASSWORDTEXTFIELD = 12;

  private static final int LAYOUT_LAYOUTPHONETEXTFIELDBORDER = 13;

  private static final int LAYOUT_LAYOUTSECTIONHEADER = 14;

  private static final int LAYOUT_LAYOUTSHADOWTOOLBARSTATUSBAR = 15;

  private static final int LAYOUT_LAYOUTSIMPLETEXTFIELD = 16;

  private static final int LAYOUT_LAYOUTTOOLBARSTATUSBAR = 17;

  /**
   * Index 18 is the highest in use; another layout would take 19 and need an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWHOLDERSELECTITEM = 18;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout resource id is registered once with its own index; the capacity of 18 equals the
    // number of put calls, so the array does not grow while being filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_dropdown, LAYOUT_LAYOUTBOTTOMSHEETDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cvv_text_field, LAYOUT_LAYOUTCVVTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enable_text_field, LAYOUT_LAYOUTENABLETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generic_error, LAYOUT_LAYOUTGENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generic_error_card, LAYOUT_LAYOUTGENERICERRORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_selection, LAYOUT_LAYOUTLISTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_with_dim, LAYOUT_LAYOUTLOADINGWITHDIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_masked_id_card_text_field, LAYOUT_LAYOUTMASKEDIDCARDTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_masked_number_text_field, LAYOUT_LAYOUTMASKEDNUMBERTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_password_text_field, LAYOUT_LAYOUTNUMBERPASSWORDTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_text_field, LAYOUT_LAYOUTNUMBERTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_text_field, LAYOUT_LAYOUTPASSWORDTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_text_field_border, LAYOUT_LAYOUTPHONETEXTFIELDBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_section_header, LAYOUT_LAYOUTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shadow_toolbar_statusbar, LAYOUT_LAYOUTSHADOWTOOLBARSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_text_field, LAYOUT_LAYOUTSIMPLETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_statusbar, LAYOUT_LAYOUTTOOLBARSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_select_item, LAYOUT_VIEWHOLDERSELECTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // All three mappers returned here also appear in the shared_usage_resource mapper's list of
    // seven, which includes this mapper itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.layout_password_text_field maps to 12 and reaches
    // LAYOUT_LAYOUTPASSWORDTEXTFIELD, while R.layout.layout_header_skeleton from the
    // shared_usage_resource module is absent here, maps to 0 and goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so for every layout of this table a view with no tag
      // fails with a RuntimeException before any tag comparison is made.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index put into the lookup has a case, and every case either returns a binding or
      // throws, so no case falls through and the only null result comes from an unknown layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBOTTOMSHEETDROPDOWN: {
          // Each expected tag has the form layout/<resource name>_0; calling equals on the literal
          // also copes with a tag that is not a String, which simply fails the check and is
          // reported below.
          if("layout/layout_bottom_sheet_dropdown_0".equals(tag)) {
            return new LayoutBottomSheetDropdownBinding(bindingComponent, view);
          }
          // String concatenation calls the tag's toString, so a view carrying
          // "layout/layout_cvv_text_field_0" passed with the dropdown layout id shows that tag in
          // the message.
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCVVTEXTFIELD: {
          if("layout/layout_cvv_text_field_0".equals(tag)) {
            return new LayoutCvvTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cvv_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENABLETEXTFIELD: {
          if("layout/layout_enable_text_field_0".equals(tag)) {
            return new LayoutEnableTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_enable_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERICERROR: {
          if("layout/layout_generic_error_0".equals(tag)) {
            return new LayoutGenericErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERICERRORCARD: {
          // Matching is by the full string, so a view tagged for layout_generic_error never binds
          // as a card even though one layout name is a prefix of the other.
          if("layout/layout_generic_error_card_0".equals(tag)) {
            return new LayoutGenericErrorCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_error_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTSELECTION: {
          if("layout/layout_list_selection_0".equals(tag)) {
            return new LayoutListSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGWITHDIM: {
          if("layout/layout_loading_with_dim_0".equals(tag)) {
            return new LayoutLoadingWithDimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_with_dim is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMASKEDIDCARDTEXTFIELD: {
          if("layout/layout_masked_id_card_text_field_0".equals(tag)) {
            return new LayoutMaskedIdCardTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_masked_id_card_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMASKEDNUMBERTEXTFIELD: {
          if("layout/layout_masked_number_text_field_0".equals(tag)) {
            return new LayoutMaskedNumberTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_masked_number_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERPASSWORDTEXTFIELD: {
          if("layout/layout_number_password_text_field_0".equals(tag)) {
            return new LayoutNumberPasswordTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_password_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERTEXTFIELD: {
          if("layout/layout_number_text_field_0".equals(tag)) {
            return new LayoutNumberTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDTEXTFIELD: {
          if("layout/layout_password_text_field_0".equals(tag)) {
            return new LayoutPasswordTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONETEXTFIELDBORDER: {
          if("layout/layout_phone_text_field_border_0".equals(tag)) {
            return new LayoutPhoneTextFieldBorderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_text_field_border is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONHEADER: {
          if("layout/layout_section_header_0".equals(tag)) {
            return new LayoutSectionHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHADOWTOOLBARSTATUSBAR: {
          if("layout/layout_shadow_toolbar_statusbar_0".equals(tag)) {
            return new LayoutShadowToolbarStatusbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shadow_toolbar_statusbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLETEXTFIELD: {
          if("layout/layout_simple_text_field_0".equals(tag)) {
            return new LayoutSimpleTextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSTATUSBAR: {
          if("layout/layout_toolbar_statusbar_0".equals(tag)) {
            return new LayoutToolbarStatusbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_statusbar is invalid. Received: " + tag);
        }
        // This layout's name has no "layout_" prefix, but its tag still follows the same
        // layout/<name>_0 pattern as the others.
        case  LAYOUT_VIEWHOLDERSELECTITEM: {
          if("layout/view_holder_select_item_0".equals(tag)) {
            return new ViewHolderSelectItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_select_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For any of the eighteen layouts the first view must carry a tag or a RuntimeException is
    // thrown; even with a tag the method then returns null, as no case here builds a binding from
    // several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_section_header_0" returns R.layout.layout_section_header, while
    // "layout/layout_section_header_1" or any unlisted string returns 0; the null check avoids
    // unboxing a null Integer, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the map in a nested class means its eighteen entries are built on the first
   * getLayoutId call with a non-null tag, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks and values are resource ids rather
     * than local indices, so a result of getLayoutId can be passed directly as the layoutId
     * argument of getDataBinder.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/layout_bottom_sheet_dropdown_0", R.layout.layout_bottom_sheet_dropdown);
      sKeys.put("layout/layout_cvv_text_field_0", R.layout.layout_cvv_text_field);
      sKeys.put("layout/layout_enable_text_field_0", R.layout.layout_enable_text_field);
      sKeys.put("layout/layout_generic_error_0", R.layout.layout_generic_error);
      sKeys.put("layout/layout_generic_error_card_0", R.layout.layout_generic_error_card);
      sKeys.put("layout/layout_list_selection_0", R.layout.layout_list_selection);
      sKeys.put("layout/layout_loading_with_dim_0", R.layout.layout_loading_with_dim);
      sKeys.put("layout/layout_masked_id_card_text_field_0", R.layout.layout_masked_id_card_text_field);
      sKeys.put("layout/layout_masked_number_text_field_0", R.layout.layout_masked_number_text_field);
      sKeys.put("layout/layout_number_password_text_field_0", R.layout.layout_number_password_text_field);
      sKeys.put("layout/layout_number_text_field_0", R.layout.layout_number_text_field);
      sKeys.put("layout/layout_password_text_field_0", R.layout.layout_password_text_field);
      sKeys.put("layout/layout_phone_text_field_border_0", R.layout.layout_phone_text_field_border);
      sKeys.put("layout/layout_section_header_0", R.layout.layout_section_header);
      sKeys.put("layout/layout_shadow_toolbar_statusbar_0", R.layout.layout_shadow_toolbar_statusbar);
      sKeys.put("layout/layout_simple_text_field_0", R.layout.layout_simple_text_field);
      sKeys.put("layout/layout_toolbar_statusbar_0", R.layout.layout_toolbar_statusbar);
      sKeys.put("layout/view_holder_select_item_0", R.layout.view_holder_select_item);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts of this module bind their variables through typed setters only.
    return null;
  }

}
