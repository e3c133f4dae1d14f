package com.cylatra.lib.allforone.constant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylatra.lib.allforone.network.AISNetworkUtility;
import com.cylatra.lib.allforone.network.common.AISDefaultResponse;
import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;
import com.google.gson.Gson;

import org.junit.Test;

/** Which answers of the services count as success or as an ended session. */
public class ResponseStatusTest {

    @Test
    public void twoCodesMeanSuccess() {
        assertTrue(ResponseStatus.isSuccess("000"));
        assertTrue(ResponseStatus.isSuccess("20000"));
        assertFalse(ResponseStatus.isSuccess("999"));
        assertFalse(ResponseStatus.isSuccess(null));
    }

    @Test
    public void anExpiredSessionNeedsBothCodeAndDetail() {
        assertTrue(ResponseStatus.isSessionExpire("ERROR", "SESSION_EXPIRE"));
        assertFalse(ResponseStatus.isSessionExpire("ERROR", null));
    }

    @Test
    public void aSessionTimeoutIsTheSsbCodeOrAnOldSessionDetail() {
        Gson gson = new Gson();
        assertTrue(AISNetworkUtility.getInstance().isSessionTimeout(
                gson.fromJson("{\"resultCode\":\"SSBREST004\"}", AISDefaultSSBResponse.class)));
        assertFalse(AISNetworkUtility.getInstance().isSessionTimeout(
                gson.fromJson("{\"resultCode\":\"20000\"}", AISDefaultSSBResponse.class)));
        assertTrue(AISNetworkUtility.getInstance().isSessionTimeout(
                gson.fromJson("{\"detail\":\"session_duplicated\"}", AISDefaultResponse.class)));
    }
}
