/*
 * Turns a Retrofit outcome into one of three results: a success holding the body, an empty result,
 * or an error with a message and a status code. The Companion has two create methods. One takes a
 * thrown failure and the other a received Response, so callers handle a single result type on both
 * paths.
 */
package th.co.bribeza.kyc_lib.network.remote;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.ResponseBody;

import app.strings.NativeStringDecoder;

import retrofit2.Response;

public abstract class ApiResponse<T> {
   public static final ApiResponse.Companion Companion;

   static {
      ApiResponse.Companion companion = new ApiResponse.Companion((DefaultConstructorMarker)null);
      Companion = companion;
   }

   private ApiResponse() {
   }

   /**
    * Subclasses pass a null marker to reach the private constructor. ApiEmptyResponse does this
    * through super(null).
    */
   public ApiResponse(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class Companion {
      public final <T> ApiErrorResponse<T> create(Throwable error) {
         String message = error.getMessage();
         // A throwable with no message gets a fixed fallback text from the decoder. Status 0 marks
         // that no HTTP status was received.
         if (message == null) {
            message = NativeStringDecoder.decrypt("HJu");
         }

         return new ApiErrorResponse<>(message, 0);
      }

      public final <T> ApiResponse<T> create(Response<T> response) {
         ApiResponse<T> newResponse;
         if (response.isSuccessful()) {
            T body = response.body();
            // isSuccessful covers codes 200 to 299. A 204 or a null body becomes ApiEmptyResponse,
            // so this path never wraps a null body in ApiSuccessResponse.
            if (body != null && response.code() != 204) {
               newResponse = new ApiSuccessResponse<>(body);
            } else {
               newResponse = new ApiEmptyResponse<>();
            }
         } else {
            ResponseBody errorBody = response.errorBody();
            String msg;
            try {
               // string() reads the error body as text. For example, a 404 whose body reads not
               // found yields an ApiErrorResponse with message not found and code 404.
               msg = errorBody != null ? errorBody.string() : null;
            } catch (IOException e) {
               // An unreadable error body falls back to the body's description below
               msg = null;
            }
            String errorMsg;
            if (msg != null && msg.length() > 0) {
               errorMsg = msg;
            } else {
               // An empty or unreadable body falls back to String.valueOf of the ResponseBody
               // object. When there is no body, this gives the text null.
               errorMsg = String.valueOf(response.errorBody());
            }

            newResponse = new ApiErrorResponse<>(errorMsg != null ? errorMsg : NativeStringDecoder.decrypt("HJE"), response.code());
         }

         return newResponse;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
