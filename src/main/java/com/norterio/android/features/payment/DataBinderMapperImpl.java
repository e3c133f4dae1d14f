/*
 * Maps each layout resource of the payment screens to the binding class that wraps a view inflated
 * from it. A static table, filled once when the class loads, turns every layout id into a local
 * number from 1 to 88. getDataBinder looks up that number, checks that the root view has a tag,
 * and picks one of two switch methods by blocks of 50. Each case compares the tag with one exact
 * string before building the binding from the component and view. Unknown layouts yield null, a
 * missing tag raises RuntimeException, and a tag that doesn't match raises
 * IllegalArgumentException; collectDependencies returns ten further mappers for the data binding
 * runtime to use alongside this one.
 */
package com.norterio.android.features.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityPayBillBinding;
import norterio.ActivityPaymentBinding;
import norterio.BottomSheetHowToPayBinding;
import norterio.BottomSheetSelectAmountBinding;
import norterio.DialogFragmentAdvancePaymentBinding;
import norterio.DialogFragmentCashCardFieldBinding;
import norterio.DialogFragmentCvvFieldBinding;
import norterio.DialogFragmentEditFavoriteNumberBinding;
import norterio.DialogFragmentEditPaymentFavoriteNumberBinding;
import norterio.DialogFragmentIdCardFieldBinding;
import norterio.DialogFragmentOtherPaymentTermConditionBinding;
import norterio.DialogFragmentPaymentErrorBinding;
import norterio.DialogFragmentPaymentModifyBinding;
import norterio.DialogFragmentPaymentTermConditionBinding;
import norterio.DialogFragmentRemoveFavoriteBinding;
import norterio.DialogFragmentRemovePaymentFavoriteBinding;
import norterio.FragmentEnterOtherNumberBinding;
import norterio.FragmentEnterPhoneNumberBinding;
import norterio.FragmentListBanknameBinding;
import norterio.FragmentMyBillBinding;
import norterio.FragmentMyBillContainerBinding;
import norterio.FragmentOtherBillBinding;
import norterio.FragmentPayForOtherContainerBinding;
import norterio.FragmentPaymentMethodBinding;
import norterio.FragmentPaymentMethod2Binding;
import norterio.FragmentPostToPreTopupBinding;
import norterio.FragmentQrPromtpayBinding;
import norterio.FragmentRemoveCardDialogBinding;
import norterio.FragmentSelectAmountBinding;
import norterio.LayoutPaymentReviewBottomSheetBinding;
import norterio.LayoutQrPromtpayHeaderBinding;
import norterio.LayoutQrPromtpayQrFrameBinding;
import norterio.PaymentLayout;
import norterio.ViewholderAmountNormalBinding;
import norterio.ViewholderAmountNormalSelectedBinding;
import norterio.ViewholderAmountSpecialBinding;
import norterio.ViewholderAmountSpecialSelectedBinding;
import norterio.ViewholderBillAdvanceBinding;
import norterio.ViewholderBillAdvanceEditBinding;
import norterio.ViewholderBillAdvancePayBinding;
import norterio.ViewholderBillBinding;
import norterio.ViewholderBillDefaultBinding;
import norterio.ViewholderBillDetailCollapseBinding;
import norterio.ViewholderBillDetailContentBinding;
import norterio.ViewholderBillDetailDividerBinding;
import norterio.ViewholderBillDetailExpandBinding;
import norterio.ViewholderBillDetailFooterBinding;
import norterio.ViewholderBillDetailHeaderBinding;
import norterio.ViewholderBillDetailMobileBinding;
import norterio.ViewholderBillDetailMoreNumberBinding;
import norterio.ViewholderBillDetailNumberBinding;
import norterio.ViewholderBillDetailSectionBinding;
import norterio.ViewholderBillEmptyInvoiceBinding;
import norterio.ViewholderBillMasterBinding;
import norterio.ViewholderBillMemberBinding;
import norterio.ViewholderListBankNameTitleItemBinding;
import norterio.ViewholderListBanknameItemBinding;
import norterio.ViewholderMoreOptionBinding;
import norterio.ViewholderOtherBillBinding;
import norterio.ViewholderOtherBillAdvanceBinding;
import norterio.ViewholderOtherBillAdvanceEditBinding;
import norterio.ViewholderPaymentMethodBankingItemBinding;
import norterio.ViewholderPaymentMethodBannerItemBinding;
import norterio.ViewholderPaymentMethodItemBinding;
import norterio.ViewholderPaymentMethodItemDividerBinding;
import norterio.ViewholderPaymentMethodItemDividertopBinding;
import norterio.ViewholderPaymentMethodItemHeaderBinding;
import norterio.ViewholderPaymentMethodItemLastuseBinding;
import norterio.ViewholderPaymentMethodItemMultibankBinding;
import norterio.ViewholderPaymentMethodItemNewcardBinding;
import norterio.ViewholderPaymentMethodItemNormalBinding;
import norterio.ViewholderPaymentMethodItemSelectedBinding;
import norterio.ViewholderPaymentMethodSectionBinding;
import norterio.ViewholderPaymentMethodWithExpireItemBinding;
import norterio.ViewholderPostToPreItemBinding;
import norterio.ViewholderReviewPaymentAdvancePayBinding;
import norterio.ViewholderReviewPaymentDetailContentBinding;
import norterio.ViewholderReviewPaymentDetailDividerBinding;
import norterio.ViewholderReviewPaymentHeaderBinding;
import norterio.ViewholderReviewPaymentMoreNumberBinding;
import norterio.ViewholderReviewPaymentNumberBinding;
import norterio.ViewholderReviewPaymentSectionBinding;
import norterio.ViewholderReviewPaymentTotalBinding;
import norterio.ViewholderTopupEditFavoriteNumberBinding;
import norterio.ViewholderTopupNumberFavouriteNumberItemBinding;
import norterio.ViewholderTopupNumberFavouriteNumberSectionBinding;
import norterio.ViewholderTopupNumberMyNumberEmptyBinding;
import norterio.ViewholderTopupNumberMyNumberItemBinding;
import norterio.ViewholderTopupNumberMyNumberSectionBinding;

