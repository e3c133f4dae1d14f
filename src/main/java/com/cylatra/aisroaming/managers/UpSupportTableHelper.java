/*
 * Selects one table from a list of support rows and prepares it for display. The constructor
 * groups the rows through CDATAConverter, picks the group whose first row's name equals
 * checkListPage, and keeps only rows of the network type chosen by generation. The chosen list
 * then drives the table type, the country count and the sorted country names. Which table it is
 * and which locale is used are fixed at construction.
 */
package com.cylatra.aisroaming.managers;

import com.cylatra.aisroaming.models.TableType;
import com.cylatra.aisroaming.models.TwoColumnCountryName;
import com.cylatra.aisroaming.models.UpSupportTable;
import com.cylatra.aisroaming.utils.CDATAConverter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class UpSupportTableHelper {

    List<List<UpSupportTable>> upSupportTableListList;
    List<UpSupportTable> upSupportTableList;

    String checkListPage;
    String locale;

    /**
     * Precondition: checkListPage must equal the name on the first row of some group, and that
     * group must contain rows of the chosen type, or later calls that read element 0 throw.
     */
    public UpSupportTableHelper(List<UpSupportTable> upSupportTableList,
                                String checkListPage,
                                String generation,
                                String locale) {
        this.checkListPage = checkListPage;
        this.locale = locale;
        // Grouping has to happen first, because the filtered list on the next line is looked up
        // among these groups.
        this.upSupportTableListList = CDATAConverter.groupUpSupportTable(upSupportTableList);
        this.upSupportTableList = getUpSupportTableList(checkListPage, generation);
    }

    /**
     * The first filtered row stands for the whole table: if it lacks a network or a display value,
     * the table is treated as holding country names only.
     */
    private boolean requiredNetworkFields() {
        return !countryNameOnly(this.upSupportTableList.get(0));
    }

    /**
     * Returns the position of the first group whose first row's name equals the title exactly, or
     * -1 when there is none, which makes List.get throw in the caller.
     */
    private int getGroupIndex(String title) {

        int index = -1;
        for (int i = 0; i < upSupportTableListList.size(); i++) {
            List<UpSupportTable> tmp = upSupportTableListList.get(i);
            if (title.equals(tmp.get(0).getName())) {
                index = upSupportTableListList.indexOf(tmp);
                break;
            }
        }
        return index;
    }

    private List<UpSupportTable> getUpSupportTableList(String name) {
        int index = getGroupIndex(name);
        return upSupportTableListList.get(index);
    }

    private List<UpSupportTable> getUpSupportTableList(String name, String generation) {
        return getUpSupportTableList(getUpSupportTableList(name), generation);
    }

    private List<UpSupportTable> getUpSupportTableList(List<UpSupportTable> upSupportTableList, String generation) {

        List<UpSupportTable> returnList = new ArrayList<>();

        String type;
        // Generation "1" (case-insensitive) selects 3G rows; any other value, null excepted,
        // selects 2G. Type matching also ignores case.
        if (generation.equalsIgnoreCase("1")) {
            type = "3G";
        } else {
            type = "2G";
        }

        for (UpSupportTable upSupportTable : upSupportTableList) {
            if (upSupportTable.getType().equalsIgnoreCase(type)) {
                returnList.add(upSupportTable);
            }
        }

        return returnList;
    }

    private static boolean countryNameOnly(UpSupportTable upSupportTable) {
        String network = upSupportTable.getNetwork();
        String display = upSupportTable.getDisplay();
        return (network == null || network.equalsIgnoreCase("") ||
                display == null || display.equalsIgnoreCase(""));
    }

    private boolean countryNameOnly(List<UpSupportTable> upSupportTable) {
        UpSupportTable ust = upSupportTable.get(0);
        String network = ust.getNetwork();
        String display = ust.getDisplay();
        return (network == null || network.equalsIgnoreCase("") ||
                display == null || display.equalsIgnoreCase(""));
    }


    /**
     * The title checks come before the network test, so an Asia or Europe table keeps its own type
     * whatever its rows hold.
     */
    public TableType getTableType() {

        if (checkListPage.contains("Table Asia")) {
            return TableType.ALL_ASIA;

        } else if (checkListPage.contains("Table Europe")) {
            return TableType.ALL_EUROPE;

        } else {

            return requiredNetworkFields() ? TableType.COUNTRY_NAME_WITH_NETWORK : TableType.ONLY_COUNTRY_NAME;
        }

    }

    public List<UpSupportTable> getUpSupportTableList() {
        return this.upSupportTableList;
    }

    /**
     * With network fields, a country can fill several rows, so distinct country names are counted;
     * rows A, A, B give 2. Without them every row counts once.
     */
    public int getCountryCount() {

        int countibike = 0;

        if (requiredNetworkFields()) {

            // logic for grouping
            List<String> tmp = new ArrayList<>();

            for (int i = 0; i < upSupportTableList.size(); i++) {
                String country = upSupportTableList.get(i).getCountry();
                if (!tmp.contains(country)) {
                    tmp.add(country);
                }
            }

            countibike = tmp.size();

        } else {
            // direct count
            countibike = this.upSupportTableList.size();
        }

        return countibike;
    }

    public int getGroupCount() {
        return upSupportTableListList.size();
    }

    /**
     * Picks the Thai name for "th" and the default country name otherwise, then sorts with a
     * Collator for that language so the order follows its local rules rather than raw character
     * codes.
     */
    private List<String> getCountryNameList(List<UpSupportTable> upSupportTableArrayList, String language) {

        List<String> countryList = new ArrayList<>();

        if (language.equalsIgnoreCase("th")) {
            for (UpSupportTable item : upSupportTableArrayList) {
                countryList.add(item.getCountryTh());
            }
        } else {
            for (UpSupportTable item : upSupportTableArrayList) {
                countryList.add(item.getCountry());
            }
        }

        final Collator collator = Collator.getInstance(new Locale(language));

        if (!countryList.isEmpty()) {
            Collections.sort(countryList, new Comparator<String>() {
                @Override
                public int compare(String string1, String string2) {
                    return collator.compare(string1, string2);
                }
            });
        }

        return countryList;
    }

    public List<String> getCountryNameList() {
        return getCountryNameList(this.upSupportTableList, this.locale);
    }

    /**
     * Passes the sorted names to ListManager.convertTwoColumn to lay them out in two columns.
     */
    public List<TwoColumnCountryName> getTwoColumnCountryNameList() {
        List<String> collection = getCountryNameList();
        return ListManager.convertTwoColumn(collection);
    }

}
