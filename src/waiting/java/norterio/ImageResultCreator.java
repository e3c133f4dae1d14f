/*
 * Rebuilds an ImageResult from a Parcel written in a tagged-field layout. createFromParcel reads a
 * header that gives the end position of the object, then loops over field headers. It dispatches
 * on each field id from 2 to 18 to read an int, string, boolean, double, byte array, Point array,
 * or nested Parcelable through its CREATOR. Fields absent from the parcel keep their defaults of
 * 0, false, 0.0 or null, and unknown ids are skipped. newArray supplies typed arrays for
 * Parcelable.
 */
package norterio;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageResultCreator implements Parcelable.Creator<ImageResult> {
    @Override
    public final ImageResult createFromParcel(Parcel in) {
        // The value read here acts as the end of this object: the loop runs while dataPosition is
        // below it, so any data after that point is left unread.
        int validateObjectHeader = ParcelReader.readHeader(in);
        int faceEllipse = 0;
        int likelihood = 0;
        boolean tracked = false;
        String faceName = null;
        String idToken = null;
        Point[] landmarks = null;
        ParcelableInfo2 info = null;
        SegmentRecord segment = null;
        ImageInfo label = null;
        ColorInfo behaviorInfo = null;
        StringPair textInfo = null;
        AudioInfo safeAreaInfo = null;
        SafeParcelRecord diagnosticInfo = null;
        TrackRecord thumbnailSaliencyAttributes = null;
        RegionRecord content = null;
        byte[] thumbnailEmbedding = null;
        double thumbnailBlurriness = 0.0d;
        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readFieldHeader(in);
            // Each case simply assigns its field, so if an id appears twice, the later value
            // overwrites the earlier one.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    faceEllipse = ParcelReader.readInt(in, readHeader);
                    break;
                case 3:
                    faceName = ParcelReader.readString(in, readHeader);
                    break;
                case 4:
                    idToken = ParcelReader.readString(in, readHeader);
                    break;
                case 5:
                    likelihood = ParcelReader.readInt(in, readHeader);
                    break;
                case 6:
                    landmarks = (Point[]) ParcelReader.readTypedArray(in, readHeader, Point.CREATOR);
                    break;
                case 7:
                    info = (ParcelableInfo2) ParcelReader.readParcelable(in, readHeader, ParcelableInfo2.CREATOR);
                    break;
                case 8:
                    segment = (SegmentRecord) ParcelReader.readParcelable(in, readHeader, SegmentRecord.CREATOR);
                    break;
                case 9:
                    label = (ImageInfo) ParcelReader.readParcelable(in, readHeader, ImageInfo.CREATOR);
                    break;
                case 10:
                    behaviorInfo = (ColorInfo) ParcelReader.readParcelable(in, readHeader, ColorInfo.CREATOR);
                    break;
                case 11:
                    textInfo = (StringPair) ParcelReader.readParcelable(in, readHeader, StringPair.CREATOR);
                    break;
                case 12:
                    safeAreaInfo = (AudioInfo) ParcelReader.readParcelable(in, readHeader, AudioInfo.CREATOR);
                    break;
                case 13:
                    diagnosticInfo = (SafeParcelRecord) ParcelReader.readParcelable(in, readHeader, SafeParcelRecord.CREATOR);
                    break;
                case 14:
                    thumbnailSaliencyAttributes = (TrackRecord) ParcelReader.readParcelable(in, readHeader, TrackRecord.CREATOR);
                    break;
                case 15:
                    content = (RegionRecord) ParcelReader.readParcelable(in, readHeader, RegionRecord.CREATOR);
                    break;
                case 16:
                    thumbnailEmbedding = ParcelReader.readByteArray(in, readHeader);
                    break;
                case 17:
                    tracked = ParcelReader.readBoolean(in, readHeader);
                    break;
                case 18:
                    thumbnailBlurriness = ParcelReader.readDouble(in, readHeader);
                    break;
                // Skipping instead of failing lets parcels that carry extra fields still be read.
                default:
                    ParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(in, validateObjectHeader);
        // Arguments are passed in ascending field-id order, from 2 through 18.
        return new ImageResult(faceEllipse, faceName, idToken, likelihood, landmarks, info, segment, label, behaviorInfo, textInfo, safeAreaInfo, diagnosticInfo, thumbnailSaliencyAttributes, content, thumbnailEmbedding, tracked, thumbnailBlurriness);
    }

    @Override
    public final ImageResult[] newArray(int size) {
        return new ImageResult[size];
    }
}
