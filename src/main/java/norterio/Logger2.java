/*
 * Wraps a LogWrapper with an on/off switch and offers plain and printf-style overloads per level.
 * Everything is dropped until setEnabled(true); the formatted overloads build their string only
 * when enabled, using Locale.ENGLISH so output does not vary with device locale. A lazily created
 * shared instance is available through getInstance.
 */
package norterio;

import java.util.Locale;

public class Logger2 {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile Logger2 INSTANCE;

    public final LogWrapper delegate;
    /**
     * Starts false, so a new logger, including the shared instance, prints nothing until enabled.
     */
    public boolean enabled = false;

    public Logger2(LogWrapper delegate) {
        // A null delegate falls back to LogWrapper.getInstance(), which the no-argument
        // constructor relies on.
        this.delegate = delegate == null ? LogWrapper.getInstance() : delegate;
    }

    public Logger2() {
        this(null);
    }

    public static Logger2 getInstance() {
        if(INSTANCE == null) {
            synchronized (Logger2.class) {
                if(INSTANCE == null) {
                    INSTANCE = new Logger2();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Verbose output goes to delegate.debug, so it cannot be told apart from debug output.
     */
    public void verbose(String msg) {
        if (enabled) delegate.debug(msg);
    }

    public void verbose(String format, Object... args) {
        if (enabled) {
            delegate.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void debug(String msg) {
        if (enabled) {
            delegate.debug(msg);
        }
    }

    public void debug(String format, Object... args) {
        if (enabled) {
            delegate.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void info(String msg) {
        if (enabled) {
            delegate.info(msg);
        }
    }

    public void info(String format, Object... args) {
        if (enabled) {
            delegate.info(String.format(Locale.ENGLISH, format, args));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void error(String msg) {
        if (enabled) {
            delegate.error(msg);
        }
    }

    /**
     * @param format the format. See {@link java.util.Formatter} for how to format this message.
     * @param args   Optional argument list to go along with format.
     */
    public void error(String format, Object... args) {
        if (enabled) {
            delegate.error(String.format(Locale.ENGLISH, format, args));
        }
    }
}
