package norterio;

import app.strings.NativeStringDecoder;

/**
 * A service for handling logging.
 * This service serves as a Singleton that centralizes logging actions,
 * delegating them to a configured logging backend.
 */
public class LogService {

	/**
	 * The sink is only stored and returned here; logInfo and logWarning do not use it.
	 */
	public HttpClient logSink;
	public LogConfig config;

	/**
	 * Returns the singleton instance of LogService using the Initialization-on-Demand Holder
	 * pattern.
	 * This approach ensures lazy loading, meaning that the instance is only created when needed,
	 * and it is thread-safe without needing synchronization.
	 *
	 * @return The singleton instance of LogService.
	 */
	public static LogService getInstance() {
		// The holder loads on first call, so the instance is created once under the JVM
		// class-initialization lock.
		return Holder.INSTANCE;
	}

	/**
	 * Logs an informational message.
	 *
	 * @param message the message to log
	 */
	public void logInfo(String message) {
		// Passes the current config, which is null until setConfig is called.
		LogDispatcher.info(NativeStringDecoder.decrypt("H2CC"), message, config);
	}

	/**
	 * Logs a warning message.
	 *
	 * @param message The warning message to log.
	 */
	public void logWarning(String message) {
		LogDispatcher.warning(NativeStringDecoder.decrypt("H2CQ"), message, config);
	}

	/**
	 * Clears the log sink.
	 */
	public void clearLogSink() {
		if (logSink != null) {
			logSink = null;
		}
	}

	/**
	 * Adds a new listener for log messages.
	 *
	 * @param listener The listener to add.
	 */
	public void addListener(LogDispatcher.Listener listener) {
		// Listeners are registered on LogDispatcher itself, not on this instance.
		LogDispatcher.addListener(listener);
	}

	/**
	 * Sets the configuration for the logging system.
	 *
	 * @param config The configuration to set.
	 */
	public void setConfig(LogConfig config) {
		// Only later log calls see this; each call reads the config when it runs.
		this.config = config;
	}

	/**
	 * Sets the log sink for handling logs.
	 *
	 * @param logSink The sink to use for logging.
	 */
	public void setLogSink(HttpClient logSink) {
		this.logSink = logSink;
	}

	/**
	 * Returns the currently configured log sink.
	 *
	 * @return The current log sink, or null if none is set.
	 */
	public HttpClient getLogSink() {
		return logSink;
	}

	/**
	 * The Holder class that holds the singleton instance.
	 * This uses the Initialization-on-Demand Holder idiom to ensure thread-safe lazy loading.
	 */
	public static abstract class Holder {
		public static final LogService INSTANCE = new LogService();
	}
}
