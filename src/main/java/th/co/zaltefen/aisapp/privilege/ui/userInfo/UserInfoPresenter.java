/*
 * Coordinates the user-info screen by reacting to view events, calling UserInfoService and
 * RegisterPointService through callbacks, and writing results both into the shared UserInfo and
 * onto the view. onResume chooses between a fresh start, a first entry while already logged in,
 * and a return to an existing session, based on whether the static userinfo is null and whether
 * the service reports a login. After any login the profile is shown, the register status is
 * checked (points are fetched only when registered), and the switch-user button is hidden when
 * fewer than two ids exist. Point registration falls back to asking for an id card when the first
 * attempt returns neither success nor already registered.
 */
package th.co.zaltefen.aisapp.privilege.ui.userInfo;

import retrofit.RetrofitError;

import th.co.zaltefen.aisapp.privilege.model.RegisterPointResponse;
import th.co.zaltefen.aisapp.privilege.model.UserInfoResponse;
import th.co.zaltefen.aisapp.privilege.service.Callback;
import th.co.zaltefen.aisapp.privilege.service.ConnectionInterface;
import th.co.zaltefen.aisapp.privilege.service.RegisterPointService;
import th.co.zaltefen.aisapp.privilege.service.UserInfoService;

public class UserInfoPresenter implements UserInfoContact.Action {
    /**
     * Static, so it is shared by every presenter and outlives any one of them; the onResume
     * branches depend on whether it is null.
     */
    static UserInfo userinfo;
    UserInfoContact.View view;
    UserInfoService service;
    RegisterPointService serviceRegisterPoint;
    ConnectionInterface connection;

    public UserInfoPresenter(UserInfoContact.View view, UserInfo userInfoViewModel, final UserInfoService service, ConnectionInterface connection, RegisterPointService serviceRegisterPoint) {
        this.view = view;
        // A null model sends the next onResume down a first-entry branch, while a non-null one
        // goes straight to resume once the service reports a login.
        userinfo = userInfoViewModel;
        this.service = service;
        this.connection = connection;
        this.serviceRegisterPoint = serviceRegisterPoint;

    }


    @Override
    public void login() {
        service.login(new Callback<UserInfoResponse>() {
            @Override
            public void success(UserInfoResponse data) {
                view.showUserInfo();
                onLoggedIn(data);

            }

            @Override
            public void fail(RetrofitError error) {

            }
        });

    }

    /**
     * userinfo must be non-null here; onResume ensures this by creating the instance before any
     * login path runs.
     */
    private void onLoggedIn(UserInfoResponse data) {
        userinfo.setName(data.getName());
        userinfo.setPhoneNumber(data.getPhoneNo());
        view.displayUserInfo(userinfo);
        view.onResumePoint();

        // The status check returns through a callback, while the id count is read at once, so the
        // switch-user button may be hidden before the point state is known.
        checkRegisterStatus();
        checkAvailableIdCount();
    }

    private void checkRegisterStatus() {
        service.checkRegisterPoint(new Callback<UserInfoService.RegisterStatus>() {
            @Override
            public void success(UserInfoService.RegisterStatus data) {
                userinfo.setRegisterStatus(data);
                // Only Registered leads to a point fetch; any other status, or a failed call,
                // hides the point instead.
                if (data == UserInfoService.RegisterStatus.Registered) {
                    getPoint();
                } else {
                    view.hidePoint();

                }
            }

            @Override
            public void fail(RetrofitError error) {
                view.hidePoint();
            }
        });
    }

    private void getPoint() {
        service.getPoint(new Callback<String>() {
            @Override
            public void success(String data) {
                userinfo.setPoint(data);
                view.displayPoint(data);
                // Marking the user as registered once the point arrives makes a later updatePoint
                // on resume show the stored point.
                userinfo.setRegisterStatus(UserInfoService.RegisterStatus.Registered);

            }

            @Override
            public void fail(RetrofitError error) {
                view.hideProgressDialog();
            }
        });
    }

    @Override
    public void collapse() {
        userinfo.setExpand(false);
        view.showUserInfo();
    }

    @Override
    public void expand() {
        userinfo.setExpand(true);
        view.showFullUserInfo();
    }

    @Override
    public void switchUser() {
        // Unlike login, this does not call showUserInfo first, so whichever layout, short or full,
        // is showing stays in place.
        service.switchUser(new Callback<UserInfoResponse>() {
            @Override
            public void success(UserInfoResponse data) {
                onLoggedIn(data);
            }

            @Override
            public void fail(RetrofitError error) {

            }
        });
    }


    private boolean isFirstEnterLogin() {
        return userinfo == null && service.isLogin();
    }

    private boolean isFirstEnterNotLogin() {
        return userinfo == null && !service.isLogin();
    }

