/*
 * Holds the account's contact ids in memory only: the full list, a derived list of entries whose
 * type is "FBB", and a selected index for each, where -1 means nothing is selected.
 * setMobileContactList fills both lists and selects index 0, getActiveId reads the selection,
 * getMobileContactList marks which contacts are active, and clear returns everything to the
 * initial state. Nothing here is persisted, so the data is lost when the process ends.
 */
package com.cylatra.lib.allforone.config;

import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;

import java.util.ArrayList;
import java.util.List;

public class MobileContactData {

    /**
     * -1 until a list is loaded; clear sets it back to -1.
     */
    private static int allMobileContactListSelectedIndex = -1;
    private static List<MobileContact> allMobileContactList;

    private static int fbbMobileContactListSelectedIndex = -1;
    private static List<MobileContact> fbbMobileContactList;

    private static boolean isMobileContactReady = false;


    public static void setActiveId(int selectedActiveIndex, boolean fbbOnly) {
        if (fbbOnly) {
            fbbMobileContactListSelectedIndex = selectedActiveIndex;
        } else {
            allMobileContactListSelectedIndex = selectedActiveIndex;
        }
    }

    /**
     * Package-level shortcuts for setActiveId with a fixed list choice; the index is not checked
     * against the list size here.
     */
    protected static void setFbbIndex(int selectedActiveIndex) {
        setActiveId(selectedActiveIndex, true);
    }

    protected static void setAllIndex(int selectedActiveIndex) {
        setActiveId(selectedActiveIndex, false);
    }



    //mobile contact ready
    public static void setMobileContactReady(boolean isMobileContactReady) {
        MobileContactData.isMobileContactReady = isMobileContactReady;
    }

    public static boolean isMobileContactReady() {
        return isMobileContactReady;
    }




    //all mobile contact
    public static void setMobileContactList(List<MobileContact> mobileContactList) {
        // Keeps the caller's list object itself, so the placeholder inserted below also appears in
        // the list the caller holds.
        allMobileContactList = mobileContactList;
        // The FBB list is rebuilt from scratch and stays null when no entry has type "FBB".
        fbbMobileContactList = null;

        // update fbb id list
        if (mobileContactList!=null) {
            for (MobileContact mobileContact : mobileContactList) {
                if("FBB".equalsIgnoreCase(mobileContact.getType())){
                    if (fbbMobileContactList==null) {
                        fbbMobileContactList = new ArrayList<>();
                    }
                    fbbMobileContactList.add(mobileContact);
                }
            }
        }


        //fill state AIS id for select active id
        if (allMobileContactList == null) {
            allMobileContactList = new ArrayList<>();
        }
        // Unless the account's own network type is "FBB", a placeholder for the stored mobile
        // number goes first; for example entries [A of type FBB, B] become [own number, A, B] with
        // the FBB list [A].
        if (!"FBB".equalsIgnoreCase(Mobile.getNetworkType())) {
            allMobileContactList.add(0, new MobileContact(Mobile.getMobileNumber(), "AIS", "-"));
        }

        //set active id to first one
        allMobileContactListSelectedIndex = 0;
        // Index 0 is set even when the FBB list is null; readers check for null before using it.
        fbbMobileContactListSelectedIndex = 0;
    }

    public static void clear() {
        allMobileContactList = null;
        fbbMobileContactList = null;
        allMobileContactListSelectedIndex = -1;
        fbbMobileContactListSelectedIndex = -1;
        isMobileContactReady = false;
    }






    public static MobileContact getActiveId(boolean fbbOnly) {

        // no contact list set yet, so use the current mobile number until setMobileContactList is called
        if (allMobileContactList == null) {
            allMobileContactList = new ArrayList<>();
            allMobileContactList.add(new MobileContact(Mobile.getMobileNumber(), "AIS", "-"));
            allMobileContactListSelectedIndex = 0;
        }

        // An FBB request never falls back to the full list: with no FBB list or an out-of-range
        // index the else branch is taken, its !fbbOnly test fails, and null is returned.
        if (fbbOnly && fbbMobileContactList != null && fbbMobileContactListSelectedIndex != -1 && fbbMobileContactListSelectedIndex<fbbMobileContactList.size()) {
            return fbbMobileContactList.get(fbbMobileContactListSelectedIndex);
        } else {
            if (!fbbOnly && allMobileContactListSelectedIndex != -1 && allMobileContactListSelectedIndex<allMobileContactList.size()) {
                return allMobileContactList.get(allMobileContactListSelectedIndex);
            } else {
                return null;
            }
        }
    }



    public static int getActiveIdIndex(boolean isFBBOnly) {
        return isFBBOnly? fbbMobileContactListSelectedIndex : allMobileContactListSelectedIndex;
    }











    /**
     * Refreshes every contact's active flag from the current index before returning the live list,
     * which may be null.
     */
    public static List<MobileContact> getMobileContactList(boolean isFBBOnly) {
        setActiveMobileContact(isFBBOnly);
        return isFBBOnly ? fbbMobileContactList : allMobileContactList;
    }

    private static void setActiveMobileContact(boolean fbbOnly) {
        if(fbbOnly) {
            setActive(fbbMobileContactList, fbbMobileContactListSelectedIndex);
        } else {
            setActive(allMobileContactList, allMobileContactListSelectedIndex);
        }
    }

    /**
     * Marks each entry active when its id number equals, ignoring case, that of the entry at
     * index, so duplicate ids are all marked; index must lie within the list whenever the list is
     * non-null.
     */
    private static void setActive(List<MobileContact> list, int index) {
        if (list!=null) {
            for (MobileContact mobileContact : list) {
                boolean isTrue = mobileContact.getIdNumber().equalsIgnoreCase(list.get(index).getIdNumber());
                mobileContact.setActive(isTrue);
            }
        }
    }

}
