package com.norterio.common.core.domain.ndid.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norterio.common.core.domain.notification.model.NotificationReadState;
import com.norterio.common.core.domain.shared.model.Language;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history answer of the identity service read and written through the models' own JSON names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NdidHistoryJsonTest {

    private static final String ANSWER = "{\"systemDate\":\"2024-05-17\",\"total\":1,\"requestItems\":["
            + "{\"AAL\":\"2.3\",\"RPLogoURL\":\"http://localhost/logo.png\",\"expireTime\":\"2024-05-17 09:30:00\","
            + "\"requestTime\":\"2024-05-16 18:05:00\",\"services\":[{\"serviceName\":\"001.cust_info_001\","
            + "\"serviceOutputFormat\":\"json\"}]}]}";

    private final Gson gson = new Gson();

    @Test
    public void nestedListIsReadUnderItsJsonNamesAndAnAbsentFieldKeepsItsDefault() {
        NdidHistoryResponse response = gson.fromJson(ANSWER, NdidHistoryResponse.class);

        assertEquals(1, response.getTotal());
        NdidHistory history = response.getResponseItems().get(0);
        assertEquals("2.3", history.getAAL());
        assertEquals("http://localhost/logo.png", history.getLogoUrl());
        assertEquals("2024-05-17 09:30:00", history.getExpiredTime());
        assertEquals("001.cust_info_001", history.getServices().get(0).getServiceName());
        // "requester" is absent from the answer: the model's default stays.
        assertEquals("", history.getRequester());
        assertEquals("17/05/24 09:30", history.getExpiredTimeDisplay());
    }

    @Test
    public void thaiDisplayCountsTheBuddhistYearAndAnUnreadableDateIsShownAsItCame() {
        NdidHistory thai = new NdidHistory("", "", "", "", "2024-05-17 09:30:00", "", "not a date", "", "", "",
                java.util.Collections.emptyList(), "", false, false, "", Language.TH.getValue());

        assertEquals("17/05/67 09:30", thai.getExpiredTimeDisplay());
        assertEquals("not a date", thai.getRequestTimeDisplay());
    }

    @Test
    public void writingBackUsesTheJsonNamesAndEnumsReadTheirNames() {
        NdidHistoryResponse response = gson.fromJson(ANSWER, NdidHistoryResponse.class);
        String written = gson.toJson(response);

        assertTrue(written.contains("\"requestItems\":[{"));
        assertTrue(written.contains("\"expireTime\":\"2024-05-17 09:30:00\""));
        assertTrue(written.contains("\"RPLogoURL\""));
        assertFalse(written.contains("expiredTime"));
        assertEquals(NotificationReadState.READ, gson.fromJson("\"READ\"", NotificationReadState.class));
    }
}
