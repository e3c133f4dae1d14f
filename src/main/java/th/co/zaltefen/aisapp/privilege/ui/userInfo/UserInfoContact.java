/*
 * Declares both sides of the user-info screen's view–presenter pair: View lists the display
 * operations the presenter drives, and Action lists the user and lifecycle events the view
 * forwards to the presenter.
 */
package th.co.zaltefen.aisapp.privilege.ui.userInfo;

public interface UserInfoContact {
    interface View {

        void displayUserInfo(UserInfo info);

        void showFullUserInfo();

        void showUserInfo();

        void showDialog(String message);

        void displayRegisterSuccess();

        void displayRegisterFail();

        void showProgressDialog();

        void hideProgressDialog();

        void showInputIdCard();

        void displayPoint(String point);

        void onResumePoint();

        void hideSwitchUserButton();

        void hidePoint();
    }

    interface Action{
        void login();

        void collapse();

        void expand();

        void onResume();

        void switchUser();


        void registerPoint();

        void enterIdCard(String idCard);
    }
}
