/*
 * Failed API call, carrying an error text and a numeric code.
 */
package th.co.bribeza.kyc_lib.network.remote

data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>(null)
