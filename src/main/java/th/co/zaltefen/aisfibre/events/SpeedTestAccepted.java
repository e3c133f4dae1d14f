/*
 * Immutable event carrying one speed test's results: ping as an int and download and upload speeds
 * as floats. All three are set in the constructor and only getters are exposed.
 */
package th.co.zaltefen.aisfibre.events;

public class SpeedTestAccepted {

    public int getPingResult() {
        return pingResult;
    }

    private int pingResult;

    public float getDownloadSpeedResult() {
        return downloadSpeedResult;
    }

    private float downloadSpeedResult;

    public float getUploadSpeedResult() {
        return uploadSpeedResult;
    }

    private float uploadSpeedResult;

    public SpeedTestAccepted(int pingResult, float downloadSpeedResult, float uploadSpeedResult) {
        this.pingResult = pingResult;
        this.downloadSpeedResult = downloadSpeedResult;
        this.uploadSpeedResult = uploadSpeedResult;
    }

}
