/*
 * Successful API call, wrapping the parsed response body as body.
 */
package th.co.bribeza.kyc_lib.network.remote

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>(null)
