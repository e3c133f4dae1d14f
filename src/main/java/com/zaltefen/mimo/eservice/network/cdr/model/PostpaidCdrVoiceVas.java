/*
 * Holds a postpaid call-detail response with separate voice and VAS sections. Gson fills it from
 * the JSON keys named in the SerializedName annotations, and the @Parcel wrappers make it
 * parcelable. The raw shape is Data holding DataGroup items, each with DataDetail rows that are
 * plain string lists read by position. getAllVoiceList and getAllVasList convert that raw shape
 * into Group and Detail objects, choosing the destination column by section type. DefaultResponse
 * supplies the common status fields.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PostpaidCdrVoiceVas extends DefaultResponse {

    public PostpaidCdrVoiceVas() {
        //Empty constructor
    }

    /**
     * Section types passed to getAllList and on to DataDetail.getDestination, where they decide
     * which column is preferred as the destination.
     */
    private static final int TYPE_VOICE = 0;
    private static final int TYPE_VAS = 1;

    @SerializedName(value = "voiceMsgEn") String voiceMessageEn;
    @SerializedName(value = "voiceMsgTh") String voiceMessageTh;
    /**
     * Raw voice section. Callers reach it through getAllVoiceList, which builds new Group objects
     * on each call.
     */
    Data voiceList;

    @SerializedName(value = "vasMsgEn") String vasMessageEn;
    @SerializedName(value = "vasMsgTh") String vasMessageTh;
    Data vasList;


    public String getVoiceMessageEn() {
        return voiceMessageEn;
    }

    public String getVoiceMessageTh() {
        return voiceMessageTh;
    }

    public String getVasMessageEn() {
        return vasMessageEn;
    }

    public String getVasMessageTh() {
        return vasMessageTh;
    }

    public List<Group> getAllVoiceList(){
        return getAllList(voiceList, TYPE_VOICE);
    }

    public List<Group> getAllVasList(){
        return getAllList(vasList, TYPE_VAS);
    }

    /**
     * Builds a new list of Group, one per DataGroup, with one Detail per DataDetail row. It
     * returns null, not an empty list, when data is null or its group list is null or empty, so
     * callers must check for null.
     */
    private List<Group> getAllList(Data data, int type){
        List<Group> lstGroup = null;

        if (data!=null && data.getDataGroupList() != null && !data.getDataGroupList().isEmpty()) {
            lstGroup = new ArrayList<>();
            List<DataGroup> lstDataGroup = data.getDataGroupList();
            for(DataGroup dataGroup : lstDataGroup){
                Group group = new Group().setGroupName(dataGroup.getGroupName()).setSummaryCost(dataGroup.getSummaryCost())
                        .setSummaryUnit(dataGroup.getSummaryUnit());

                // A null detail list is treated as empty, so the group is still added, with no
                // details.
                for(DataDetail dataDetail : dataGroup.getDetailList() != null ? dataGroup.getDetailList() : new ArrayList<DataDetail>()) {
                    Detail detail = new Detail()
                            .setDate(dataDetail.getDate())
                            .setTime(dataDetail.getTime())
                            .setDestination(dataDetail.getDestination(type))
                            .setCost(dataDetail.getCost())
                            .setUnit(dataDetail.getUnit());

                    group.addDetailList(detail);
                }
                lstGroup.add(group);
            }
            return lstGroup;
        }else{
            return lstGroup;
        }
    }


    //Class Data of Voice and Value add service
    @Parcel
    public static class Data {
        @SerializedName(value = "listDataWapGroupDto") List<DataGroup> dataGroupList;

        String responseMessage;

        public List<DataGroup> getDataGroupList(){ return dataGroupList; }

    }

    //Class DataGroup is inside Data
    @Parcel
    public static class DataGroup {
        String groupName;
        @SerializedName(value = "listDataWapDetailDto") List<DataDetail> detailList;
        @SerializedName(value = "sumUnit") String summaryUnit;
        @SerializedName(value = "sumCosts") String summaryCost;

        public String getGroupName(){ return groupName; }
        public String getSummaryCost(){ return summaryCost; }
        public String getSummaryUnit(){ return summaryUnit; }
        public List<DataDetail> getDetailList(){ return detailList; }
    }

    //Class DataDetail is inside one group
    @Parcel
    public static class DataDetail {
        /**
         * Each row is a positional string list: index 0 is the date, 1 the time, 2 and 3 the
         * destination candidates, 4 the unit and 5 the cost.
         */
        @SerializedName(value = "listDataWapDetail") List<String> detailList;

        public List<String> getDetailList(){ return detailList; }
        /**
         * Each getter returns the trimmed value at its index, or null when the list is null or too
         * short. For example, a list of 5 entries gives a unit but a null cost.
         */
        public String getDate(){ return detailList!=null && detailList.size() > 0 ? detailList.get(0).trim() : null; }
        public String getTime(){ return detailList!=null && detailList.size() > 1 ? detailList.get(1).trim() : null; }
        public String getUnit(){ return detailList!=null && detailList.size() > 4 ? detailList.get(4).trim() : null; }
        public String getCost(){ return detailList!=null && detailList.size() > 5 ? detailList.get(5).trim() : null; }

        /**
         * Voice rows prefer column 2 and fall back to column 3 when column 2 is null or empty,
         * while VAS rows do the reverse. The chosen value goes through AISUtility's wrapBlank, and
         * any other type returns null. For example, a row [A, B, "", C, D, E] with TYPE_VOICE
         * finds column 2 empty and uses C.
         */
        public String getDestination(int dataType){
            String validDestination = null;
            if(dataType == TYPE_VOICE) {
                String dataColumn2 = getDataColumn2();
                if (dataColumn2 != null && !dataColumn2.isEmpty()) {
                    validDestination = AISUtility.getInstance().wrapBlank(dataColumn2);
                } else {
                    validDestination = AISUtility.getInstance().wrapBlank(getDataColumn3());
                }

            }else if(dataType == TYPE_VAS){
                String dataColumn3 = getDataColumn3();
                if (dataColumn3 != null && !dataColumn3.isEmpty()) {
                    validDestination = AISUtility.getInstance().wrapBlank(dataColumn3);
                } else {
                    validDestination = AISUtility.getInstance().wrapBlank(getDataColumn2());
                }
            }

            return validDestination;
        }

        /**
         * Column accessors used only by getDestination, with the same trimming and length checks
         * as the public getters.
         */
        private String getDataColumn2(){ return detailList!=null && detailList.size() > 2 ? detailList.get(2).trim() : null; }
        private String getDataColumn3(){ return detailList!=null && detailList.size() > 3 ? detailList.get(3).trim() : null; }

    }

    //Class Group Cdr Detail with grouping purpose (Final result for using this class)
    @Parcel
    public static class Group {
        String groupName;
        /**
         * Starts empty so addDetailList can append without a null check. setDetailList or parcel
         * reading can replace it, including with null.
         */
        List<Detail> detailList = new ArrayList<>();
        String summaryUnit;
        String summaryCost;

        public String getGroupName(){ return groupName; }

        /**
         * Splits the trimmed name on '^', escaped because split takes a regex. With at least two
         * parts, "th" in any case picks part 1 and any other language picks part 0; otherwise the
         * result is null. For example, "X^Y" gives Y for "TH" and X for "en". "X^" splits to one
         * part, because split drops trailing empty strings, and gives null.
         */
        public String getGroupName(String language){
            String groupDate = null;
            String []arrGroupName = groupName.trim().split("\\^");
            if(arrGroupName.length >= 2){
                if("th".equalsIgnoreCase(language)){
                    groupDate = arrGroupName[1];  //index 1 is for Thai language
                }else {
                    groupDate = arrGroupName[0];  //index 0 is for English language
                }
            }

            return groupDate;
        }

        public Group setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }
        public String getSummaryCost(){ return summaryCost; }
        public Group setSummaryCost(String summaryCost){ this.summaryCost = summaryCost; return this; }
        public String getSummaryUnit(){ return summaryUnit; }
        public Group setSummaryUnit(String summaryUnit){ this.summaryUnit = summaryUnit; return this; }
        public List<Detail> getDetailList(){ return detailList; }
        public Group setDetailList(List<Detail> detailList){ this.detailList = detailList; return this; }
        /**
         * Appends to the current list, so detailList must not have been set to null.
         */
        public Group addDetailList(Detail detail){ detailList.add(detail); return this; }
    }

    //Class Detail of Cdr
    @Parcel
    public static class Detail {
        String date;
        String time;
        String destination;
        String unit;
        String cost;

        public String getDate(){ return date; }
        public Detail setDate(String date){ this.date = date; return this; }
        public String getTime(){ return time; }
        public Detail setTime(String time){ this.time = time; return this; }
        public String getDestination(){ return destination; }
        public Detail setDestination(String destination){ this.destination = destination; return this; }
        public String getCost(){ return cost; }
        public Detail setCost(String cost){ this.cost = cost; return this; }
        public String getUnit(){ return unit; }
        public Detail setUnit(String unit){ this.unit = unit; return this; }
    }

}
