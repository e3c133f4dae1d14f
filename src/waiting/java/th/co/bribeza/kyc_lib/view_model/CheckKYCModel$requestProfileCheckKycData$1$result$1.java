package th.co.bribeza.kyc_lib.view_model;

import norterio.ArityFunction;
import norterio.CoroutineSupport;
import norterio.ExceptionFormatter;
import norterio.SuspendFunction;
import norterio.nu0;
import norterio.ri6;
import norterio.s31;
import norterio.us0;

import okhttp3.MultipartBody;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.network.repository.AuthRepository;

/**
 * Block run on the tertiary factory. It only forwards the captured arguments to the repository and
 * hands back its result.
 */
@s31(
   c = "th.co.bribeza.kyc_lib.view_model.CheckKYCModel$requestProfileCheckKycData$1$result$1",
   f = "CheckKYCModel.kt",
   l = 23,
   m = "invokeSuspend"
)
final class CheckKYCModel$requestProfileCheckKycData$1$result$1 extends ArityFunction implements SuspendFunction {
   final MultipartBody $profileCheckKycBody;
   final String $channel;
   final String $kycToken;
   int label;
   /**
    * The outer view model, read only for its authRepository.
    */
   final CheckKYCModel model;

   public CheckKYCModel$requestProfileCheckKycData$1$result$1(CheckKYCModel model, MultipartBody profileCheckKycBody, String channel, String kycToken, us0 continuation) {
      super(2, continuation);
      this.model = model;
      this.$profileCheckKycBody = profileCheckKycBody;
      this.$channel = channel;
      this.$kycToken = kycToken;
   }

   @Override
   public Object invoke(Object object, Object object2) {
      return invoke((nu0)object, (us0)object2);
   }

   public final Object invoke(nu0 coroutineScope, us0 continuation) {
      return ((CheckKYCModel$requestProfileCheckKycData$1$result$1)this.create(coroutineScope, continuation)).invokeSuspend(ri6.a);
   }

   @Override
   public final us0 create(Object object, us0 continuation) {

      // Copies the captured model and arguments; the new instance starts at label 0.
      return new CheckKYCModel$requestProfileCheckKycData$1$result$1(this.model, this.$profileCheckKycBody, this.$channel, this.$kycToken, continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSupport.coroutineSuspended();
      switch(this.label) {
      case 0:
         ExceptionFormatter.throwOnFailure($result);
         AuthRepository repository = this.model.authRepository;
         MultipartBody body = this.$profileCheckKycBody;
         String channel = this.$channel;
         String kycToken = this.$kycToken;
         // Set before the call so that a resume after suspension takes case 1.
         this.label = 1;
         $result = repository.requestProfileCheckKycRepo(body, channel, kycToken, this);
         if($result == suspended) {
            return suspended;
         }
         break;
      case 1:
         ExceptionFormatter.throwOnFailure($result);
         break;
      default:
         throw new IllegalStateException(NativeStringDecoder.decrypt("aHHa"));
      }


      // Returned unchanged; the caller casts it to KYCResource.
      return $result;
   }
}
