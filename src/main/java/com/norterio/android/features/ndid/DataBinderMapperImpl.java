/*
 * Looks up the 34 data-binding layouts of this module and builds the generated binding class for
 * each. The static block maps each layout resource id, taken from NdidLayout, to a local index
 * from 1 to 34. getDataBinder switches on that index and compares the root view's tag with the
 * single string expected for that layout. It then either builds the matching binding or throws.
 * Ids missing from the table give null, so a layout owned by another module is not claimed here.
 * collectDependencies returns mappers for the modules and libraries this one builds on. The array
 * overload, getLayoutId and convertBrIdToString return fixed results.
 */
package com.norterio.android.features.ndid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityNdidBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogFragmentNdidAddOccupationBinding;
import norterio.DialogFragmentNdidCancelBinding;
import norterio.DialogFragmentNdidDataNotCurrentlyBinding;
import norterio.DialogFragmentNdidRegisterWithMobileBinding;
import norterio.DialogFragmentNdidTermConditionBinding;
import norterio.DialogFragmentNdidVerificationCancelBinding;
import norterio.FragmentNdidCancellationBinding;
import norterio.FragmentNdidCancellationFaceRecogBinding;
import norterio.FragmentNdidCancellationFaceRecogResultBinding;
import norterio.FragmentNdidConfirmBinding;
import norterio.FragmentNdidEnrolledBinding;
import norterio.FragmentNdidFaceRecogBinding;
import norterio.FragmentNdidFaceResultBinding;
import norterio.FragmentNdidHistoryBinding;
import norterio.FragmentNdidLandingPageBinding;
import norterio.FragmentNdidServiceBinding;
import norterio.FragmentNdidTermsBinding;
import norterio.FragmentNdidVerificationConfirmBinding;
import norterio.FragmentNdidVerificationFaceRecogBinding;
import norterio.FragmentNdidVerificationFaceRecogResultBinding;
import norterio.FragmentNdidVerificationPendingBinding;
import norterio.FragmentNdidVerificationPendingConfirmBinding;
import norterio.FragmentNdidVerificationPendingListBinding;
import norterio.FragmentNdidVerificationResultBinding;
import norterio.FragmentNdidVerificationSummaryBinding;
import norterio.FragmentNdidVerificationTermsBinding;
import norterio.FragmentNdidVerifyIdcardBinding;
import norterio.FragmentNdidWhatIsBinding;
import norterio.ItemNdidHistoryBinding;
import norterio.ItemNdidHistoryHeaderBinding;
import norterio.ItemNdidVerificationPendingBinding;
import norterio.LayoutNdidBottomSheetDialogBinding;
import norterio.NdidLayout;
import norterio.ViewNdidVerificationPendingSelectedBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(34);

  static {
    // SparseIntArray.get returns 0 for an absent key, so indices start at 1 and 0 stays free to
    // mean "not this module's layout". If two NdidLayout constants had the same value, the later
    // put would overwrite the earlier one and the first layout would lose its index.
    layoutIdMap.put(NdidLayout.activity_ndid, 1);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_add_occupation, 2);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_cancel, 3);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_data_not_currently, 4);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_register_with_mobile, 5);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_term_condition, 6);
    layoutIdMap.put(NdidLayout.dialog_fragment_ndid_verification_cancel, 7);
    layoutIdMap.put(NdidLayout.fragment_ndid_cancellation, 8);
    layoutIdMap.put(NdidLayout.fragment_ndid_cancellation_face_recog, 9);
    layoutIdMap.put(NdidLayout.fragment_ndid_cancellation_face_recog_result, 10);
    layoutIdMap.put(NdidLayout.fragment_ndid_confirm, 11);
    layoutIdMap.put(NdidLayout.fragment_ndid_enrolled, 12);
    layoutIdMap.put(NdidLayout.fragment_ndid_face_recog, 13);
    layoutIdMap.put(NdidLayout.fragment_ndid_face_result, 14);
    layoutIdMap.put(NdidLayout.fragment_ndid_history, 15);
    layoutIdMap.put(NdidLayout.fragment_ndid_landing_page, 16);
    layoutIdMap.put(NdidLayout.fragment_ndid_service, 17);
    layoutIdMap.put(NdidLayout.fragment_ndid_terms, 18);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_confirm, 19);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_face_recog, 20);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_face_recog_result, 21);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_pending, 22);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_pending_confirm, 23);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_pending_list, 24);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_result, 25);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_summary, 26);
    layoutIdMap.put(NdidLayout.fragment_ndid_verification_terms, 27);
    layoutIdMap.put(NdidLayout.fragment_ndid_verify_idcard, 28);
    layoutIdMap.put(NdidLayout.fragment_ndid_what_is, 29);
    layoutIdMap.put(NdidLayout.item_ndid_history, 30);
    layoutIdMap.put(NdidLayout.item_ndid_history_header, 31);
    layoutIdMap.put(NdidLayout.item_ndid_verification_pending, 32);
    layoutIdMap.put(NdidLayout.layout_ndid_bottom_sheet_dialog, 33);
    // There are 34 puts, matching the initial capacity, which only sizes the array. A new layout
    // needs a put with the next index, 35, and a case 35 in getDataBinder. Without the case, its
    // lookups fall out of the switch and return null.
    layoutIdMap.put(NdidLayout.view_ndid_verification_pending_selected, 34);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 is a sizing hint. Besides the shared libraries, this module also depends on the
    // authentication, ekyc and passcode feature mappers (the my_ids mapper is not in the build).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Every call creates one fresh instance per dependency, and the list keeps the order in which
    // they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.my_ids.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: NdidLayout.fragment_ndid_terms maps to 18, so case 18 compares the tag with the
    // fragment_ndid_terms string and returns FragmentNdidTermsBinding on a match. An id that is
    // not in the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // This line is reached only for this module's layouts, so a null view raises
      // NullPointerException here only when the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag can't be checked against its layout, so this throws before the
        // switch instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The layout id argument alone chooses the case, and the tag only confirms that the view
      // belongs to that layout. There is no default branch: an index outside 1 to 34 leaves the
      // switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any type is accepted as input, and
          // anything other than this exact string, including a non-String object, fails the test.
          if ("layout/activity_ndid_0".equals(tag)) {
            return new ActivityNdidBinding(component, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_ndid is invalid. Received: " + tag);
        }
        // Every case has the same shape: one expected tag, one binding class, and an
        // IllegalArgumentException for any other tag. The case number must equal the index stored
        // for that layout in the static block, or the wrong tag is compared.
        case  2: {
          if ("layout/dialog_fragment_ndid_add_occupation_0".equals(tag)) {
            // The component argument is handed unchanged to the binding constructor, together with
            // the view whose tag just matched.
            return new DialogFragmentNdidAddOccupationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_add_occupation is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_fragment_ndid_cancel_0".equals(tag)) {
            return new DialogFragmentNdidCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_cancel is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_fragment_ndid_data_not_currently_0".equals(tag)) {
            return new DialogFragmentNdidDataNotCurrentlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_data_not_currently is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_fragment_ndid_register_with_mobile_0".equals(tag)) {
            return new DialogFragmentNdidRegisterWithMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_register_with_mobile is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_fragment_ndid_term_condition_0".equals(tag)) {
            return new DialogFragmentNdidTermConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_term_condition is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_fragment_ndid_verification_cancel_0".equals(tag)) {
            return new DialogFragmentNdidVerificationCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ndid_verification_cancel is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_ndid_cancellation_0".equals(tag)) {
            return new FragmentNdidCancellationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_cancellation is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_ndid_cancellation_face_recog_0".equals(tag)) {
            return new FragmentNdidCancellationFaceRecogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_cancellation_face_recog is invalid. Received: " + tag);
        }
        case  10: {
          // Layouts whose names share a prefix still need their full tag. Here the tag for
          // fragment_ndid_cancellation_face_recog fails, because equals compares whole strings.
          if ("layout/fragment_ndid_cancellation_face_recog_result_0".equals(tag)) {
            return new FragmentNdidCancellationFaceRecogResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_cancellation_face_recog_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_ndid_confirm_0".equals(tag)) {
            return new FragmentNdidConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_confirm is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_ndid_enrolled_0".equals(tag)) {
            return new FragmentNdidEnrolledBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_enrolled is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_ndid_face_recog_0".equals(tag)) {
            return new FragmentNdidFaceRecogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_face_recog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_ndid_face_result_0".equals(tag)) {
            return new FragmentNdidFaceResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_face_result is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_ndid_history_0".equals(tag)) {
            return new FragmentNdidHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_history is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_ndid_landing_page_0".equals(tag)) {
            return new FragmentNdidLandingPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_landing_page is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_ndid_service_0".equals(tag)) {
            return new FragmentNdidServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_service is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_ndid_terms_0".equals(tag)) {
            return new FragmentNdidTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_terms is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_ndid_verification_confirm_0".equals(tag)) {
            return new FragmentNdidVerificationConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_confirm is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_ndid_verification_face_recog_0".equals(tag)) {
            return new FragmentNdidVerificationFaceRecogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_face_recog is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_ndid_verification_face_recog_result_0".equals(tag)) {
            return new FragmentNdidVerificationFaceRecogResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_face_recog_result is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_ndid_verification_pending_0".equals(tag)) {
            return new FragmentNdidVerificationPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_pending is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_ndid_verification_pending_confirm_0".equals(tag)) {
            return new FragmentNdidVerificationPendingConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_pending_confirm is invalid. Received: " + tag);
        }
        case  24: {
          // A view passed with a neighbouring layout's id is not redirected to its own case. The
          // comparison fails and the method throws.
          if ("layout/fragment_ndid_verification_pending_list_0".equals(tag)) {
            return new FragmentNdidVerificationPendingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_pending_list is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_ndid_verification_result_0".equals(tag)) {
            return new FragmentNdidVerificationResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_result is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_ndid_verification_summary_0".equals(tag)) {
            return new FragmentNdidVerificationSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_summary is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_ndid_verification_terms_0".equals(tag)) {
            return new FragmentNdidVerificationTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verification_terms is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_ndid_verify_idcard_0".equals(tag)) {
            return new FragmentNdidVerifyIdcardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_verify_idcard is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_ndid_what_is_0".equals(tag)) {
            return new FragmentNdidWhatIsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndid_what_is is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_ndid_history_0".equals(tag)) {
            return new ItemNdidHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ndid_history is invalid. Received: " + tag);
        }
        case  31: {
          // Example: a view inflated from item_ndid_history but passed with
          // item_ndid_history_header's id reaches case 31. It carries the tag
          // layout/item_ndid_history_0, fails this comparison and throws instead of matching case
          // 30.
          if ("layout/item_ndid_history_header_0".equals(tag)) {
            return new ItemNdidHistoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ndid_history_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_ndid_verification_pending_0".equals(tag)) {
            return new ItemNdidVerificationPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ndid_verification_pending is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/layout_ndid_bottom_sheet_dialog_0".equals(tag)) {
            return new LayoutNdidBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ndid_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  34: {
          // Case 34 is the highest index in the table, so any layout added later has to follow on
          // from 34.
          if ("layout/view_ndid_verification_pending_selected_0".equals(tag)) {
            return new ViewNdidVerificationPendingSelectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ndid_verification_pending_selected is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table. Null here means this mapper has no
    // binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout is looked up, so no exception is thrown
    // even for this module's layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids return null before any view is touched, the same as in the single-view overload.
    if(layoutIdMap.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is read; the remaining entries are never inspected.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that doesn't throw returns null, so this overload gives no binding for any layout
    // in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag, null included, without consulting layoutIdMap.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id, whatever its value.
    return null;
  }
}
