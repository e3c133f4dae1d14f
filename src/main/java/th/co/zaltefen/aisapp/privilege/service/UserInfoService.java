/*
 * Contract for the signed-in user: login, switching and counting IDs, reading name and number,
 * checking point registration and fetching points.
 */
package th.co.zaltefen.aisapp.privilege.service;

import th.co.zaltefen.aisapp.privilege.model.UserInfoResponse;

public interface UserInfoService {

    /**
     * Two-state result of checkRegisterPoint.
     */
    enum RegisterStatus {
        NonRegister,
        Registered
    }

    void checkRegisterPoint(Callback<RegisterStatus> mDataCallback);

    UserInfoResponse getUserInfo();

    void login(Callback<UserInfoResponse> mDataCallback);

    void getPoint(Callback<String> mDataCallback);

    int getAvailableIdCount();

    void switchUser(Callback<UserInfoResponse> mDataCallback);

    boolean isLogin();
}
