package norterio

import android.util.Log

/**
 * The app's log. Kotlin callers log a message (a format with its arguments, or any value); Java
 * callers give a tag and a message. Messages below [setLevel]'s level (android.util.Log levels) are
 * dropped.
 */
object LeveledLog {
    private const val TAG = "NorteRio"

    private var level = Log.VERBOSE

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }

    private fun write(priority: Int, tag: String?, message: String?, error: Throwable? = null) {
        if (priority < level) return
        val text = message.orEmpty() + if (error != null) "\n" + Log.getStackTraceString(error) else ""
        Log.println(priority, tag ?: TAG, text)
    }

    private fun format(message: String?, args: Array<out Any?>): String? =
        if (message == null || args.isEmpty()) message else String.format(message, *args)

    @JvmStatic
    fun d(message: Any?) = write(Log.DEBUG, TAG, (message as? Throwable)?.message ?: message.toString(), message as? Throwable)

    @JvmStatic
    fun d(tag: String?, message: String?) = write(Log.DEBUG, tag, message)

    @JvmStatic
    fun e(message: Any?) = write(Log.ERROR, TAG, message.toString())

    @JvmStatic
    fun e(tag: String?, message: String?) = write(Log.ERROR, tag, message)

    @JvmStatic
    fun log(message: Any?) = write(Log.DEBUG, TAG, message.toString())

    @JvmStatic
    fun log(tag: String?, message: String?) = write(Log.DEBUG, tag, message)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, TAG, format(message, args))

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = write(Log.INFO, TAG, format(message, args))

    @JvmStatic
    fun info(tag: String?, message: String?) = write(Log.INFO, tag, message)

    @JvmStatic
    fun printInfo(tag: String?, message: String?) = write(Log.INFO, tag, message)

    @JvmStatic
    fun warn(tag: String?, message: String?) = write(Log.WARN, tag, message)

    @JvmStatic
    fun printWarn(tag: String?, message: String?) = write(Log.WARN, tag, message)

    @JvmStatic
    fun error(error: Throwable?) = write(Log.ERROR, TAG, error?.message, error)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = write(Log.ERROR, TAG, format(message, args))

    @JvmStatic
    fun error(tag: String?, message: String?) = write(Log.ERROR, tag, message)

    @JvmStatic
    fun errorFormat(tag: String?, message: String?, vararg args: Any?) = write(Log.ERROR, tag, format(message, args))
}
