/*
 * Pairs the actions the activity calls on user input with the callbacks the presenter uses to
 * update the screen.
 */
package th.co.zaltefen.aisapp.privilege.ui.home;

public interface HomeContact {
    interface Action {
        void onCreate();
        void selectMenu(int index, boolean isNeedAction);
        void selectMenu(int index);
        void openSearch();

    }
    interface View {
        void scrollTo(int index);
        void showAllPrivilege();
        void showAllPoint();
        void displayNoInternet();
        void openSearch();
    }
}
