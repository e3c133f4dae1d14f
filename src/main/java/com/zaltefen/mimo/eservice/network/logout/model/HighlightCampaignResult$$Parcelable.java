package com.zaltefen.mimo.eservice.network.logout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for HighlightCampaignResult in the shape of the other wrappers: identity,
 * null marker, the inherited strings, then the survey link (with its own null marker).
 */
public class HighlightCampaignResult$$Parcelable implements Parcelable, ParcelWrapper<HighlightCampaignResult> {

    public static final Creator$$0 CREATOR = new Creator$$0();
    private HighlightCampaignResult param;

    public HighlightCampaignResult$$Parcelable(HighlightCampaignResult param) {
        this.param = param;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(param, parcel, flags, new HashSet<Integer>());
    }

    public static void write(HighlightCampaignResult param, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(param);
        parcel.writeInt(identity);
        if (identitySet.contains(identity)) {
            return;
        }
        identitySet.add(identity);
        if (param == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(param));
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(param));
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(param));
        if (param.highLightSurvey == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeString(param.highLightSurvey.url);
        }
    }

    public int describeContents() {
        return 0;
    }

    public HighlightCampaignResult getParcel() {
        return param;
    }

    public static HighlightCampaignResult read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            return (HighlightCampaignResult) identityMap.get(identity);
        }
        if (parcel.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        HighlightCampaignResult result = new HighlightCampaignResult();
        identityMap.put(identity, result);
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(result, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(result, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(result, parcel.readString());
        if (parcel.readInt() != -1) {
            result.highLightSurvey = new HighlightCampaignResult.CoveredLink();
            result.highLightSurvey.url = parcel.readString();
        }
        return result;
    }

    public static final class Creator$$0 implements Parcelable.Creator<HighlightCampaignResult$$Parcelable> {
        public HighlightCampaignResult$$Parcelable createFromParcel(Parcel parcel) {
            return new HighlightCampaignResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        public HighlightCampaignResult$$Parcelable[] newArray(int size) {
            return new HighlightCampaignResult$$Parcelable[size];
        }
    }
}
