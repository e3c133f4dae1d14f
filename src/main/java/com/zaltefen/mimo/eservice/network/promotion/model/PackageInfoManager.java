/*
 * Flattens a prepaid/postpaid package response into an ordered list of display rows
 * (PackageInfoPair), each with text, an item type, an indent, a bold flag and sometimes an icon.
 * getPackageInfoPairList drives the walk: total-remaining sections first, then each package group
 * with its packages, dates and remaining quotas, then footer rows. Every helper appends to the
 * same list and returns it, so row order is exactly call order. A group's mode is read back from
 * rows already in the list, so the first group becomes the main package and every later one
 * on-top. Rows depend on whether the line is prepaid, postpaid or corporate, and dates switch to
 * the Buddhist year when the app language is Thai.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.content.Context;
import android.text.Html;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.util.AISLanguage;

import java.util.ArrayList;
import java.util.List;

public class PackageInfoManager {

  /**
   * Stored in a row's optional field: the first group's title and button carry 1, later groups and
   * the footer button carry 0, and isMainPackage treats any row above 0 as proof a main package
   * was already added.
   */
  public static int MODE_MAIN_PACKAGE = 1;
  public static int MODE_ONTOP_PACKAGE = 0;

  /**
   * Indent levels stored on rows; INDENT_SIZE_NORMAL equals the 0 that rows built without an
   * indent keep.
   */
  public static int INDENT_SIZE_NORMAL = 0;
  public static int INDENT_SIZE_SMALL = 1;
  public static int INDENT_SIZE_LARGE = 2;
  public static int INDENT_SIZE_EXTRA_LARGE = 3;

  /**
   * Expects ppInfo and its data to be non-null; either inner list may be null and is then skipped.
   * The footer runs last because it inspects the rows the groups added.
   */
  public static List<PackageInfoPair> getPackageInfoPairList(PrepaidPostpaidPackageInfo ppInfo) {
    List<TotalRemaining> totalRemainingList = ppInfo.getData().getTotalRemainingList();
    List<PackageGroup> myCurrentPackageGroupList = ppInfo.getData().getMyCurrentPackageGroupList();

    List<PackageInfoPair> packageInfoPairList = new ArrayList<PackageInfoPair>();
    packageInfoPairList = addTotalRemainingList(packageInfoPairList, totalRemainingList);
    packageInfoPairList = addPackageGroupList(packageInfoPairList, myCurrentPackageGroupList);
    packageInfoPairList = addFooterPairList(packageInfoPairList, onTopExisted(myCurrentPackageGroupList));

    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addTotalRemainingList(
      List<PackageInfoPair> packageInfoPairList, List<TotalRemaining> totalRemainingList) {
    if (totalRemainingList != null) {
      for (int i = 0; i < totalRemainingList.size(); i++) {

        // Consecutive entries are split by an empty type-0 spacer row, never one before the first.
        if (i != 0)
          packageInfoPairList.add(new PackageInfoPair("", 0));

        TotalRemaining totalRemaining = totalRemainingList.get(i);
        packageInfoPairList.add(getTotalRemainingTitle(totalRemaining));
        // Passing true means no remaining heading and extra-large indents for this section.
        packageInfoPairList =
            addRemainingDetailGroupList(packageInfoPairList, totalRemaining.getRemainingDetailGroupList(),
                true);

      }
    }
    return packageInfoPairList;
  }

  /**
   * A group with a child-group list is walked through its child groups only; its own package list
   * is then ignored.
   */
  private static boolean isChildGroupType(PackageGroup packageGroup) {
    return packageGroup.getPackageChildGroupList() != null;
  }

  private static List<PackageInfoPair> addPackageGroupList(
      List<PackageInfoPair> packageInfoPairList, List<PackageGroup> packageGroupList) {
    if (packageGroupList != null) {
      for (int i = 0; i < packageGroupList.size(); i++) {

        // The mode is read before this group's title is added: with no row above 0 yet, group 0
        // gets MODE_MAIN_PACKAGE, and since its title row then carries 1, groups 1, 2 and on get
        // MODE_ONTOP_PACKAGE.
        int mode = getMode(packageInfoPairList);
        PackageGroup packageGroup = packageGroupList.get(i);
        packageInfoPairList.add(new PackageInfoPair(packageGroup.getTitle(), packageGroup
            .getTitleItemType(), mode));
        packageInfoPairList =
            checkAddPackageList(packageInfoPairList, packageGroup, isChildGroupType(packageGroup));
        // Only the main group gets a type-4 button row straight after its packages, and corporate
        // lines get none; the on-top button is added once, in the footer.
        if (mode == MODE_MAIN_PACKAGE && !Mobile.isCorporate())
          packageInfoPairList.add(new PackageInfoPair(getBtnText(mode), 4, mode));

      }
    }
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> checkAddPackageList(List<PackageInfoPair> packageInfoPairList,
      PackageGroup packageGroup, boolean isChildGroupList) {
    return isChildGroupList ? addChildGroupList(packageInfoPairList, packageGroup
        .getPackageChildGroupList()) : addPackageList(packageInfoPairList, packageGroup
        .getPackageList());
  }

  /**
   * childGroupList is non-null here because isChildGroupType checked it; each child group adds its
   * direct packages before its small sub-groups.
   */
  private static List<PackageInfoPair> addChildGroupList(List<PackageInfoPair> packageInfoPairList,
      List<ChildGroup> childGroupList) {
    for (int j = 0; j < childGroupList.size(); j++) {

      ChildGroup childGroup = childGroupList.get(j);
      if (childGroup.getPackageList() != null)
        packageInfoPairList = addPackageList(packageInfoPairList, childGroup.getPackageList());
      if (childGroup.getChildGroupSmallList() != null)
        packageInfoPairList =
            addChildGroupSmallList(packageInfoPairList, childGroup.getChildGroupSmallList());

    }
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addChildGroupSmallList(List<PackageInfoPair> packageInfoPairList,
      List<ChildGroupSmall> childGroupSmallList) {
    for (int k = 0; k < childGroupSmallList.size(); k++) {

      // A small group's package list may be null; addPackageList then adds nothing.
      packageInfoPairList =
          addPackageList(packageInfoPairList, childGroupSmallList.get(k).getPackageList());

    }
    return packageInfoPairList;
  }

  /**
   * Adds, per package and in this order: name row with icon, description, date rows,
   * remaining-quota rows, then the summary block.
   */
  private static List<PackageInfoPair> addPackageList(List<PackageInfoPair> packageInfoPairList,
      List<Package> packageList) {
    if (packageList != null) {
      for (int j = 0; j < packageList.size(); j++) {

        Package packageInfo = packageList.get(j);
        // Prepaid lines put an empty type-0 spacer between packages, never before the first; other
        // lines get no spacer.
        if (Mobile.isPrepaid() && j != 0)
          packageInfoPairList.add(new PackageInfoPair("", 0));

        packageInfoPairList.add(getPackageInfoName(packageInfo));

        if (!isEmpty(packageInfo.getDescription()))
          packageInfoPairList.add(new PackageInfoPair(packageInfo.getDescription(),
              packageInfo.getDescriptionType()));

        packageInfoPairList = addPackageInfoFormattedDate(packageInfo, packageInfoPairList);

        packageInfoPairList =
            addRemainingDetailGroupList(packageInfoPairList, packageInfo.getRemainingDetailGroupList(),
                false);
        packageInfoPairList =
            addIswopRemainingSummaryList(packageInfoPairList, packageInfo.getIswopRemainingSummary());
      }
    }
    return packageInfoPairList;
  }

  /**
   * Postpaid adds only the expiry row; prepaid adds a registration row and a start-to-expiry
   * period row; any other kind of line gets no date rows.
   */
  private static List<PackageInfoPair> addPackageInfoFormattedDate(Package packageInfo,
      List<PackageInfoPair> packageInfoPairList) {
    if (Mobile.isPostpaid()) {

      String expiryDateTime = getFormattedDateTimeExpiry(packageInfo.getExpiryDate());
      // A row is added only when the formatted text has no "null" in it, which keeps out rows
      // built from a missing date.
      if (!expiryDateTime.contains("null"))
        packageInfoPairList
            .add(new PackageInfoPair(expiryDateTime, packageInfo.getExpiryDateItemType()));

    } else if (Mobile.isPrepaid()) {

      String registrationDateTime = getFormattedDateTimeRegistration(packageInfo.getRegistrationDate());
      if (!registrationDateTime.contains("null"))
        packageInfoPairList =
            addFormattedDate(registrationDateTime, packageInfo.getRegistrationDateItemType(),
                packageInfoPairList);

      String billingCycleDateTime =
          getFormattedDateTimeBillingCycle(packageInfo.getStartDate(), packageInfo.getExpiryDate());
      if (!billingCycleDateTime.contains("null"))
        packageInfoPairList =
            addFormattedDate(billingCycleDateTime, packageInfo.getStartDateItemType(),
                packageInfoPairList);

    }
    return packageInfoPairList;
  }

  /**
   * With requiredRemainingHead true (total-remaining section) there is no heading and group names
   * and items use extra-large indent; with false (inside a package) a bold type-6 heading row
   * comes first, group names use normal indent and items large indent. A null list adds nothing,
   * heading included.
   */
  private static List<PackageInfoPair> addRemainingDetailGroupList(
      List<PackageInfoPair> packageInfoPairList, List<RemainingDetailGroup> remainingDetailGroupList,
      boolean requiredRemainingHead) {
    if (remainingDetailGroupList != null) {
      if (!requiredRemainingHead)
        packageInfoPairList.add(new PackageInfoPair(Contextor.getInstance().getContext()
            .getString(R.string.current_package_ssb_remaining), 6, 0,
            0, true));

      for (int k = 0; k < remainingDetailGroupList.size(); k++) {

        RemainingDetailGroup remainingDetailGroup = remainingDetailGroupList.get(k);
        String groupName = remainingDetailGroup.getGroupName();
        // Names that are null, empty, "null" or "null - null" get no row, but their items are
        // still added.
        if (!isEmpty(groupName)) {
          groupName = removeUnusedChar(groupName);
          packageInfoPairList.add(new PackageInfoPair(groupName, remainingDetailGroup
              .getGroupNameItemType(), 0,
              requiredRemainingHead ? INDENT_SIZE_EXTRA_LARGE : INDENT_SIZE_NORMAL, true));
        }
        packageInfoPairList =
            addRemainingItemList(packageInfoPairList, remainingDetailGroup.getRemainingItemList(),
                requiredRemainingHead);

      }
    }
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addRemainingItemList(List<PackageInfoPair> packageInfoPairList,
      List<RemainingItem> remainingItemList, boolean requiredRemainingHead) {
    if (remainingItemList != null) {
      int size = remainingItemList.size();
      for (int l = 0; l < size; l++) {
        RemainingItem remainingItem = remainingItemList.get(l);
        packageInfoPairList =
            addRemainingItemDescription(remainingItem, packageInfoPairList, requiredRemainingHead);
        // Only the last item is followed by its expiry note, or an empty type-10 row when it has
        // none, so each non-empty item list ends with exactly one such row; an empty list adds
        // nothing.
        if (isLastOne(size, l)) {
          packageInfoPairList = addExpiryNote(remainingItem, packageInfoPairList);

        }

      }
    }
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addRemainingItemDescription(
      RemainingItem remainingItem, List<PackageInfoPair> packageInfoPairList,
      boolean requiredRemainingHead) {
    String description = remainingItem.getDescription();
    if (!isEmpty(description)) {
      description = removeUnusedChar(description);

      // Item descriptions get extra-large indent in the total-remaining section and large indent
      // inside a package.
      packageInfoPairList.add(new PackageInfoPair(description, remainingItem.getDescriptionItemType(),
          0, requiredRemainingHead ? INDENT_SIZE_EXTRA_LARGE : INDENT_SIZE_LARGE));
    }
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addExpiryNote(RemainingItem remainingItem,
      List<PackageInfoPair> packageInfoPairList) {
    String expiryNote = remainingItem.getExpiryNote();
    PackageInfoPair packageInfoPair;

    if (!isEmpty(expiryNote)) {
      expiryNote = removeUnusedChar(expiryNote);
      packageInfoPair =
          new PackageInfoPair(expiryNote, remainingItem.getExpiryNoteItemType(),
              0, INDENT_SIZE_LARGE);
      packageInfoPairList.add(packageInfoPair);

    } else
      packageInfoPairList.add(new PackageInfoPair("", 10));

    return packageInfoPairList;
  }

  /**
   * The title goes through Html.fromHtml to strip markup and is bold; each item is cleaned by
   * removeUnusedChar and shown at large indent, not bold. A present summary needs a non-null item
   * list.
   */
  private static List<PackageInfoPair> addIswopRemainingSummaryList(
      List<PackageInfoPair> packageInfoPairList, IswopRemainingSummary iswopRemainingSummary) {
    if (iswopRemainingSummary != null) {
      String title = Html.fromHtml(iswopRemainingSummary.getTitle()).toString();
      packageInfoPairList.add(new PackageInfoPair(title, iswopRemainingSummary.getTitleItemType(),
          0, 0, true));

      List<String> itemList = iswopRemainingSummary.getItemList();
      for (int i = 0; i < itemList.size(); i++) {
        String item = itemList.get(i);
        item = removeUnusedChar(item);
        packageInfoPairList.add(new PackageInfoPair(item, iswopRemainingSummary.getItemListType(),
            0, INDENT_SIZE_LARGE, false));
      }
    }
    return packageInfoPairList;
  }

  /**
   * Adds the row only when the text contains no "null".
   */
  private static List<PackageInfoPair> addFormattedDate(String dateTime, int itemType,
      List<PackageInfoPair> packageInfoPairList) {
    if (!containEmptyChar(dateTime))
      packageInfoPairList.add(new PackageInfoPair(dateTime, itemType));
    return packageInfoPairList;
  }

  private static List<PackageInfoPair> addFooterPairList(List<PackageInfoPair> packageInfoPairList,
      boolean onTopExisted) {
    // The on-top button needs two or more groups, a main package already recorded (so
    // isMainPackage is false) and a non-corporate line.
    if (onTopExisted && !isMainPackage(packageInfoPairList) && !Mobile.isCorporate()) {
      int mode = MODE_ONTOP_PACKAGE;
      packageInfoPairList.add(new PackageInfoPair(getBtnText(mode), 4, mode));
    }

    // The type-7 terms row follows any button, so it is always the last row when present.
    if (showTermCondition())
      packageInfoPairList.add(new PackageInfoPair("", 7));

    return packageInfoPairList;
  }

  private static int getMode(List<PackageInfoPair> packageInfoPairList) {
    return isMainPackage(packageInfoPairList) ? MODE_MAIN_PACKAGE : MODE_ONTOP_PACKAGE;
  }

  private static boolean showTermCondition() {
    // && binds tighter than ||, so this reads (postpaid and isBos) or prepaid.
    return Mobile.isPostpaid() && Mobile.isBos() || Mobile.isPrepaid();
  }

  /**
   * Stops at the first row with optional above 0; an empty list counts as main.
   */
  private static boolean isMainPackage(List<PackageInfoPair> packageInfoPairList) {
    boolean isMainPackage = true;
    for (PackageInfoPair p : packageInfoPairList) {
      if (p.getOptional() > 0) {
        isMainPackage = false;
        break;
      }
    }
    return isMainPackage;
  }

  /**
   * Main mode picks pack_btn_main2 for prepaid and pack_btn_main otherwise; any other mode gets
   * pack_btn_ontop.
   */
  private static String getBtnText(int mode) {
    return mode == MODE_MAIN_PACKAGE ? Mobile.isPrepaid() ? Contextor
        .getInstance()
        .getContext()
        .getString(R.string.pack_btn_main2) : Contextor.getInstance().getContext()
        .getString(R.string.pack_btn_main) : Contextor.getInstance().getContext()
        .getString(R.string.pack_btn_ontop);
  }

  private static PackageInfoPair getPackageInfoName(Package packageInfo) {
    PackageInfoPair packageInfoPair = new PackageInfoPair(removeUnusedChar(packageInfo.getName()), packageInfo.getNameItemType());
    packageInfoPair.setDrawableId(getDrawableId(packageInfo.getIconUrl()));
    return packageInfoPair;
  }

  private static PackageInfoPair getTotalRemainingTitle(TotalRemaining totalRemaining) {
    PackageInfoPair packageInfoPair =
        new PackageInfoPair(removeUnusedChar(totalRemaining.getTitle()),
            totalRemaining.getTitleItemType());
    // The icon is chosen from the raw title, before cleaning, so the title must be non-null for
    // contains.
    packageInfoPair.setDrawableId(getDrawableIdTotalRemaining(totalRemaining.getTitle()));
    return packageInfoPair;
  }

  /**
   * Null is returned as is. In order: drop the first "-" anywhere, cut from the last literal
   * backslash-n onward, turn "<br><br>" into two newlines and "&nbsp;" into a space, turn
   * remaining literal backslash-n pairs into newlines, then trim. For example "-Call 100
   * min\nFree\nx" (literal backslash-n) becomes "Call 100 min", newline, "Free".
   */
  private static String removeUnusedChar(String string) {
    if (string != null) {
      string = string.replaceFirst("-", "");

      // The cut must come before the final conversion, which turns these pairs into real newlines
      // that lastIndexOf would no longer find.
      int last = string.lastIndexOf("\\n");
      if (last != -1)
        string = string.substring(0, last);

      string = string.replaceAll("<br><br>", "\n\n");
      string = string.replaceAll("&nbsp;", " ");

      string = string.replaceAll("\\\\n", "\n").trim();
    }
    return string;
  }

  private static boolean onTopExisted(List<PackageGroup> myCurrentpackageGroupList) {
    // True only for two or more groups; null or a single group means no on-top packages.
    return myCurrentpackageGroupList != null && myCurrentpackageGroupList.size() > 1;
  }

  private static boolean isLastOne(int size, int current) {
    return size - 1 == current;
  }

  private static boolean isEmpty(String string) {
    // Treats null, empty, "null" in any case, and the exact text "null - null" as empty.
    return string == null || string.isEmpty() || "null".equals(string.toLowerCase())
        || "null - null".equals(string);
  }

  private static boolean containEmptyChar(String string) {
    return string.contains("null");
  }

  private static String getLocale(Context context) {
    return context.getResources().getConfiguration().locale.toString();
  }

  /**
   * Expects date and time split by a space and returns the part before the last space, with the
   * year shifted when the language is Thai. Null or empty input is returned as is; text with no
   * space makes substring throw StringIndexOutOfBoundsException.
   */
  private static String getDate(String unformattedDateTime) {
    String unformattedDate = unformattedDateTime;

    if (unformattedDateTime != null && unformattedDateTime.length() > 0) {
      unformattedDate = unformattedDateTime.substring(0, unformattedDateTime.lastIndexOf(" "));
      unformattedDate = convertDateByLocale(unformattedDate);
    }
    return unformattedDate;
  }

  private static String convertDateByLocale(String date) {
    String formattedDate = date;

    // Compares the current app language code with "th" ignoring case; any other language keeps the
    // date unchanged.
    boolean isThailand = AISLanguage.getInstance().getCurrentLanguage().equalsIgnoreCase("th");
    if (isThailand)
      formattedDate = convertBuddhistYear(date);

    return formattedDate;
  }

  // Converts a day/month/year date to the Thai Buddhist calendar (year + 543).
  private static String convertBuddhistYear(String s) {
    // Expects day/month/year with a numeric year after the last slash, so a year of 2000 gives
    // 2543; a non-numeric year makes Integer.valueOf throw NumberFormatException.
    int firstSlashLocation = s.indexOf("/");
    int secondSlashLocation = s.lastIndexOf("/");
    String day = s.substring(0, firstSlashLocation);
    String month = s.substring(firstSlashLocation + 1, secondSlashLocation);
    String year = s.substring(secondSlashLocation + 1);
    int intYear = Integer.valueOf(year);
    intYear += 543;
    return day + "/" + month + "/" + String.valueOf(intYear);
  }

  private static String getTime(String unformattedDateTime) {
    String unformattedTime = unformattedDateTime;
    if (unformattedDateTime != null && unformattedDateTime.length() > 0) {
      // With no space, lastIndexOf gives -1, so the whole string comes back; null or empty input
      // is returned as is.
      unformattedTime = unformattedDateTime.substring(unformattedDateTime.lastIndexOf(" ") + 1);

    }
    return unformattedTime;
  }

  private static String getFormattedDateTimeExpiry(String unformattedDateTime) {

    String date = getDate(unformattedDateTime);
    String time = getTime(unformattedDateTime);
    return Contextor.getInstance().getContext().getString(R.string.pack_end_date_for_ssb, date, time);
  }

  private static String getFormattedDateTimeRegistration(String unformattedDateTime) {

    String date = getDate(unformattedDateTime);
    String time = getTime(unformattedDateTime);
    return Contextor.getInstance().getContext()
        .getString(R.string.pack_apply_date_for_pre, date, time);
  }

  private static String getFormattedDateTimeBillingCycle(String unformattedDateTimeStart,
      String unformattedDateTimeExpiry) {
    // Only the date parts of both values are used; their times are dropped.
    String dateStart = getDate(unformattedDateTimeStart);
    String dateExpiry = getDate(unformattedDateTimeExpiry);
    return Contextor.getInstance().getContext()
        .getString(R.string.pack_service_date_for_pre, dateStart, dateExpiry);
  }

  private static int getDrawableId(String url) {
    // The first name found wins, checked in the order shown; a null URL or one with none of these
    // names gets the call icon.
    if (url != null) {
      if (url.contains("icon_main.png"))
        return R.drawable.eservice_current_package_ssb_icon_main;
      else if (url.contains("icon_ontop.png"))
        return R.drawable.eservice_current_package_ssb_icon_ontop;
      else if (url.contains("icon_shareplan.png"))
        return R.drawable.eservice_current_package_ssb_icon_share_plan;
      else if (url.contains("icon_internet.png"))
        return R.drawable.eservice_cqs_icon_internet;
      else if (url.contains("icon_other.png"))
        return R.drawable.eservice_current_package_ssb_icon_other;
    }
    return R.drawable.eservice_cqs_icon_call;
  }

  private static int getDrawableIdTotalRemaining(String remainingTitle) {
    return remainingTitle.contains("SWOP") ? R.drawable.eservice_promotion_icon_iswop_remaining
        : R.drawable.eservice_cqs_icon_call;
  }

}
