/*
 * Holds a postpaid usage response parsed with Gson, using @SerializedName for JSON keys that
 * differ from the field names, and marked @Parcel so the wrappers in this package can parcel it.
 * The response nests Data, then UsageDetail groups, then header and body Row lists, then Column
 * cells with optional span properties. It inherits three response strings from DefaultSSBResponse.
 * getTitle and getCdrUsage look only at the first UsageDetail group. getCdrUsage flattens that
 * group's body rows into a CdrInfo holding CdrUsage rows with six fixed cell slots.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PostpaidCdrData extends DefaultSSBResponse {

    /**
     * This field and the fields of the nested classes have no access modifier, and the wrappers in
     * this package read and assign them directly.
     */
    Data data;

    public String getTitle() {
        // Returns null when data is missing or the group list is null or empty. Otherwise it
        // returns the first group's title, which may itself be null.
        return data == null || data.getUsageDetailList() == null || data.getUsageDetailList().isEmpty() ? null : data.getUsageDetailList().get(0).getTitle();
    }

    /**
     * Returns null in the same cases as getTitle. Only the first group's rowList is used, and
     * headerList is never read here.
     */
    public CdrInfo getCdrUsage() {
        CdrInfo cdrInfo = null;

        if (data != null && data.getUsageDetailList() != null && !data.getUsageDetailList().isEmpty()) {
            cdrInfo = new CdrInfo();

            UsageDetail usageDetail = data.getUsageDetailList().get(0);
            cdrInfo.setTitle(usageDetail.getTitle());
            List<Row> rowList = usageDetail.getRowList();
            // A null rowList still yields a CdrInfo with the title set and an empty row list.
            if (rowList != null) {
                for (Row row : rowList) {
                    CdrUsage cdrUsage = new CdrUsage();
                    // Row.isSummaryRow is false when the row has no RowProperty.
                    cdrUsage.setSummaryRow(row.isSummaryRow());
                    // A null column list is treated as empty, so the row still becomes a CdrUsage
                    // with all cells null and all spans 0.
                    List<Column> columnList = row.getColumnList() != null ? row.getColumnList() : new ArrayList<Column>();
                    // Each guard copies one position, and columns past the sixth are dropped. For
                    // example, columns with text "Date" and "Amount" and spans 1 and 2 give
                    // column1 "Date", columnSpan1 1, column2 "Amount", columnSpan2 2, and leave
                    // columns 3 to 6 null with spans 0.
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

                    // Rows are added in source order, with summary rows kept among them.
                    cdrInfo.addCdrUsage(cdrUsage);
                }
            }
        }
        return cdrInfo;
    }

    @Parcel
    public static class UsageDetail {
        String title;
        /**
         * Gson fills headerList from the JSON key "headers" and rowList from "rows".
         */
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
    public static class Data {
        /**
         * The JSON keys "aunjaiServiceFlag" and "usageDetailGroups" map to these two fields.
         */
        @SerializedName("aunjaiServiceFlag")
        boolean isAunjaiService;
        @SerializedName("usageDetailGroups")
        List<UsageDetail> usageDetailList;

        public List<UsageDetail> getUsageDetailList() {
            return usageDetailList;
        }
    }

    @Parcel
    public static class Row {
        RowProperty rowProperty;
        @SerializedName("columns")
        List<Column> columnList;

        public boolean isSummaryRow() {
            // Falls back to false when rowProperty is null.
            return rowProperty != null ? rowProperty.isSummaryRow() : false;
        }

        public List<Column> getColumnList() {
            return columnList;
        }
    }

    @Parcel
    public static class RowProperty {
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

        public int getColumnSpan() {
            // Falls back to 0 when columnProperty is null, so a cell without properties reports
            // span 0.
            return columnProperty != null ? columnProperty.getColumnSpan() : 0;
        }
    }

    @Parcel
    public static class ColumnProperty {
        String textStyle;
        /**
         * Gson fills this from the JSON key "colspan".
         */
        @SerializedName("colspan")
        int columnSpan;

        public int getColumnSpan() {
            return columnSpan;
        }
    }

    /**
     * Holds the flattened result of getCdrUsage, a title plus one CdrUsage per body row.
     */
    @Parcel
    public static class CdrInfo {
        String title;
        ArrayList<CdrUsage> cdrUsagesList;

        public CdrInfo() {
            // The list is created here so addCdrUsage can append without a null check. The parcel
            // reader later overwrites it with the list it rebuilt, which can be null.
            cdrUsagesList = new ArrayList<>();
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the field itself, so changes made through it are seen by this CdrInfo.
         */
        public ArrayList<CdrUsage> getCdrUsagesList() {
            return cdrUsagesList;
        }

        public void addCdrUsage(CdrUsage cdrUsage) {
            this.cdrUsagesList.add(cdrUsage);
        }
    }

    /**
     * Holds one flattened row. column1 to column6 hold the cell texts and columnSpan1 to
     * columnSpan6 hold the matching spans. Slots that getCdrUsage had no column for stay null and
     * 0.
     */
    @Parcel
    public static class CdrUsage {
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
