/*
 * Converts a Play services Status into an Exception by delegating to StatusUtils.
 */
package norterio;

import com.google.android.gms.common.api.Status;

public class StatusExceptionConverter implements ExceptionConverter {
    @Override
    public final Exception toException(Status status) {
        return StatusUtils.toException(status);
    }
}
