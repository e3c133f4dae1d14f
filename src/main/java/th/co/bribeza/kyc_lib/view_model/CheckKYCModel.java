/*
 * Loads a profile KYC check through AuthRepository and publishes each state through one
 * MutableLiveData. requestProfileCheckKycData launches a coroutine on the main dispatcher in
 * viewModelScope. That coroutine posts a loading resource, hands the network call to the result$1
 * block on the IO dispatcher, and posts the returned resource back on the main thread once the
 * block finishes. Calls are not deduplicated: each one starts its own job and all of them write to
 * the same LiveData, so the job that finishes last decides the final value.
 */
package th.co.bribeza.kyc_lib.view_model;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;

import okhttp3.MultipartBody;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.network.remote.KYCResource;
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;
import th.co.bribeza.kyc_lib.network.repository.AuthRepository;

public final class CheckKYCModel extends ViewModel {

     /**
      * Package-visible so the IO block, which receives this model, can reach the repository.
      */
     AuthRepository authRepository = AuthRepository.Companion.getInstance();

     private final MutableLiveData<KYCResource<ProfileCheckKycResponse>> authProfileCheckKycData = new MutableLiveData<>();



     /**
      * Returns the mutable holder itself, so observers and any caller that sets values share one
      * instance.
      */
     public final MutableLiveData<KYCResource<ProfileCheckKycResponse>> getAuthProfileCheckKycData() {
          return this.authProfileCheckKycData;
     }

     /**
      * Each argument is null-checked first, so a null throws before any coroutine starts. The
      * returned Job lets the caller cancel the request.
      */
     public final Job requestProfileCheckKycData(MultipartBody profileCheckKycBody, String channel, String kycToken) {
          Intrinsics.checkNotNullParameter(profileCheckKycBody, NativeStringDecoder.decrypt("aHHk"));
          Intrinsics.checkNotNullParameter(channel, NativeStringDecoder.decrypt("aHHf"));
          Intrinsics.checkNotNullParameter(kycToken, NativeStringDecoder.decrypt("aHHu"));

          // Running on Dispatchers.Main keeps both setValue calls on the main thread, which
          // MutableLiveData.setValue requires.
          return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new _requestProfileCheckKycData$1(profileCheckKycBody, channel, kycToken, null));
     }

     /**
      * Outer coroutine body. It is an inner class so it can reach this model's LiveData through
      * CheckKYCModel.this.
      */
     @DebugMetadata(c = "th.co.bribeza.kyc_lib.view_model.CheckKYCModel$requestProfileCheckKycData$1", f = "CheckKYCModel.kt", l = 22, m = "invokeSuspend")
     final class _requestProfileCheckKycData$1 extends SuspendLambda implements Function2<Object, Object, Object> {
          final MultipartBody $profileCheckKycBody;
          final String $channel;
          final String $kycToken;
          int label;

          public _requestProfileCheckKycData$1(MultipartBody profileCheckKycBody, String channel, String kycToken, Continuation continuation) {
               super(2, continuation);
               $profileCheckKycBody = profileCheckKycBody;
               $channel = channel;
               $kycToken = kycToken;
          }

          @Override
          public Object invoke(Object object, Object object2) {
               return invoke((CoroutineScope) object, (Continuation) object2);
          }

          public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
               return ((_requestProfileCheckKycData$1) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
          }

          @Override
          public final Continuation create(Object object, Continuation continuation) {
               return new _requestProfileCheckKycData$1($profileCheckKycBody, $channel, $kycToken, continuation);
          }

          @Override
          public final Object invokeSuspend(Object $result) {
               Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
               switch(this.label) {
                    case 0:
                         ResultKt.throwOnFailure($result);
                         // Observers see the loading value before the request is even dispatched
                         // to IO.
                         CheckKYCModel.this.getAuthProfileCheckKycData().setValue(KYCResource.Companion.loading(null));
                         CoroutineDispatcher dispatcher = Dispatchers.getIO();
                         CheckKYCModel$requestProfileCheckKycData$1$result$1 block = new CheckKYCModel$requestProfileCheckKycData$1$result$1(CheckKYCModel.this, $profileCheckKycBody, $channel, $kycToken, null);
                         this.label = 1;
                         // The main-thread coroutine suspends here while the block runs on IO,
                         // then resumes on Main with the block's return value.
                         $result = BuildersKt.withContext(dispatcher, block, this);
                         if ($result == suspended) {
                              return suspended;
                         }
                         break;
                    case 1:
                         // If this throws, the lines after the switch never run and the MutableLiveData
                         // keeps the loading value.
                         ResultKt.throwOnFailure($result);
                         break;
                    default:
                         throw new IllegalStateException(NativeStringDecoder.decrypt("aHHH"));
               }

               KYCResource result = (KYCResource)$result;
               // Replaces the loading value with the resource the repository returned.
               CheckKYCModel.this.getAuthProfileCheckKycData().setValue(result);
               return Unit.INSTANCE;
          }
     }
}
