/*
 * Keeps one menu section expanded at a time and scrolls the view to the chosen one. It toggles the
 * holders in the shared Home list directly and reports to the view only through HomeContact.View
 * calls. Re-selecting the expanded section can open a show-all screen, but only when the caller
 * asks for an action and the section supports it. On creation it opens the first section and
 * checks connectivity through the injected ConnectionInterface.
 */
package th.co.zaltefen.aisapp.privilege.ui.home;

import th.co.zaltefen.aisapp.privilege.service.ConnectionInterface;

public class HomePresenter implements HomeContact.Action {
    public static int MENU_INDEX_PRIVILEGE = 0;
    public static int MENU_INDEX_POINT = 1;
    public static int MENU_INDEX_EXPERIENCE = 2;
    public static int MENU_INDEX_SERVICE = 3;
    HomeContact.View view;
    Home home;
    ConnectionInterface connection;

    public HomePresenter(HomeContact.View view, Home home, ConnectionInterface connection) {
        this.view = view;
        this.home = home;
        this.connection = connection;
    }

    @Override
    public void selectMenu(int index, boolean isNeedAction) {
        // Re-selecting the expanded section skips the expand and collapse loop but still scrolls.
        // For example, with section 0 open, selecting 1 collapses 0 and expands 1, and selecting 1
        // again only scrolls. An index outside the list makes listMenu.get throw.
        if (!isSelectedLasted(index, isNeedAction)) {
            for (int i = 0; i < home.listMenu.size(); i++) {
                HomeMenuHolder holder = home.listMenu.get(i);
                if (i == index) {
                    holder.expandMenu();
                } else {
                    holder.collapseMenu();
                }
            }
            view.scrollTo(index);
        } else {
            view.scrollTo(index);
        }
    }

    @Override
    public void openSearch() {
        view.openSearch();
    }

    @Override
    public void selectMenu(int index) {
        selectMenu(index, true);
    }

    @Override
    public void onCreate() {
        // No holder is selecting on a freshly filled list, so this expands section 0 without
        // opening a show-all screen; the connectivity check follows the selection.
        selectMenu(MENU_INDEX_PRIVILEGE);
        if (connection.getConnectionType() == ConnectionInterface.ConnectionType.NONE) {
            view.displayNoInternet();
        }
    }

    // True when the menu is already expanded; if it supports "show all" and an action is wanted, opens that screen.
    private boolean isSelectedLasted(int index, boolean isNeedAction) {
        boolean isSelectedLasted = false;
        if (home.listMenu.get(index).isSelecting) {
            if (home.listMenu.get(index).canShowAll && isNeedAction) {
                showAll(index);
            }
            isSelectedLasted = true;
        }
        return isSelectedLasted;
    }

    private void showAll(int index) {
        // Only the privilege and point indices have show-all screens; any other index does nothing
        // here.
        if (MENU_INDEX_PRIVILEGE == index) {
            view.showAllPrivilege();
        } else if (MENU_INDEX_POINT == index) {
            view.showAllPoint();
        }
    }
}
