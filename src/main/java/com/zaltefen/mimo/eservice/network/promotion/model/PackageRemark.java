/*
 * Holds a response's remark entries, which Gson fills from the JSON key "dataList", and returns
 * the display text for a tab code. getRemarkByTabCode scans the list for an entry whose key
 * matches and returns that entry's getRemark, which joins the non-empty header and display lines
 * with "<br />".
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PackageRemark extends DefaultSSBResponse {

    @SerializedName("dataList")
    List<RemarkDetail> remarkList;

    public List<RemarkDetail> getRemarkList() {
        return remarkList;
    }

    /**
     * When isBos is set, "|BOS" is appended before matching, so "PKG" becomes "PKG|BOS". The first
     * matching entry in list order wins, null entries are skipped, and no match returns null.
     * remarkList must be non-null.
     */
    public String getRemarkByTabCode(String tabCode, boolean isBos) {
        if (isBos) {
            tabCode = tabCode + "|BOS";
        }
        for (int i = 0; i < remarkList.size(); i++) {
            RemarkDetail item = remarkList.get(i);
            if (item != null && tabCode.equals(item.getKey())) {
                return item.getRemark();
            }
        }
        return null;
    }

    @Parcel
    public static class RemarkDetail {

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
        public String getModule() {
            return module;
        }

        public String getKey() {
            return key;
        }

        /**
         * Each part passes through wrapBlank, and only non-empty results are appended, each
         * followed by "<br />". If wrapBlank yields "A", "", "B" and "", the result is "A<br
         * />B<br />". trim() strips only whitespace, so the final splitter stays.
         */
        public String getRemark() {
            AISUtility mAISUtility = AISUtility.getInstance();

            String strRemarkHeader = mAISUtility.wrapBlank(remarkHeader);
            String strRemarkDisplay1 = mAISUtility.wrapBlank(remarkDisplay1);
            String strRemarkDisplay2 = mAISUtility.wrapBlank(remarkDisplay2);
            String strRemarkDisplay3 = mAISUtility.wrapBlank(remarkDisplay3);

            String splitter = "<br />";

            String strRemark = "";
            strRemark += !strRemarkHeader.isEmpty() ? strRemarkHeader+splitter : "";
            strRemark += !strRemarkDisplay1.isEmpty() ? strRemarkDisplay1+splitter : "";
            strRemark += !strRemarkDisplay2.isEmpty() ? strRemarkDisplay2+splitter : "";
            strRemark += !strRemarkDisplay3.isEmpty() ? strRemarkDisplay3+splitter : "";

            return strRemark.trim();
        }
    }
}
