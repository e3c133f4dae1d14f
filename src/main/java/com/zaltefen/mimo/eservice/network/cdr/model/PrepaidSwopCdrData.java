/*
 * Response model for prepaid CDR usage data, extending DefaultSSBResponse. Gson SerializedName
 * annotations map JSON keys onto a tree that runs from Data to UsageDetail, Row and Column, with
 * each Row and Column carrying an optional property object. getTitle and getCdrUsage read only the
 * first usage detail group. getCdrUsage flattens that group's body rows into a CdrInfo of fixed
 * six-column CdrUsage records. Every class here is marked @Parcel, and the matching $$Parcelable
 * classes move them through Android Parcels by reading and assigning their package-level fields
 * directly.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The data field has no access modifier, which lets PrepaidSwopCdrData$$Parcelable in the same
 * package read and assign it directly.
 */
@Parcel
public class PrepaidSwopCdrData extends DefaultSSBResponse {
    //region properties
    Data data;
    //endregion

    //region getters
    public String getTitle() {
        // Returns null when data is null or its group list is null or empty. Otherwise it returns
        // the first group's title, which may itself be null.
        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            return data.getUsageDetailList().get(0).getTitle();
        }

        return null;
    }

    /**
     * Builds a new CdrInfo on each call rather than caching one, and returns null in the same
     * cases where getTitle does. Header rows are not read; only the first group's body rows become
     * CdrUsage entries.
     */
    public CdrInfo getCdrUsage() {
        CdrInfo cdrInfo = null;
        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            cdrInfo = new CdrInfo();

            // Any groups after the first are ignored.
            UsageDetail usageDetail = data.getUsageDetailList().get(0);
            cdrInfo.setTitle(usageDetail.getTitle());

            List<Row> rowList = usageDetail.getRowList();
            // A null rowList still yields a CdrInfo with the title set and an empty usage list.
            if (rowList != null) {
                for (Row row : rowList) {
                    CdrUsage cdrUsage = new CdrUsage();
                    // Row.isSummaryRow reports false when the row has no RowProperty.
                    cdrUsage.setSummaryRow(row.isSummaryRow());

                    // a row without columns is treated as an empty row
                    List<Column> columnList = row.getColumnList() != null ? row.getColumnList() : new ArrayList<Column>();
                    // Each guard copies one source column, and columns past the sixth are dropped.
                    // For example, columns [A with span 2, B with no property] give column1 "A"
                    // with span1 2 and column2 "B" with span2 0, while columns 3 to 6 stay null
                    // with span 0.
                    if (columnList.size() > 0) {
                        cdrUsage.setColumn1(columnList.get(0).getText());
                        cdrUsage.setColumnSpan1(columnList.get(0).getColumnSpan());
                    }
                    if (columnList.size() > 1) {
                        cdrUsage.setColumn2(columnList.get(1).getText());
                        cdrUsage.setColumnSpan2(columnList.get(1).getColumnSpan());
                    }
                    if (columnList.size() > 2) {
                        cdrUsage.setColumn3(columnList.get(2).getText());
                        cdrUsage.setColumnSpan3(columnList.get(2).getColumnSpan());
                    }
                    if (columnList.size() > 3) {
                        cdrUsage.setColumn4(columnList.get(3).getText());
                        cdrUsage.setColumnSpan4(columnList.get(3).getColumnSpan());
                    }
                    if (columnList.size() > 4) {
                        cdrUsage.setColumn5(columnList.get(4).getText());
                        cdrUsage.setColumnSpan5(columnList.get(4).getColumnSpan());
                    }
                    if (columnList.size() > 5) {
                        cdrUsage.setColumn6(columnList.get(5).getText());
                        cdrUsage.setColumnSpan6(columnList.get(5).getColumnSpan());
                    }

                    // Entries are appended in source row order.
                    cdrInfo.addCdrUsage(cdrUsage);
                }
            }
        }
        return cdrInfo;
    }
    //endregion

    @Parcel
    public static class Data {
        //region properties
        @SerializedName("aunjaiServiceFlag")
        boolean isAunjaiService;

        /**
         * Filled from the JSON key usageDetailGroups. Parcelling sends it as a count and entries,
         * with -1 for null.
         */
        @SerializedName("usageDetailGroups")
        List<UsageDetail> usageDetailList;
        //endregion

        //region getters
        public List<UsageDetail> getUsageDetailList() {
            return usageDetailList;
        }
        //endregion
    }

    @Parcel
    public static class UsageDetail {
        //region properties
        @SerializedName("headers")
        List<Row> headerList;

        /**
         * Filled from the JSON key rows. getCdrUsage flattens this list, while headerList only
         * travels through Gson and the parcel.
         */
        @SerializedName("rows")
        List<Row> rowList;
        String title;
        //endregion

        //region getters
        public String getTitle() {
            return title;
        }

        public List<Row> getHeaderList() {
            return headerList;
        }

        public List<Row> getRowList() {
            return rowList;
        }
        //endregion
    }

    @Parcel
    public static class Row {
        //region properties
        @SerializedName("columns")
        List<Column> columnList;
        /**
         * May be null, and isSummaryRow then answers false.
         */
        RowProperty rowProperty;
        //endregion

        //region getters
        public boolean isSummaryRow() {
            return rowProperty != null ? rowProperty.isSummaryRow() : false;
        }

        public List<Column> getColumnList() {
            return columnList;
        }
        //endregion
    }

    @Parcel
    public static class RowProperty {
        //region properties
        boolean isSummaryRow;
        //endregion

        //region getters
        public boolean isSummaryRow() {
            return isSummaryRow;
        }
        //endregion
    }

    @Parcel
    public static class Column {
        //region properties
        ColumnProperty columnProperty;
        String text;
        //endregion

        //region getters
        public String getText() {
            return text;
        }

        public int getColumnSpan() {
            // A column without a ColumnProperty reports span 0, the same as an unset span in
            // CdrUsage.
            return columnProperty != null ? columnProperty.getColumnSpan() : 0;
        }
        //endregion
    }

    /**
     * columnSpan is filled from the JSON key colspan. textStyle is carried through the parcel
     * alongside it.
     */
    @Parcel
    public static class ColumnProperty {
        //region properties
        @SerializedName("colspan")
        int columnSpan;
        String textStyle;
        //endregion

        //region getters
        public int getColumnSpan() {
            return columnSpan;
        }
        //endregion
    }

    /**
     * Flattened view produced by getCdrUsage, holding a title and one CdrUsage per source body
     * row.
     */
    @Parcel
    public static class CdrInfo {
        String title;
        ArrayList<CdrUsage> cdrUsagesList;

        /**
         * Starting with an empty list lets addCdrUsage append without a null check. A parcel read
         * that sees size -1 replaces it with null.
         */
        public CdrInfo() {
            cdrUsagesList = new ArrayList<>();
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<CdrUsage> getCdrUsagesList() {
            return cdrUsagesList;
        }

        public void addCdrUsage(CdrUsage cdrUsage) {
            this.cdrUsagesList.add(cdrUsage);
        }
    }

    /**
     * One flattened row, in which column n holds the text of the nth source column and columnSpan
     * n holds its span. Slots with no source column stay null or 0.
     */
    @Parcel
    public static class CdrUsage {
        /**
         * Copied from the source row's RowProperty, or false when the row has none.
         */
        boolean isSummaryRow;
        String column1;
        String column2;
        String column3;
        String column4;
        String column5;
        String column6;
        int columnSpan1;
        int columnSpan2;
        int columnSpan3;
        int columnSpan4;
        int columnSpan5;
        int columnSpan6;

        public boolean isSummaryRow() {
            return isSummaryRow;
        }

        public void setSummaryRow(boolean summaryRow) {
            isSummaryRow = summaryRow;
        }

        public String getColumn1() {
            return column1;
        }

        public void setColumn1(String column1) {
            this.column1 = column1;
        }

        public String getColumn2() {
            return column2;
        }

        public void setColumn2(String column2) {
            this.column2 = column2;
        }

        public String getColumn3() {
            return column3;
        }

        public void setColumn3(String column3) {
            this.column3 = column3;
        }

        public String getColumn4() {
            return column4;
        }

        public void setColumn4(String column4) {
            this.column4 = column4;
        }

        public String getColumn5() {
            return column5;
        }

        public void setColumn5(String column5) {
            this.column5 = column5;
        }

        public String getColumn6() {
            return column6;
        }

        public void setColumn6(String column6) {
            this.column6 = column6;
        }

        public int getColumnSpan1() {
            return columnSpan1;
        }

        public void setColumnSpan1(int columnSpan1) {
            this.columnSpan1 = columnSpan1;
        }

        public int getColumnSpan2() {
            return columnSpan2;
        }

        public void setColumnSpan2(int columnSpan2) {
            this.columnSpan2 = columnSpan2;
        }

        public int getColumnSpan3() {
            return columnSpan3;
        }

        public void setColumnSpan3(int columnSpan3) {
            this.columnSpan3 = columnSpan3;
        }

        public int getColumnSpan4() {
            return columnSpan4;
        }

        public void setColumnSpan4(int columnSpan4) {
            this.columnSpan4 = columnSpan4;
        }

        public int getColumnSpan5() {
            return columnSpan5;
        }

        public void setColumnSpan5(int columnSpan5) {
            this.columnSpan5 = columnSpan5;
        }

        public int getColumnSpan6() {
            return columnSpan6;
        }

        public void setColumnSpan6(int columnSpan6) {
            this.columnSpan6 = columnSpan6;
        }
    }
}
