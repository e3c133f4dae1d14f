package th.co.zaltefen.aisfibre.speedtest;

import th.co.zaltefen.aisfibre.utils.HttpEventType;

/**
 * What SpeedTestHttpHelper reports. Rates are in Mbps. The finished callbacks come on the main
 * thread; speed changes, failures and cancels may come from other threads.
 */
public interface SpeedTestHttpHelperListener {
    void onDownloadFinished(float rate);

    void onDownloadFailed(String reason);

    void onDownloadCanceled();

    void onUploadFinished(float rate);

    void onUploadFailed(String reason);

    void onUploadCanceled();

    void loggerPrint(String str, Object... args);

    void loggerPrintHttpEvent(HttpEventType httpEventType, boolean fromServer, int httpCode, int contentLength, int byteSent, float pastTime, String spfProtocol);

    void onDownloadSpeedChange(float speed);

    void onDownloadSpeedProgressStart();

    void onUploadSpeedChange(float speed);

    void onUploadSpeedProgressStart();
}
