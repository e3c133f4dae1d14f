package th.co.bribeza.kyc_lib.network.remote

/** State of a [KYCResource]: the call succeeded, failed, or is still running. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
