package th.co.bribeza.kyc_lib.view_model;

import norterio.ArityFunction;
import norterio.CloseableHolder;
import norterio.CoroutineSupport;
import norterio.ClusterDefaults;
import norterio.ExceptionFormatter;
import norterio.Factory;
import norterio.FlowFactoryKt;
import norterio.LiveValue;
import norterio.Preconditions3;
import norterio.Producer;
import norterio.SuspendFunction;
import norterio.nu0;
import norterio.ri6;
import norterio.s31;
import norterio.us0;
import norterio.xq6;

import okhttp3.MultipartBody;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.network.remote.KYCResource;
import th.co.bribeza.kyc_lib.network.repository.AuthRepository;

/**
 * Publishes the profile KYC check through authProfileCheckKycData: first a loading value, then the
 * repository result.
 */
public final class CheckKYCModel extends CloseableHolder {

     AuthRepository authRepository = AuthRepository.Companion.getInstance();

     private final LiveValue authProfileCheckKycData = new LiveValue();



     public final LiveValue getAuthProfileCheckKycData() {
          return this.authProfileCheckKycData;
     }

     public final Producer requestProfileCheckKycData(MultipartBody profileCheckKycBody, String channel, String kycToken) {
          Preconditions3.checkNotNullParameter(profileCheckKycBody, NativeStringDecoder.decrypt("aHHk"));
          Preconditions3.checkNotNullParameter(channel, NativeStringDecoder.decrypt("aHHf"));
          Preconditions3.checkNotNullParameter(kycToken, NativeStringDecoder.decrypt("aHHu"));

          // The coroutine body runs on the main factory, so both setValue calls happen there.
          // Inside it, the repository call moves to the tertiary factory.
          return FlowFactoryKt.launch(xq6.a(this), ClusterDefaults.getMainFactory(), null, new _requestProfileCheckKycData$1(profileCheckKycBody, channel, kycToken, null), 2, null);
     }

     @s31(c = "th.co.bribeza.kyc_lib.view_model.CheckKYCModel$requestProfileCheckKycData$1", f = "CheckKYCModel.kt", l = 22, m = "invokeSuspend")
     final class _requestProfileCheckKycData$1 extends ArityFunction implements SuspendFunction {
          final MultipartBody $profileCheckKycBody;
          final String $channel;
          final String $kycToken;
          /**
           * Resume point of the state machine: 0 on first entry, 1 after the repository block has
           * returned.
           */
          int label;

          public _requestProfileCheckKycData$1(MultipartBody profileCheckKycBody, String channel, String kycToken, us0 continuation) {
               super(2, continuation);
               $profileCheckKycBody = profileCheckKycBody;
               $channel = channel;
               $kycToken = kycToken;
          }

          @Override
          public Object invoke(Object object, Object object2) {
               return invoke((nu0) object, (us0) object2);
          }

          public final Object invoke(nu0 coroutineScope, us0 continuation) {
               return ((_requestProfileCheckKycData$1) create(coroutineScope, continuation)).invokeSuspend(ri6.a);
          }

          @Override
          public final us0 create(Object object, us0 continuation) {
               // A fresh instance carries the same captured arguments and starts at label 0.
               return new _requestProfileCheckKycData$1($profileCheckKycBody, $channel, $kycToken, continuation);
          }

          @Override
          public final Object invokeSuspend(Object $result) {
               Object suspended = CoroutineSupport.coroutineSuspended();
               switch(this.label) {
                    case 0:
                         ExceptionFormatter.throwOnFailure($result);
                         // Loading is set before the work is dispatched, so observers see it
                         // before any result.
                         CheckKYCModel.this.getAuthProfileCheckKycData().setValue(KYCResource.Companion.loading(null));
                         Factory dispatcher = ClusterDefaults.getTertiaryFactory();
                         CheckKYCModel$requestProfileCheckKycData$1$result$1 block = new CheckKYCModel$requestProfileCheckKycData$1$result$1(CheckKYCModel.this, $profileCheckKycBody, $channel, $kycToken, null);
                         // Set before the suspending call so that a later resume enters case 1.
                         this.label = 1;
                         $result = FlowFactoryKt.readValueSuspend(dispatcher, block, this);
                         if ($result == suspended) {
                              return suspended;
                         }
                         break;
                    case 1:
                         // If this throws, the lines after the switch never run and the LiveValue
                         // keeps the loading value.
                         ExceptionFormatter.throwOnFailure($result);
                         break;
                    default:
                         throw new IllegalStateException(NativeStringDecoder.decrypt("aHHH"));
               }

               // Whatever the block returned is cast here, so it must be a KYCResource.
               KYCResource result = (KYCResource)$result;
               CheckKYCModel.this.getAuthProfileCheckKycData().setValue(result);
               return ri6.a;
          }
     }
}
