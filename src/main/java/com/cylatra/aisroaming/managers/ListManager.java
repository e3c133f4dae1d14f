/*
 * Static helpers that turn the roaming customer-type and country lists into what the screens show
 * and pass on. Customer types are mapped from the device's network and payment flags to string
 * resources, and from a chosen type back to "1"/"0" flags for prepaid and 3G. Country names are
 * translated between the English and Thai lists by position, sorted with their first entry held in
 * place, and paired into two-column rows. No state is kept; each method works only on its
 * arguments and the given Context's resources.
 */
package com.cylatra.aisroaming.managers;

import android.content.Context;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.TwoColumnCountryName;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ListManager {

    /**
     * Relies on the two lists being parallel, with the same country at the same index. With a Thai
     * locale the name is looked up in the English list and returned from the Thai list, otherwise
     * the reverse. A name that is not found falls back to index 0, so an unknown country returns
     * the first entry of the target list.
     */
    public static String translateCountryName(String selectedCountry, String localeLang, List<String> engCountryName, List<String> thaiCountrName) {
        List<String> startItem;
        List<String> receivedItem;
        if (localeLang.equalsIgnoreCase("th")) {
            startItem = engCountryName;
            receivedItem = thaiCountrName;
        }
        else {
            startItem = thaiCountrName;
            receivedItem = engCountryName;
        }
        int index = 0;
        boolean hasItem = false;
        // Linear search with exact, case-sensitive equals; if a name appears twice, the first
        // match wins.
        for (int i = 0; i < startItem.size(); i++) {
            if (selectedCountry.equals(startItem.get(i))) {
                hasItem = true;
                index = i;
                break;
            }
        }
        if (!hasItem) {
            index = 0;
        }
        return receivedItem.get(index);
    }

    public static List<String> getCustomerTypeArray(Context context, boolean isGsm, boolean isPrepaid) {
        // Arrays.asList gives a fixed-size list backed by the resource array, so add or remove on
        // the result throws UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(R.array.roaming_customer_type));
    }

    private static List<String> getCustomerTypeBasedOnSystem(List<String> customerTypeArray, boolean isGsm) {
        // Copied into an ArrayList because the input may be fixed-size. Removing index 1 twice
        // drops original entries 1 and 2; removing index 3 twice drops entries 3 and 4. The
        // non-GSM branch therefore needs at least five entries.
        List<String> list = new ArrayList<>(customerTypeArray);
        if (isGsm) {
            list.remove(1);
            list.remove(1);
        }
        else {
            list.remove(3);
            list.remove(3);
        }
        return list;
    }

    public static String isPrepaidString(String chosenCustomerType, Context context) {
        String prepaidString;
        // Matching ignores case and compares against the localized resource strings, so the chosen
        // type must come from those same resources; either prepaid variant gives "1", anything
        // else "0".
        if (chosenCustomerType.equalsIgnoreCase(context.getString(R.string.customer_type_AIS_3G_prepaid)) || chosenCustomerType.equalsIgnoreCase(context.getString(R.string.customer_type_AIS_2G_prepaid))) {
            prepaidString = "1";
        }
        else {
            prepaidString = "0";
        }
        return prepaidString;
    }

    public static String is3GString(String chosenCustomerType, Context context) {
        String threeGString;
        // Same scheme as isPrepaidString on the 3G axis: either 3G type gives "1".
        if (chosenCustomerType.equalsIgnoreCase(context.getString(R.string.customer_type_AIS_3G_prepaid)) || chosenCustomerType.equalsIgnoreCase(context.getString(R.string.customer_type_AIS_3G_postpaid))) {
            threeGString = "1";
        }
        else {
            threeGString = "0";
        }
        return threeGString;
    }

    public static List<TwoColumnCountryName> convertTwoColumn(List<String> countryNameList) {
        List<TwoColumnCountryName> twoColumnCountryNameList = new ArrayList<>();
        // Steps two names at a time; with 5 names the rows hold (0,1), (2,3) and (4), and the last
        // row's right side is left unset.
        for (int i = 0; i < countryNameList.size(); i += 2) {
            TwoColumnCountryName twoColumnCountryName = new TwoColumnCountryName();
            twoColumnCountryName.setCountryLeft(countryNameList.get(i));
            if (i + 1 < countryNameList.size()) {
                twoColumnCountryName.setCountryRight(countryNameList.get(i + 1));
            }
            twoColumnCountryNameList.add(twoColumnCountryName);
        }
        return twoColumnCountryNameList;
    }

    public static List<String> sortCountryNameList(String lang, ArrayList<String> incomingCountryList) {
        // The first entry is copied unsorted and stays first; subList(0, 1) throws on an empty
        // list, so at least one entry is required.
        List<String> sortedCountryNameList = new ArrayList<>(incomingCountryList.subList(0, 1));

        List<String> tempCountryList = new ArrayList<>(incomingCountryList.subList(1, incomingCountryList.size()));

        // A Collator compares by locale rules rather than raw character codes, so base letters
        // decide order before case or accents.
        final Collator collator = Collator.getInstance(new Locale("en"));
        if (!tempCountryList.isEmpty()) {
            Collections.sort(tempCountryList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return collator.compare(o1, o2);
                }
            });
        }

        sortedCountryNameList.addAll(tempCountryList);
        return sortedCountryNameList;
    }

    public static String getCurrentCustomerType(boolean isGsm, boolean isPrepaid, Context context) {
        String type;
        boolean is3G;
        // A non-GSM device counts as 3G: isGsm false with isPrepaid true gives the 3G prepaid
        // string, isGsm true with isPrepaid false gives 2G postpaid.
        if (!isGsm) {
            is3G = true;
        }
        else {
            is3G = false;
        }
        if (isPrepaid && is3G) {
            type = context.getString(R.string.customer_type_AIS_3G_prepaid);
        }
        else if (is3G) {
            type = context.getString(R.string.customer_type_AIS_3G_postpaid);
        }
        else if (isPrepaid) {
            type = context.getString(R.string.customer_type_AIS_2G_prepaid);
        }
        else {
            type = context.getString(R.string.customer_type_AIS_2G_postpaid);
        }
        return type;
    }
}
