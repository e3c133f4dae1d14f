/*
 * Reports an async result: data on success, or a RetrofitError, possibly null, on fail.
 */
package th.co.zaltefen.aisapp.privilege.service;

import retrofit.RetrofitError;

public interface Callback<T> {
    void success(T mData);

    void fail(RetrofitError error);
}
