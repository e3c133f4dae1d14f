/*
 * Carries no payload; it stands for a successful reply with no body or with status 204.
 */
package th.co.bribeza.kyc_lib.network.remote;

public final class ApiEmptyResponse<T> extends ApiResponse<T> {
  public ApiEmptyResponse() {
    super(null);
  }
}
