/*
 * Holds a prepaid package response: the DefaultResponse fields plus a nested Promotion made of
 * PromotionGroups, each holding a list of PromotionInfo entries. Gson fills it from JSON using the
 * SerializedName keys. The @Parcel classes are written and read by the matching $$Parcelable
 * wrappers, which set the package-private fields directly. The overridden getters prefer values
 * from the nested promotion and fall back to the DefaultResponse values.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidPackageInfo extends DefaultResponse {

     @Parcel
     public static class Promotion {
          /**
           * The JSON key detailEN fills detailEn. Under Gson's default naming, fields without
           * SerializedName, such as summaryInternet and status, use their own names as keys.
           */
          @SerializedName("detailEN")
          String detailEn;
          @SerializedName("detailTH")
          String detailTh;
          /**
           * The JSON array named promotion becomes the list of groups.
           */
          @SerializedName("promotion")
          List<PromotionGroup> promotionList;

          String summaryInternet;
          String status;

          public String getStatus() {
               return status;
          }

          public String getDetailEn() {
               return detailEn;
          }

          public String getDetailTh() {
               return detailTh;
          }

          public String getSummaryInternet() {
               return summaryInternet;
          }

          public List<PromotionGroup> getPromotionList() {
               return promotionList;
          }
     }

     @Parcel
     public static class PromotionGroup {
          String type;
          /**
           * Items come from the JSON key promos.
           */
          @SerializedName("promos")
          List<PromotionInfo> promotionList;

          public String getType() {
               return type;
          }

          public List<PromotionInfo> getPromotionInfoList() {
               return promotionList;
          }
     }

     @Parcel
     public static class PromotionInfo {
          String promotionName;
          String applyDate;
          String serviceDate;
          String billCycle;
          String remain;

          public String getPromotionName() {
               return promotionName;
          }

          public String getApplyDate() {
               return applyDate;
          }

          public String getServiceDate() {
               return serviceDate;
          }

          public String getBillCycle() {
               return billCycle;
          }

          public String getRemain() {
               return remain;
          }
     }

     @Override
     public String getStatus() {
          // A status from the nested promotion wins; if the promotion or its status is null, the
          // DefaultResponse status is returned.
          if(promotion != null && promotion.getStatus() != null)
               return promotion.getStatus();
          return super.getStatus();
     }

     @Override
     public String getDetailEn() {
          if(promotion != null && promotion.getDetailEn() != null)
               return promotion.getDetailEn();
          return super.getDetailEn();
     }

     @Override
     public String getDetailTh() {
          if(promotion != null && promotion.getDetailTh() != null)
               return promotion.getDetailTh();
          return super.getDetailTh();
     }

     /**
      * Unlike the overridden string getters, this has no fallback: a missing promotion or list
      * yields null, not an empty list.
      */
     public List<PromotionGroup> getPromotionList() {
          if(promotion != null && promotion.getPromotionList() != null)
               return promotion.getPromotionList();
          return null;
     }

     public String getSummaryInternet() {
          if(promotion != null && promotion.getSummaryInternet() != null)
               return promotion.getSummaryInternet();
          return null;
     }

     /**
      * The whole nested promotion is read from the JSON key CHKPROMO and stays null when that key
      * is absent.
      */
     @SerializedName("CHKPROMO")
     Promotion promotion;

}
