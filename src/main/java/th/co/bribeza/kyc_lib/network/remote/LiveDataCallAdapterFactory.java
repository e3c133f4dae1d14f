/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>>, handing T to LiveDataCallAdapter
 * as the body type.
 */
package th.co.bribeza.kyc_lib.network.remote;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.strings.NativeStringDecoder;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // Returning null tells Retrofit to try the next registered factory.
    if (getRawType(returnType) != LiveData.class) {
      return null;
    }

    // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and bodyType becomes
    // User. Any other wrapper, or a raw ApiResponse, fails at once with IllegalArgumentException.
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
    Class<?> rawObservableType = getRawType(observableType);
    if (rawObservableType != ApiResponse.class) {
      throw new IllegalArgumentException(NativeStringDecoder.decrypt("HJq"));
    } else if (!(observableType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(NativeStringDecoder.decrypt("HJT"));
    } else {
      Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
      return new LiveDataCallAdapter<>(bodyType);
    }
  }
}
