/*
 * Connects the 22 My IDs layouts to their generated binding classes. These are one activity, eight
 * dialog fragments, eleven fragments and two account list items. A static SparseIntArray maps each
 * MyIdsLayoutIds constant to a local number 1 to 22. getDataBinder uses that number to select a
 * case, checks that the root view's tag is the exact "layout/<name>_0" string for that layout, and
 * constructs the binding. collectDependencies lists the mappers of the modules and libraries this
 * feature depends on. The View[] overload, getLayoutId and convertBrIdToString produce only null
 * or 0.
 */
package com.norterio.android.features.my_ids;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityMyIdsBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.DialogFragmentMyIdsConfirmCancelBindingImpl;
import norterio.DialogFragmentMyIdsExceedLimitBindingImpl;
import norterio.DialogFragmentMyIdsForgotPinBindingImpl;
import norterio.DialogFragmentMyIdsHasSetUpPinBindingImpl;
import norterio.DialogFragmentMyIdsIncorrectExceedLimitV2BindingImpl;
import norterio.DialogFragmentMyIdsNoEnrollmentBindingImpl;
import norterio.DialogFragmentMyIdsNoSetUpPinBindingImpl;
import norterio.DialogFragmentMyIdsTermConditionBindingImpl;
import norterio.FragmentMyIdsAccountBindingImpl;
import norterio.FragmentMyIdsConfirmSetPinBindingImpl;
import norterio.FragmentMyIdsFaceRecognitionResultBindingImpl;
import norterio.FragmentMyIdsFaceRecognitionPrepareBindingImpl;
import norterio.FragmentMyIdsLandingPageBindingImpl;
import norterio.FragmentMyIdsOtpConfirmBindingImpl;
import norterio.FragmentMyIdsOtpRequestBindingImpl;
import norterio.FragmentMyIdsPinConfirmBindingImpl;
import norterio.FragmentMyIdsServiceNotFoundBindingImpl;
import norterio.FragmentMyIdsSetPinBindingImpl;
import norterio.FragmentMyIdsTermConditionsBindingImpl;
import norterio.LayoutMyIdAccountActiveItemBindingImpl;
import norterio.LayoutMyIdAccountInactiveItemBindingImpl;
import norterio.MyIdsLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The single lookup table shared by all instances. The 22 is its starting capacity and matches
     * the 22 puts below, but SparseIntArray grows if more are added.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(22);

    static {
        // Numbers follow the order of the puts: 1 for the activity, 2 to 9 for the dialog
        // fragments, 10 to 20 for the fragments, 21 and 22 for the list items. The case labels in
        // getDataBinder use exactly these numbers.
        layoutIdMap.put(MyIdsLayoutIds.ACTIVITY_MY_IDS, 1);
        // Every key must differ. If two MyIdsLayoutIds constants held the same value, the later
        // put would replace the earlier one and that layout's case would become unreachable.
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_CONFIRM_CANCEL, 2);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_EXCEED_LIMIT, 3);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_FORGOT_PIN, 4);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_HAS_SET_UP_PIN, 5);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_INCORRECT_EXCEED_LIMIT_V2, 6);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_NO_ENROLLMENT, 7);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_NO_SET_UP_PIN, 8);
        layoutIdMap.put(MyIdsLayoutIds.DIALOG_FRAGMENT_MY_IDS_TERM_CONDITION, 9);
        // Any change here must be mirrored in the switch. Moving a layout to a new number without
        // moving its case would send that layout id to another layout's tag check, which then
        // throws with the received tag.
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_ACCOUNT, 10);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_CONFIRM_SET_PIN, 11);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_FACE_RECOGNITION_RESULT, 12);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_FACE_RECOGNITION_PREPARE, 13);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_LANDING_PAGE, 14);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_OTP_CONFIRM, 15);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_OTP_REQUEST, 16);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_PIN_CONFIRM, 17);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_SERVICE_NOT_FOUND, 18);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_SET_PIN, 19);
        layoutIdMap.put(MyIdsLayoutIds.FRAGMENT_MY_IDS_TERM_CONDITIONS, 20);
        layoutIdMap.put(MyIdsLayoutIds.LAYOUT_MY_ID_ACCOUNT_ACTIVE_ITEM, 21);
        layoutIdMap.put(MyIdsLayoutIds.LAYOUT_MY_ID_ACCOUNT_INACTIVE_ITEM, 22);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Nine mappers are added below, matching the capacity. The list includes the ekyc and
        // passcode feature modules besides the shared core, resource and library mappers. Each
        // call builds a new list of new mapper objects.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
        result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
        result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
        result.add(new com.norterio.android.features.ekyc.DataBinderMapperImpl());
        result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
        result.add(new com.norterio.resource_base.DataBinderMapperImpl());
        result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
        result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not put in the table reads as 0 here, so the method returns null
        // without touching the view. A listed id reads as its number, such as 16 for
        // MyIdsLayoutIds.FRAGMENT_MY_IDS_OTP_REQUEST.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout with no root tag always fails here with a RuntimeException, before
            // the per-layout check could report a mismatch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case compares the tag against one literal with equals on the literal. A
                    // tag that is not a String, or names another layout, leads to the
                    // IllegalArgumentException that quotes the received tag.
                    if("layout/activity_my_ids_0".equals(tag)) {
                        return new ActivityMyIdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_ids is invalid. Received: " + tag);
                }
                case  2: {
                    // Cases 2 through 9 handle the dialog fragment layouts in the same order as
                    // their puts. Each builds its DialogFragment binding only when the tag names
                    // that same dialog layout.
                    if("layout/dialog_fragment_my_ids_confirm_cancel_0".equals(tag)) {
                        return new DialogFragmentMyIdsConfirmCancelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_confirm_cancel is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/dialog_fragment_my_ids_exceed_limit_0".equals(tag)) {
                        return new DialogFragmentMyIdsExceedLimitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_exceed_limit is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/dialog_fragment_my_ids_forgot_pin_0".equals(tag)) {
                        return new DialogFragmentMyIdsForgotPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_forgot_pin is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/dialog_fragment_my_ids_has_set_up_pin_0".equals(tag)) {
                        return new DialogFragmentMyIdsHasSetUpPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_has_set_up_pin is invalid. Received: " + tag);
                }
                case  6: {
                    // The tag literal includes the "_v2" part of the layout name. A tag without it
                    // fails the match and throws.
                    if("layout/dialog_fragment_my_ids_incorrect_exceed_limit_v2_0".equals(tag)) {
                        return new DialogFragmentMyIdsIncorrectExceedLimitV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_incorrect_exceed_limit_v2 is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/dialog_fragment_my_ids_no_enrollment_0".equals(tag)) {
                        return new DialogFragmentMyIdsNoEnrollmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_no_enrollment is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/dialog_fragment_my_ids_no_set_up_pin_0".equals(tag)) {
                        return new DialogFragmentMyIdsNoSetUpPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_no_set_up_pin is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/dialog_fragment_my_ids_term_condition_0".equals(tag)) {
                        return new DialogFragmentMyIdsTermConditionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_my_ids_term_condition is invalid. Received: " + tag);
                }
                case  10: {
                    // Cases 10 through 20 cover the fragment layouts. The tag check ties each
                    // layout id to one binding class, so a view inflated from another layout
                    // cannot be bound here by mistake.
                    if("layout/fragment_my_ids_account_0".equals(tag)) {
                        return new FragmentMyIdsAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_account is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/fragment_my_ids_confirm_set_pin_0".equals(tag)) {
                        return new FragmentMyIdsConfirmSetPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_confirm_set_pin is invalid. Received: " + tag);
                }
                case  12: {
                    // As in every case, the match uses this literal exactly as written, letter for
                    // letter. A root tag spelled any other way reaches the throw below and builds
                    // no binding.
                    if("layout/fragment_my_ids_facce_recognition_result_0".equals(tag)) {
                        return new FragmentMyIdsFaceRecognitionResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_facce_recognition_result is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/fragment_my_ids_face_recognition_prepare_0".equals(tag)) {
                        return new FragmentMyIdsFaceRecognitionPrepareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_face_recognition_prepare is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/fragment_my_ids_landing_page_0".equals(tag)) {
                        return new FragmentMyIdsLandingPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_landing_page is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/fragment_my_ids_otp_confirm_0".equals(tag)) {
                        return new FragmentMyIdsOtpConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_otp_confirm is invalid. Received: " + tag);
                }
                case  16: {
                    // Example: layout id MyIdsLayoutIds.FRAGMENT_MY_IDS_OTP_REQUEST maps to 16. A
                    // view tagged "layout/fragment_my_ids_otp_request_0" yields
                    // FragmentMyIdsOtpRequestBindingImpl, while a view tagged
                    // "layout/fragment_my_ids_otp_confirm_0" makes this case throw.
                    if("layout/fragment_my_ids_otp_request_0".equals(tag)) {
                        return new FragmentMyIdsOtpRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_otp_request is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/fragment_my_ids_pin_confirm_0".equals(tag)) {
                        return new FragmentMyIdsPinConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_pin_confirm is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/fragment_my_ids_service_not_found_0".equals(tag)) {
                        return new FragmentMyIdsServiceNotFoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_service_not_found is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/fragment_my_ids_set_pin_0".equals(tag)) {
                        return new FragmentMyIdsSetPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_set_pin is invalid. Received: " + tag);
                }
                case  20: {
                    if("layout/fragment_my_ids_term_conditions_0".equals(tag)) {
                        return new FragmentMyIdsTermConditionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ids_term_conditions is invalid. Received: " + tag);
                }
                case  21: {
                    // Cases 21 and 22 bind the active and the inactive account item layouts. Each
                    // has its own tag, so an item view must be bound with the layout id it was
                    // inflated from.
                    if("layout/layout_my_id_account_active_item_0".equals(tag)) {
                        return new LayoutMyIdAccountActiveItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_my_id_account_active_item is invalid. Received: " + tag);
                }
                case  22: {
                    if("layout/layout_my_id_account_inactive_item_0".equals(tag)) {
                        return new LayoutMyIdAccountInactiveItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_my_id_account_inactive_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unlisted layout ids, and for a number in the table that no case label
        // covers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null at once, before the table is read or any tag is
        // inspected.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Once it is non-null, the method returns null
            // even for a listed layout, because this path builds no binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag; nothing here maps a tag string back to a layout id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id passed in.
        return null;
    }
}
