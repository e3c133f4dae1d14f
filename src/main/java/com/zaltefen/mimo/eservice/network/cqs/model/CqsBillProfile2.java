/*
 * Holds a bill-profile response as nested plain objects that Gson fills from JSON and Parceler
 * wraps for Android parcels, and offers null-guarded shortcuts into them. Data groups a
 * BillProfile with billing-cycle and charge-summary Profiles, an InternetUsage with its packages,
 * and a UsageSummary of table rows. Each Row pairs a list of Columns with a RowProperty, and
 * UsageSummary turns every row into a flat Usage record on request. The top-level getters walk
 * data one level at a time and return an empty string or null whenever a level is missing.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CqsBillProfile2 extends DefaultSSBResponse {

    @Parcel
    public static class Column {

        /**
         * This field is package-private so the wrapper classes in this package can set it directly
         * while rebuilding from a parcel, as they do for the other nested fields.
         */
        String text;


        public String getText() {
            return text;
        }
    }

    @Parcel
    public static class Row {

        List<Column> columns;
        RowProperty rowProperty;

        public RowProperty getRowProperty() {
            return rowProperty;
        }

        public List<Column> getColumns() {
            return columns;
        }
    }

    @Parcel
    public static class RowProperty {
        int level;
        String usageCode;
        boolean isSummaryRow;
        boolean canViewDetail;
        boolean isInternet;
        String iconUrl;
        /**
         * Gson fills this field from the JSON key "eventSeq" rather than from the field name.
         */
        @SerializedName("eventSeq")
        String eventSequence;

        public int getLevel() {
            return level;
        }

        public String getUsageCode() {
            return usageCode;
        }

        public boolean isSummaryRow() {
            return isSummaryRow;
        }

        public boolean canViewDetail() {
            return canViewDetail;
        }

        public boolean isInternet() {
            return isInternet;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getEventSequence() {
            return eventSequence;
        }
    }

    @Parcel
    public static class Package {
        String name;
        String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }


    }

    @Parcel
    public static class InternetUsage {
        String description;

        List<Package> packageList;

        public String getDescription() {
            return description;
        }

        public List<Package> getPackageList() {
            return packageList;
        }
    }

    @Parcel
    public static class Profile {
        List<String> values;

        /**
         * Returns the first value, or null for an empty list, which is why callers compare this
         * result to null.
         */
        public String getValues() {
            return (values.size() > 0) ? values.get(0) : null;
        }
    }

    @Parcel
    public static class UsageSummary {
        List<Row> rows;

        /**
         * Builds new Usage objects on every call, so edits to the returned list or its items leave
         * rows untouched.
         */
        public List<Usage> getUsageList() {
            return convertRow2Usage(rows);
        }

        private List<Usage> convertRow2Usage(List<Row> rowList) {
            ArrayList<Usage> usageList = new ArrayList<>();

            for (Row row : rowList) {

                Usage usage = new Usage();

                // Each row must carry a RowProperty; its level, flags, codes and icon are copied
                // one to one.
                RowProperty rowProperty = row.getRowProperty();
                usage.setLevel(rowProperty.getLevel());
                usage.setCanViewDetail(rowProperty.canViewDetail());
                usage.setEventSequence(rowProperty.getEventSequence());
                usage.setIconUrl(rowProperty.getIconUrl());
                usage.setIsInternet(rowProperty.isInternet());
                usage.setIsSummaryRow(rowProperty.isSummaryRow());
                usage.setUsageCode(rowProperty.getUsageCode());

                // columns hold detail, unit and cost in that order
                List<Column> column = row.getColumns();
                // Each row needs at least three columns: fewer make get throw
                // IndexOutOfBoundsException, and columns past the third are ignored. For example,
                // columns "X", "Y", "Z", "W" give detail "X", unit "Y" and cost "Z".
                usage.setUsageDetail(column.get(0).getText());
                usage.setUsageUnit(column.get(1).getText());
                usage.setUsageCost(column.get(2).getText());

                usageList.add(usage);
            }

            return usageList;
        }
    }

    /**
     * A flat form of one table row that combines the RowProperty fields with the three column
     * texts; UsageSummary fills it through the setters below.
     */
    @Parcel
    public static class Usage {

        int level;
        String iconUrl;
        boolean isSummaryRow;
        boolean canViewDetail;
        boolean isInternet;
        @SerializedName("eventSeq")
        String eventSequence;
        String usageCode;
        String usageDetail;
        String usageUnit;
        String usageCost;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isSummaryRow() {
            return isSummaryRow;
        }

        public void setIsSummaryRow(boolean isSummaryRow) {
            this.isSummaryRow = isSummaryRow;
        }

        public boolean canViewDetail() {
            return canViewDetail;
        }

        public void setCanViewDetail(boolean canViewDetail) {
            this.canViewDetail = canViewDetail;
        }

        public boolean isInternet() {
            return isInternet;
        }

        public void setIsInternet(boolean isInternet) {
            this.isInternet = isInternet;
        }

        public String getEventSequence() {
            return eventSequence;
        }

        public void setEventSequence(String eventSequence) {
            this.eventSequence = eventSequence;
        }

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }

        public boolean isCanViewDetail() {
            return canViewDetail;
        }

        public String getUsageDetail() {
            return usageDetail;
        }

        public void setUsageDetail(String usageDetail) {
            this.usageDetail = usageDetail;
        }

        public String getUsageUnit() {
            return usageUnit;
        }

        public void setUsageUnit(String usageUnit) {
            this.usageUnit = usageUnit;
        }

        public String getUsageCost() {
            return usageCost;
        }

        public void setUsageCost(String usageCost) {
            this.usageCost = usageCost;
        }
    }

    @Parcel
    public static class BillProfile {
        Profile billCycle;
        Profile chargeSummary;

        public Profile getBillCycle() {
            return billCycle;
        }

        public Profile getChargeSummary() {
            return chargeSummary;
        }
    }

    @Parcel
    public static class Data {
        /**
         * Gson maps the JSON key "usageSummaryTable" onto this field.
         */
        @SerializedName("usageSummaryTable")
        UsageSummary usageSummary;
        BillProfile billProfile;
        InternetUsage internetUsageSummary;

        public BillProfile getBillProfile() {
            return billProfile;
        }

        public InternetUsage getInternetUsageSummary() {
            return internetUsageSummary;
        }

        public UsageSummary getUsageSummary() {
            return usageSummary;
        }
    }

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Splits the billing cycle's first value on "-" and returns the part before the dash. The
     * result is the empty string when any level is missing or the split does not give exactly two
     * parts. For example, "A-B" gives "A", while "A" or "A-B-C" gives "".
     */
    public String getUsageDateFrom() {
        String dateFrom = "";
        if (data != null
                && data.getBillProfile() != null
                && data.getBillProfile().billCycle != null
                && data.getBillProfile().billCycle.getValues() != null) {
            String[] date = data.getBillProfile().billCycle.getValues().split("-");
            // String.split drops trailing empty strings, so "A-" splits into one part and also
            // yields "".
            if (date.length == 2) {
                dateFrom = date[0];
            }
        }
        return dateFrom;
    }

    /**
     * Same rule as getUsageDateFrom but returns the part after the dash; for example, "A-B" gives
     * "B", and any other shape gives "".
     */
    public String getUsageDateTo() {
        String dateTo = "";
        if (data != null
                && data.getBillProfile() != null
                && data.getBillProfile().billCycle != null
                && data.getBillProfile().billCycle.getValues() != null) {
            String[] date = data.getBillProfile().billCycle.getValues().split("-");
            if (date.length == 2) {
                dateTo = date[1];
            }
        }
        return dateTo;
    }

    /**
     * Returns the first charge-summary value. It returns null when data, the bill profile, the
     * charge summary or that first value is missing, including when the value list is empty.
     */
    public String getSummary() {
        return data != null
                && data.getBillProfile() != null
                && data.getBillProfile().getChargeSummary() != null
                && data.getBillProfile().getChargeSummary().getValues() != null
                ? data.getBillProfile().getChargeSummary().getValues() : null;
    }

    public String getInternetDescription() {
        return data != null
                && data.getInternetUsageSummary() != null
                && data.getInternetUsageSummary().getDescription() != null
                ? data.getInternetUsageSummary().getDescription() : null;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with this response.
     */
    public List<Package> getInternetPackageList() {
        return data != null
                && data.getInternetUsageSummary() != null
                && data.getInternetUsageSummary().getPackageList() != null
                ? data.getInternetUsageSummary().getPackageList() : null;
    }

    /**
     * Returns null when data or the usage summary is missing; otherwise a freshly converted list
     * from UsageSummary.getUsageList.
     */
    public List<Usage> getUsageList() {
        return data != null
                && data.getUsageSummary() != null
                ? data.getUsageSummary().getUsageList() : null;
    }

}
