/*
 * Holds the ordered list of menu section holders that the activity and the presenter share.
 */
package th.co.zaltefen.aisapp.privilege.ui.home;

import java.util.ArrayList;

public class Home {
    public ArrayList<HomeMenuHolder> listMenu = new ArrayList<>();
}
