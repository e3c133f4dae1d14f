/*
 * Supplies the four pages of the change-package wizard to a view pager, creating each page
 * fragment from the group code given at construction. Positions 0 to 3 map to step one, its
 * detail, step two and step three, in that order.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ChangePackageAdapter extends FragmentPagerAdapter {

    public static final int PAGE_CHANGE_MAIN_PACKAGE_STEP_ONE = 0;
    public static final int PAGE_CHANGE_MAIN_PACKAGE_STEP_ONE_DETAIL = 1;
    public static final int PAGE_CHANGE_MAIN_PACKAGE_STEP_TWO = 2;
    public static final int PAGE_CHANGE_MAIN_PACKAGE_STEP_THREE = 3;

    /**
     * Must match the number of page constants: getCount reports this value, and getItem returns
     * null for any position outside 0 to 3.
     */
    private final int NUM_ITEMS = 4;
    private String groupCode;

    public ChangePackageAdapter(FragmentManager fm, String groupCode) {
        super(fm);
        this.groupCode = groupCode;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == PAGE_CHANGE_MAIN_PACKAGE_STEP_ONE) {
            return ChangePackageStepOneFragment2.newInstance(groupCode);

        } else if (position == PAGE_CHANGE_MAIN_PACKAGE_STEP_ONE_DETAIL) {
            return ChangePackageStepOneDetailFragment2.newInstance(groupCode);

        } else if (position == PAGE_CHANGE_MAIN_PACKAGE_STEP_TWO) {
            return ChangePackageStepTwoFragment2.newInstance(groupCode);

        } else if (position == PAGE_CHANGE_MAIN_PACKAGE_STEP_THREE) {
            return ChangePackageStepThreeFragment2.newInstance(groupCode);
        }
        return null;
    }

}
