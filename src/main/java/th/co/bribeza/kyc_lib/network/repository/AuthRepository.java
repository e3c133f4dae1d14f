/*
 * Exposes the profile KYC check request as a suspend call on one shared repository.
 * requestProfileCheckKycRepo builds the call through ServiceManagerLib and passes it with a
 * callback to BaseRepository.createCall. It then suspends until that callback resumes it. The
 * single instance is created lazily on the first Companion.getInstance call, through Holder.
 */
package th.co.bribeza.kyc_lib.network.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.SafeContinuation;

import okhttp3.MultipartBody;

import th.co.bribeza.kyc_lib.network.ServiceManagerLib;
import th.co.bribeza.kyc_lib.network.remote.KYCResource;
import th.co.bribeza.kyc_lib.network.remote.NetworkResponseCallBackLib;
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;

public final class AuthRepository extends BaseRepository {
  /**
   * Taken from the ServiceManagerLib singleton when the repository is constructed.
   */
  private final ServiceManagerLib serviceManager;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  private static final Lazy instanceDelegate;

  // Suspends until the callback resumes the continuation with the resource
  public final Object requestProfileCheckKycRepo(MultipartBody multipartBody, String requestId, String signature, Continuation<? super KYCResource<ProfileCheckKycResponse>> $completion) {
    // intercepted routes the resumption through the coroutine's dispatcher. SafeContinuation
    // accepts one resume only; a second one throws IllegalStateException.
    final SafeContinuation $continuation = new SafeContinuation(IntrinsicsKt.intercepted($completion));
    // Both callback branches resume with the resource itself. A failure therefore returns a
    // KYCResource rather than throwing, and callers must inspect it.
    this.createCall(this.serviceManager.requestProfileCheckKycManager(multipartBody, requestId, signature), new NetworkResponseCallBackLib<ProfileCheckKycResponse>() {
      @Override
      public void onSuccess(KYCResource<ProfileCheckKycResponse> response) {
        $continuation.resumeWith(response);
      }

      @Override
      public void onFailed(KYCResource<ProfileCheckKycResponse> response) {
        $continuation.resumeWith(response);
      }
    });
    // getOrThrow returns the value if the callback has already run. Otherwise it returns
    // COROUTINE_SUSPENDED, which makes the caller suspend until resumeWith delivers the value.
    Object result = $continuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended($completion);
    }

    return result;
  }

  private AuthRepository() {
    this.serviceManager = ServiceManagerLib.Companion.getINSTANCE();
  }

  public AuthRepository(DefaultConstructorMarker $constructor_marker) {
    this();
  }

  static {
    // LazyKt.lazy is synchronized by default, so concurrent first calls all receive the same
    // instance from Holder.
    instanceDelegate = LazyKt.lazy(() -> Holder.INSTANCE.getINSTANCE());
  }

  public static final class Companion {
    public final AuthRepository getInstance() {
      return (AuthRepository) AuthRepository.instanceDelegate.getValue();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

  }

  public static final class Holder {
    private static final AuthRepository instance = new AuthRepository((DefaultConstructorMarker)null);
    public static final AuthRepository.Holder INSTANCE = new AuthRepository.Holder();

    public final AuthRepository getINSTANCE() {
      return instance;
    }

    private Holder() {
    }
  }

}
