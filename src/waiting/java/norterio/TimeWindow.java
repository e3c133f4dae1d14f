/*
 * Holds start and end hours plus start and end times, compares and hashes all four fields, and
 * writes them to a Parcel as a headed record with field ids 1 to 4.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class TimeWindow extends AbstractSafeParcelable {
    public final int startHour;
    public final int endHour;
    public final long startTime;
    public final long endTime;

    public static final Parcelable.Creator<TimeWindow> CREATOR = new TimeWindowCreator();

    public TimeWindow(int startHour,
                      int endHour,
                      long startTime,
                      long endTime) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object other) {
        // Two windows are equal only when all four fields match. A null or an object of another
        // type gives false.
        if (!(other instanceof TimeWindow)) {
            return false;
        } else {
            TimeWindow that = (TimeWindow) other;
            if (this.startHour != that.startHour) {
                return false;
            } else if (this.endHour != that.endHour) {
                return false;
            } else if (this.startTime != that.startTime) {
                return false;
            } else {
                if (this.endTime != that.endTime) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal windows hash alike. The order
        // differs from the declaration order but stays fixed.
        return ObjectsUtil.hash(new Object[]{this.endHour, this.startHour, this.endTime, this.startTime});
    }

    @Override
    public final String toString() {
        int startHour = this.startHour;
        int startHourLength = String.valueOf(startHour).length();
        int endHour = this.endHour;
        int endHourLength = String.valueOf(endHour).length();
        long endTime = this.endTime;
        int endTimeLength = String.valueOf(endTime).length();
        long startTime = this.startTime;
        // The builder is presized from the digit counts of the four values plus 50, 18 and 17 for
        // the text between them. For example, hours 9 and 17 with times 1000 and 500 give
        // 1+50+2+18+4+17+3 = 95. The output lists endTime before startTime.
        return (new StringBuilder(startHourLength + 50 + endHourLength + 18 + endTimeLength + 17 + String.valueOf(startTime).length())).append(NativeStringDecoder.decrypt("H2LWz")).append(startHour).append(NativeStringDecoder.decrypt("H2LWB")).append(endHour).append(NativeStringDecoder.decrypt("H2LWW")).append(endTime).append(NativeStringDecoder.decrypt("H2LW4")).append(startTime).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must stay between beginHeader and finishHeader, which uses the
        // returned start to close the record.
        int headerStart = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.startHour);
        ParcelWriter.writeInt(dest, 2, this.endHour);
        ParcelWriter.writeLong(dest, 3, this.startTime);
        ParcelWriter.writeLong(dest, 4, this.endTime);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
