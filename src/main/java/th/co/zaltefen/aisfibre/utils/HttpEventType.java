package th.co.zaltefen.aisfibre.utils;

/**
 * Kind of HTTP event a speed test logs.
 */
public enum HttpEventType {
    DOWNLOAD,
    UPLOAD
}
