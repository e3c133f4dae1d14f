/*
 * Sends debug, info and error messages to Android's Log, each gated by the static enabled flag,
 * and dumps a Cursor row by row through the debug path. Every logging method turns its argument
 * into text, falls back to a fixed message when there is none, and logs under a fixed tag. The
 * flag is shared by all callers, and the instance accessors read and write that same static field.
 */
package norterio;

import android.database.Cursor;
import android.util.Log;

import java.util.Iterator;

import app.strings.NativeStringDecoder;

public final class DebugLog {
    public static final DebugLog instance = new DebugLog();
    /**
     * Static, so turning it on through any instance or directly affects all logging in the
     * process.
     */
    public static boolean enabled;

    /**
     * Safe logging functions
     */
    public static final void logDebug(Object any) {
        // Disabled logging returns before toString is called, so the argument's toString costs
        // nothing then.
        if (!enabled) {
            return;
        }
        String message;
        // A null argument, or a toString that returns null, both reach the fallback message below.
        if (any != null) {
            String text = any.toString();
            if (text != null) {
                message = text;
                Log.d(NativeStringDecoder.decrypt("H2ECZ"), message);
                return;
            }
        }

        message = NativeStringDecoder.decrypt("H2ECR");
        Log.d(NativeStringDecoder.decrypt("H2ECZ"), message);
    }

    public static final void logInfo(Object any) {
        if (!enabled) {
            return;
        }
        String message;
        if (any != null) {
            String text = any.toString();
            if (text != null) {
                message = text;
                Log.i(NativeStringDecoder.decrypt("H2ECq"), message);
                return;
            }
        }

        message = NativeStringDecoder.decrypt("H2ECT");
        Log.i(NativeStringDecoder.decrypt("H2ECq"), message);
    }

    public static final void logError(Object error) {
        if (!enabled) {
            return;
        }
        String localizedMessage;
        // Exceptions report getLocalizedMessage, which may itself be null; that null takes the
        // fallback message just like a null argument.
        if (error instanceof Exception) {
            localizedMessage = ((Exception) error).getLocalizedMessage();
        } else if (error != null) {
            localizedMessage = error.toString();
        } else {
            localizedMessage = null;
        }

        String message = localizedMessage == null ? NativeStringDecoder.decrypt("H2ECD") : localizedMessage;

        Log.e(NativeStringDecoder.decrypt("H2ECb"), message);
    }

    public static final void logErrorWithThrowable(Object error, Throwable t) {
        if (!enabled) {
            return;
        }
        String localizedMessage;
        if (error instanceof Exception) {
            localizedMessage = ((Exception) error).getLocalizedMessage();
        } else if (error != null) {
            localizedMessage = error.toString();
        } else {
            localizedMessage = null;
        }

        String message = localizedMessage == null ? NativeStringDecoder.decrypt("H2ECi") : localizedMessage;

        // Unlike logError, the throwable is passed to Log so its stack trace is logged along with
        // the message.
        Log.e(NativeStringDecoder.decrypt("H2ECw"), message, t);
    }

    public static final void dumpCursor(Cursor cursor, String primaryKey) {
        String message;
        // The cursor is not touched when null; this method has no enabled check of its own, so the
        // cursor is still walked while logging is disabled and only the logDebug calls do nothing.
        if (cursor == null) {
            message = NativeStringDecoder.decrypt("H2ECs");
            logDebug((Object) message);

            return;
        }

        message = NativeStringDecoder.decrypt("H2ECj");
        logDebug((Object) (message + cursor.getCount()));

        // Rewinding to before the first row makes moveToNext start at row 0 whatever position the
        // caller left.
        cursor.moveToPosition(-1);

        rows:
        while (true) {
            if (!cursor.moveToNext()) {
                // After the last row the cursor is left before the first row again, not at the
                // caller's original position.
                cursor.moveToPosition(-1);

                return;
            }

            StringBuilder data = new StringBuilder();
            // A missing primary key column gives -1 and leaves the key prefix out of the row's
            // text.
            int pkIndex = cursor.getColumnIndex(primaryKey);
            String suffix = NativeStringDecoder.decrypt("H2ECY");
            if (pkIndex != -1) {
                String primaryKeyData = cursor.getString(pkIndex);
                data.append(NativeStringDecoder.decrypt("H2EC5"));
                data.append(primaryKeyData);
                data.append(suffix);
            }

            Iterator columns = ArrayIterators.iterate(cursor.getColumnNames());

            while (true) {
                while (true) {
                    if (!columns.hasNext()) {
                        // Each row is logged as one message once all its columns are appended;
                        // continue rows then advances the cursor.
                        logDebug((Object) data);
                        continue rows;
                    }

                    String colName = (String) columns.next();
                    int index = cursor.getColumnIndex(colName);
                    String colData = "";

                    try {
                        colData = cursor.getString(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Columns that cannot be read as text are reported by their blob length.
                        byte[] blob = cursor.getBlob(index);
                        colData = NativeStringDecoder.decrypt("H2ECd") + blob.length + ")";
                    }

                    // The primary key column, already written at the start of the row, is appended
                    // again only when h16.x returns false for it.
                    if (!h16.x(colName, primaryKey, true)) {
                        data.append(NativeStringDecoder.decrypt("H2EC2"));
                        data.append(colName);
                        data.append(NativeStringDecoder.decrypt("H2ECS"));
                        data.append(colData);
                        data.append(suffix);
                    }
                }
            }
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * An instance method that writes the static flag, so it changes logging for every caller.
     */
    public final void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
