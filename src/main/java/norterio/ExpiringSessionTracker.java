/*
 * Tracks one session whose token is rebuilt when a touch comes after the timeout, falls on a
 * different calendar day, or follows a set needsRefresh flag. The first touch creates the Session,
 * and later touches go to Session.update, which either renews the token or only records the access
 * time. The outer and inner classes share needsRefresh, and it is cleared when a session is
 * created or when a refresh consumes it. isSessionValid exposes whether the latest touch produced
 * a new token.
 */
package norterio;

import java.util.Calendar;
import java.util.UUID;

import app.strings.NativeStringDecoder;

public class ExpiringSessionTracker {
    /**
     * This is volatile so a flag set on another thread is seen by the next update, which clears it
     * and forces exactly one renewal.
     */
    public volatile boolean needsRefresh = false;

    /**
     * The default is 30 * 60 * 1000 = 1,800,000 ms, or thirty minutes, compared by isExpired.
     */
    public long timeoutMillis = 30 * 60 * 1000;

    public Session session = null;

    public String getSessionId() {
        // Before the first touch there is no session, so a fixed decoded value is returned in
        // place of a token.
        if (session == null) {
            LeveledLog.warn(NativeStringDecoder.decrypt("H2fad"), NativeStringDecoder.decrypt("H2fa2"));
            return NativeStringDecoder.decrypt("H2faS");
        }

        return session.token;
    }

    public void touch(final long ts) {
        // The first touch creates the session and does not run the expiry checks.
        if (session == null) {
            LeveledLog.info(NativeStringDecoder.decrypt("H2far"), NativeStringDecoder.decrypt("H2fag"));
            session = new Session(ts);
            return;
        }

        session.update(ts);
    }

    public class Session {
        public String token;
        public long lastAccessMillis;
        // true only when the last touch started a new session
        public boolean valid;

        public Session(long lastAccessMillis) {
            // The token is the random UUID text with one decoded substring replaced, followed by a
            // decoded separator and the creation time.
            token = UUID.randomUUID().toString().replace(NativeStringDecoder.decrypt("H2fCY"), NativeStringDecoder.decrypt("H2fC5"));
            token = token + NativeStringDecoder.decrypt("H2fCd") + lastAccessMillis;
            this.lastAccessMillis = lastAccessMillis;
            this.valid = true;
            ExpiringSessionTracker.this.needsRefresh = false;
        }

        public void update(final long ts) {

            // A pending refresh is checked first, so it renews even when the session is neither
            // expired nor on a new day.
            if (ExpiringSessionTracker.this.needsRefresh) {
                ExpiringSessionTracker.this.needsRefresh = false;
                renew(ts);
                return;
            }

            // Expiry is measured from the previous touch, so each touch slides the window. With
            // last 1,000,000 and ts 2,800,000, the gap is 1,800,000, which is at least the
            // timeout, so the session renews.
            if (isExpired(lastAccessMillis, ts) || isNewDay(lastAccessMillis, ts)) {
                renew(ts);
                return;
            }

            lastAccessMillis = ts;
            valid = false;
        }

        public final boolean isNewDay(long oldMs, long newMs) {
            Calendar oldCal = Calendar.getInstance();
            oldCal.setTimeInMillis(oldMs);

            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(newMs);

            // Both the year and the day of year are compared, because day 5 of two different years
            // would otherwise look like the same day. Both calendars use the default time zone.
            return oldCal.get(Calendar.YEAR) != now.get(Calendar.YEAR) || oldCal.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
        }

        public final void renew(final long at) {
            LeveledLog.info(NativeStringDecoder.decrypt("H2fC2"), NativeStringDecoder.decrypt("H2fCS"));
            token = UUID.randomUUID().toString();
            token = token.replace(NativeStringDecoder.decrypt("H2fCr"), NativeStringDecoder.decrypt("H2fCg"));
            token = token + NativeStringDecoder.decrypt("H2fCl") + at;
            lastAccessMillis = at;
            valid = true;
        }

        public final boolean isExpired(long oldMs, long newMs) {
            // The comparison uses >=, so a gap equal to the timeout expires. A ts earlier than
            // oldMs gives a negative gap and never expires.
            return (newMs - oldMs) >= timeoutMillis;
        }
    }

    public boolean isSessionValid() {
        if (session == null) {
            LeveledLog.warn(NativeStringDecoder.decrypt("H2fal"), NativeStringDecoder.decrypt("H2fa3"));
            return false;
        }

        return session.valid;
    }
}
