/*
 * Maps the 23 layout resources of this package to their generated binding classes, and supplies
 * twenty dependency mappers, among them the root features mapper and nine feature package mappers.
 * Lookup runs in two steps. First, the static layoutIds table turns an R.layout id into a dense
 * local id from 1 to 23. Then getDataBinder switches on that id and accepts the view only if its
 * tag is the exact string for that layout. The table is static and filled once at class
 * initialisation, so every instance shares the same lookups. The array overload, getLayoutId and
 * convertBrIdToString build nothing.
 */
package com.norterio.android.features.help_and_support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityHelpAndSupportBinding;
import norterio.DialogFragmentHelpAndSupportAdditionalHintBinding;
import norterio.DialogFragmentHelpAndSupportAlertBinding;
import norterio.DialogFragmentHelpAndSupportChannelSelectBinding;
import norterio.DialogFragmentHelpAndSupportImageBinding;
import norterio.DialogFragmentHelpAndSupportIncidentBinding;
import norterio.DialogFragmentHelpAndSupportIncidentSuspendedBinding;
import norterio.DialogFragmentHelpAndSupportSelectDateBinding;
import norterio.DialogFragmentHelpAndSupportSelectableListBinding;
import norterio.FragmentHelpAndSupportAutoRebootBinding;
import norterio.FragmentHelpAndSupportCaseDetailBinding;
import norterio.FragmentHelpAndSupportCaseFormAppointmentDateBinding;
import norterio.FragmentHelpAndSupportCaseFormBinding;
import norterio.FragmentHelpAndSupportCaseFormPlayboxBinding;
import norterio.FragmentHelpAndSupportCaseStatusTrackingBinding;
import norterio.FragmentHelpAndSupportInternetIssueSelectBinding;
import norterio.FragmentHelpAndSupportLandingBinding;
import norterio.HelpAndSupportAunjaiAskingBottomSheetDialogBinding;
import norterio.HelpAndSupportChangeNumberBottomSheetDialogBinding;
import norterio.ItemHelpAndSupportCaseListBinding;
import norterio.ItemHelpAndSupportCaseStatusTrackingBinding;
import norterio.ItemHelpAndSupportChangeNumberBinding;
import norterio.ItemHelpAndSupportIssueSelectBinding;
import norterio.R;

