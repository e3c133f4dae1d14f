/*
 * Suspend block that CheckKYCModel runs with withContext on the IO dispatcher. It calls
 * AuthRepository.requestProfileCheckKycRepo with the captured body, channel and token and returns
 * whatever that call produces. invokeSuspend is a two-state machine keyed by label: state 0 starts
 * the call and state 1 takes the resumed result. Each invoke goes through create, so every run
 * starts fresh at state 0.
 */
package th.co.bribeza.kyc_lib.view_model;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.network.repository.AuthRepository;

@DebugMetadata(
   c = "th.co.bribeza.kyc_lib.view_model.CheckKYCModel$requestProfileCheckKycData$1$result$1",
   f = "CheckKYCModel.kt",
   l = 23,
   m = "invokeSuspend"
)
final class CheckKYCModel$requestProfileCheckKycData$1$result$1 extends SuspendLambda implements Function2<Object, Object, Object> {
   final MultipartBody $profileCheckKycBody;
   final String $channel;
   final String $kycToken;
   int label;
   final CheckKYCModel model;

   /**
    * Arity 2 matches the (scope, continuation) shape that invoke is called with.
    */
   public CheckKYCModel$requestProfileCheckKycData$1$result$1(CheckKYCModel model, MultipartBody profileCheckKycBody, String channel, String kycToken, Continuation continuation) {
      super(2, continuation);
      this.model = model;
      this.$profileCheckKycBody = profileCheckKycBody;
      this.$channel = channel;
      this.$kycToken = kycToken;
   }

   @Override
   public Object invoke(Object object, Object object2) {
      return invoke((CoroutineScope)object, (Continuation)object2);
   }

   public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
      return ((CheckKYCModel$requestProfileCheckKycData$1$result$1)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object object, Continuation continuation) {

      return new CheckKYCModel$requestProfileCheckKycData$1$result$1(this.model, this.$profileCheckKycBody, this.$channel, this.$kycToken, continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         AuthRepository repository = this.model.authRepository;
         MultipartBody body = this.$profileCheckKycBody;
         String channel = this.$channel;
         String kycToken = this.$kycToken;
         // Set before the call so that, if it suspends, resumption enters case 1 instead of
         // starting the request again.
         this.label = 1;
         $result = repository.requestProfileCheckKycRepo(body, channel, kycToken, this);
         if($result == suspended) {
            return suspended;
         }
         break;
      case 1:
         // Here $result is the value the repository call resumed with; a failure is rethrown to
         // the withContext caller.
         ResultKt.throwOnFailure($result);
         break;
      default:
         throw new IllegalStateException(NativeStringDecoder.decrypt("aHHa"));
      }


      // This becomes the value of withContext in CheckKYCModel, which casts it to KYCResource.
      return $result;
   }
}
