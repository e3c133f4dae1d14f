/*
 * Defines the presenter's one entry call and the three view updates it drives.
 */
package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

public interface PrivilegeHomeContact {

    interface Action{
        void OnCreate();
    }

    interface View{
        void updateList();
        void displayList();
        void displayUnLoad();
    }

}
