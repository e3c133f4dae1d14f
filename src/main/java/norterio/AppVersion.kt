package norterio

/** The app's version name (the code compares it with the versions the server names). */
object AppVersion {
    const val NAME = "10.5.4"
}
