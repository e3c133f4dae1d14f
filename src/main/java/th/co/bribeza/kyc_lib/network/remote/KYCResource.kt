/*
 * Pairs a request status with optional data and an optional message, and the companion factories
 * decide which fields each status fills.
 */
package th.co.bribeza.kyc_lib.network.remote

data class KYCResource<out T>(val status: Status, val data: T?, val message: String?) {
   companion object {
      fun <T> success(data: T?): KYCResource<T?> = KYCResource(Status.SUCCESS, data, null)

      /**
       * Error is the only factory that sets message, and data may still come with it.
       */
      fun <T> error(message: String?, data: T? = null): KYCResource<T?> =
         KYCResource(Status.ERROR, data, message)

      fun <T> loading(data: T? = null): KYCResource<T?> = KYCResource(Status.LOADING, data, null)
   }
}
