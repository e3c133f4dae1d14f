/*
 * Static settings for the speed test: endpoints built from the server base URL, test lengths,
 * pointer animation time, preset ids and several DefaultSettings bundles. DEFAULT_SETTINGS points
 * at the AIS bundle. The debug-style flags are mutable statics shared by the whole process.
 */
package th.co.zaltefen.aisfibre.speedtest;

public class SpeedTestConfig {

    /**
     * Not final, so the version string can be reassigned at runtime.
     */
    public static String VERSION = "3.3.1_OB";
    /**
     * The URL is built once when the class loads, so later changes to the base URL have no effect.
     * The appended path has no leading slash, so the base URL must end with one.
     */
    public static final String PING_URL = norterio.ApiConfig.getBaseUrl() + "speed/40MB.jpg";
    public static final String UPLOAD_URL = norterio.ApiConfig.getBaseUrl() + "speed/upload.php";

    public static final String SMALL_FILE_URL = norterio.ApiConfig.getBaseUrl() + "speed/sp350x350_s.jpg";

    public static final String CHECK_VERSION_URL = "https://version.example:8443/sgp/mb/version/version.json";

    //App store search URL
    public static final String APP_DOWNLOAD_URL = "market://search?q=pname:com.mycompany.myapp";

    /**
     * Both tests run for 15 seconds.
     */
    public static final int SECOND_FOR_DOWNLOAD_TEST = 15;
    public static final int SECOND_FOR_UPLOAD_TEST = 15;
    public static final float POINTER_ROTATE_DURATION = 0.1f;

    /**
     * The preset ids are plain ints 5, 6 and 7.
     */
    public static final int TESTING_TYPE_PRESET_CONFIG_LIGHT = 5;
    public static final int TESTING_TYPE_PRESET_CONFIG_MODERATE = 6;
    public static final int TESTING_TYPE_PRESET_CONFIG_HEAVY = 7;
final static public String DEFAULT_EMAIL = "staffandroid@mail.example";


public final static DefaultSettings Optus_Staff_App_Settings = new DefaultSettings(
        "Carrier One",
        "0200000000",
        "http://download.carrier-one.example/DartFixDownload/",
        "random350x350.jpg",
        "random1500x1500.jpg",
        "random1500x1500.jpg",
        "http://download.carrier-one.example/dartproxy/dart/records/open/createcache/",
        5);
public final static DefaultSettings Optus_Business_App_Settings = new DefaultSettings(
        "Carrier One",
        "0200000000",
        "http://download.carrier-one.example/DartFixDownload/",
        "random350x350.jpg",
        "random1500x1500.jpg",
        "random1500x1500.jpg",
        "http://download.carrier-one.example/dartproxy/dart/records/open/createcache/",
        6);
public final static DefaultSettings AIS_App_Settings = new DefaultSettings(
        "Carrier Two",
        "66000000000",
        norterio.ApiConfig.getBaseUrl() + "speed/",
        "40MB.jpg",
        "40MB.jpg",
        "40MB.jpg",
        "http://203.0.113.20/DartServer/records/open/createcache/",
        6);
public final static DefaultSettings SingTel_App_Settings = new DefaultSettings(
        "Carrier Three",
        "000000",
        "http://speedtest.carrier-three.example/speedtest/",
        "random350x350.jpg",
        "random750x750.jpg",
        "random1500x1500.jpg",
        "http://203.0.113.30/dart/records/open/createcache/YOUR_CACHE_KEY",
        5);

/**
 * An alias of AIS_App_Settings, not a copy, so both names refer to one object.
 */
public final static DefaultSettings DEFAULT_SETTINGS = AIS_App_Settings;

    /**
     * These are neither final nor synchronized; any class can change them and the change applies
     * everywhere.
     */
    static public boolean DEBUG = false;
    static public boolean TALK = false;
    static public boolean MAX_VOLUME = false;
    static public boolean RECORD_CALL = false;
    static public boolean POLICE_TRIAL = false;

}
