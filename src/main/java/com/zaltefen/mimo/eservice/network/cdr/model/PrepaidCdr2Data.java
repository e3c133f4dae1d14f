/*
 * Holds a prepaid usage response parsed from JSON, extending DefaultSSBResponse, and flattens it
 * for display. The raw tree runs from Data to a list of UsageDetail, each with header and body Row
 * lists of Column cells; each cell may carry a ColumnProperty span. getTitle, getCdrHeader and
 * getCdrUsage read only the first UsageDetail and build Header and CdrInfo/CdrUsage objects from
 * it. Each class is annotated for Parceler and has a matching $$Parcelable wrapper, which must
 * list the same fields.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdr2Data extends DefaultSSBResponse {

    /**
     * The payload root; each accessor below treats a null here as no data.
     */
    Data data;

    /**
     * Returns the first UsageDetail's title, or null when data or its detail list is null or
     * empty; later groups are ignored.
     */
    public String getTitle() {
        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            UsageDetail usageDetail = data.getUsageDetailList().get(0);
            return usageDetail.getTitle();
        }
        return null;
    }

    /**
     * Returns one Header per cell of the first header row of the first UsageDetail, copying text
     * and span. It never returns null and gives an empty list whenever any level is missing or
     * empty.
     */
    public ArrayList<Header> getCdrHeader() {
        final ArrayList<Header> headerList = new ArrayList<>();
        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            UsageDetail usageDetail = data.getUsageDetailList().get(0);
            final List<Row> rowHeaderList = usageDetail.getHeaderList();
            if (rowHeaderList != null && !rowHeaderList.isEmpty()) {
                final List<Column> columnList = rowHeaderList.get(0).getColumnList();
                if (columnList != null && !columnList.isEmpty()) {
                    for (Column column : columnList) {
                        Header header = new Header();
                        header.setText(column.getText());
                        // The span comes from Column.getColumnSpan, so a cell without a property
                        // yields 0.
                        header.setColumnSpan(column.getColumnSpan());
                        headerList.add(header);
                    }
                }
            }
        }
        return headerList;
    }

    /**
     * Flattens every body row of the first UsageDetail into a CdrUsage with up to six cells. It
     * returns null when there is no detail group, but a CdrInfo with an empty list when rowList is
     * null.
     */
    public CdrInfo getCdrUsage() {
        final CdrInfo cdrInfo;
        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            cdrInfo = new CdrInfo();
            UsageDetail usageDetail = data.getUsageDetailList().get(0);

            cdrInfo.setTitle(usageDetail.getTitle());

            List<Row> rowList = usageDetail.getRowList();
            if (rowList != null) {
                for (Row row : rowList) {
                    CdrUsage cdrUsage = new CdrUsage();
                    // Row.isSummaryRow reads rowProperty and falls back to false when that is
                    // null.
                    cdrUsage.setSummaryRow(row.isSummaryRow());

                    // A row without columns is treated as having none, so it still adds a CdrUsage
                    // with every column null and every span 0.
                    List<Column> columnList = row.getColumnList() != null ? row.getColumnList() : new ArrayList<Column>();
                    // Cells map by position: a row of three columns fills column1 to column3 and
                    // their spans, leaves columns 4 to 6 null with span 0, and any column past the
                    // sixth is dropped.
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

                    // Rows are added in rowList order, summary rows included.
                    cdrInfo.addCdrUsage(cdrUsage);
                }
            }
        } else {
            cdrInfo = null;
        }
        return cdrInfo;
    }

    @Parcel
    public static class Data {

        /**
         * Gson fills these fields from the JSON keys named in SerializedName; unannotated fields
         * use their own names.
         */
        @SerializedName("notfind")
        boolean isNotFound;

        @SerializedName("aunjaiServiceFlag")
        boolean isAunjaiService;

        @SerializedName("usageDetailGroups")
        List<UsageDetail> usageDetailList;

        public List<UsageDetail> getUsageDetailList() {
            return usageDetailList;
        }
    }

    /**
     * One titled group: header rows, whose first row supplies getCdrHeader, and body rows for
     * getCdrUsage.
     */
    @Parcel
    public static class UsageDetail {

        String title;

        @SerializedName("headers")
        List<Row> headerList;

        @SerializedName("rows")
        List<Row> rowList;

        public String getTitle() {
            return title;
        }

        public List<Row> getHeaderList() {
            return headerList;
        }

        public List<Row> getRowList() {
            return rowList;
        }
    }

    @Parcel
    public static class Row {

        @SerializedName("columns")
        List<Column> columnList;

        RowProperty rowProperty;

        /**
         * Returns false when rowProperty is null instead of failing.
         */
        public boolean isSummaryRow() {
            return rowProperty != null ? rowProperty.isSummaryRow() : false;
        }

        public List<Column> getColumnList() {
            return columnList;
        }
    }

    @Parcel
    public static class RowProperty {
        int level;
        boolean isSummaryRow;

        public boolean isSummaryRow() {
            return isSummaryRow;
        }
    }

    @Parcel
    public static class Column {

        ColumnProperty columnProperty;

        String text;

        public String getText() {
            return text;
        }

        /**
         * A cell without a property reports span 0, which getCdrHeader and getCdrUsage copy as is.
         */
        public int getColumnSpan() {
            return columnProperty != null ? columnProperty.getColumnSpan() : 0;
        }
    }

    @Parcel
    public static class ColumnProperty {

        @SerializedName("colspan")
        int columnSpan;

        String textStyle;

        public int getColumnSpan() {
            return columnSpan;
        }
    }

    /**
     * One flattened body row: six positional cell texts and spans plus the summary flag, filled by
     * getCdrUsage.
     */
    @Parcel
    public static class CdrUsage {

        boolean isSummaryRow;
        /**
         * Positions that are never filled keep Java defaults, null for text and 0 for span.
         */
        String column1, column2, column3, column4, column5, column6;
        int columnSpan1, columnSpan2, columnSpan3, columnSpan4, columnSpan5, columnSpan6;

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

    /**
     * Result of getCdrUsage: the first group's title and its rows in order.
     */
    @Parcel
    public static class CdrInfo {

        String title;
        /**
         * Starts empty so addCdrUsage can append at once; getCdrUsagesList returns this same list,
         * not a copy.
         */
        ArrayList<CdrUsage> cdrUsagesList = new ArrayList<>();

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
     * One header cell, copied from the first header row by getCdrHeader.
     */
    @Parcel
    public static class Header {

        String text;
        int columnSpan;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getColumnSpan() {
            return columnSpan;
        }

        public void setColumnSpan(int columnSpan) {
            this.columnSpan = columnSpan;
        }
    }
}
