/*
 * Holds the list of remark entries from a response, on top of the result fields inherited from
 * DefaultSSBResponse, and turns the first entry into a single message with "<br/>" breaks. Both
 * classes are Parcel-annotated, and the matching wrapper classes copy their package-private fields
 * directly.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RemarkCancelablePackageResult extends DefaultSSBResponse {

    /**
     * Package-private so the Parcel wrapper can read and assign it by name; it may be null.
     */
    List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    /**
     * A null or empty list gives "", and string concatenation never yields null, so callers always
     * get a non-null string.
     */
    public String getTermConditionMessage() {
        return dataList != null && dataList.size() >= 1 ? convertTextRemarkToFormat(dataList) : "";
    }

    // Every remark is formatted, but only the first one is returned.
    private String convertTextRemarkToFormat(List<Data> remark) {
        String[] remarkText = new String[remark.size()];
        for (int i = 0; i < remark.size(); i++) {
            Data temp = remark.get(i);
            // Parts are joined in header, display1, display2, display3 order; an entry whose four
            // parts are all null formats to "".
            remarkText[i] = getText(temp.getRemarkHeader()) + getText(temp.getRemarkDisplay1()) + getText(temp.getRemarkDisplay2()) + getText(temp.getRemarkDisplay3());
        }
        return remarkText[0];
    }

    /**
     * Adds a break marker after each present part and drops missing ones. For example, header
     * "Terms", display1 null and display2 "Apply" give "Terms<br/>Apply<br/>".
     */
    private String getText(String text) {
        if (text != null) {
            return text + "<br/>";
        } else {
            return "";
        }
    }

    @Parcel
    public static class Data {

        /**
         * Package-private like the other six fields, which the wrapper reads and sets directly in
         * its own order.
         */
        String id;
        String module;
        String key;
        String remarkHeader;
        String remarkDisplay1;
        String remarkDisplay2;
        String remarkDisplay3;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getRemarkHeader() {
            return remarkHeader;
        }

        public void setRemarkHeader(String remarkHeader) {
            this.remarkHeader = remarkHeader;
        }

        public String getRemarkDisplay1() {
            return remarkDisplay1;
        }

        public void setRemarkDisplay1(String remarkDisplay1) {
            this.remarkDisplay1 = remarkDisplay1;
        }

        public String getRemarkDisplay2() {
            return remarkDisplay2;
        }

        public void setRemarkDisplay2(String remarkDisplay2) {
            this.remarkDisplay2 = remarkDisplay2;
        }

        public String getRemarkDisplay3() {
            return remarkDisplay3;
        }

        public void setRemarkDisplay3(String remarkDisplay3) {
            this.remarkDisplay3 = remarkDisplay3;
        }
    }

}
