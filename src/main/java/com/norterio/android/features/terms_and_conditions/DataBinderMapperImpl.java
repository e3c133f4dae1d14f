/*
 * Maps the two layouts dialog_fragment_terms_and_conditions and switch_language_dialog to their
 * binding classes. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once, keyed by layout resource
 * ID. getDataBinder(View) reads the internal ID from it and checks the root view's tag against the
 * single tag each layout expects. It then builds that layout's binding, and IDs not in the table
 * give null.
 */
package com.norterio.android.features.terms_and_conditions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogFragmentTermsAndConditionsBinding;
import norterio.SwitchLanguageDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs start at 1 because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder overloads read 0 as a layout this table does not know.
   */
  private static final int LAYOUT_DIALOGFRAGMENTTERMSANDCONDITIONS = 1;

  private static final int LAYOUT_SWITCHLANGUAGEDIALOG = 2;

  /**
   * Public and written only by the static block below, which runs once when the class is
   * initialized. Initial capacity 2 matches the two put calls, and each value is one of the
   * internal IDs above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.dialog_fragment_terms_and_conditions, LAYOUT_DIALOGFRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.switch_language_dialog, LAYOUT_SWITCHLANGUAGEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds seven new mapper instances, kept in the order of the add calls.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource ID reads back 0, skips the block and reaches the null return without
    // touching view, so view is only dereferenced for IDs in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTTERMSANDCONDITIONS: {
          // The match is exact. A tag of "layout/switch_language_dialog_0" arriving with the terms
          // layout ID throws below instead of building the other binding, and a tag that is not a
          // String never equals the literal.
          if ("layout/dialog_fragment_terms_and_conditions_0".equals(tag)) {
            return new DialogFragmentTermsAndConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHLANGUAGEDIALOG: {
          if ("layout/switch_language_dialog_0".equals(tag)) {
            return new SwitchLanguageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_language_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With a known ID and a tagged view the method still
      // ends at null, as every path here does that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, the same value the lookup uses for a missing layout, so no tag
    // resolves to a layout through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
