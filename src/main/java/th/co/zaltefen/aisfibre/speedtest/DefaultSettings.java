package th.co.zaltefen.aisfibre.speedtest;

/**
 * One speed test preset: operator name and number, the base URL of the test files with the small,
 * medium and large file names, the result cache URL and the testing type.
 */
public class DefaultSettings {
    private final String operatorName;
    private final String operatorNumber;
    private final String speedTestUrlBase;
    private final String speedTestFileSmall;
    private final String speedTestFileMedium;
    private final String speedTestFileLarge;
    private final String cacheUrl;
    private final int testingType;

    public DefaultSettings(String operatorName, String operatorNumber, String speedTestUrlBase,
                           String speedTestFileSmall, String speedTestFileMedium, String speedTestFileLarge,
                           String cacheUrl, int testingType) {
        this.operatorName = operatorName;
        this.operatorNumber = operatorNumber;
        this.speedTestUrlBase = speedTestUrlBase;
        this.speedTestFileSmall = speedTestFileSmall;
        this.speedTestFileMedium = speedTestFileMedium;
        this.speedTestFileLarge = speedTestFileLarge;
        this.cacheUrl = cacheUrl;
        this.testingType = testingType;
    }

    public String getSpeedTestUrlBase() {
        return speedTestUrlBase;
    }

    public String getSpeedTestFileSmall() {
        return speedTestFileSmall;
    }

    public String getSpeedTestFileLarge() {
        return speedTestFileLarge;
    }
}
