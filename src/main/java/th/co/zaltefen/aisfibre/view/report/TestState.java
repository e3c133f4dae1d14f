package th.co.zaltefen.aisfibre.view.report;

/**
 * Phase of the speed test run.
 */
enum TestState {
    STOPPED,
    PING_TESTING,
    DOWNLOAD_TESTING,
    UPLOAD_TESTING
}
