/*
 * Holds the item list that the presenter fills and the fragment's adapter reads.
 */
package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.model.PrivilegeResponseGson;

public class PrivilegeHome {

    ArrayList<PrivilegeResponseGson.ItemsEntity> itemsEntities = new ArrayList<>();

}
