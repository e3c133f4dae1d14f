/*
 * Wraps a Retrofit call in a LiveData that starts the request when it first gains an active
 * observer, then posts the outcome as an ApiResponse. The AtomicBoolean ties each LiveData to one
 * request, so later activations keep the posted value instead of calling again. A fresh request
 * needs a fresh adapt call.
 */
package th.co.bribeza.kyc_lib.network.remote;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData> {
    /**
     * The body type Retrofit uses to pick a converter; the factory supplies it.
     */
    private final Type responseType;

    @Override
    public LiveData adapt(Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            // Ensures the call is enqueued only once, on the first activation
            private AtomicBoolean started = new AtomicBoolean(false);

            @Override
            public void onActive() {
                super.onActive();
                if (this.started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            ApiErrorResponse<R> errorResponse = ApiResponse.Companion.create(throwable);
                            // postValue works from any thread and delivers the value to observers
                            // on the main thread.
                            postValue(errorResponse);
                        }

                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            ApiResponse<R> apiResponse = ApiResponse.Companion.create(response);
                            postValue(apiResponse);
                        }
                    });
                }

            }
        };
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    public LiveDataCallAdapter(Type responseType) {
        super();
        this.responseType = responseType;
    }
}
