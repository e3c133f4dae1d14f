package norterio

/**
 * The one setting that points every base URL of the app at its server: the system property
 * `norterio.server`, by default the stand-in server on this machine.
 */
object ApiConfig {
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("norterio.server", "http://localhost:8089/")
}
