/*
 * Receives the KYCResource of a request on success or on failure.
 */
package th.co.bribeza.kyc_lib.network.remote;

public interface NetworkResponseCallBackLib<T> {
  void onSuccess(KYCResource<T> response);

  void onFailed(KYCResource<T> response);
}
