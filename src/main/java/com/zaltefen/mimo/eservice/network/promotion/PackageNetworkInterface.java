/*
 * Declares the asynchronous HTTP calls for reading, listing, applying and cancelling mobile
 * packages, for use with Retrofit 1. Each method returns void and hands the parsed response, or
 * the failure, to its Callback. Two styles of endpoint sit side by side: older ones take their
 * inputs as query parameters, and ones under /service/mobile/{mobileNumber} take the number as a
 * path segment and an X-API-KEY header supplied by the caller. applyPackages posts an
 * ApplyPackageParam as the request body. Instances come from PackageNetworkService, whose
 * interceptor adds shared headers to every request.
 */
package com.zaltefen.mimo.eservice.network.promotion;

import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam;
import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageResult;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage;
import com.zaltefen.mimo.eservice.network.promotion.model.CategoryDetail;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmCancelPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface PackageNetworkInterface {

    /*currentPackage*/
    @GET("/mypackageinfo")
    void getCustomPrepaidPostpaidCurrentPackage(Callback<PrepaidPostpaidPackageInfo> callback);

    /**
     * The language string goes in the query string here, while getPrepaidPostpaidCurrentPackage
     * sends it as the X-Language header instead.
     */
    @GET("/CheckPromos/chkPromo")
    void getPrepaidCurrentPackage(@Query("language") String lang, Callback<PrepaidPackageInfo> callback);

    @GET("/yourPackageAndRemaining/checkPackage")
    void getPostpaidBosCurrentPackage(@Query("language") String lang, Callback<PostpaidBosPackageInfo> callback);

    @GET("/MyProfile/myPromo")
    void getPostpaidCurrentPackage(Callback<PostpaidPackageInfo> callback);

    /**
     * The mobile number is placed into the URL path, and apiKey and language are sent as headers
     * taken from the arguments rather than from shared state.
     */
    @GET("/service/mobile/{mobileNumber}/mypackageinfo")
    void getPrepaidPostpaidCurrentPackage(@Header("X-API-KEY") String apiKey, @Header("X-Language") String language, @Path("mobileNumber") String mobileNumber, Callback<PrepaidPostpaidPackageInfo> callback);

    /*promotionList*/
    @GET("/service/mobile/{mobileNumber}/packagelist/types/{typeCode}/groups")
    void getPackageGroupList(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("typeCode") String typeCode, Callback<PackageGroupResult> callback);

    /**
     * The typeCode and groupCode path segments narrow the result to one group of one package type
     * for the given number, the same typeCode that getPackageGroupList takes.
     */
    @GET("/service/mobile/{mobileNumber}/packagelist/types/{typeCode}/groups/{groupCode}/packages")
    void getPackageList(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("typeCode") String typeCode, @Path("groupCode") String groupCode, Callback<PackageResult> callback);

    @GET("/ApplyPackage/getCategoryPrepaidPromotion")
    void getPrepaidCategory(Callback<CategoryDetail> callback);

    /**
     * The key argument is sent unchanged as the key query parameter, the same query name that
     * getMainPackageList and getOnTopPackageList use.
     */
    @GET("/ApplyPackage/getListPrePaidPromotion")
    void getPrepaidPromotionList(@Query("key") String key, Callback<PrepaidPackageGroup> callback);

    @GET("/ApplyPackage/getCategoryPostPaidMainPromotion")
    void getPostpaidMainCategory(Callback<CategoryDetail> callback);

    @GET("/ApplyPackage/getListMainPackage")
    void getMainPackageList(@Query("key") String key, Callback<PostpaidPackageGroup> callback);

    @GET("/ApplyPackage/getCategoryPostPaidOntopPromotion")
    void getPostpaidOnTopCategory(Callback<CategoryDetail> callback);

    @GET("/ApplyPackage/getListOntopPackage")
    void getOnTopPackageList(@Query("key") String key, Callback<PostpaidPackageGroup> callback);

    @GET("/ApplyPackage/getNewCategoryPrepaidPromotion")
    void getPrepaidPackageList(Callback<CategoryDetail> callback);

    /*confirm apply package*/
    @GET("/ApplyPackage/addPackagePrepaid")
    void confirmPrepaidPackage(@Query("no") String no, @Query("key") String key, @Query("code") String code, Callback<ConfirmPackage> callback);

    /**
     * Overload of the call above with the same path that sends only no and key, leaving out code;
     * confirmPostpaidPackage comes in the same pair.
     */
    @GET("/ApplyPackage/addPackagePrepaid")
    void confirmPrepaidPackage(@Query("no") String no, @Query("key") String key, Callback<ConfirmPackage> callback);

    @GET("/ApplyPackage/addPackagePostPaid")
    void confirmPostpaidPackage(@Query("no") String no, @Query("key") String key, @Query("code") String code, Callback<ConfirmPackage> callback);

    @GET("/ApplyPackage/addPackagePostPaid")
    void confirmPostpaidPackage(@Query("no") String no, @Query("key") String key, Callback<ConfirmPackage> callback);

    @GET("/CancelPackage/getListCancelPackage")
    void getCancelablePackageList(Callback<CancelablePackage> callback);

    /**
     * The cancel request carries only the no value as a query parameter.
     */
    @GET("/CancelPackage/cancelPakage")
    void confirmCancelPackage(@Query("no") String no, Callback<ConfirmCancelPackage> callback);


    /*New Package Style*/
    @POST("/service/mobile/{mobileNumber}/packagetypes/{typeCode}/applyPackages")
    void applyPackages(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("typeCode") String typeCode, @Body ApplyPackageParam applyPackageParam, Callback<ApplyPackageResult> callback);

    /**
     * Reads the billing cycle preference for the number given in the path.
     */
    @GET("/service/mobile/{mobileNumber}/preferencesettings/billingcycle")
    void getBillingCycle(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, Callback<BillingCycleResult> callback);

    /**
     * packageKey picks which module's remarks are returned for the given number.
     */
    @GET("/service/mobile/{mobileNumber}/pagesettings/remarks/modules/{packageKey}")
    void getPackageRemarks(@Header("X-API-KEY") String apiKey, @Path("mobileNumber") String mobileNumber, @Path("packageKey") String packageKey, Callback<PackageRemark> callback);


    /**
     * The promotion code is fixed inside the URL, so the call takes nothing but the callback;
     * confirmMainIFairPackage below works the same way with a different fixed code.
     */
    @GET("/directAddPackage/addPackage?promotionCode=P13075433")
    void confirmOnTopIFairPackage(Callback<ConfirmIFair> callback);

    @GET("/directAddPackage/addPackage?promotionCode=P13086260")
    void confirmMainIFairPackage(Callback<ConfirmIFair> callback);
}
