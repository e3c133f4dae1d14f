package com.zaltefen.mimo.eservice.network.logout.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

/**
 * Highlight campaign of a number, asked for before logout: the survey link to open, if any.
 */
@Parcel
public class HighlightCampaignResult extends DefaultSSBResponse {

    CoveredLink highLightSurvey;

    public boolean isDataAvailable() {
        return highLightSurvey != null;
    }

    public CoveredLink getHighLightSurvey() {
        return highLightSurvey;
    }

    @Parcel
    public static class CoveredLink {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