/**
 * Its only state is the static layoutIds table, so all instances give the same answers and can be
 * created freely, as collectDependencies elsewhere does for other mappers. Keeping it working
 * needs three things in step: a put in the static block, a case with the matching number in the
 * block method that covers that number, and the binding import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is a layout resource id taken from PaymentLayout, value is the local number that the
   * switch methods dispatch on. The capacity of 88 equals the number of puts below, so the array
   * doesn't need to grow while the static block fills it. Local numbers must stay above 0, because
   * get returns 0 for a missing key and getDataBinder treats 0 as "not ours". Two puts with the
   * same key would leave only the later number.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(88);

  static {
    // Numbering starts at 1 on purpose: a layout mapped to 0 would look the same as an absent key
    // to getDataBinder, which would then return null without ever reaching a switch.
    layoutIds.put(PaymentLayout.activity_pay_bill, 1);
    // Each number here must equal the case label that builds the same layout's binding. For
    // example, activity_payment is 2, and bindFirstBlock's case 2 checks the activity_payment tag.
    // If the two numbers were swapped, every inflation of either layout would throw
    // IllegalArgumentException, because the tag would not match.
    layoutIds.put(PaymentLayout.activity_payment, 2);
    layoutIds.put(PaymentLayout.bottom_sheet_how_to_pay, 3);
    layoutIds.put(PaymentLayout.bottom_sheet_select_amount, 4);
    layoutIds.put(PaymentLayout.dialog_fragment_advance_payment, 5);
    layoutIds.put(PaymentLayout.dialog_fragment_cash_card_field, 6);
    layoutIds.put(PaymentLayout.dialog_fragment_cvv_field, 7);
    layoutIds.put(PaymentLayout.dialog_fragment_edit_favorite_number, 8);
    layoutIds.put(PaymentLayout.dialog_fragment_edit_payment_favorite_number, 9);
    layoutIds.put(PaymentLayout.dialog_fragment_id_card_field, 10);
    layoutIds.put(PaymentLayout.dialog_fragment_other_payment_term_condition, 11);
    layoutIds.put(PaymentLayout.dialog_fragment_payment_error, 12);
    layoutIds.put(PaymentLayout.dialog_fragment_payment_modify, 13);
    layoutIds.put(PaymentLayout.dialog_fragment_payment_term_condition, 14);
    layoutIds.put(PaymentLayout.dialog_fragment_remove_favorite, 15);
    layoutIds.put(PaymentLayout.dialog_fragment_remove_payment_favorite, 16);
    layoutIds.put(PaymentLayout.fragment_enter_other_number, 17);
    layoutIds.put(PaymentLayout.fragment_enter_phone_number, 18);
    layoutIds.put(PaymentLayout.fragment_list_bankname, 19);
    layoutIds.put(PaymentLayout.fragment_my_bill, 20);
    layoutIds.put(PaymentLayout.fragment_my_bill_container, 21);
    layoutIds.put(PaymentLayout.fragment_other_bill, 22);
    layoutIds.put(PaymentLayout.fragment_pay_for_other_container, 23);
    layoutIds.put(PaymentLayout.fragment_payment_method, 24);
    layoutIds.put(PaymentLayout.fragment_payment_method2, 25);
    layoutIds.put(PaymentLayout.fragment_post_to_pre_topup, 26);
    layoutIds.put(PaymentLayout.fragment_qr_promtpay, 27);
    layoutIds.put(PaymentLayout.fragment_remove_card_dialog, 28);
    layoutIds.put(PaymentLayout.fragment_select_amount, 29);
    layoutIds.put(PaymentLayout.layout_payment_review_bottom_sheet, 30);
    layoutIds.put(PaymentLayout.layout_qr_promtpay_header, 31);
    layoutIds.put(PaymentLayout.layout_qr_promtpay_qr_frame, 32);
    layoutIds.put(PaymentLayout.viewholder_amount_normal, 33);
    layoutIds.put(PaymentLayout.viewholder_amount_normal_selected, 34);
    layoutIds.put(PaymentLayout.viewholder_amount_special, 35);
    layoutIds.put(PaymentLayout.viewholder_amount_special_selected, 36);
    layoutIds.put(PaymentLayout.viewholder_bill, 37);
    layoutIds.put(PaymentLayout.viewholder_bill_advance, 38);
    layoutIds.put(PaymentLayout.viewholder_bill_advance_edit, 39);
    layoutIds.put(PaymentLayout.viewholder_bill_advance_pay, 40);
    layoutIds.put(PaymentLayout.viewholder_bill_default, 41);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_collapse, 42);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_content, 43);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_divider, 44);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_expand, 45);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_footer, 46);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_header, 47);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_mobile, 48);
    layoutIds.put(PaymentLayout.viewholder_bill_detail_more_number, 49);
    // 50 is the last number of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
    // bindFirstBlock, which has case 50.
    layoutIds.put(PaymentLayout.viewholder_bill_detail_number, 50);
    // 51 is the first number of the second block: (51 - 1) / 50 = 1, so this layout is served by
    // bindSecondBlock's case 51 and not by bindFirstBlock.
    layoutIds.put(PaymentLayout.viewholder_bill_detail_section, 51);
    layoutIds.put(PaymentLayout.viewholder_bill_empty_invoice, 52);
    layoutIds.put(PaymentLayout.viewholder_bill_master, 53);
    layoutIds.put(PaymentLayout.viewholder_bill_member, 54);
    layoutIds.put(PaymentLayout.viewholder_list_bank_name_title_item, 55);
    layoutIds.put(PaymentLayout.viewholder_list_bankname_item, 56);
    layoutIds.put(PaymentLayout.viewholder_more_option, 57);
    layoutIds.put(PaymentLayout.viewholder_other_bill, 58);
    layoutIds.put(PaymentLayout.viewholder_other_bill_advance, 59);
    layoutIds.put(PaymentLayout.viewholder_other_bill_advance_edit, 60);
    layoutIds.put(PaymentLayout.viewholder_payment_method_banking_item, 61);
    layoutIds.put(PaymentLayout.viewholder_payment_method_banner_item, 62);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item, 63);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_divider, 64);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_dividertop, 65);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_header, 66);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_lastuse, 67);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_multibank, 68);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_newcard, 69);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_normal, 70);
    layoutIds.put(PaymentLayout.viewholder_payment_method_item_selected, 71);
    layoutIds.put(PaymentLayout.viewholder_payment_method_section, 72);
    layoutIds.put(PaymentLayout.viewholder_payment_method_with_expire_item, 73);
    layoutIds.put(PaymentLayout.viewholder_post_to_pre_item, 74);
    layoutIds.put(PaymentLayout.viewholder_review_payment_advance_pay, 75);
    layoutIds.put(PaymentLayout.viewholder_review_payment_detail_content, 76);
    layoutIds.put(PaymentLayout.viewholder_review_payment_detail_divider, 77);
    layoutIds.put(PaymentLayout.viewholder_review_payment_header, 78);
    layoutIds.put(PaymentLayout.viewholder_review_payment_more_number, 79);
    layoutIds.put(PaymentLayout.viewholder_review_payment_number, 80);
    layoutIds.put(PaymentLayout.viewholder_review_payment_section, 81);
    layoutIds.put(PaymentLayout.viewholder_review_payment_total, 82);
    layoutIds.put(PaymentLayout.viewholder_topup_edit_favorite_number, 83);
    layoutIds.put(PaymentLayout.viewholder_topup_number_favourite_number_item, 84);
    layoutIds.put(PaymentLayout.viewholder_topup_number_favourite_number_section, 85);
    layoutIds.put(PaymentLayout.viewholder_topup_number_my_number_empty, 86);
    layoutIds.put(PaymentLayout.viewholder_topup_number_my_number_item, 87);
    // 88 is the highest number in use. A new layout given 89 to 100 still lands in
    // bindSecondBlock, since (100 - 1) / 50 = 1. Number 101 would give a block index of 2, and
    // getDataBinder has no branch for that, so it would return null.
    layoutIds.put(PaymentLayout.viewholder_topup_number_my_number_section, 88);
  }

  /**
   * Every call builds a new list holding new instances, so callers may keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the ten adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The AndroidX data binding base adapters mapper comes first; the order of the adds is the
    // order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    // The remaining entries are mappers of other library and app modules, listed the same way;
    // adding a module that has its own layouts means adding its mapper here.
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    // Last of the ten entries; the list is returned as built, with nothing filtered or
    // deduplicated.
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  /**
   * The flow is: table lookup, then a tag presence check, then a choice of switch method by block,
   * then a tag string check inside the chosen case. Only layouts listed in layoutIds can produce a
   * binding or an exception; any other id returns null quietly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that is not in the table, which is why the
    // numbering starts at 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layout ids from other modules skip the tag check entirely, so a view without a tag raises no
    // error for them and the method just returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the block method, so the existence check and the string
      // comparison work on the same object.
      final Object tag = view.getTag();
      // The null check comes before the block choice, so an untagged view fails with a
      // RuntimeException, not with the IllegalArgumentException the switch cases raise for a tag
      // that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per method.
      int blockIndex = (localizedLayoutId - 1) / 50;
      // Example: viewholder_bill_detail_number has local number 50, and (50 - 1) / 50 = 0, so it
      // is bound here; the subtraction keeps 50 in this block rather than pushing it into the next
      // one.
      if(blockIndex == 0) {
        return bindFirstBlock(component, view, localizedLayoutId, tag);
      }
      // Example: viewholder_payment_method_item_normal has local number 70, and (70 - 1) / 50 = 1,
      // so it goes to bindSecondBlock's case 70.
      if(blockIndex == 1) {
        return bindSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout id not in the table, or for a block index above 1; no current number
    // reaches the second case because the highest is 88.
    return null;
  }

  /**
   * Overload for a layout whose root is an array of views. For a layout in the table it only
   * checks that the first view has a tag; it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input means views[0] is read only when at least one element
    // exists, so no ArrayIndexOutOfBoundsException can come from here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every layout,
    // listed in the table or not.
    return null;
  }

  /**
   * Answers 0 for every tag string, including the tag strings the switch cases accept, so no tag
   * is turned back into a layout id by this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id; this mapper holds no table of names for local ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Expects a local number from 1 to 50 and, when called through getDataBinder, a non-null tag. If
   * it is called directly with a null tag, every equals check is false and the matching case
   * throws IllegalArgumentException with "null" in its message. Numbers outside 1 to 50 fall
   * through to the final return null.
   */
  public final ViewDataBinding bindFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case follows one pattern: if the tag equals the case's string, build and return that
    // binding; otherwise throw. No case falls through to another.
    switch(localizedLayoutId) {
      // activity_pay_bill was given 1 in the static block; this label and that put must keep the
      // same number.
      case  1: {
        // The string literal is the receiver of equals, so a tag of any type can be compared; a
        // tag that is not a String, such as an Integer, never matches and leads to the throw
        // below.
        if ("layout/activity_pay_bill_0".equals(tag)) {
          return new ActivityPayBillBinding(component, view);
        }
        // The message joins the expected layout name with the tag received, using the tag's
        // toString, which shows whether a view from another layout was passed.
        throw new IllegalArgumentException("The tag for activity_pay_bill is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/bottom_sheet_how_to_pay_0".equals(tag)) {
          return new BottomSheetHowToPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_how_to_pay is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/bottom_sheet_select_amount_0".equals(tag)) {
          return new BottomSheetSelectAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_select_amount is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/dialog_fragment_advance_payment_0".equals(tag)) {
          return new DialogFragmentAdvancePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_advance_payment is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/dialog_fragment_cash_card_field_0".equals(tag)) {
          return new DialogFragmentCashCardFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_cash_card_field is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/dialog_fragment_cvv_field_0".equals(tag)) {
          return new DialogFragmentCvvFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_cvv_field is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/dialog_fragment_edit_favorite_number_0".equals(tag)) {
          return new DialogFragmentEditFavoriteNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_favorite_number is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/dialog_fragment_edit_payment_favorite_number_0".equals(tag)) {
          return new DialogFragmentEditPaymentFavoriteNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_payment_favorite_number is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/dialog_fragment_id_card_field_0".equals(tag)) {
          return new DialogFragmentIdCardFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_id_card_field is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_fragment_other_payment_term_condition_0".equals(tag)) {
          return new DialogFragmentOtherPaymentTermConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_other_payment_term_condition is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_fragment_payment_error_0".equals(tag)) {
          return new DialogFragmentPaymentErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_payment_error is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_fragment_payment_modify_0".equals(tag)) {
          return new DialogFragmentPaymentModifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_payment_modify is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/dialog_fragment_payment_term_condition_0".equals(tag)) {
          return new DialogFragmentPaymentTermConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_payment_term_condition is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_fragment_remove_favorite_0".equals(tag)) {
          return new DialogFragmentRemoveFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_remove_favorite is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_fragment_remove_payment_favorite_0".equals(tag)) {
          return new DialogFragmentRemovePaymentFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_remove_payment_favorite is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_enter_other_number_0".equals(tag)) {
          return new FragmentEnterOtherNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_other_number is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_enter_phone_number_0".equals(tag)) {
          return new FragmentEnterPhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_phone_number is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_list_bankname_0".equals(tag)) {
          return new FragmentListBanknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_bankname is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_my_bill_0".equals(tag)) {
          return new FragmentMyBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bill is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_my_bill_container_0".equals(tag)) {
          return new FragmentMyBillContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bill_container is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_other_bill_0".equals(tag)) {
          return new FragmentOtherBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_bill is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_pay_for_other_container_0".equals(tag)) {
          return new FragmentPayForOtherContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_for_other_container is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      // fragment_payment_method and fragment_payment_method2 are separate layouts whose tag
      // strings differ only by the "2", so each case must keep its own literal exactly as written.
      case  25: {
        if ("layout/fragment_payment_method2_0".equals(tag)) {
          return new FragmentPaymentMethod2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method2 is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_post_to_pre_topup_0".equals(tag)) {
          return new FragmentPostToPreTopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_to_pre_topup is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_qr_promtpay_0".equals(tag)) {
          return new FragmentQrPromtpayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_promtpay is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_remove_card_dialog_0".equals(tag)) {
          return new FragmentRemoveCardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_card_dialog is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_select_amount_0".equals(tag)) {
          return new FragmentSelectAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_amount is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/layout_payment_review_bottom_sheet_0".equals(tag)) {
          return new LayoutPaymentReviewBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_review_bottom_sheet is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/layout_qr_promtpay_header_0".equals(tag)) {
          return new LayoutQrPromtpayHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_qr_promtpay_header is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/layout_qr_promtpay_qr_frame_0".equals(tag)) {
          return new LayoutQrPromtpayQrFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_qr_promtpay_qr_frame is invalid. Received: " + tag);
      }
      // The four amount view holders, cases 33 to 36, each have their own tag and binding class; a
      // view inflated from the selected variant is rejected by the normal variant's case.
      case  33: {
        if ("layout/viewholder_amount_normal_0".equals(tag)) {
          return new ViewholderAmountNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_amount_normal is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/viewholder_amount_normal_selected_0".equals(tag)) {
          return new ViewholderAmountNormalSelectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_amount_normal_selected is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/viewholder_amount_special_0".equals(tag)) {
          return new ViewholderAmountSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_amount_special is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/viewholder_amount_special_selected_0".equals(tag)) {
          return new ViewholderAmountSpecialSelectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_amount_special_selected is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/viewholder_bill_0".equals(tag)) {
          return new ViewholderBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/viewholder_bill_advance_0".equals(tag)) {
          return new ViewholderBillAdvanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_advance is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/viewholder_bill_advance_edit_0".equals(tag)) {
          return new ViewholderBillAdvanceEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_advance_edit is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/viewholder_bill_advance_pay_0".equals(tag)) {
          return new ViewholderBillAdvancePayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_advance_pay is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/viewholder_bill_default_0".equals(tag)) {
          return new ViewholderBillDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_default is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/viewholder_bill_detail_collapse_0".equals(tag)) {
          return new ViewholderBillDetailCollapseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_collapse is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/viewholder_bill_detail_content_0".equals(tag)) {
          return new ViewholderBillDetailContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_content is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/viewholder_bill_detail_divider_0".equals(tag)) {
          return new ViewholderBillDetailDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_divider is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/viewholder_bill_detail_expand_0".equals(tag)) {
          return new ViewholderBillDetailExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_expand is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/viewholder_bill_detail_footer_0".equals(tag)) {
          return new ViewholderBillDetailFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_footer is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/viewholder_bill_detail_header_0".equals(tag)) {
          return new ViewholderBillDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_header is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/viewholder_bill_detail_mobile_0".equals(tag)) {
          return new ViewholderBillDetailMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_mobile is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/viewholder_bill_detail_more_number_0".equals(tag)) {
          return new ViewholderBillDetailMoreNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_more_number is invalid. Received: " + tag);
      }
      // Last case of this block; a number of 51 or more never reaches this method through
      // getDataBinder, because of the division by 50 there.
      case  50: {
        if ("layout/viewholder_bill_detail_number_0".equals(tag)) {
          return new ViewholderBillDetailNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_number is invalid. Received: " + tag);
      }
    }
    // Reached only by direct calls with a number outside 1 to 50, since getDataBinder sends only 1
    // to 50 here.
    return null;
  }

  /**
   * Same contract as bindFirstBlock, for local numbers 51 to 100; 89 to 100 have no case yet and
   * return null.
   */
  public final ViewDataBinding bindSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First number of this block, (51 - 1) / 50 = 1; moving this case to bindFirstBlock would
      // make getDataBinder miss it and return null.
      case  51: {
        if ("layout/viewholder_bill_detail_section_0".equals(tag)) {
          return new ViewholderBillDetailSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_detail_section is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/viewholder_bill_empty_invoice_0".equals(tag)) {
          return new ViewholderBillEmptyInvoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_empty_invoice is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/viewholder_bill_master_0".equals(tag)) {
          return new ViewholderBillMasterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_master is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/viewholder_bill_member_0".equals(tag)) {
          return new ViewholderBillMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bill_member is invalid. Received: " + tag);
      }
      // Cases 55 and 56 belong to two different layouts whose names spell "bank_name" and
      // "bankname" differently; each tag literal has to match its own layout's spelling.
      case  55: {
        if ("layout/viewholder_list_bank_name_title_item_0".equals(tag)) {
          return new ViewholderListBankNameTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_bank_name_title_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/viewholder_list_bankname_item_0".equals(tag)) {
          return new ViewholderListBanknameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_bankname_item is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/viewholder_more_option_0".equals(tag)) {
          return new ViewholderMoreOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_more_option is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/viewholder_other_bill_0".equals(tag)) {
          return new ViewholderOtherBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_bill is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/viewholder_other_bill_advance_0".equals(tag)) {
          return new ViewholderOtherBillAdvanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_bill_advance is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/viewholder_other_bill_advance_edit_0".equals(tag)) {
          return new ViewholderOtherBillAdvanceEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_other_bill_advance_edit is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/viewholder_payment_method_banking_item_0".equals(tag)) {
          return new ViewholderPaymentMethodBankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_banking_item is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/viewholder_payment_method_banner_item_0".equals(tag)) {
          return new ViewholderPaymentMethodBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_banner_item is invalid. Received: " + tag);
      }
      // viewholder_payment_method_item (63) is a layout of its own, with its own tag, separate
      // from the suffixed item layouts in cases 64 to 71.
      case  63: {
        if ("layout/viewholder_payment_method_item_0".equals(tag)) {
          return new ViewholderPaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/viewholder_payment_method_item_divider_0".equals(tag)) {
          return new ViewholderPaymentMethodItemDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_divider is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/viewholder_payment_method_item_dividertop_0".equals(tag)) {
          return new ViewholderPaymentMethodItemDividertopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_dividertop is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/viewholder_payment_method_item_header_0".equals(tag)) {
          return new ViewholderPaymentMethodItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_header is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/viewholder_payment_method_item_lastuse_0".equals(tag)) {
          return new ViewholderPaymentMethodItemLastuseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_lastuse is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/viewholder_payment_method_item_multibank_0".equals(tag)) {
          return new ViewholderPaymentMethodItemMultibankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_multibank is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/viewholder_payment_method_item_newcard_0".equals(tag)) {
          return new ViewholderPaymentMethodItemNewcardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_newcard is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/viewholder_payment_method_item_normal_0".equals(tag)) {
          return new ViewholderPaymentMethodItemNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_normal is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/viewholder_payment_method_item_selected_0".equals(tag)) {
          return new ViewholderPaymentMethodItemSelectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_item_selected is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/viewholder_payment_method_section_0".equals(tag)) {
          return new ViewholderPaymentMethodSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_section is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/viewholder_payment_method_with_expire_item_0".equals(tag)) {
          return new ViewholderPaymentMethodWithExpireItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payment_method_with_expire_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/viewholder_post_to_pre_item_0".equals(tag)) {
          return new ViewholderPostToPreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_post_to_pre_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/viewholder_review_payment_advance_pay_0".equals(tag)) {
          return new ViewholderReviewPaymentAdvancePayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_advance_pay is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/viewholder_review_payment_detail_content_0".equals(tag)) {
          return new ViewholderReviewPaymentDetailContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_detail_content is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/viewholder_review_payment_detail_divider_0".equals(tag)) {
          return new ViewholderReviewPaymentDetailDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_detail_divider is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/viewholder_review_payment_header_0".equals(tag)) {
          return new ViewholderReviewPaymentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_header is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/viewholder_review_payment_more_number_0".equals(tag)) {
          return new ViewholderReviewPaymentMoreNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_more_number is invalid. Received: " + tag);
      }
      // Cases 79 and 80 are separate layouts, like the bill detail pair at 49 and 50, so a view
      // from one is rejected by the other's case.
      case  80: {
        if ("layout/viewholder_review_payment_number_0".equals(tag)) {
          return new ViewholderReviewPaymentNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_number is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/viewholder_review_payment_section_0".equals(tag)) {
          return new ViewholderReviewPaymentSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_section is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/viewholder_review_payment_total_0".equals(tag)) {
          return new ViewholderReviewPaymentTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_review_payment_total is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/viewholder_topup_edit_favorite_number_0".equals(tag)) {
          return new ViewholderTopupEditFavoriteNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_edit_favorite_number is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/viewholder_topup_number_favourite_number_item_0".equals(tag)) {
          return new ViewholderTopupNumberFavouriteNumberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_number_favourite_number_item is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/viewholder_topup_number_favourite_number_section_0".equals(tag)) {
          return new ViewholderTopupNumberFavouriteNumberSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_number_favourite_number_section is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/viewholder_topup_number_my_number_empty_0".equals(tag)) {
          return new ViewholderTopupNumberMyNumberEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_number_my_number_empty is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/viewholder_topup_number_my_number_item_0".equals(tag)) {
          return new ViewholderTopupNumberMyNumberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_number_my_number_item is invalid. Received: " + tag);
      }
      // Highest case in use, matching the last put in the static block; a new layout numbered 89
      // would need a case added after this one.
      case  88: {
        if ("layout/viewholder_topup_number_my_number_section_0".equals(tag)) {
          return new ViewholderTopupNumberMyNumberSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_topup_number_my_number_section is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 89 to 100 from getDataBinder, or for out-of-range numbers in direct
    // calls; none of these are mapped in the static table.
    return null;
  }
}
