package norterio

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the app's core libraries when the Application is created: Firebase from the app's
 * resources (as its start-up provider does where the platform runs one first; a second start is
 * ignored), then the small libraries' core (app.core).
 */
object CoreInitializer {
    @JvmStatic
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}

/** Starts the older modules' services when the Application is created. */
object ServicesInitializer {
    @JvmStatic
    fun init(application: Application) {
        com.cylatra.lib.allforone.common.AISApplication.setUp(application)
    }
}

/** Sets up the app's logging and tooling when the Application is created. */
object ToolingInitializer {
    @JvmStatic
    fun init(application: Application) {
        LeveledLog.setLevel(android.util.Log.DEBUG)
    }
}
