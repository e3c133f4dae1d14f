/*
 * Holds the signed-in user's profile in one process-wide instance. newInstance replaces the static
 * instance with a blank one, getInstance returns whichever was last created, and clear drops it,
 * so getInstance gives null before the first newInstance or after clear. String fields start as
 * empty strings, so they can be displayed before data arrives, while the register status and fibre
 * list start as null. The presenter fills and reads these fields across its callbacks and resumes.
 */
package th.co.zaltefen.aisapp.privilege.ui.userInfo;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.service.UserInfoService;

public class UserInfo {
    private String name = "";
    private String phoneNumber = "";
    /**
     * Kept as text exactly as the service returns it, not as a number.
     */
    private String point = "";
    private String userRole = "";
    /**
     * Starts at 0; the presenter hides the switch-user button whenever this is below 2.
     */
    private int availableIdCount;
    /**
     * Records whether the full or the short view was showing, so the same view can be restored on
     * resume.
     */
    private boolean isExpand = false;
    /**
     * Null means no status check has finished yet; the presenter then neither shows nor hides the
     * point.
     */
    private UserInfoService.RegisterStatus registerStatus;
    private String aisNumber = "";
    private String fibreNumber = "";
    private ArrayList<String> fibresList;
    private static UserInfo instance;


    /**
     * The private constructor leaves newInstance as the only way to create one, so the static
     * field always tracks the latest object.
     */
    private UserInfo() { }

    /**
     * Each call replaces the previous object; anyone still holding the old reference keeps an
     * object that getInstance no longer returns.
     */
    public static UserInfo newInstance() {
        instance = new UserInfo();

        return instance;
    }

    public static UserInfo getInstance() {
        return instance;
    }


    public UserInfoService.RegisterStatus getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(UserInfoService.RegisterStatus registerStatus) {
        this.registerStatus = registerStatus;
    }


   public String getUserRole() {
        return userRole;
   }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
    public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

    public int getAvailableIdCount() {
        return availableIdCount;
    }

    public void setAvailableIdCount(int availableIdCount) {
        this.availableIdCount = availableIdCount;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * After this, getInstance returns null until newInstance is called again.
     */
    public static void clear() {
        instance = null;
    }

    public String getAisNumber() {
        return aisNumber;
    }

    public void setAisNumber(String aisNumber) {
        this.aisNumber = aisNumber;
    }

    public String getFibreNumber() {
        return fibreNumber;
    }

    public void setFibreNumber(String fibreNumber) {
        this.fibreNumber = fibreNumber;
    }

    public ArrayList<String> getFibresList() {
        return fibresList;
    }

    public void setFibresList(ArrayList<String> fibresList) {
        this.fibresList = fibresList;
    }

}
