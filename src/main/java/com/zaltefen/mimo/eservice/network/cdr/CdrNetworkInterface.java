/*
 * Describes the asynchronous REST calls that fetch usage records. Each void method takes a
 * Retrofit Callback, which receives the parsed response body as the model named in its generic
 * type. The GET methods share one path and pick the record kind through the fixed type query in
 * the annotation, and some also add lang. The POST methods put the subscriber number, and where
 * present a group code, into the path and send a filter object as the request body.
 * Implementations come from CdrNetworkService, which also attaches its own headers to every
 * request.
 */
package com.zaltefen.mimo.eservice.network.cdr;

import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrParam;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrTransform;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrVoiceVas;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdr2Data;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdr2Param;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrParam;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTransfer;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidSwopCdrData;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface CdrNetworkInterface {

    /*Post Paid Transform CDR*/
    @GET("/cdr/getCdr?type=transform")
    void getPostpaidTransformUsage(
            @Query("lang") String lang
            , Callback<PostpaidCdrTransform> callback);


    /*Post Paid VoiceVas CDR*/
    @GET("/cdr/getCdr?type=voicevas")
    void getPostpaidVoiceVasUsage(
            @Query("lang") String lang
            , Callback<PostpaidCdrVoiceVas> callback);

    /**
     * Same URL as getPrepaidBosVoiceUsage, but sent without lang and parsed into a different
     * model; the type query alone selects the record kind.
     */
    @GET("/cdr/getCdr?type=voice")
    void getPrepaidVoiceUsage(
            Callback<PrepaidCdrVoice> callback);

    @GET("/cdr/getCdr?type=nonVoice")
    void getPrepaidNonVoiceUsage(
            Callback<PrepaidCdrNonVoice> callback);

    @GET("/cdr/getCdr?type=fee")
    void getPrepaidFeeUsage(
            Callback<PrepaidCdrFee> callback);

    @GET("/cdr/getCdr?type=reCharge")
    void getPrepaidTopUpUsage(
            Callback<PrepaidCdrTopUp> callback);

    @GET("/cdr/getCdr?type=transfer")
    void getPrepaidTransferUsage(
            Callback<PrepaidCdrTransfer> callback);

    /**
     * The apiKey argument becomes this call's X-API-KEY header, and mobileNumber fills the
     * {mobileNumber} path segment. Fee, top-up and transfer history all take PrepaidCdr2Param and
     * return PrepaidCdr2Data, and differ only by path.
     */
    @POST("/service/mobile/{mobileNumber}/feechargehistory/filter")
    void getPrepaidCdrFeeUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Body PrepaidCdr2Param param
            , Callback<PrepaidCdr2Data> callback);


    @POST("/service/mobile/{mobileNumber}/topuphistory/filter")
    void getPrepaidCdrTopUpUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Body PrepaidCdr2Param param
            , Callback<PrepaidCdr2Data> callback);

    @POST("/service/mobile/{mobileNumber}/transferhistory/filter")
    void getPrepaidCdrTransferUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Body PrepaidCdr2Param param
            , Callback<PrepaidCdr2Data> callback);

    /**
     * Both path values are filled in, so groupCode selects which charge group's detail is
     * returned. getPrepaidSwopCdrUsage uses this same URL with a different body and response
     * model.
     */
    @POST("/service/mobile/{mobileNumber}/usages/prepaid/group/{groupCode}/chargedetail/filter")
    void getPrepaidCdrVoiceVasUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Path("groupCode") String groupCode
            ,@Body PrepaidCdr2Param param
            , Callback<PrepaidCdr2Data> callback);


    /**
     * Uses the billed usage path instead of the prepaid one and takes PostpaidCdrParam as its
     * body.
     */
    @POST("/service/mobile/{mobileNumber}/usages/billed/group/{groupCode}/chargedetail/filter")
    void getPostpaidCdrUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Path("groupCode") String groupCode
            ,@Body PostpaidCdrParam param
            , Callback<PostpaidCdrData> callback);



    /*pre paid BOS*/
    /*pre paid Voice CDR*/
    @GET("/cdr/getCdr?type=voice")
    void getPrepaidBosVoiceUsage(
            @Query("lang") String lang
            , Callback<PrepaidBosCdrVoice> callback);

    /*pre paid Non-Voice CDR*/
    @GET("/cdr/getCdr?type=nonVoice")
    void getPrepaidBosNonVoiceUsage(
            @Query("lang") String lang
            , Callback<PrepaidBosCdrNonVoice> callback);

    /*pre paid FEE CDR*/
    @GET("/cdr/getCdr?type=fee")
    void getPrepaidBosFeeUsage(
            @Query("lang") String lang
            , Callback<PrepaidBosCdrFee> callback);

    /*pre paid RE-CHARGE CDR*/
    @GET("/cdr/getCdr?type=reCharge")
    void getPrepaidBosTopUpUsage(
            @Query("lang") String lang
            , Callback<PrepaidBosCdrTopUp> callback);

    /*pre paid Transfer CDR*/
    @GET("/cdr/getCdr?type=transfer")
    void getPrepaidBosTransferUsage(
            @Query("lang") String lang
            , Callback<PrepaidBosCdrTransfer> callback);

  /*SWOP*/
    @POST("/service/mobile/{mobileNumber}/usages/prepaid/group/{groupCode}/chargedetail/filter")
    void getPrepaidSwopCdrUsage(
            @Header("X-API-KEY") String apiKey
            ,@Path("mobileNumber") String mobileNumber
            ,@Path("groupCode") String groupCode
            ,@Body PrepaidCdrParam param
            , Callback<PrepaidSwopCdrData> callback);
}
