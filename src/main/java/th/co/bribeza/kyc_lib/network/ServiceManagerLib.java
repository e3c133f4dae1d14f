/*
 * Exposes a builder for the profile KYC check call and one shared instance. Companion.getINSTANCE
 * resolves a Kotlin Lazy whose initializer returns the instance Holder already created, so every
 * call yields the same object.
 */
package th.co.bribeza.kyc_lib.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import app.strings.NativeStringDecoder;

import retrofit2.Call;

import th.co.bribeza.kyc_lib.network.factory.ApiServiceLibFactory;
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;

public final class ServiceManagerLib {
   public static final Companion Companion = new Companion(null);
   /**
    * LazyKt.lazy with no mode uses synchronized initialization, so concurrent first calls still
    * receive one value.
    */
   private static final Lazy instanceLazy$delegate = LazyKt.lazy(() -> createInstance());

   public final Call<ProfileCheckKycResponse> requestProfileCheckKycManager(MultipartBody requestBody, String token, String langId) {
      Intrinsics.checkNotNullParameter(requestBody, NativeStringDecoder.decrypt("HQHp"));
      Intrinsics.checkNotNullParameter(token, NativeStringDecoder.decrypt("HQHM"));
      Intrinsics.checkNotNullParameter(langId, NativeStringDecoder.decrypt("HQHR"));
      // Asks the factory for a service tied to this token and language on every call. It returns
      // an unexecuted Call, which the caller must execute or enqueue.
      return ApiServiceLibFactory.Companion.getAuthCheckKycService(token, langId).requestProfileCheckKyc(requestBody);
   }



   private static final ServiceManagerLib createInstance() {
      return ServiceManagerLib.Holder.INSTANCE.getINSTANCE();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }

      private Companion() {
      }

      public final ServiceManagerLib getINSTANCE() {
         return (ServiceManagerLib) instanceLazy$delegate.getValue();
      }

   }

   public static final class Holder {
      public static final ServiceManagerLib.Holder INSTANCE = new ServiceManagerLib.Holder();
      /**
       * Created when Holder is initialized, which the JVM does once; the Lazy above only wraps
       * this same object.
       */
      private static final ServiceManagerLib serviceManager = new ServiceManagerLib();

      private Holder() {
      }

      public final ServiceManagerLib getINSTANCE() {
         return serviceManager;
      }
   }
}
