/*
 * Checks that a session exists, is open, authenticated and connected, and, when it has options,
 * that those options are enabled and valid. isReady logs a specific error at the first failing
 * check and stops there. check logs one more, general error when isReady fails, so a failure
 * produces two log entries.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public class SessionReadinessCheck extends SettingsValidator {

    public final static Logger2 logger = Logger2.getInstance();
    public final Session target;

    public SessionReadinessCheck(Session target) {
        this.target = target;
    }
    
    @Override
    public boolean check() {
        if (!isReady()) {
            logger.error(decrypt("H26qe"));
            return false;
        }
        return true;
    }

    public final boolean isReady() {
        // The checks run in this order, so a null target is caught before any method is called on
        // it.
        if (target == null) {
            logger.error(decrypt("H26qP"));
            return false;
        }

        if (!target.isOpen()) {
            logger.error(decrypt("H26qt"));
            return false;
        }

        if (!target.isAuthenticated()) {
            logger.error(decrypt("H26qK"));
            return false;
        }

        if (!target.isConnected()) {
            logger.error(decrypt("H26qI"));
            return false;
        }

        // Options are consulted only when present, so a session without options passes.
        if (target.hasOptions()) {
            if (!target.getOptions().isEnabled()) {
                logger.error(decrypt("H26q9"));
                return false;
            }

            if (!target.getOptions().isValid()) {
                logger.error(decrypt("H26qO"));
                return false;
            }
        }
        return true;
    }
}