    private void checkExpand() {
        if (userinfo.isExpand()) {
            view.showFullUserInfo();
        } else {
            view.showUserInfo();
        }
    }

    @Override
    public void onResume() {
        // Traced cases: null userinfo and no login leads to init; null userinfo with a login
        // creates an instance and loads the cached profile; non-null userinfo with a login
        // resumes; non-null userinfo without a login matches no branch, so nothing happens.
        if (isFirstEnterNotLogin()) {
            init();
        } else if (isFirstEnterLogin()) {
            userinfo = UserInfo.newInstance();
            getUserInfo();
        } else if (isResume()) {
            resume();

        }

    }

    @Override
    public void registerPoint() {
        view.showProgressDialog();
        serviceRegisterPoint.registerPoint(new Callback<RegisterPointResponse>() {
            @Override
            public void success(RegisterPointResponse data) {
                view.hideProgressDialog();
                // The description decides the outcome: SUCCESS registers the user and fetches
                // points, ALREADY_REGISTERED shows the message and fetches points, and any other
                // value opens the id-card input.
                if (isRegisterPointSuccess(data)) {
                    onRegisterPointSuccess(data);

                } else if (isRegisteredPoint(data)) {
                    view.showDialog(data.getMessage());
                    getPoint();
                } else {
                    view.showInputIdCard();
                }
            }

            @Override
            public void fail(RetrofitError error) {
                view.hideProgressDialog();
                view.displayRegisterFail();
            }
        });

    }

    private void onRegisterPointSuccess(RegisterPointResponse data) {
        view.showDialog(data.getMessage());
        userinfo.setRegisterStatus(UserInfoService.RegisterStatus.Registered);
        getPoint();
    }

    private boolean isRegisterPointSuccess(RegisterPointResponse data) {
        // The comparison ignores case, so "success" and "Success" both count as success.
        return data.getDescription().equalsIgnoreCase("SUCCESS");
    }


    @Override
    public void enterIdCard(String idCard) {

        view.showProgressDialog();
        serviceRegisterPoint.registerPointWithIdCard(idCard, new Callback<RegisterPointResponse>() {
            @Override
            public void success(RegisterPointResponse data) {
                view.hideProgressDialog();

                if (isRegisterPointSuccess(data)) {
                    onRegisterPointSuccess(data);
                } else if (isRegisteredPoint(data)) {
                    view.showDialog(data.getMessage());
                    getPoint();
                } else {
                    // Unlike registerPoint, any other outcome here shows the server's message
                    // instead of opening the id-card input again.
                    view.showDialog(data.getMessage());

                }

            }

            @Override
            public void fail(RetrofitError error) {
                view.hideProgressDialog();
                view.displayRegisterFail();
            }
        });
    }

    private boolean isRegisterPointWithInvalidIdCard(RegisterPointResponse data) {
        return data.getDescription().equalsIgnoreCase("INVALID_ID_CARD");
    }

    private boolean isRegisteredPoint(RegisterPointResponse data) {
        return data.getDescription().equalsIgnoreCase("ALREADY_REGISTERED");
    }


    private void init() {
        userinfo = UserInfo.newInstance();
        // A login is attempted automatically only on a mobile connection; any other connection
        // type leaves the blank profile without a login call.
        if (connection.getConnectionType() == ConnectionInterface.ConnectionType.MOBILE)
            login();
    }

    private boolean isResume() {
        return service.isLogin() && userinfo != null;
    }

    private void resume() {

        // Re-reads the process-wide instance, so anything written through UserInfo.newInstance
        // elsewhere becomes the object used from here on.
        userinfo = UserInfo.getInstance();

        updatePoint();
        view.showUserInfo();

        checkAvailableIdCount();
        view.displayUserInfo(userinfo);
        checkExpand();


    }

    /**
     * Example: a count of 0 or 1 hides the switch-user button, while 2 or more leaves it as it is,
     * since nothing in this class shows it again.
     */
    void checkAvailableIdCount() {
        int availableIdCount = service.getAvailableIdCount();
        userinfo.setAvailableIdCount(availableIdCount);
        if(availableIdCount<2) view.hideSwitchUserButton();
    }

    private void updatePoint() {
        // A null status means no check has finished yet, so the point is neither shown nor hidden.
        if (userinfo.getRegisterStatus() != null) {
            if (userinfo.getRegisterStatus() == UserInfoService.RegisterStatus.Registered) {
                view.displayPoint(userinfo.getPoint());
            } else {
                view.hidePoint();
            }
        }
    }

    /**
     * Uses the profile the service returns directly, with no login callback, then runs the same
     * post-login steps as login.
     */
    private void getUserInfo() {
        view.showUserInfo();
        onLoggedIn(service.getUserInfo());
    }
}