/**
 * Binds the 23 layouts of this package by layout id and view tag. Adding a layout takes a
 * constant, a put in the static block and a case in getDataBinder. If any one of the three is
 * missing, that layout gives null or is never found.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids must stay positive, because SparseIntArray.get returns 0 for a missing key: a layout
   * given 0 would look unknown and get null. Two constants with the same value would not compile,
   * since they would be duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYHELPANDSUPPORT = 1;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTADDITIONALHINT = 2;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTALERT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTCHANNELSELECT = 4;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTIMAGE = 5;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENT = 6;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENTSUSPENDED = 7;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTDATE = 8;

  private static final int LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTABLELIST = 9;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTAUTOREBOOT = 10;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTCASEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORM = 12;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMAPPOINTMENTDATE = 13;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMPLAYBOX = 14;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTCASESTATUSTRACKING = 15;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTINTERNETISSUESELECT = 16;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTLANDING = 17;

  private static final int LAYOUT_HELPANDSUPPORTAUNJAIASKINGBOTTOMSHEETDIALOG = 18;

  private static final int LAYOUT_HELPANDSUPPORTCHANGENUMBERBOTTOMSHEETDIALOG = 19;

  private static final int LAYOUT_ITEMHELPANDSUPPORTCASELIST = 20;

  private static final int LAYOUT_ITEMHELPANDSUPPORTCASESTATUSTRACKING = 21;

  private static final int LAYOUT_ITEMHELPANDSUPPORTCHANGENUMBER = 22;

  /**
   * The highest id equals the number of layouts, 23, so a new layout would take 24.
   */
  private static final int LAYOUT_ITEMHELPANDSUPPORTISSUESELECT = 23;

  /**
   * Capacity 23 only sizes the first arrays; a 24th put still works because SparseIntArray grows.
   * Being static, the table is shared by all instances and filled before any method runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Keys are R.layout values and values are the local ids above. If two keys are equal,
    // the later put wins and the earlier layout can no longer be found.
    layoutIds.put(R.layout.activity_help_and_support, LAYOUT_ACTIVITYHELPANDSUPPORT);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_additional_hint, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTADDITIONALHINT);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_alert, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTALERT);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_channel_select, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTCHANNELSELECT);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_image, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTIMAGE);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_incident, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENT);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_incident_suspended, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENTSUSPENDED);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_select_date, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTDATE);
    layoutIds.put(R.layout.dialog_fragment_help_and_support_selectable_list, LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTABLELIST);
    layoutIds.put(R.layout.fragment_help_and_support_auto_reboot, LAYOUT_FRAGMENTHELPANDSUPPORTAUTOREBOOT);
    layoutIds.put(R.layout.fragment_help_and_support_case_detail, LAYOUT_FRAGMENTHELPANDSUPPORTCASEDETAIL);
    layoutIds.put(R.layout.fragment_help_and_support_case_form, LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORM);
    layoutIds.put(R.layout.fragment_help_and_support_case_form_appointment_date, LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMAPPOINTMENTDATE);
    layoutIds.put(R.layout.fragment_help_and_support_case_form_playbox, LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMPLAYBOX);
    layoutIds.put(R.layout.fragment_help_and_support_case_status_tracking, LAYOUT_FRAGMENTHELPANDSUPPORTCASESTATUSTRACKING);
    layoutIds.put(R.layout.fragment_help_and_support_internet_issue_select, LAYOUT_FRAGMENTHELPANDSUPPORTINTERNETISSUESELECT);
    layoutIds.put(R.layout.fragment_help_and_support_landing, LAYOUT_FRAGMENTHELPANDSUPPORTLANDING);
    // Put order does not matter for lookups: SparseIntArray keeps its keys sorted and finds them
    // by binary search.
    layoutIds.put(R.layout.help_and_support_aunjai_asking_bottom_sheet_dialog, LAYOUT_HELPANDSUPPORTAUNJAIASKINGBOTTOMSHEETDIALOG);
    layoutIds.put(R.layout.help_and_support_change_number_bottom_sheet_dialog, LAYOUT_HELPANDSUPPORTCHANGENUMBERBOTTOMSHEETDIALOG);
    layoutIds.put(R.layout.item_help_and_support_case_list, LAYOUT_ITEMHELPANDSUPPORTCASELIST);
    layoutIds.put(R.layout.item_help_and_support_case_status_tracking, LAYOUT_ITEMHELPANDSUPPORTCASESTATUSTRACKING);
    layoutIds.put(R.layout.item_help_and_support_change_number, LAYOUT_ITEMHELPANDSUPPORTCHANGENUMBER);
    layoutIds.put(R.layout.item_help_and_support_issue_select, LAYOUT_ITEMHELPANDSUPPORTISSUESELECT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 22 is the number of mappers the module depends on in all; those still waiting join
    // here when they come in. This list is longer than the one in the other packages' mappers, and
    // each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The list holds twenty mappers in the order of these add calls; neither the gamification nor
    // the game_mission mapper is among them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    // From here to the sidebar line come the root features mapper and nine feature package
    // mappers, ten entries in all.
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.authentication.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.home.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    // Each call returns a new list, so a caller may change it without touching later results.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_help_and_support_landing gives 17, while a layout of another
    // package, or any id never put, gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // When the id is unknown the view is not read at all, so even a null view gives null. For a
    // known id, a null view throws NullPointerException on getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check comes before the switch, so a known layout with an untagged root fails with
      // RuntimeException, never with the tag mismatch IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws and none falls through; with no default, a local id that has
      // no case would reach the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHELPANDSUPPORT: {
          // Calling equals on the literal keeps a tag of any type from failing early: a non-String
          // tag simply compares false and goes to the throw.
          if ("layout/activity_help_and_support_0".equals(tag)) {
            return new ActivityHelpAndSupportBinding(component, view);
          }
          // Example: a root tagged "layout/activity_help_and_support_1" gets here, and the message
          // ends with that tag, taken from the tag's toString.
          throw new IllegalArgumentException("The tag for activity_help_and_support is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTADDITIONALHINT: {
          if ("layout/dialog_fragment_help_and_support_additional_hint_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportAdditionalHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_additional_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTALERT: {
          if ("layout/dialog_fragment_help_and_support_alert_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTCHANNELSELECT: {
          if ("layout/dialog_fragment_help_and_support_channel_select_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportChannelSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_channel_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTIMAGE: {
          if ("layout/dialog_fragment_help_and_support_image_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_image is invalid. Received: " + tag);
        }
        // Tags are matched whole, not by prefix: a root tagged for incident_suspended but passed
        // with this layout's id throws here.
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENT: {
          if ("layout/dialog_fragment_help_and_support_incident_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportIncidentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_incident is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTINCIDENTSUSPENDED: {
          if ("layout/dialog_fragment_help_and_support_incident_suspended_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportIncidentSuspendedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_incident_suspended is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTDATE: {
          if ("layout/dialog_fragment_help_and_support_select_date_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportSelectDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTHELPANDSUPPORTSELECTABLELIST: {
          if ("layout/dialog_fragment_help_and_support_selectable_list_0".equals(tag)) {
            return new DialogFragmentHelpAndSupportSelectableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_help_and_support_selectable_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTAUTOREBOOT: {
          if ("layout/fragment_help_and_support_auto_reboot_0".equals(tag)) {
            return new FragmentHelpAndSupportAutoRebootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_auto_reboot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTCASEDETAIL: {
          if ("layout/fragment_help_and_support_case_detail_0".equals(tag)) {
            return new FragmentHelpAndSupportCaseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_case_detail is invalid. Received: " + tag);
        }
        // The case form, its appointment date and its playbox layouts are three separate ids with
        // three exact tags; a root from one passed with another's id throws.
        case  LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORM: {
          if ("layout/fragment_help_and_support_case_form_0".equals(tag)) {
            return new FragmentHelpAndSupportCaseFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_case_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMAPPOINTMENTDATE: {
          if ("layout/fragment_help_and_support_case_form_appointment_date_0".equals(tag)) {
            return new FragmentHelpAndSupportCaseFormAppointmentDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_case_form_appointment_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTCASEFORMPLAYBOX: {
          if ("layout/fragment_help_and_support_case_form_playbox_0".equals(tag)) {
            return new FragmentHelpAndSupportCaseFormPlayboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_case_form_playbox is invalid. Received: " + tag);
        }
        // This fragment tag and the item tag for case status tracking differ only in their prefix,
        // and each case accepts just its own.
        case  LAYOUT_FRAGMENTHELPANDSUPPORTCASESTATUSTRACKING: {
          if ("layout/fragment_help_and_support_case_status_tracking_0".equals(tag)) {
            return new FragmentHelpAndSupportCaseStatusTrackingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_case_status_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTINTERNETISSUESELECT: {
          if ("layout/fragment_help_and_support_internet_issue_select_0".equals(tag)) {
            return new FragmentHelpAndSupportInternetIssueSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_internet_issue_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORTLANDING: {
          if ("layout/fragment_help_and_support_landing_0".equals(tag)) {
            return new FragmentHelpAndSupportLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support_landing is invalid. Received: " + tag);
        }
        // Each layout's name appears in its put, its tag literal and its message, so renaming a
        // layout means changing all three together.
        case  LAYOUT_HELPANDSUPPORTAUNJAIASKINGBOTTOMSHEETDIALOG: {
          if ("layout/help_and_support_aunjai_asking_bottom_sheet_dialog_0".equals(tag)) {
            return new HelpAndSupportAunjaiAskingBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_and_support_aunjai_asking_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPANDSUPPORTCHANGENUMBERBOTTOMSHEETDIALOG: {
          if ("layout/help_and_support_change_number_bottom_sheet_dialog_0".equals(tag)) {
            return new HelpAndSupportChangeNumberBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_and_support_change_number_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPANDSUPPORTCASELIST: {
          if ("layout/item_help_and_support_case_list_0".equals(tag)) {
            return new ItemHelpAndSupportCaseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_and_support_case_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPANDSUPPORTCASESTATUSTRACKING: {
          if ("layout/item_help_and_support_case_status_tracking_0".equals(tag)) {
            return new ItemHelpAndSupportCaseStatusTrackingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_and_support_case_status_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPANDSUPPORTCHANGENUMBER: {
          if ("layout/item_help_and_support_change_number_0".equals(tag)) {
            return new ItemHelpAndSupportChangeNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_and_support_change_number is invalid. Received: " + tag);
        }
        // Last case, local id 23; every id put in layoutIds needs a case here, or views of that
        // layout get null.
        case  LAYOUT_ITEMHELPANDSUPPORTISSUESELECT: {
          if ("layout/item_help_and_support_issue_select_0".equals(tag)) {
            return new ItemHelpAndSupportIssueSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_and_support_issue_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, so null means this mapper does not bind that
    // layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before layoutIds is consulted, so even a known layout id
    // gets no exception here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is looked at, and the other views' tags are never read. Every path ends in
    // this exception or null, so no binding is built from several views.
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, null included, so no tag is turned back into a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any localId, so this mapper gives no id a string name.
    return null;
  }
}
