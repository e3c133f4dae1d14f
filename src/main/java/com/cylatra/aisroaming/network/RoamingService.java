/*
 * Retrofit interface declaring five asynchronous, form-encoded POSTs that all go to the same path.
 * The server tells the operations apart by the "cmd" field in the map, and each Callback's type
 * parameter tells the converter which result class to parse the response into.
 */
package com.cylatra.aisroaming.network;

import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.ChkPackResult;
import com.cylatra.aisroaming.models.UpPackResult;
import com.cylatra.aisroaming.models.UpSupportResult;
import com.cylatra.aisroaming.models.UpTariffResult;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RoamingService {
  /**
   * Relative path joined to the adapter's endpoint for every call below.
   */
  String suffixPOST = "/index.aspx";

  @POST(suffixPOST)
  @FormUrlEncoded
  public void getBuyPackResponse(@FieldMap Map buildParam, Callback<BaseResult> callback);

  @POST(suffixPOST)
  @FormUrlEncoded
  public void getChkPackResponse(@FieldMap Map buildParam, Callback<ChkPackResult> callback);

  @POST(suffixPOST)
  @FormUrlEncoded
  public void getUpPackResponse(@FieldMap Map buildParam, Callback<UpPackResult> callback);

  @POST(suffixPOST)
  @FormUrlEncoded
  public void getUpSupportResponse(@FieldMap Map buildParam, Callback<UpSupportResult> callback);

  @POST(suffixPOST)
  @FormUrlEncoded
  public void getUpTariffResponse(@FieldMap Map buildParam, Callback<UpTariffResult> callback);
}
