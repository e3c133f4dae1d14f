/*
 * Maps Android layout resource ids to data-binding objects for twenty-one layouts of a privilege
 * detail and consent screen set. It also lists the eleven mappers this module depends on. A lookup
 * turns the resource id into a local number from 1 to 21 via the static table, and the switch in
 * the single-view getDataBinder then builds the matching binding only when the root view's tag
 * equals the expected string. Unknown ids return null, while a null or wrong tag throws. The
 * view-array overload and the reverse lookups always return null or 0.
 */
package com.norterio.android.features.privilege_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.BottomSheetWongnaiSelectNumberToCallBinding;
import norterio.DialogFragmentConsentInfoBinding;
import norterio.DialogFragmentCouponCollectSuccessfullyBinding;
import norterio.DialogFragmentCouponPointConfirmationBinding;
import norterio.FragmentConsentBinding;
import norterio.FragmentPrivilegeDetailBinding;
import norterio.FragmentPrivilegeDetailRouteBinding;
import norterio.LayoutPrivilegeDetailContentBinding;
import norterio.LayoutPrivilegeDetailCountdownBinding;
import norterio.LayoutPrivilegeDetailHeaderBinding;
import norterio.LayoutPrivilegeDetailSegmentsBinding;
import norterio.LayoutPrivilegeDetailThumbnailsBinding;
import norterio.LayoutPrivilegeWongnaiBinding;
import norterio.R;
import norterio.ViewholderConsentInfoItemBinding;
import norterio.ViewholderConsentInvitationMessageItemBinding;
import norterio.ViewholderConsentPrivacyMessageItemBinding;
import norterio.ViewholderConsentPrivacyTitleItemBinding;
import norterio.ViewholderConsentPrivacyrightItemBinding;
import norterio.ViewholderContactNumberBinding;
import norterio.ViewholderPrivilegeDetailImagePreviewBinding;
import norterio.ViewholderPrivilegeDetailPartnerPointItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource layout id to local number table; the initial capacity of 21 equals the number of
   * entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Numbers run 1 to 21 without gaps and never use 0, since 0 is what get returns for a missing
    // key. Adding a layout needs both a put here and a case with the same number in getDataBinder.
    layoutIds.put(R.layout.bottom_sheet_wongnai_select_number_to_call, 1);
    layoutIds.put(R.layout.dialog_fragment_consent_info, 2);
    layoutIds.put(R.layout.dialog_fragment_coupon_collect_successfully, 3);
    layoutIds.put(R.layout.dialog_fragment_coupon_point_confirmation, 4);
    layoutIds.put(R.layout.fragment_consent, 5);
    layoutIds.put(R.layout.fragment_privilege_detail, 6);
    layoutIds.put(R.layout.fragment_privilege_detail_route, 7);
    layoutIds.put(R.layout.layout_privilege_detail_content, 8);
    layoutIds.put(R.layout.layout_privilege_detail_countdown, 9);
    layoutIds.put(R.layout.layout_privilege_detail_header, 10);
    layoutIds.put(R.layout.layout_privilege_detail_segments, 11);
    layoutIds.put(R.layout.layout_privilege_detail_thumbnails, 12);
    layoutIds.put(R.layout.layout_privilege_wongnai, 13);
    layoutIds.put(R.layout.viewholder_consent_info_item, 14);
    layoutIds.put(R.layout.viewholder_consent_invitation_message_item, 15);
    layoutIds.put(R.layout.viewholder_consent_privacy_message_item, 16);
    layoutIds.put(R.layout.viewholder_consent_privacy_title_item, 17);
    layoutIds.put(R.layout.viewholder_consent_privacyright_item, 18);
    layoutIds.put(R.layout.viewholder_contact_number, 19);
    layoutIds.put(R.layout.viewholder_privilege_detail_image_preview, 20);
    layoutIds.put(R.layout.viewholder_privilege_detail_partner_point_item, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 is the number of mappers the module depends on in all (the one still
    // waiting joins here when it comes in). A fresh list is returned on every call, so callers may
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Each call builds new mapper instances rather than reusing shared ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_count_down_timer.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.viewholder_contact_number gives 19, while a layout id from another module
    // gives 0 and leads straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be read from the root view that was passed in; it identifies which variant of
      // the layout was inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so any table layout with an untagged root throws here
        // with the same generic message.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Example: a root tagged "layout/bottom_sheet_wongnai_select_number_to_call_0" returns the
        // binding. Any other tag, such as the same name with "_1", throws IllegalArgumentException
        // naming the layout and echoing the tag received.
        case  1:
          if("layout/bottom_sheet_wongnai_select_number_to_call_0".equals(tag)) {
            return new BottomSheetWongnaiSelectNumberToCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_wongnai_select_number_to_call is invalid. Received: " + tag);
        case  2:
          if("layout/dialog_fragment_consent_info_0".equals(tag)) {
            return new DialogFragmentConsentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_consent_info is invalid. Received: " + tag);
        case  3:
          if("layout/dialog_fragment_coupon_collect_successfully_0".equals(tag)) {
            return new DialogFragmentCouponCollectSuccessfullyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_coupon_collect_successfully is invalid. Received: " + tag);
        case  4:
          if("layout/dialog_fragment_coupon_point_confirmation_0".equals(tag)) {
            return new DialogFragmentCouponPointConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_coupon_point_confirmation is invalid. Received: " + tag);
        // fragment_consent maps to 5; the case label, the tag string and the binding class must
        // all stay aligned with that table entry.
        case  5:
          if("layout/fragment_consent_0".equals(tag)) {
            return new FragmentConsentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        case  6:
          if("layout/fragment_privilege_detail_0".equals(tag)) {
            return new FragmentPrivilegeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege_detail is invalid. Received: " + tag);
        case  7:
          if("layout/fragment_privilege_detail_route_0".equals(tag)) {
            return new FragmentPrivilegeDetailRouteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege_detail_route is invalid. Received: " + tag);
        case  8:
          if("layout/layout_privilege_detail_content_0".equals(tag)) {
            return new LayoutPrivilegeDetailContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_detail_content is invalid. Received: " + tag);
        case  9:
          if("layout/layout_privilege_detail_countdown_0".equals(tag)) {
            return new LayoutPrivilegeDetailCountdownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_detail_countdown is invalid. Received: " + tag);
        case  10:
          if("layout/layout_privilege_detail_header_0".equals(tag)) {
            return new LayoutPrivilegeDetailHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_detail_header is invalid. Received: " + tag);
        case  11:
          if("layout/layout_privilege_detail_segments_0".equals(tag)) {
            return new LayoutPrivilegeDetailSegmentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_detail_segments is invalid. Received: " + tag);
        // Number 12 covers the thumbnails layout. Because the comparison is String.equals, a tag
        // with different letter case or extra whitespace is rejected.
        case  12:
          if("layout/layout_privilege_detail_thumbnails_0".equals(tag)) {
            return new LayoutPrivilegeDetailThumbnailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_detail_thumbnails is invalid. Received: " + tag);
        case  13:
          if("layout/layout_privilege_wongnai_0".equals(tag)) {
            return new LayoutPrivilegeWongnaiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privilege_wongnai is invalid. Received: " + tag);
        // Cases 14 to 18 handle the consent view holder layouts, each accepting only its own "_0"
        // tag.
        case  14:
          if("layout/viewholder_consent_info_item_0".equals(tag)) {
            return new ViewholderConsentInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_consent_info_item is invalid. Received: " + tag);
        case  15:
          if("layout/viewholder_consent_invitation_message_item_0".equals(tag)) {
            return new ViewholderConsentInvitationMessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_consent_invitation_message_item is invalid. Received: " + tag);
        case  16:
          if("layout/viewholder_consent_privacy_message_item_0".equals(tag)) {
            return new ViewholderConsentPrivacyMessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_consent_privacy_message_item is invalid. Received: " + tag);
        case  17:
          if("layout/viewholder_consent_privacy_title_item_0".equals(tag)) {
            return new ViewholderConsentPrivacyTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_consent_privacy_title_item is invalid. Received: " + tag);
        case  18:
          if("layout/viewholder_consent_privacyright_item_0".equals(tag)) {
            return new ViewholderConsentPrivacyrightItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_consent_privacyright_item is invalid. Received: " + tag);
        // Case 19 pairs viewholder_contact_number with ViewholderContactNumberBinding; a wrong tag
        // shows up in the exception text for diagnosis.
        case  19:
          if("layout/viewholder_contact_number_0".equals(tag)) {
            return new ViewholderContactNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_contact_number is invalid. Received: " + tag);
        case  20:
          if("layout/viewholder_privilege_detail_image_preview_0".equals(tag)) {
            return new ViewholderPrivilegeDetailImagePreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_privilege_detail_image_preview is invalid. Received: " + tag);
        // The last local number, 21. A new layout would take 22 here and in the table.
        case  21:
          if("layout/viewholder_privilege_detail_partner_point_item_0".equals(tag)) {
            return new ViewholderPrivilegeDetailPartnerPointItemBinding(bindingComponent, view);
          }
          // Throwing here, rather than returning null, separates a known layout with a bad tag
          // from an unknown layout.
          throw new IllegalArgumentException("The tag for viewholder_privilege_detail_partner_point_item is invalid. Received: " + tag);
      }
    }
    // Only layout ids outside the table reach this line.
    return null;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Empty and null arrays return null before views[0] is touched, which avoids an index or
    // null-pointer failure.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload; unknown ids skip the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and only to reject a null tag; a valid tag still
      // leads to null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table is bound from several root views, so every path that does not throw
    // ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag, including null, so reverse lookup from tag to layout id never
    // succeeds here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every local id, so this mapper provides no binding-id names.
    return null;
  }
}
