/*
 * Registers the active number for points, with or without an ID card value; results come back
 * through Callback.
 */
package th.co.zaltefen.aisapp.privilege.service;

import th.co.zaltefen.aisapp.privilege.model.RegisterPointResponse;

public interface RegisterPointService {
    void registerPoint(Callback<RegisterPointResponse> mDataCallback);

    void registerPointWithIdCard(String idCard, Callback<RegisterPointResponse> mDataCallback);
}
