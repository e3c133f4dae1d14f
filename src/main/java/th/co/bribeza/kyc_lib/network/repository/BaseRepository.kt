/*
 * Runs a Retrofit call asynchronously and reports the outcome to a NetworkResponseCallBackLib as a
 * KYCResource. Transport failures and non-2xx HTTP replies both go to onFailed, while 2xx replies
 * go to onSuccess.
 */
package th.co.bribeza.kyc_lib.network.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.remote.NetworkResponseCallBackLib

abstract class BaseRepository {
    open fun <T> createCall(
        call: Call<T?>, lib: NetworkResponseCallBackLib<T>
    ) {
        call.enqueue(object : Callback<T?> {
            override fun onFailure(call: Call<T?>, t: Throwable) {
                // Transport failures carry the throwable's message, or its description when it has none.
                lib.onFailed(KYCResource.error(t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                if (response.isSuccessful){
                    // A 2xx reply with an empty body still counts as success, with null data.
                    lib.onSuccess(KYCResource.success(response.body()))
                }else{
                    // The message is the raw error body text, or null when there is no error body.
                    lib.onFailed(KYCResource.error(response.errorBody()?.string()))
                }
            }
        })
    }
}
